/*
 * Two helpers for an activity. One asks before leaving the app, and the other opens the store page
 * for the running app's package.
 */
package net.bradavik.offline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Leaving the app and rating it on its store page.
 */
public class AppRater {

    /**
     * Asks first; only "Ya" finishes the activity.
     */
    public static void app_keluar(final Activity activity) {
        // The dialog is attached to the passed activity and takes its title from the app_name
        // resource. A tap on Tidak, or dismissing the dialog, runs no callback, so the activity
        // stays open.
        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .content("Keluar dari aplikasi?")
                .positiveText("Ya")
                .negativeText("Tidak")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void rateLink(Activity activity) {
        // The link is built from getPackageName(), so it follows the package id the app is
        // installed under. If no installed app can view the link, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
