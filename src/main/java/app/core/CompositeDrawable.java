/*
 * Drawable that paints either one layer alone or a base layer with an optional overlay. The shared
 * CardDrawableState decides which at each draw call, and any absent layer is skipped.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class CompositeDrawable extends Drawable {
    final CardDrawableState state;

    /**
     * Alpha and color filter are ignored, so callers cannot fade or tint this drawable through
     * these methods.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public CompositeDrawable(CardDrawableState cardDrawableState) {
        this.state = cardDrawableState;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.state.useSingleLayer) {
            if (this.state.singleLayer != null) {
                this.state.singleLayer.draw(canvas);
            }
        } else {
            if (this.state.baseLayer != null) {
                this.state.baseLayer.draw(canvas);
            }
            // The overlay is drawn after the base so it appears on top, and only while
            // overlayVisible is true.
            if (this.state.overlayLayer != null && this.state.overlayVisible) {
                this.state.overlayLayer.draw(canvas);
            }
        }
    }
}
