package com.obvaria.asphalt.utils;

import android.app.Activity;

public final class UiBlockerKt {
    // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    public static final void blockUi(Activity activity) {
        // While set, touches pass through the window and it reacts to none until unBlockUi.
        activity.getWindow().setFlags(16, 16);
    }

    public static final void unBlockUi(Activity activity) {
        activity.getWindow().clearFlags(16);
    }
}
