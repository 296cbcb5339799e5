package com.obvaria.asphalt.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.Window;

public final class StatusBarUtilsKt {
    public static final int getStatusBarHeight(Activity activity) {
        // Returns 0 on API 19 and below.
        if (Build.VERSION.SDK_INT <= 19) {
            return 0;
        }
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        // Top of the visible frame is taken as the status bar height; it is 0 before the window is
        // laid out.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }
}
