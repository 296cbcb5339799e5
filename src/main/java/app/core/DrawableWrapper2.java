/*
 * Wraps one inner drawable and forwards drawing, bounds, state, level, alpha, tint, sizing and
 * padding queries to it, so the wrapper can stand in anywhere a Drawable is expected. The inner
 * drawable's callback points at the wrapper, so its invalidation and scheduling requests pass up
 * through the wrapper's own callback to whatever holds it. Tint, hotspot, auto-mirror and
 * jump-to-state calls go through DrawableCompat so they also work on older platform levels.
 */
package app.core;

import android.content.res.ColorStateList;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper2 extends Drawable
        implements Drawable.Callback {
    /**
     * Every delegating method reads this without a null check, so it must be set before the
     * wrapper is drawn or measured.
     */
    private Drawable drawable;

    public DrawableWrapper2(Drawable drawable) {
        setDrawable(drawable);
    }

    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    /**
     * Bounds set on the wrapper are copied to the inner drawable, so both draw in the same
     * rectangle.
     */
    protected void onBoundsChange(Rect rect) {
        this.drawable.setBounds(rect);
    }

    public void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    public int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    public void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    public boolean isStateful() {
        return this.drawable.isStateful();
    }

    public boolean setState(int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    public int[] getState() {
        return this.drawable.getState();
    }

    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.drawable);
    }

    public Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    /**
     * Uses the non-short-circuit | so the inner drawable is updated even when the wrapper's own
     * visibility changed; the result is true if either one changed.
     */
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) | this.drawable.setVisible(visible, restart);
    }

    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    public boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    /**
     * Called by the inner drawable; the source argument is ignored and the wrapper invalidates
     * itself, which reaches its own callback.
     */
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    /**
     * Runnables the inner drawable schedules are posted against the wrapper, so they run through
     * the wrapper's callback.
     */
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    /**
     * Level changes are forwarded, and the inner drawable's answer decides whether a redraw is
     * needed.
     */
    protected boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.drawable, tintColor);
    }

    public void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.drawable, colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.drawable, mode);
    }

    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.drawable, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * Detaches the old drawable's callback before the swap so it can no longer invalidate the
     * wrapper, then attaches this wrapper to the new one; passing null leaves the wrapper with no
     * drawable.
     */
    public void setDrawable(Drawable drawable) {
        Drawable oldDrawable = this.drawable;
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
        }
        this.drawable = drawable;
        Drawable newDrawable = this.drawable;
        if (newDrawable != null) {
            newDrawable.setCallback(this);
        }
    }
}
