/*
 * Event carrying a customer id after Facebook authentication. register stores the access token
 * from RegexUtil.getFacebookAccessToken into token, then posts the event on the given EventBus.
 * Equality, hash and string form use only customerId.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import org.greenrobot.eventbus.EventBus;

public final class FacebookAuthDoneEvent implements EventBusRegistrar {
    public final String customerId;
    public String token;

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // token is filled just before posting, so it stays null until register runs.
        this.token = RegexUtil.getFacebookAccessToken();
        eventBus.post(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof FacebookAuthDoneEvent) && Intrinsics.areEqual(this.customerId, ((FacebookAuthDoneEvent) obj).customerId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String customerId = this.customerId;
        return customerId != null ? customerId.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FbAuthDoneEvent(customerId=");
        stringBuilder.append(this.customerId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public FacebookAuthDoneEvent(String customerId) {
        // A null customerId is rejected here by checkParameterIsNotNull throwing.
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;
    }
}
