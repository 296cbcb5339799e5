/*
 * Dimmed, padded overlay that shows an indeterminate white spinner. The background is drawn by a
 * full-size ImageView child rather than by the view itself. The background getters and setters are
 * all routed to that child, and setting a color installs a 1×1 oval that FIT_XY stretches over the
 * whole area. Measurement forces a square no larger than the smaller available side, so the
 * stretched oval becomes a circle behind the spinner.
 */
package app.core;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class LoadingOverlay extends RelativeLayout {
    private final ImageView backgroundView;
    private final ProgressBar progressBar;

    public LoadingOverlay(Context context) {
        // Mask 6 makes the attribute set null; the default style attribute is 0 either way.
        this(context, (AttributeSet) null, 6, (byte) 0);
    }

    public LoadingOverlay(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the caller's attribute set.
        this(context, attributeSet, 4, (byte) 0);
    }

    public LoadingOverlay(Context context, AttributeSet attributeSet, int mask, byte b) {
        // Bit 2 of the mask selects a null attribute set; the byte is ignored.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
    }

    public LoadingOverlay(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Added first so it sits below the spinner in drawing order; all background calls on this
        // view paint into it.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the 1×1 oval drawable to the full bounds instead of centering a single
        // pixel.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView imageView2 = imageView;
        addView(imageView2);
        this.backgroundView = imageView2;
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        progressBar.setIndeterminate(true);
        ProgressBar progressBar2 = progressBar;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Converts 4 dp to pixels using the system display metrics; for example, at density 2.0
        // this gives 8 px of spinner padding.
        int iApplyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, system.getDisplayMetrics());
        progressBar2.setPadding(iApplyDimension, iApplyDimension, iApplyDimension, iApplyDimension);
        ProgressBar progressBar3 = progressBar2;
        addView(progressBar3);
        this.progressBar = progressBar3;
        setGravity(Gravity.CENTER);
        // Semi-transparent black (alpha 0x90, about 56%). Through the override below, this becomes
        // an oval drawable in the image child.
        setBackgroundColor(Color.parseColor("#90000000"));
        // SRC_IN keeps the spinner's shape and replaces its color with opaque white.
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFFFF"), PorterDuff.Mode.SRC_IN);
        Resources system2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
        int iApplyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, system2.getDisplayMetrics());
        // 12 dp of padding on every side, converted the same way as the spinner padding.
        setPadding(iApplyDimension2, iApplyDimension2, iApplyDimension2, iApplyDimension2);
    }

    /**
     * Maps 0–255 onto View alpha 0–1; for example, 128 gives about 0.502. Only the background
     * child fades, not the spinner.
     */
    public final void setBackgroundAlpha(int alpha) {
        this.backgroundView.setAlpha(alpha / 255.0f);
    }

    @Override
    public final Drawable getBackground() {
        // Returns the image child's drawable rather than this view's own background; the
        // expression check throws if no drawable has been set.
        Drawable drawable = this.backgroundView.getDrawable();
        Intrinsics.checkExpressionValueIsNotNull(drawable, "backgroundView.drawable");
        return drawable;
    }

    @Override
    public final void setBackground(Drawable drawable) {
        // Sends the drawable to the image child, so this view itself never paints a background.
        this.backgroundView.setImageDrawable(drawable);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // The color is wrapped in an oval with an intrinsic size of 1×1; FIT_XY then stretches it
        // to fill the child.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(1);
        shapeDrawable.setIntrinsicWidth(1);
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
        paint.setColor(color);
        setBackground(shapeDrawable);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params fill the whole overlay.
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    // Measures as a square bounded by the smaller of the two available sizes.
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iMin = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. With 300 × 500 available, both dimensions are
        // measured at most 300.
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(iMin, Integer.MIN_VALUE);
        super.onMeasure(iMakeMeasureSpec, iMakeMeasureSpec);
    }
}
