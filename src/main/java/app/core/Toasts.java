package app.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Creates toasts; the caller shows them.
 */
public final class Toasts {
    private Toasts() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
