package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

/**
 * Styling helper for the BCA card dialogs: gives their texts and buttons the app's regular font.
 */
public final class ViewStyler {
    private static Typeface typeface;

    /**
     * Loads the regular font once and reuses it; falls back to the default typeface if it cannot
     * be loaded.
     */
    public static Typeface loadTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, com.obrivia.app.R.font.asphalt_roboto_regular);
            } catch (RuntimeException e) {
                return Typeface.DEFAULT;
            }
        }
        return typeface != null ? typeface : Typeface.DEFAULT;
    }
}
