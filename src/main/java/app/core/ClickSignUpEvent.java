/*
 * Event that carries a sign-up flow identifier. Its register method does not subscribe anything;
 * it posts this instance onto the given EventBus. Equality and hash code depend only on
 * featureSignUpFlow, which may be null and then hashes to 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ClickSignUpEvent extends BaseEventSubscriber implements EventBusRegistrar {
    public final String featureSignUpFlow;

    public ClickSignUpEvent(String featureSignUpFlow) {
        this.featureSignUpFlow = featureSignUpFlow;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two events are equal when their flows are equal, including when both are null.
        if (this != obj) {
            return (obj instanceof ClickSignUpEvent) && Intrinsics.areEqual(this.featureSignUpFlow, ((ClickSignUpEvent) obj).featureSignUpFlow);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String featureSignUpFlow = this.featureSignUpFlow;
        if (featureSignUpFlow != null) {
            return featureSignUpFlow.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "ClickOnSignUpButtonEvent(featureSignUpFlow=" + this.featureSignUpFlow + ")";
    }
}
