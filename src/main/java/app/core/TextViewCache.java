/*
 * Holds a static map from text appearance style id to TextView, and a companion whose
 * createTextView returns the map's view for a style or, on a miss, a new TextView styled with it.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TextViewCache {

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        static TextView createTextView(Context value, int i) {
            TextView textView;
            // The style resource id doubles as the map key.
            textView = (TextView)TextViewCache.getCache().get(i);
            if (textView == null) {
                textView = new TextView(value);
                // Below API 23 only setTextAppearance(Context, int) is available; from API 23 the
                // one-argument form is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    textView.setTextAppearance(value, i);
                } else {
                    textView.setTextAppearance(i);
                }
            }
            return textView;
        }
    }
    public static final Map getCache() {
        return cache;
    }

    /**
     * Shared by all callers through getCache, which returns this map itself rather than a copy.
     */
    private static final Map<Integer, TextView> cache;
    public static final Companion companion;

    static {
        companion = new Companion((byte) 0);
        cache = (Map<Integer, TextView>)new HashMap();
    }
}
