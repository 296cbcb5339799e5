/*
 * Gson target for a merchant details lookup: a success flag, error strings and a data object
 * describing the merchant, wallet, address and preferences. The payload nests data, then
 * preferences, then p2p. Each nested type is an inner class with a no-argument constructor.
 */
package com.obvaria.gopay.payment.model;

import com.obvaria.gopay.scanqr.model.AddressModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantDetailsResponse {
    @SerializedName("data")
    public MerchantDetailsDataResponse data;
    @SerializedName("errors")
    private ArrayList<String> errorList;
    @SerializedName("success")
    public Boolean isSuccessful;

    public class MerchantDetailsDataResponse {
        @SerializedName("address")
        public AddressModel address;
        @SerializedName("customer_flow")
        public Boolean customerFlow;
        @SerializedName("kyc_status")
        public String kycStatus;
        @SerializedName("merchant_flow")
        public Boolean merchantFlow;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("name")
        public String name;
        @SerializedName("preferences")
        public PreferenceP2PResponse preferences;
        @SerializedName("qr_id")
        public String qrId;
        /**
         * JSON key "locked" maps to walletLocked. This and the other Boolean fields stay null when
         * their key is absent.
         */
        @SerializedName("locked")
        public Boolean walletLocked;
        @SerializedName("wallet_type")
        public String walletType;

        public MerchantDetailsDataResponse() {
        }
    }

    public class PreferenceP2PResponse {
        @SerializedName("default_cta")
        public String defaultCta;
        /**
         * Despite its name, this field holds the whole "p2p" object. The flag itself is
         * P2pResponse.p2pEnabled, alongside a reason and a call-to-action string.
         */
        @SerializedName("p2p")
        public P2pResponse p2pEnabled;

        public PreferenceP2PResponse() {
        }
    }

    public class P2pResponse {
        @SerializedName("enabled")
        public Boolean p2pEnabled;
        @SerializedName("reason")
        public String p2pReason;
        @SerializedName("cta")
        public String cta;

        public P2pResponse() {
        }
    }
}
