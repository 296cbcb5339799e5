/*
 * Gson mapping of one payee record: lock flag, KYC status and KYC name, QR id, name and mobile
 * number, each under its snake_case JSON key.
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

public class PayeeDataResponse {

    @SerializedName("locked")
    public boolean locked;
    @SerializedName("kyc_status")
    public String kycStatus;
    @SerializedName("kyc_name")
    public String kycName;
    @SerializedName("qr_id")
    public String qrId;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;

}
