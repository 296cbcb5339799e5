/*
 * Wraps a platform PointerIcon as a plain Object so callers can hold it on any API level. Before
 * Android N (API 24), getSystemIcon returns a wrapper holding null.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconCompat {
    private Object icon;

    private PointerIconCompat(Object obj) {
        this.icon = obj;
    }

    public final Object getIcon() {
        return this.icon;
    }

    public static PointerIconCompat getSystemIcon(Context context, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconCompat(PointerIcon.getSystemIcon(context, i));
        }
        return new PointerIconCompat(null);
    }
}
