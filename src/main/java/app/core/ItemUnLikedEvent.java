/*
 * Wraps a customer id together with a constant event name; instances are compared and hashed on
 * customerId alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ItemUnLikedEvent extends BaseEventSubscriber {
    public ItemUnLikedEvent(String customerId) {
        super();
        // Throws if customerId is null, so for instances built here the null branch in hashCode is
        // never taken.
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;

        this.eventName = "Total Liked MEAL-HUB Items";

    }

    private final String customerId;

    public final String eventName;

    public boolean equals(Object other) {
        // Leaving eventName out of equals and hashCode is consistent, because every instance holds
        // the same string.
        if (!(this == other)) {
            if (other instanceof ItemUnLikedEvent) {
                ItemUnLikedEvent that = (ItemUnLikedEvent) other;
                if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.customerId != null ? this.customerId.hashCode() : 0;
    }

    public String toString() {
        return "ItemUnLikedEvent(customerId=" + this.customerId + ")";
    }
}
