/*
 * Draws one bitmap stretched over the drawable's bounds, keeping bitmap, paint and density in a
 * BitmapState that is also the constant state. The constructor fixes the intrinsic size from the
 * bitmap scaled to a target density. draw recomputes the destination rectangle only after
 * onBoundsChange has flagged it. setAlpha and setColorFilter first swap the shared static paint
 * for a private one. Until mutate gives this drawable its own state, paint changes reach every
 * drawable built from the same state.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;

/**
 * Drawable that draws a bitmap scaled to fill its bounds. When Resources are given, the
 * target density is taken from the device screen density.
 */
public class CenteredBitmapDrawable extends com.bumptech.glide.load.resource.drawable.GlideDrawable {
    /**
     * Target rectangle for the bitmap; it stays empty until the first bounds change has been
     * handled in draw.
     */
    private final Rect destBounds;
    BitmapState state;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private boolean dirtyBounds;
    /**
     * Makes mutate copy the state at most once.
     */
    private boolean mutated;

    CenteredBitmapDrawable(Resources res, BitmapState bitmapState) {
        this.destBounds = new Rect();
        this.state = bitmapState;

        int targetDensity;
        // With Resources, the screen density is used and written back into the shared state. A
        // density of 0 falls back to 160.
        if (res != null) {
            targetDensity = res.getDisplayMetrics().densityDpi;
            if (targetDensity == 0) {
                targetDensity = DisplayMetrics.DENSITY_DEFAULT;
            }

            bitmapState.density = targetDensity;
        } else {
            // Without Resources, which is the newDrawable() path, the density recorded by an
            // earlier Resources-based constructor is reused.
            targetDensity = state.density;
        }

        // Fixed here; nothing changes the target density later. Example: a 100 px bitmap of density 160
        // on a 320 dpi screen gives 200.
        intrinsicWidth = state.bitmap.getScaledWidth(targetDensity);
        intrinsicHeight = state.bitmap.getScaledHeight(targetDensity);
    }

    public CenteredBitmapDrawable(Resources resources, Bitmap bitmap) {
        this(resources, new BitmapState(bitmap));
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final boolean isAnimated() {
        return false;
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void stop() {
        // no-op
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public final void setLoopCount(int loopCount) {
        // no-op: a bitmap is not animated
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only flags the change; the rectangle is recomputed lazily on the next draw.
        this.dirtyBounds = true;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirtyBounds) {
            // FILL stretches to the whole bounds, ignoring aspect ratio: a 200x200 intrinsic size
            // in 300x100 bounds is drawn at 300x100.
            Gravity.apply(Gravity.FILL, intrinsicWidth, intrinsicHeight, getBounds(), destBounds);
            dirtyBounds = false;
        }

        // A null source rectangle draws the whole bitmap into destBounds.
        canvas.drawBitmap(state.bitmap, null, destBounds, state.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha skips both the paint swap and the invalidation.
        if (state.paint.getAlpha() != alpha) {
            BitmapState bitmapState = state;
            // Identity check: the default paint is static and shared by every BitmapState, so it
            // is replaced before any change. Otherwise the change would reach all such drawables.
            if (BitmapState.defaultPaint == bitmapState.paint) {
                bitmapState.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            }
            bitmapState.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        BitmapState bitmapState = state;
        // Unlike setAlpha, there is no unchanged-value check, so every call invalidates.
        if (BitmapState.defaultPaint == bitmapState.paint) {
            bitmapState.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        }
        bitmapState.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        Bitmap bitmap = state.bitmap;
        // Reports translucent if there is no bitmap, if the bitmap has an alpha channel, or if the
        // paint alpha is below 255.
        return (bitmap == null || bitmap.hasAlpha() || state.paint.getAlpha() < 255)
                ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE;
    }

    @Override
    public Drawable mutate() {
        // The copy happens only when the superclass mutate returns this drawable.
        if (!mutated && super.mutate() == this) {
            // The copy keeps bitmap and density but starts again from the default paint, so alpha
            // or a color filter set before mutate is not carried over.
            state = new BitmapState(state);
            mutated = true;
        }

        return this;
    }

    /**
     * State shared by drawables created through newDrawable; paint is reassigned lazily and
     * density is filled in by the drawable constructor.
     */
    static final class BitmapState extends Drawable.ConstantState {
        final static Paint defaultPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        final Bitmap bitmap;
        Paint paint;
        int density;


        public BitmapState(Bitmap bitmap) {
            paint = defaultPaint;
            this.bitmap = bitmap;
        }

        BitmapState(BitmapState bitmapState) {
            this(bitmapState.bitmap);
            density = bitmapState.density;
        }

        @Override
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override
        public final Drawable newDrawable() {
            // Passing no Resources makes the new drawable reuse this state's recorded density.
            return new CenteredBitmapDrawable(null, this);
        }

        @Override
        public final Drawable newDrawable(Resources res) {
            return new CenteredBitmapDrawable(res, this);
        }
    }
}
