/*
 * Round color swatch button that draws a GradientDrawable in its color. When pressed while
 * selected, it reports that color to a ColorSelectListener; a green 8-pixel ring marks the
 * selected state.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

public final class ColorCircleButton extends Button {
    private final ColorSelectListener listener;
    private boolean selected;
    private final int color;
    private GradientDrawable background = null;

    public ColorCircleButton(Context context, int color, boolean selected, ColorSelectListener listener) {
        super(context);
        this.listener = listener;
        this.selected = selected;
        this.color = color;
        // The drawable is only built on Jelly Bean and later. The closing toggleStroke call
        // inverts the passed flag, so true ends unselected with no ring and false ends selected
        // with the ring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.background = new GradientDrawable();
            this.background.setShape(0);
            this.background.setCornerRadius(500.0F);
            this.background.setColor(color);
            this.background.setSize(500, 500);
            this.background.setStroke(8, Color.GREEN);
            this.setBackground(this.background);
            this.toggleStroke();
        }

    }

    @Override
    public final void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed && this.selected) {
            this.listener.onColorSelected(this.color);
        }

    }

    /**
     * Flips selected and sets the ring width to 0 or 8 to match. The version check skips the
     * background, which is null on older releases.
     */
    public final void toggleStroke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (this.selected) {
                this.selected = false;
                this.background.setStroke(0, Color.GREEN);
            } else {
                this.selected = true;
                this.background.setStroke(8, Color.GREEN);
            }

        }
    }
}
