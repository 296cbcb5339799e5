/*
 * Frame layout that clips its children to a rounded card shape and paints a blurred, offset shadow
 * of that shape, plus a background drawable cut to the shape. Size changes and the public shadow
 * setters derive the blur radius from the elevation, rebuild the path through createCardPath and
 * drop the cached bitmaps. Drawing is lazy: onDraw renders and blurs the shape into blurredBitmap
 * on first need, and dispatchDraw paints the background into shadowBitmap, draws it, then lets the
 * children draw clipped by drawChild. Because a view runs onDraw before dispatchDraw, the shadow
 * ends up under both the background and the children.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    /**
     * 25dp in pixels; an elevation this large maps to the blur cap of 25.
     */
    private final float maxCardElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, getResources().getDisplayMetrics());

    float cornerRadius;
    /**
     * Overwritten from the elevation on every nonzero size change, so an attribute value lasts
     * only until layout.
     */
    private float shadowBlurRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics());
    float cardElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics());
    /**
     * Opaque white until set from attributes or through setShadowColor.
     */
    private int shadowColor = 0xFFFFFFFF;
    /**
     * Pixel offset of the blurred shadow; the same amount is also trimmed off the path's right or
     * bottom edge.
     */
    private float shadowX;
    private float shadowY;

    /**
     * setBackground stores the drawable here without passing it to the superclass, so it is drawn
     * only through shadowBitmap.
     */
    private Drawable background;

    /**
     * Card outline in view coordinates; null until the first nonzero size change or public shadow
     * setter.
     */
    Path path;

    /**
     * The background clipped to the path; cleared when the background, the size or the shadow
     * geometry changes.
     */
    private Bitmap shadowBitmap;
    /**
     * The blurred shape; cleared on color, size or geometry changes and rebuilt in onDraw.
     */
    private Bitmap blurredBitmap;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (attrs != null) {
            TypedArray attributes = this.getContext()
                    .obtainStyledAttributes(attrs, AttrIds.Styleable.shadowAttrs, 0, 0);
            cornerRadius = attributes.getDimension(AttrIds.Styleable.cornerRadius, cornerRadius);

            shadowBlurRadius = attributes.getFloat(AttrIds.Styleable.shadowBlurRadius, shadowBlurRadius);

            cardElevation = attributes.getDimension(AttrIds.Styleable.cardElevation, cardElevation);

            shadowColor = attributes.getColor(AttrIds.Styleable.shadowColor, shadowColor);

            shadowX = attributes.getDimension(AttrIds.Styleable.shadowX, shadowX);

            shadowY = attributes.getDimension(AttrIds.Styleable.shadowY, shadowX);

            attributes.recycle();
        }
    }

    /**
     * The internal setters only store a value: nothing is recomputed or redrawn until the next
     * size change or a public setter.
     */
    public final void setCornerRadius$widgets_release(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    public final void setShadowBlurRadius$widgets_release(float shadowBlurRadius) {
        this.shadowBlurRadius = shadowBlurRadius;
    }

    public final void setCardElevation$widgets_release(float cardElevation) {
        this.cardElevation = cardElevation;
    }

    public final void setShadowX$widgets_release(float shadowX) {
        this.shadowX = shadowX;
    }

    public final void setShadowY$widgets_release(float shadowY) {
        this.shadowY = shadowY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ViewGroups skip onDraw by default; turning that off lets the shadow be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w,
                                 int h,
                                 int oldw,
                                 int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height keeps the previous path and caches.
        if ((getWidth() > 0) && (getHeight() > 0)) {
            // An elevation of 10dp over the 25dp maximum gives 10/25*25 = 10, while 30dp would
            // give 30 and is capped at 25. Density cancels out since both values are in pixels.
            shadowBlurRadius = Math.min((cardElevation / maxCardElevation) * 25.0f, 25.0f);
            blurredBitmap = shadowBitmap = null;
            path = createCardPath();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        // Only the background cache depends on the drawable, so the blurred shadow is kept.
        shadowBitmap = null;
        invalidate();
    }


    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Only the blurred bitmap uses the color; the path stays valid.
        blurredBitmap = null;
        invalidate();
    }

    public final void setCardElevation(float cardElevation) {
        this.cardElevation = cardElevation;
        shadowBlurRadius = Math.min((cardElevation / maxCardElevation) * 25.0f, 25.0f);
        blurredBitmap = shadowBitmap = null;
        path = createCardPath();
        invalidate();
    }

    public final void setShadowX(float shadowX) {
        this.shadowX = shadowX;
        shadowBlurRadius = Math.min((cardElevation / maxCardElevation) * 25.0f, 25.0f);
        blurredBitmap = shadowBitmap = null;
        path = createCardPath();
        invalidate();
    }

    public final void setShadowY(float shadowY) {
        this.shadowY = shadowY;
        shadowBlurRadius = Math.min((cardElevation / maxCardElevation) * 25.0f, 25.0f);
        blurredBitmap = shadowBitmap = null;
        path = createCardPath();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Nothing is drawn behind the children until a background is set and the path encloses an
        // area.
        if ((background != null) && (path != null) && (!path.isEmpty())) {
            if (shadowBitmap == null) {
                RectF bounds = new RectF();
                if (path != null) {
                    path.computeBounds(bounds, true);
                }
                Rect roundBounds = new Rect();
                // roundOut widens to whole pixels, so bounds of 10.4 to 185.6 become 10 to 186.
                bounds.roundOut(roundBounds);
                if (background != null) {
                    background.setBounds(roundBounds);
                }

                // The bitmap reaches 4dp past the right and bottom edges of the path bounds.
                shadowBitmap = Bitmap.createBitmap(roundBounds.right +
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        4f,
                                        getResources().getDisplayMetrics()),
                        roundBounds.bottom +
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        4f,
                                        getResources().getDisplayMetrics()),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas2 = new Canvas(shadowBitmap);
                // The clip cuts the drawable to the card shape; the bitmap starts at the view
                // origin, so it is drawn at 0,0 with no offset.
                canvas2.clipPath(path);
                if (background != null) {
                    background.draw(canvas2);
                }
            }
            if (canvas != null) {
                canvas.drawBitmap(shadowBitmap, 0f, 0f, shadowPaint);
            }
        }
        // Children are drawn after the bitmap and so appear above it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ((canvas != null) && (path != null) && (!path.isEmpty())) {
            // The blur is skipped when the radius is 0, in the layout editor, or below API 17,
            // where ScriptIntrinsicBlur is not available; in those cases no shadow is drawn.
            if (shadowBlurRadius > 0f && !isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                if (blurredBitmap == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    blurPaint.setColor(shadowColor);
                    // A view-sized bitmap holding the path filled with the shadow color is the
                    // blur input.
                    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas2 = new Canvas(bitmap);
                    canvas2.drawPath(path, blurPaint);

                    Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                    // The blurred output is stored as ARGB_8888 to match the blur script's element.
                    blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Context context = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    RenderScript rs = RenderScript.create(context.getApplicationContext());
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

                    Allocation input = Allocation.createFromBitmap(rs, bitmap);
                    Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);
                    // ScriptIntrinsicBlur.setRadius accepts values above 0 up to 25; the check
                    // above excludes 0 and the elevation formula caps the value at 25.
                    blurScript.setRadius(shadowBlurRadius);
                    blurScript.setInput(input);
                    blurScript.forEach(output);
                    // The input bitmap and the RenderScript context are released after each build,
                    // so this cost recurs only after blurredBitmap is cleared.
                    output.copyTo(blurredBitmap);
                    bitmap.recycle();
                    rs.destroy();
                }
                // Positive offsets move the shadow right and down from the card.
                canvas.drawBitmap(blurredBitmap, shadowX, shadowY, shadowPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas,
                                View child,
                                long drawingTime) {
        if (canvas != null) {
            // Each child is clipped to the card shape, so content past the rounded corners is
            // hidden.
            canvas.clipPath(path);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Builds a clockwise outline of the card, inset for padding, blur and offsets; width and
     * height below are the right and bottom coordinates, not sizes.
     */
    public Path createCardPath() {
        Path path = new Path();

        float left = getPaddingLeft() + shadowBlurRadius;
        float top = getPaddingTop() + shadowBlurRadius / 2.0f;
        float width = getWidth() - getPaddingRight() - shadowBlurRadius - shadowX;
        // In a 200 by 100 view with no padding, blur 10 and offsets of 4, the card spans left 10,
        // top 5, right 186 and bottom 81.
        float height = getHeight() - getPaddingBottom() - shadowBlurRadius - shadowBlurRadius / 2.0f - shadowY;
        path.reset();

        // Each corner is a quarter arc inside a square twice the corner radius wide; this first
        // one runs from the left edge up to the top edge.
        if (cornerRadius > 0f) {
            // Top left arc
            path.arcTo(new RectF(left, top, left + cornerRadius * 2, top + cornerRadius * 2), 180f, 90f, false);
            path.lineTo(left + cornerRadius, top);

        } else {
            path.moveTo(left, top);
        }


        if (cornerRadius > 0f) {
            // Top right arc
            path.lineTo(width - cornerRadius, top);
            path.arcTo(new RectF(width - cornerRadius * 2, top, width, top + cornerRadius * 2), -90, 90, false);
            // Bottom right arc
            path.arcTo(new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height), 0, 90, false);
            path.lineTo(width - cornerRadius, height);
        } else {
            path.lineTo(width, top);
            path.lineTo(width, height);
        }


        if (cornerRadius > 0f) {
            // Bottom left
            path.arcTo(new RectF(left, height - cornerRadius * 2, left + cornerRadius * 2, height), 90, 90, false);
            path.lineTo(left, height - cornerRadius);
        } else {
            path.lineTo(left, height);
        }
        // close joins the left edge back up to the starting point.
        path.close();

        return path;
    }

}
