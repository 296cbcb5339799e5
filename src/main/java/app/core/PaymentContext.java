package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

/**
 * Immutable values for the payment widget. All three must be non-null.
 */
public final class PaymentContext {
    public final String customerId;
    public final EventLogger eventTracker;
    public final Gson gson;

    public PaymentContext(EventLogger eventTracker, Gson gson, String customerId) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.eventTracker = eventTracker;
        this.gson = gson;
        this.customerId = customerId;
    }
}
