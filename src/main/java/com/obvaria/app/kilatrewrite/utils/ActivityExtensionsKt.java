/*
 * Sets up an activity's window so the app paints the status bar itself. On API 21 and 22 the bar
 * gets a solid color from resources, on API 23 and above it becomes transparent with dark icons,
 * and on older versions nothing changes.
 */
package com.obvaria.app.kilatrewrite.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvaria.app.kilatrewrite.R;

import app.core.ColorResolver;

public final class ActivityExtensionsKt {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static final void setTransparentStatusBar(Activity activity) {
        // Only API 21 and 22 take this branch; layout-fullscreen lets content extend under the bar
        // while the bar keeps the resolved color.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = activity.getWindow();
            // Clears the translucent status flag so the window can paint the bar color itself;
            // addFlags sets the flag for drawing system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Window window2 = window;
            window2.setStatusBarColor(ColorResolver.getColor(window2.getContext(), R.color.send_status_background_color));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window3 = activity.getWindow();
            window3.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window3.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView2 = window3.getDecorView();
            // The light-status-bar flag exists only from API 23, so this branch alone asks for
            // dark icons; color 0 is fully transparent ARGB, letting the content show through.
            decorView2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window3.setStatusBarColor(0);
        }
    }
}
