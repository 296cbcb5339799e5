/*
 * Reads the start and end margins of layout parameters. On API 17 (Jelly Bean MR1) and later it
 * uses the direction-aware getters; on older platforms it treats start as the left margin and end
 * as the right margin.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {
    public static int getMarginStartCompat(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return params.getMarginStart();
        }
        return params.leftMargin;
    }

    public static int getMarginEndCompat(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return params.getMarginEnd();
        }
        return params.rightMargin;
    }
}
