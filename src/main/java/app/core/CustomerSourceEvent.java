/*
 * Immutable event holding a customer id, a source string, a sequence number and a timestamp, each
 * set once by the constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSourceEvent extends BaseEventSubscriber {
    public final String customerId;
    public final String source;
    public final int sequence;
    public final long timestamp;

    public CustomerSourceEvent(String customerId, String source, int sequence, long timestamp) {
        super();
        // The Kotlin checks throw at once on a null customerId or source; sequence and timestamp
        // are primitives and cannot be null.
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.customerId = customerId;
        this.source = source;
        this.sequence = sequence;
        this.timestamp = timestamp;
    }
}
