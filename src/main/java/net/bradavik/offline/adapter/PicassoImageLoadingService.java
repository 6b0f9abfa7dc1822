/*
 * Lets the banner slider load images by resource id through Picasso, using the context given at
 * construction.
 */
package net.bradavik.offline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the slider's images through Picasso.
 */
public class PicassoImageLoadingService implements ImageLoadingService {
    private Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        // Picasso.with(context) returns the shared Picasso instance, and into() loads the drawable
        // resource into the view asynchronously.
        Picasso.with(context).load(resource).into(imageView);
    }
}
