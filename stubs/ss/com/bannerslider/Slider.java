// Stand-in for the banner slider library (not served here): shows one slide at a time, moves to
// the next one every interval (back to the first only when looping is on) and reports taps.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ImageSlideViewHolder viewHolder;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int selectedSlide;
    private int interval;
    private boolean loopSlides = true;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int next = selectedSlide + 1;
            if (next >= adapter.getItemCount()) {
                if (!loopSlides) {
                    return;
                }
                next = 0;
            }
            setSelectedSlide(next);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // One ImageView is reused for every slide, where the real library pages through a list of
        // slide views.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewHolder = new ImageSlideViewHolder(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideClickListener != null) {
                    onSlideClickListener.onSlideClick(selectedSlide);
                }
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * Unlike the real slider, setting an adapter binds no slide here. Nothing shows until
     * setSelectedSlide is called, and no indicator dots are drawn.
     */
    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSelectedSlide(int position) {
        selectedSlide = position;
        adapter.onBindImageSlide(position, viewHolder);
        schedule();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        onSlideClickListener = listener;
    }

    private void schedule() {
        removeCallbacks(advance);
        if (interval > 0) {
            postDelayed(advance, interval);
        }
    }
}
