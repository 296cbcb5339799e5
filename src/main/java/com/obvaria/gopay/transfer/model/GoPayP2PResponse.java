/*
 * Gson-mapped reply to a peer-to-peer transfer; its success flag and error list are private, and
 * its data object carries only the transaction reference.
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoPayP2PResponse {

    @SerializedName("success")
    private boolean success;

    @com.google.gson.annotations.SerializedName("data")
    public Data data;

    @com.google.gson.annotations.SerializedName("errors")
    private List<?> errors;

    public static class Data {

        @SerializedName("transaction_ref")
        public String transactionRef;
    }
}
