package com.obvaria.app.kilatrewrite;

import android.content.Context;

import app.core.LauncherProvider;
import app.core.AppType;

public final class AppTypeGetterKt {
    /**
     * Casts the application context to LauncherProvider, so any other Context type throws
     * ClassCastException; pass the application context.
     */
    public static final AppType getAppType(Context applicationContext) {
        return ((LauncherProvider) applicationContext).getLauncher().getOrderSummaryContract().getMap().appType;
    }
}
