/*
 * Wraps the profile payload found under the JSON data key of a response. It extends BaseResponse
 * and takes equality, hash and text form from that payload alone.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponse extends BaseResponse {
    @SerializedName(value = "data")
    public final ProfileResponseData data;

    public ProfileResponse(ProfileResponseData profileResponseData) {
        this.data = profileResponseData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProfileResponse) {
                ProfileResponse profileResponse = (ProfileResponse) o;
                // Fields inherited from BaseResponse play no part here, so two responses with
                // equal data are equal whatever those fields hold.
                if (Intrinsics.areEqual(this.data, profileResponse.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProfileResponseData profileResponseData = this.data;
        if (profileResponseData != null) {
            return profileResponseData.hashCode();
        }
        // A missing payload hashes to 0.
        return 0;
    }

    @Override
    public final String toString() {
        return "ProfileResponse(data=" + this.data + ")";
    }
}
