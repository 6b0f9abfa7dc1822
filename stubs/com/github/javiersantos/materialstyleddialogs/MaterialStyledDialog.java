// Stand-in for MaterialStyledDialogs (not served here): a builder that hands each setting on to
// the served material-dialogs library; the header drawable shows as the dialog's icon when no
// icon is given.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    public static class Builder {
        private final MaterialDialog.Builder builder;
        private boolean hasIcon;

        public Builder(Context context) {
            builder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.title(title);
            return this;
        }

        public Builder setDescription(String description) {
            builder.content(description);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            builder.icon(icon);
            hasIcon = true;
            return this;
        }

        /**
         * The real library draws this drawable as a header across the top of the dialog. This stub
         * draws no header and uses the drawable only as a fallback icon.
         */
        public Builder setHeaderDrawable(int drawableRes) {
            if (!hasIcon) {
                builder.iconRes(drawableRes);
            }
            return this;
        }

        public Builder setPositiveText(String text) {
            builder.positiveText(text);
            return this;
        }

        public Builder setNegativeText(String text) {
            builder.negativeText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        public MaterialDialog show() {
            return builder.show();
        }
    }
}
