/*
 * Carries a customer id as a value object whose equality, hash and string form depend only on that
 * id. Calling register() posts this instance onto the given EventBus, so subscribers of AliasEvent
 * receive it as the event.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class AliasEvent implements EventBusRegistrar {
    private String customerId;

    public AliasEvent(String customerId) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // Posting rather than registering means the bus delivers this object to its subscribers,
        // and this object is not added as a subscriber itself.
        eventBus.post(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AliasEvent) {
                if (Intrinsics.areEqual(this.customerId, ((AliasEvent) obj).customerId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String customerId = this.customerId;
        // The null branch gives 0, which matches equals treating two null ids as equal.
        return customerId != null ? customerId.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AliasEvent(customerId=");
        stringBuilder.append(this.customerId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
