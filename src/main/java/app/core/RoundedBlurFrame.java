/*
 * Frame that draws a blurred shadow in the shape of its padded, round-cornered content area and
 * clips its children to that shape. The constructor sets 8 dp defaults for corner radius and
 * shadow height, reads overrides and the shadow colour from attributes, and switches to a software
 * layer. onSizeChanged rebuilds the clip path and, when the blur radius is positive, fills the
 * path into a bitmap and blurs it with RenderScript. onDraw paints that bitmap shifted down by
 * half the shadow height, and drawChild clips every child to the path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public final class RoundedBlurFrame extends FrameLayout {
    /**
     * Recomputed in onSizeChanged and capped at 25.
     */
    private float blurRadius;
    /**
     * View-sized blurred shadow image; null until a size change with a positive blur radius.
     */
    private Bitmap blurredBitmap;
    /**
     * Outline of the content area; empty until the view first gets a non-zero size, and onDraw
     * draws no shadow while it is empty.
     */
    private final Path clipPath = new Path();
    private float cornerRadius;
    /**
     * Anti-aliased paint used both to fill the path before blurring and to draw the blurred
     * bitmap; its colour is set only when attributes are given, otherwise it keeps the paint
     * default.
     */
    private Paint paint;
    private float shadowHeight;

    public RoundedBlurFrame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics());
        resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        this.shadowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics());
        this.paint = new Paint(1);
        setWillNotDraw(false);
        // Draws this view through a software layer, so the clipPath in drawChild runs on a
        // software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (attributeSet != null) {
            // Each attribute falls back to the value computed above, and the shadow colour to the
            // parsed literal; recycle hands the TypedArray back, so it must not be read
            // afterwards.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, PayStyleables.BlurFrame.ATTRS, 0, 0);
            this.shadowHeight = obtainStyledAttributes.getDimension(PayStyleables.BlurFrame.SHADOW_HEIGHT, this.shadowHeight);
            this.cornerRadius = obtainStyledAttributes.getDimension(PayStyleables.BlurFrame.CORNER_RADIUS, this.cornerRadius);
            this.paint.setColor(obtainStyledAttributes.getColor(PayStyleables.BlurFrame.SHADOW_COLOR, Color.parseColor("#66666666")));
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getWidth() > 0 && getHeight() > 0) {
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            // Blur radius grows with shadow height relative to 24 dp, a density-independent ratio:
            // an 8 dp shadow gives 8/24 × 25 ≈ 8.33, doubled to ≈ 16.67, and any shadow of 12 dp
            // or more ends at 25.
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics());
            this.blurRadius = Math.min((this.shadowHeight / applyDimension) * 25.0f, 25.0f);
            // Doubled, then capped at 25, the most ScriptIntrinsicBlur.setRadius accepts.
            this.blurRadius = Math.min(this.blurRadius * 2.0f, 25.0f);
            // Content bounds: left and top come from padding, right is width minus right padding,
            // and bottom is height minus bottom padding and shadowHeight, leaving a strip below
            // for the shadow; a 400 × 200 px view with no padding and a 16 px shadow gives 0, 0 to
            // 400, 184.
            applyDimension = (float) getPaddingLeft();
            float width = ((float) getWidth()) - ((float) getPaddingRight());
            float paddingTop = (float) getPaddingTop();
            float height = (((float) getHeight()) - ((float) getPaddingBottom())) - this.shadowHeight;
            this.clipPath.reset();
            if (this.cornerRadius > 0.0f) {
                // Starts with the top-left quarter arc, sweeping 90 degrees from 180 inside a
                // square of side 2r at the top-left corner.
                this.clipPath.arcTo(new RectF(applyDimension, paddingTop, (this.cornerRadius * 2.0f) + applyDimension, (this.cornerRadius * 2.0f) + paddingTop), 180.0f, 90.0f, false);
                this.clipPath.lineTo(this.cornerRadius + applyDimension, paddingTop);
            } else {
                // With no corner radius the path is a plain rectangle built from straight lines.
                this.clipPath.moveTo(applyDimension, paddingTop);
            }
            if (this.cornerRadius > 0.0f) {
                // Top edge, then the top-right arc; the next arcTo joins the right edge down to
                // the bottom-right arc, which ends at (right - r, bottom).
                this.clipPath.lineTo(width - this.cornerRadius, paddingTop);
                this.clipPath.arcTo(new RectF(width - (this.cornerRadius * 2.0f), paddingTop, width, (this.cornerRadius * 2.0f) + paddingTop), -90.0f, 90.0f, false);
                this.clipPath.arcTo(new RectF(width - (this.cornerRadius * 2.0f), height - (this.cornerRadius * 2.0f), width, height), 0.0f, 90.0f, false);
                this.clipPath.lineTo(width - this.cornerRadius, height);
            } else {
                this.clipPath.lineTo(width, paddingTop);
                this.clipPath.lineTo(width, height);
            }
            if (this.cornerRadius > 0.0f) {
                // Bottom-left arc from 90 to 180 degrees; close then draws the left edge back to
                // the start at (left, top + r).
                this.clipPath.arcTo(new RectF(applyDimension, height - (this.cornerRadius * 2.0f), (this.cornerRadius * 2.0f) + applyDimension, height), 90.0f, 90.0f, false);
                this.clipPath.lineTo(applyDimension, height - this.cornerRadius);
            } else {
                this.clipPath.lineTo(applyDimension, height);
            }
            this.clipPath.close();
            // Only a positive radius builds a shadow, since ScriptIntrinsicBlur.setRadius takes
            // values above 0 up to 25; a zero or negative shadow height skips this step.
            if (this.blurRadius > 0.0f) {
                // The path is filled into a view-sized bitmap with the shadow paint; blurring that
                // bitmap spreads the shape's edge into a soft shadow.
                Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(createBitmap).drawPath(this.clipPath, this.paint);
                Intrinsics.checkExpressionValueIsNotNull(createBitmap, "bitmap");
                this.blurredBitmap = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // A RenderScript context is created on each size change and destroyed once the
                // result has been copied out, and the unblurred source bitmap is recycled at that
                // point.
                RenderScript create = RenderScript.create(context.getApplicationContext());
                // U8_4 matches ARGB_8888's four 8-bit channels, so both bitmaps can back
                // allocations of this element.
                ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
                Allocation createFromBitmap = Allocation.createFromBitmap(create, createBitmap);
                Allocation createFromBitmap2 = Allocation.createFromBitmap(create, this.blurredBitmap);
                create2.setRadius(this.blurRadius);
                create2.setInput(createFromBitmap);
                create2.forEach(createFromBitmap2);
                createFromBitmap2.copyTo(this.blurredBitmap);
                createBitmap.recycle();
                create.destroy();
            }
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Nothing is drawn in edit mode, before the first size change, or when no blurred bitmap
        // was made.
        if (!(this.clipPath.isEmpty() || isInEditMode() || this.blurredBitmap == null)) {
            // Drawn before super.onDraw and shifted down by half the shadow height, so the blur
            // shows mostly below the content; an 8 dp shadow at 2x density moves it 8 px.
            canvas.drawBitmap(this.blurredBitmap, 0.0f, this.shadowHeight / 2.0f, this.paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected final boolean drawChild(Canvas canvas, View view, long drawingTime) {
        if (canvas != null) {
            // Each child is clipped to the rounded content path, so anything outside the corners
            // or inside the shadow strip is hidden.
            canvas.clipPath(this.clipPath);
        }
        return super.drawChild(canvas, view, drawingTime);
    }
}
