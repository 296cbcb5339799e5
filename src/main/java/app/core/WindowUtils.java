package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Window settings shared by the app's screens: set up once with the application context, then applied
 * to a screen's window. Payment screens are kept out of screenshots and the recent-apps preview.
 */
public final class WindowUtils {
    private static Context appContext;

    private WindowUtils() {
    }

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
