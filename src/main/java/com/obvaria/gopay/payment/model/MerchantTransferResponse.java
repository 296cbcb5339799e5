/*
 * Gson target for a merchant transfer result. It holds the success flag, error strings, and a data
 * object whose only field is the transaction reference from "transaction_ref".
 */
package com.obvaria.gopay.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantTransferResponse {
    @SerializedName("data")
    public MerchantTransferDataResponse data;
    @SerializedName("errors")
    private ArrayList<String> errorList;
    @SerializedName("success")
    public Boolean isSuccessful;

    public class MerchantTransferDataResponse {
        @SerializedName("transaction_ref")
        public String transactionRef;

        public MerchantTransferDataResponse() {
        }
    }
}
