/*
 * Builds the Gson request body that sends a list of documents. Each document carries an id, name,
 * content type, size and a sub-type.
 */
package com.obvaria.gopay.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KycConfirmRequest {
    @SerializedName("documents")
    private List<KycConfirmRequest.Documents> documents;

    public KycConfirmRequest(List<KycConfirmRequest.Documents> documents) {
        this.documents = documents;
    }

    public static class Documents {
        @SerializedName("document_id")
        private String documentId;
        @SerializedName("kyc_type")
        private String kycType;
        @SerializedName("document_name")
        private String documentName;
        @SerializedName("document_content_type")
        private String documentContentType;
        @SerializedName("document_size")
        private long documentSize;
        @SerializedName("kyc_sub_type")
        private String kycSubType;

        /**
         * kycSubType comes from the second argument. kycType has no constructor parameter and
         * stays null, and Gson by default leaves null fields out of the JSON.
         */
        public Documents(String documentId, String kycSubType, String documentName, String documentContentType, long documentSize) {
            this.documentId = documentId;
            this.kycSubType = kycSubType;
            this.documentName = documentName;
            this.documentContentType = documentContentType;
            this.documentSize = documentSize;
        }
    }
}
