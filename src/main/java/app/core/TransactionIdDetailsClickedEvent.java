/*
 * Event value object whose equality and hash depend only on the public, mutable source field.
 * equals is true for the same reference, or for another instance whose source is equal,
 * null-safely: two events with null source are equal. hashCode is source.hashCode(), or 0 when
 * source is null. Changing source after putting an event in a hash-based collection therefore
 * changes its hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionIdDetailsClickedEvent {
    public String source;

    @Override
    public final boolean equals(Object other) {
        // A non-event object, or null, fails the instanceof test and returns false.
        if(this != other) {
            if(other instanceof TransactionIdDetailsClickedEvent) {
                TransactionIdDetailsClickedEvent event = (TransactionIdDetailsClickedEvent)other;
                if(Intrinsics.areEqual(this.source, event.source)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.source;
        int hash;
        if(value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name; code that matches on this string must use
        // GoPayTransactionIdDetailsClickedEvent.
        return "GoPayTransactionIdDetailsClickedEvent(source=" + this.source + ")";
    }
}
