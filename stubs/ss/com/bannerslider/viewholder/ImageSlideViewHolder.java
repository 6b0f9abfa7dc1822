// Stand-in for the banner slider library (not served here): the image view of the shown slide.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(int imageResource) {
        Slider.getImageLoadingService().loadImage(imageResource, imageView);
    }
}
