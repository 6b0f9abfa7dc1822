// Stand-in for the banner slider library (not served here): how the slider loads a slide's image.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(int resource, ImageView imageView);
}
