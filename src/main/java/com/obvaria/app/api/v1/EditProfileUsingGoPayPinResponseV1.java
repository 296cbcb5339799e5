package com.obvaria.app.api.v1;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile edit confirmed with the GoPay PIN; data.code names the verification still
 * needed, or is null when none is.
 */
public final class EditProfileUsingGoPayPinResponseV1 {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("code")
        public String code;
    }
}
