/*
 * Gson-mapped shape of a transaction history reply: a success flag, an error list, page cursors,
 * and a data object that splits transactions into in-process and succeeded lists. Fields are
 * filled by reflection under the keys in their SerializedName annotations, so renaming a field
 * keeps the mapping while changing a key breaks it. InProcess and Success carry the same seven
 * keys.
 */
package com.obvaria.gopay.transactions.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoPayTransactionHistoryResponse {

    @SerializedName("data")
    public Data data;

    @SerializedName("success")
    public boolean success;

    @SerializedName("errors")
    private List<?> errors;

    /**
     * Kept as the raw string from the reply; nothing here parses it.
     */
    @SerializedName("next_page")
    public String nextPage;

    @SerializedName("current_page")
    private String currentPage;

    @SerializedName("previous_page")
    private String previousPage;

    public static class Data {

        /**
         * Either list stays null when its key is absent from the reply.
         */
        @SerializedName("in_process")
        public List<InProcess> inProcess;

        @SerializedName("success")
        public List<Success> success;

        public static class InProcess {

            @SerializedName("currency")
            private String currency;

            @SerializedName("transaction_ref")
            private String transactionRef;

            @SerializedName("status")
            public String status;

            /**
             * Held as a long, so an absent key leaves 0.
             */
            @SerializedName("amount")
            public long amount;

            @SerializedName("transacted_at")
            public String transactedAt;

            @SerializedName("description")
            public String description;

            @SerializedName("type")
            public String type;
        }

        public static class Success {

            @SerializedName("currency")
            private String currency;

            @SerializedName("transaction_ref")
            private String transactionRef;

            @SerializedName("status")
            public String status;

            @SerializedName("amount")
            public long amount;

            @SerializedName("transacted_at")
            public String transactedAt;

            @SerializedName("description")
            public String description;

            @SerializedName("type")
            public String type;
        }
    }
}
