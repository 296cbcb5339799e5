package com.obvaria.gopay.sdk.widget.deps;

import com.google.gson.Gson;

import app.core.AuthDataSource;
import app.core.EventLogger;
import app.core.Intrinsics;
import app.core.PaymentContext;
import app.core.Provides;

public final class PaymentWidgetModule {
    @Provides
    public final PaymentContext provideWidgetRepository(EventLogger eventTracker,
                                                        Gson gson,
                                                        AuthDataSource coreAuth) {
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(coreAuth, "coreAuth");
        // The customer id is read once, when the context is built, so a later change in the
        // session cache does not reach this PaymentContext.
        return new PaymentContext(eventTracker, gson, coreAuth.getSessionCache().getCustomerId());
    }
}
