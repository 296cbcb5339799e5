package com.obvaria.app.api.v1;

import com.google.gson.annotations.SerializedName;

/**
 * REST API v1 SmsCodeVerifyRequest
 */

public class SmsCodeVerifyRequestV1 {

    /**
     * Serialized as "id"; Gson writes a null Integer as an absent field unless null serialization
     * is turned on.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("phone")
    public String phone;

    @SerializedName("verificationCode")
    public String verificationCode;

    /**
     * Create SmsCodeVerifyRequestV1 object
     *
     * @param id               sms code id
     * @param phone            phone number for verification
     * @param verificationCode verification code
     */
    public SmsCodeVerifyRequestV1(Integer id, String phone, String verificationCode) {
        // Fields are stored as given, with no null or format checks.
        super();
        this.id = id;
        this.phone = phone;
        this.verificationCode = verificationCode;
    }
}
