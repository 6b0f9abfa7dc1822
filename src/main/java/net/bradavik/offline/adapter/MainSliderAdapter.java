/*
 * Slider adapter over a fixed array of drawable banners. The count is the array length, and each
 * position binds the drawable at the same index.
 */
package net.bradavik.offline.adapter;

import net.bradavik.offline.R;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The four home banners; slide N opens store link N (see MainMenuSamping.setupViews).
 */
public class MainSliderAdapter extends SliderAdapter {
    /**
     * The array's order decides which banner each position shows, and adding an entry raises
     * getItemCount with it.
     */
    private static final int[] SLIDES = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4};

    @Override
    public int getItemCount() {
        return SLIDES.length;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(SLIDES[position]);
    }
}
