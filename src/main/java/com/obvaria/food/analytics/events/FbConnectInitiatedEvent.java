/*
 * Reports that a Facebook connection was started, carrying the prompt source and optional
 * deep-link parameters. The one-argument constructor passes null params to the two-argument one.
 * That constructor hands the name and params to DeepLinkEvent, checks promptSource and stores both
 * values. deepLinkParams is transient, so Gson omits it, but it still counts in equals, hashCode
 * and toString.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class FbConnectInitiatedEvent extends DeepLinkEvent {
    private final transient DeepLinkParams deepLinkParams;
    @SerializedName("PromptSource")
    private final String promptSource;

    public FbConnectInitiatedEvent(String promptSource) {
        // Events built this way have null params, so they equal each other whenever their prompt
        // sources match.
        this(promptSource, null);
    }

    public FbConnectInitiatedEvent(String promptSource, DeepLinkParams params) {
        super("Facebook Connect Initiated", params);
        // promptSource goes through Intrinsics.checkParameterIsNotNull before the parent gets the params.
        Intrinsics.checkParameterIsNotNull(promptSource, "promptSource");
        this.promptSource = promptSource;
        this.deepLinkParams = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FbConnectInitiatedEvent)) {
                return false;
            }
            FbConnectInitiatedEvent fbConnectInitiatedEvent = (FbConnectInitiatedEvent) obj;
            if (!Intrinsics.areEqual(this.promptSource, fbConnectInitiatedEvent.promptSource) || !Intrinsics.areEqual(this.deepLinkParams, fbConnectInitiatedEvent.deepLinkParams)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String promptSource = this.promptSource;
        int i = 0;
        // With null params the result is just promptSource's hash times 31; a hash of 5 gives 155.
        int hashCode = (promptSource != null ? promptSource.hashCode() : 0) * 31;
        DeepLinkParams params = this.deepLinkParams;
        if (params != null) {
            i = params.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "FbConnectInitiatedEvent(promptSource=" + this.promptSource + ", deepLinkParams=" + this.deepLinkParams + ")";
    }
}
