/*
 * Request body for FbConnectApi.postFbConnectLegacy that carries an id and an access token under
 * "facebook_id" and "facebook_access_token". Equality, hashing and toString use both fields.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FBLinkRequestLegacy {
    @SerializedName("facebook_id")
    private String fbId;
    @SerializedName("facebook_access_token")
    private String fbAccessToken;

    /**
     * Both arguments are null-checked before assignment; the fields are not final, but the class
     * declares no setters.
     */
    public FBLinkRequestLegacy(String fbId, String fbAccessToken) {
        Intrinsics.checkParameterIsNotNull(fbId, "fbId");
        Intrinsics.checkParameterIsNotNull(fbAccessToken, "fbAccessToken");
        this.fbId = fbId;
        this.fbAccessToken = fbAccessToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FBLinkRequestLegacy) && Intrinsics.areEqual(this.fbId, ((FBLinkRequestLegacy) obj).fbId) && Intrinsics.areEqual(this.fbAccessToken, ((FBLinkRequestLegacy) obj).fbAccessToken);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Computes the id hash times 31 plus the token hash; id "1" (49) and token "2" (50) give
        // 49*31+50 = 1569.
        int hashCode = (this.fbId != null ? this.fbId.hashCode() : 0) * 31;
        String fbAccessToken = this.fbAccessToken;
        if (fbAccessToken != null) {
            i = fbAccessToken.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "FBLinkRequestLegacy(fbId=" + this.fbId + ", fbAccessToken=" + this.fbAccessToken + ")";
    }
}
