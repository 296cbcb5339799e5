/*
 * Single-field request body for FbConnectApi.connectWithFb that sends the token under the key
 * "facebook_request_token". Instances compare and hash by that token.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FBLinkRequest {
    @SerializedName("facebook_request_token")
    private final String facebookToken;

    /**
     * This is the only constructor and it rejects null, so every instance holds a non-null token.
     */
    public FBLinkRequest(String facebookToken) {
        Intrinsics.checkParameterIsNotNull(facebookToken, "facebookToken");
        this.facebookToken = facebookToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FBLinkRequest) && Intrinsics.areEqual(this.facebookToken, ((FBLinkRequest) obj).facebookToken);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.facebookToken != null) {
            return this.facebookToken.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "FBLinkRequest(facebookToken=" + this.facebookToken + ")";
    }
}
