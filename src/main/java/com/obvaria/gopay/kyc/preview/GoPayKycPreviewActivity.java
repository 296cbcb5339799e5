/*
 * Shows a full-screen preview of an image, loaded with Glide from a path in the launching intent,
 * and makes it appear to grow out of a thumbnail whose screen bounds arrive as int extras.
 * onCreate reads those bounds and registers a one-shot pre-draw listener. That listener measures
 * the laid-out image view, stores the start offsets and scales, and starts the enter animation.
 * Closing through the close icon, the backdrop or back plays the same animation in reverse and
 * finishes the activity only when it ends. Views are fetched through a per-instance id cache.
 */
package com.obvaria.gopay.kyc.preview;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obrivia.app.R;

import java.util.HashMap;

public final class GoPayKycPreviewActivity extends GoPayBaseActivity {
    public static final Companion COMPANION;

    /**
     * Public extra keys; the private copies below hold the same strings and are what onCreate
     * reads and the static getters return.
     */
    public static final String HEIGHT_EXTRA = "thumbnailHeight";
    public static final String LEFT_EXTRA = "thumbnailLeft";
    public static final String PATH_EXTRA = "thumbnailPath";
    public static final String TOP_EXTRA = "thumbnailTop";
    public static final String WIDTH_EXTRA = "thumbnailWidth";
    private static String heightExtra = "thumbnailHeight";
    private static String leftExtra = "thumbnailLeft";
    private static String pathExtra = "thumbnailPath";
    private static String topExtra = "thumbnailTop";
    private static String widthExtra = "thumbnailWidth";
    private final int animationDuration = 300;
    private int height;
    private int left;
    private final float targetScale = 1.0f;
    private int top;
    /**
     * The start scales and translations are computed once in the pre-draw pass and reused by the
     * exit animation, so the exit lands back on the thumbnail bounds.
     */
    private float startScaleY;
    private float startScaleX;
    private int startTranslationX;
    /**
     * Created lazily and filled by findCachedViewById, keyed by view id.
     */
    private HashMap viewCache;
    private int startTranslationY;
    private int width;

    static {
        COMPANION = new Companion((byte) 0);
        heightExtra = "thumbnailHeight";
        widthExtra = "thumbnailWidth";
        leftExtra = "thumbnailLeft";
        topExtra = "thumbnailTop";
        pathExtra = "thumbnailPath";
    }

    public static final String getPathExtra() {
        return pathExtra;
    }

    public static final String getTopExtra() {
        return topExtra;
    }

    public static final String getWidthExtra() {
        return widthExtra;
    }

    public static final String getLeftExtra() {
        return leftExtra;
    }

    public static final String getHeightExtra() {
        return heightExtra;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492932);
        // A missing extra reads as 0, and a width or height of 0 gives a start scale of 0, so the
        // image then grows from nothing.
        this.height = getIntent().getIntExtra(heightExtra, 0);
        this.width = getIntent().getIntExtra(widthExtra, 0);
        this.left = getIntent().getIntExtra(leftExtra, 0);
        this.top = getIntent().getIntExtra(topExtra, 0);
        String stringExtra = getIntent().getStringExtra(pathExtra);
        Glide.with(getApplicationContext()).from(String.class).load(stringExtra).into((ImageView) findCachedViewById((int) R.id.image_to_preview));
        ((ImageView) findCachedViewById((int) R.id.image_to_preview)).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                GoPayKycPreviewActivity goPayKycPreviewActivity = GoPayKycPreviewActivity.this;
                ImageView imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
                // The listener is removed first so the measurement and enter animation run for the
                // first frame only. Waiting for pre-draw means layout is done, so getWidth and the
                // screen location are real.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                ((ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview)).getLocationOnScreen(location);
                // Start the image where the thumbnail was and at the thumbnail's size
                GoPayKycPreviewActivity.setStartTranslationX(goPayKycPreviewActivity, GoPayKycPreviewActivity.leftOf(goPayKycPreviewActivity) - location[0]);
                // The offset runs from the view's laid-out screen position to the thumbnail's. A
                // thumbnail top of 300 with the view at y 100 gives a start translation of 200;
                // likewise left 40 with the view at x 0 gives 40.
                GoPayKycPreviewActivity.setStartTranslationY(goPayKycPreviewActivity, GoPayKycPreviewActivity.topOf(goPayKycPreviewActivity) - location[1]);
                // This is the ratio of thumbnail size to view size. A 200 px thumbnail in a 1000
                // px wide view gives 0.2; the float casts keep the fraction that integer division
                // would drop.
                float scaleX = ((float) GoPayKycPreviewActivity.widthOf(goPayKycPreviewActivity)) / ((float) ((ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview)).getWidth());
                GoPayKycPreviewActivity.setStartScaleX(goPayKycPreviewActivity, scaleX);
                float scaleY = ((float) GoPayKycPreviewActivity.heightOf(goPayKycPreviewActivity)) / ((float) ((ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview)).getHeight());
                GoPayKycPreviewActivity.setStartScaleY(goPayKycPreviewActivity, scaleY);
                GoPayKycPreviewActivity.animateEnter(goPayKycPreviewActivity);
                // Returning true lets this first frame draw.
                return true;
            }
        });
        ((ImageView) findCachedViewById((int) R.id.img_close_preview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close icon and any tap on the layout both go through onBackPressed, so every
                // close plays the exit animation.
                GoPayKycPreviewActivity.this.onBackPressed();
            }
        });
        ((RelativeLayout) findCachedViewById((int) R.id.main_img_preview_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoPayKycPreviewActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Does not call super. It animates the image back to the stored thumbnail scale and offsets
     * linearly over 300 ms and finishes only when the animation ends, so the screen stays up until
     * the shrink completes.
     */
    @Override
    public final void onBackPressed() {
        ((ImageView) findCachedViewById((int) R.id.image_to_preview)).animate().setDuration(300).setInterpolator(new LinearInterpolator()).scaleX(this.startScaleX).scaleY(this.startScaleY).translationX((float) this.startTranslationX).translationY((float) this.startTranslationY).withEndAction(new FinishRunnable(this));
    }

    @Override
    public final void finish() {
        super.finish();
        // Turns off the window transition, leaving the shrink animation as the only visible exit
        // effect.
        overridePendingTransition(0, 0);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // One menu id starts the exit animation, and the item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Looks up views by id once and keeps them
    public final View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // An id that findViewById cannot resolve is stored as null. Because a null result counts
        // as a miss, that id is looked up again on every call.
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public static final void animateEnter(GoPayKycPreviewActivity goPayKycPreviewActivity) {
        ImageView imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        // The pivot sits at the top-left corner so scaling keeps that corner fixed, matching the
        // translations, which were measured from the view's top-left screen position.
        imageView.setPivotX(0.0f);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        imageView.setPivotY(0.0f);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        // The view jumps to the thumbnail state before animating, so the first drawn frame already
        // shows the image at thumbnail size and place.
        imageView.setScaleX(goPayKycPreviewActivity.startScaleX);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        imageView.setScaleY(goPayKycPreviewActivity.startScaleY);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        imageView.setTranslationX((float) goPayKycPreviewActivity.startTranslationX);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        imageView.setTranslationY((float) goPayKycPreviewActivity.startTranslationY);
        imageView = (ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview);
        // The view animates to scale 1 and zero translation, its laid-out place, linearly over 300
        // ms, and the end action does nothing.
        ViewPropertyAnimator animate = imageView.animate();
        animate.setDuration(300);
        ((ImageView) goPayKycPreviewActivity.findCachedViewById((int) R.id.image_to_preview)).animate().setDuration(300).scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setInterpolator(new LinearInterpolator()).withEndAction(NoOpRunnable.INSTANCE);
    }

    /**
     * These static accessors let the pre-draw listener read the extras stored in onCreate and
     * write the start values that both animations use.
     */
    public static final int leftOf(GoPayKycPreviewActivity goPayKycPreviewActivity) {
        return goPayKycPreviewActivity.left;
    }

    public static final int heightOf(GoPayKycPreviewActivity goPayKycPreviewActivity) {
        return goPayKycPreviewActivity.height;
    }

    public static final void setStartTranslationX(GoPayKycPreviewActivity goPayKycPreviewActivity, int i) {
        goPayKycPreviewActivity.startTranslationX = i;
    }

    public static final int widthOf(GoPayKycPreviewActivity goPayKycPreviewActivity) {
        return goPayKycPreviewActivity.width;
    }

    public static final void setStartScaleX(GoPayKycPreviewActivity goPayKycPreviewActivity, float f) {
        goPayKycPreviewActivity.startScaleX = f;
    }

    public static final void setStartTranslationY(GoPayKycPreviewActivity goPayKycPreviewActivity, int i) {
        goPayKycPreviewActivity.startTranslationY = i;
    }

    public static final int topOf(GoPayKycPreviewActivity goPayKycPreviewActivity) {
        return goPayKycPreviewActivity.top;
    }

    public static final void setStartScaleY(GoPayKycPreviewActivity goPayKycPreviewActivity, float f) {
        goPayKycPreviewActivity.startScaleY = f;
    }

    /**
     * Has no members besides its constructors; the byte constructor only delegates, and the one
     * instance lives in COMPANION.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
