package com.obvaria.app.api.v1;

import com.google.gson.annotations.SerializedName;

/**
 * V1 Verify email request response
 */

public class VerifyEmailResponseV1 {

    /**
     * Primitive, so a missing "success" field reads as false.
     */
    @SerializedName("success")
    public boolean success;


}
