/*
 * Tints with one color in SRC_ATOP mode, so the color covers only pixels the drawing already
 * paints and keeps its shape.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(int i) {
        super(i, PorterDuff.Mode.SRC_ATOP);
    }
}
