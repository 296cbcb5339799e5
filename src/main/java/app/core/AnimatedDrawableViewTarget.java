/*
 * Shows Glide drawables in an ImageView and keeps the last one shown, so it follows the target's
 * lifecycle. For each loaded resource, showDrawable may wrap a still image, hands it to the base
 * target, then stores and starts it. onStart and onStop act only on that stored drawable.
 */
package app.core;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class AnimatedDrawableViewTarget extends ImageViewTarget {
    private GlideDrawable drawable;
    /**
     * Passed to setLoopCount on every drawable shown; nothing in this class changes it from -1.
     */
    private int loopCount = -1;

    @Override
    public void onResourceReady(Object obj, GlideAnimation transition) {
        showDrawable((GlideDrawable) obj, transition);
    }

    @Override
    protected final void setResource(Object obj) {
        ((ImageView) view).setImageDrawable((GlideDrawable) obj);
    }

    public AnimatedDrawableViewTarget(ImageView imageView) {
        this(imageView, (byte) 0);
    }

    private AnimatedDrawableViewTarget(ImageView imageView, byte b) {
        super(imageView);
    }

    public void showDrawable(GlideDrawable loopingDrawable, GlideAnimation<? super GlideDrawable> transition) {
        // A still, nearly square image in a nearly square view is wrapped to the view's width.
        if (!loopingDrawable.isAnimated()) {
            // Aspect ratios: a 300x290 view gives 1.034 and a 100x100 image gives 1.0, both within
            // 0.05, so the image is wrapped at width 300; a zero height gives Infinity or NaN,
            // which fails the test.
            float width = ((float) ((ImageView) view).getWidth()) / ((float) ((ImageView) view).getHeight());
            float intrinsicWidth = ((float) loopingDrawable.getIntrinsicWidth()) / ((float) loopingDrawable.getIntrinsicHeight());
            if (Math.abs(width - 1.0f) <= 0.05f && Math.abs(intrinsicWidth - 1.0f) <= 0.05f) {
                loopingDrawable = new SquaringDrawable(loopingDrawable, ((ImageView) view).getWidth());
            }
        }
        super.onResourceReady(loopingDrawable, transition);
        this.drawable = loopingDrawable;
        loopingDrawable.setLoopCount(this.loopCount);
        loopingDrawable.start();
    }

    @Override
    public void onStart() {
        if (this.drawable != null) {
            this.drawable.start();
        }
    }

    @Override
    public void onStop() {
        if (this.drawable != null) {
            this.drawable.stop();
        }
    }
}
