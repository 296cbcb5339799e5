/*
 * Immutable event payload carrying a customer ID with a count, level and timestamp. The
 * constructor rejects a null customerId through Kotlin's parameter check, while the numeric fields
 * accept any value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRequest2 extends BaseEventSubscriber {
    public final String customerId;
    public final int count;
    public final int level;
    public final long timestamp;

    public CustomerRequest2(String customerId, int count, int level, long timestamp) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;
        this.count = count;
        this.level = level;
        this.timestamp = timestamp;
    }
}
