/*
 * Reports that a Facebook connection was activated, carrying the connection date, the prompt
 * source and optional deep-link parameters. The two-argument constructor delegates with null
 * params. The three-argument one passes the name and params to DeepLinkEvent and keeps its own
 * copy of the params. That copy is transient, so Gson leaves it out of the JSON, while equals,
 * hashCode and toString still include it.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class FbConnectActivatedEvent extends DeepLinkEvent {
    /**
     * Unlike PromptSource, this JSON key contains spaces, and Gson uses it exactly as written.
     */
    @SerializedName("FB Connected Date")
    private final String fbConnectedDate;
    private final transient DeepLinkParams deepLinkParams;
    @SerializedName("PromptSource")
    private final String promptSource;

    public FbConnectActivatedEvent(String fbConnectedDate, String promptSource) {
        // Delegating with null gives an event whose deepLinkParams is null, which hashCode counts
        // as 0.
        this(fbConnectedDate, promptSource, null);
    }

    public FbConnectActivatedEvent(String fbConnectedDate, String promptSource, DeepLinkParams params) {
        super("Facebook Connect Activated", params);
        // Only promptSource goes through Intrinsics.checkParameterIsNotNull; fbConnectedDate may be null.
        Intrinsics.checkParameterIsNotNull(promptSource, "promptSource");
        this.fbConnectedDate = fbConnectedDate;
        this.promptSource = promptSource;
        this.deepLinkParams = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FbConnectActivatedEvent)) {
                return false;
            }
            FbConnectActivatedEvent fbConnectActivatedEvent = (FbConnectActivatedEvent) obj;
            // Two events that differ only in deepLinkParams are unequal here even though the JSON
            // Gson writes for them would match.
            if (!Intrinsics.areEqual(this.fbConnectedDate, fbConnectActivatedEvent.fbConnectedDate) || !Intrinsics.areEqual(this.promptSource, fbConnectActivatedEvent.promptSource) || !Intrinsics.areEqual(this.deepLinkParams, fbConnectActivatedEvent.deepLinkParams)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String fbConnectedDate = this.fbConnectedDate;
        int i = 0;
        // For a connection date hash of 2, a prompt source hash of 3 and null params, the result
        // is (2*31 + 3)*31 + 0 = 2015.
        int hashCode = (fbConnectedDate != null ? fbConnectedDate.hashCode() : 0) * 31;
        String promptSource = this.promptSource;
        int hashCode2 = (hashCode + (promptSource != null ? promptSource.hashCode() : 0)) * 31;
        DeepLinkParams params = this.deepLinkParams;
        if (params != null) {
            i = params.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "FbConnectActivatedEvent(fbConnectedDate=" + this.fbConnectedDate + ", promptSource=" + this.promptSource + ", deepLinkParams=" + this.deepLinkParams + ")";
    }
}
