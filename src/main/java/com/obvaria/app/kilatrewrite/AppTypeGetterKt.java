package com.obvaria.app.kilatrewrite;

import android.content.Context;

import app.core.AppComponentProvider;
import app.core.AppType;

public final class AppTypeGetterKt {
    /**
     * Casts the application context to AppComponentProvider, so any other Context type throws
     * ClassCastException; pass the application context.
     */
    public static final AppType getAppType(Context applicationContext) {
        return ((AppComponentProvider) applicationContext).getAppComponent().getComponent().getSession().appType;
    }
}
