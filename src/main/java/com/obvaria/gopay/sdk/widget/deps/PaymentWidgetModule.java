/*
 * Dagger provider that builds the widget's PaymentContext from the event logger, the Gson instance
 * and the customer id read from CoreAuthService's session cache when the provider runs; null
 * arguments fail checkNotNullParameter.
 */
package com.obvaria.gopay.sdk.widget.deps;

import dagger.Provides;

import com.google.gson.Gson;

import app.core.CoreAuthService;
import app.core.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import app.core.PaymentContext;

public final class PaymentWidgetModule {
    @Provides
    public final PaymentContext provideWidgetRepository(EventLogger eventTracker,
                                                        Gson gson,
                                                        CoreAuthService coreAuth) {
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(coreAuth, "coreAuth");
        return new PaymentContext(eventTracker, gson, coreAuth.getSessionCache().getCustomerId());
    }
}
