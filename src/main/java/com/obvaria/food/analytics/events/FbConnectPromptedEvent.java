/*
 * Holds a prompt source and deep-link parameters for a Facebook-connect prompt event, and is
 * compared and hashed on those two fields. Its only constructor is protected and passes null for
 * both the name and the params to DeepLinkEvent. Both fields are left null, are not final, and
 * nothing in this class assigns them afterwards.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class FbConnectPromptedEvent extends DeepLinkEvent {
    private transient DeepLinkParams deepLinkParams;
    @SerializedName("PromptSource")
    private String promptSource;

    protected FbConnectPromptedEvent() {
        super(null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FbConnectPromptedEvent)) {
                return false;
            }
            FbConnectPromptedEvent fbConnectPromptedEvent = (FbConnectPromptedEvent) obj;
            // Intrinsics.areEqual counts two nulls as equal, so any two instances whose fields are
            // still null compare equal.
            if (!Intrinsics.areEqual(this.promptSource, fbConnectPromptedEvent.promptSource) || !Intrinsics.areEqual(this.deepLinkParams, fbConnectPromptedEvent.deepLinkParams)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String promptSource = this.promptSource;
        int i = 0;
        // While both fields are null, this yields 0*31 + 0 = 0.
        int hashCode = (promptSource != null ? promptSource.hashCode() : 0) * 31;
        DeepLinkParams params = this.deepLinkParams;
        if (params != null) {
            i = params.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "FbConnectPromptedEvent(promptSource=" + this.promptSource + ", deepLinkParams=" + this.deepLinkParams + ")";
    }
}
