/*
 * Maps the reply to a KYC confirmation: a success flag, an untyped errors value, and a data block
 * that lists each document id with whether it was uploaded.
 */
package com.obvaria.gopay.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KycConfirmResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private Object errors;
    @SerializedName("data")
    private Data data;


    public static class Data {
        @SerializedName("docs")
        private List<Docs> docs;

        public static class Docs {
            @SerializedName("uploaded")
            private boolean uploaded;
            @SerializedName("id")
            private String id;
        }
    }
}
