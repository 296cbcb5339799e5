/*
 * Adds tick marks to a SeekBar helper: applyStyle reads thumb, tick drawable and tick tint from
 * style attributes, the other methods keep the tick drawable's callback, state and tint in step
 * with the bar, and drawTickMarks paints one tick per step. Tint list and tint mode are tracked
 * separately, each applied only when its attribute was set.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class SeekBarTintHelper extends SeekBarHelper {

    private final SeekBar seekBar;

    private Drawable tickMark;
    private ColorStateList tickTintList = null;
    private PorterDuff.Mode tickTintMode = null;
    private boolean hasTickTint = false;
    private boolean hasTickTintMode = false;

    SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    void applyStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyStyle(attrs, defStyleAttr);
        Context context = seekBar.getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, AppResourceIds.ActionBarStyleable.AppCompatSeekBar, defStyleAttr, 0);
        TintTypedArray tintTypedArray = new TintTypedArray(context, array);

        // The thumb is replaced only when the attribute yields a drawable.
        Drawable drawableThumb = tintTypedArray.getDrawableIfKnown(0);
        if (drawableThumb != null) {
            seekBar.setThumb(drawableThumb);
        }

        // Runs before the tint attributes are read, so the applyTickTint call at the end is what
        // applies the new tint.
        setTickMark(tintTypedArray.getDrawable(1));

        if (tintTypedArray.mWrapped.hasValue(3)) {
            // The current mode is passed as the fallback for an unrecognized value.
            tickTintMode = TintModeUtils.parseTintMode(tintTypedArray.mWrapped.getInt(3, -1), tickTintMode);
            hasTickTintMode = true;
        }

        if (tintTypedArray.mWrapped.hasValue(2)) {
            tickTintList = tintTypedArray.getColorStateList(2);
            hasTickTint = true;
        }

        // The typed array must not be read after recycling.
        tintTypedArray.mWrapped.recycle();

        applyTickTint();
    }

    void setTickMark(Drawable tickMark) {
        // Detaching the old drawable's callback stops it from invalidating the bar once replaced.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            // The bar becomes the callback so the drawable's invalidations redraw it; layout
            // direction and state are copied so it renders like the bar's own drawables.
            tickMark.setCallback(seekBar);
            DrawableCompatUtil.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }
        seekBar.invalidate();
    }

    private void applyTickTint() {
        if (tickMark != null && (hasTickTint || hasTickTintMode)) {
            // mutate keeps tint changes off other drawables sharing the same constant state; the
            // wrapped result replaces tickMark.
            tickMark = DrawableCompatUtil.wrap(tickMark.mutate());

            if (hasTickTint) {
                DrawableCompatUtil.setTintList(tickMark, tickTintList);
            }

            if (hasTickTintMode) {
                DrawableCompatUtil.setTintMode(tickMark, tickTintMode);
            }

            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    void jumpTickMarkToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    void updateTickMarkState() {
        Drawable tickMark = this.tickMark;
        if (tickMark != null && tickMark.isStateful()) {
            // setState returns true only when the appearance changed, so redraw only then.
            if (tickMark.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(tickMark);
            }
        }
    }

    void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            // Ticks are drawn only when max is above 1.
            if (max > 1) {
                int width = tickMark.getIntrinsicWidth();
                int height = tickMark.getIntrinsicHeight();
                // Bounds are centered on the origin at half the intrinsic size each way; a
                // negative intrinsic size gives 1. Example: a 6x6 drawable spans -3 to 3.
                int halfW = width >= 0 ? width / 2 : 1;
                int halfH = height >= 0 ? height / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                // The track between paddings splits into max intervals, giving max+1 ticks.
                // Example: width 200, paddings 10 and 10, max 4: spacing 45, ticks at x 10, 55,
                // 100, 145, 190.
                float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
                // Saving and restoring undoes the translations so later drawing on the canvas is
                // unaffected.
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

}
