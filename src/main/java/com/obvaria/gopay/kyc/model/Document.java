/*
 * Holds an immutable description of one KYC document for Gson serialization: identifier, type,
 * file name, content type and size. The constructor rejects null strings. KycConfirmRequestV2
 * keeps a list of these, and its equality and hash depend on the value equality defined here over
 * all five fields.
 */
package com.obvaria.gopay.kyc.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Document {
    @SerializedName("document_id")
    private final String documentId;
    @SerializedName("document_type")
    private final String documentType;
    @SerializedName("document_name")
    private final String documentName;
    @SerializedName("document_content_type")
    private final String documentContentType;
    /**
     * Stored as a long, so values above Integer.MAX_VALUE fit.
     */
    @SerializedName("document_size")
    private final long documentSize;


    /**
     * Each string argument goes through Intrinsics.checkNotNullParameter, and a null throws before
     * any field is set. documentSize has no range check, so zero or negative values are accepted.
     */
    public Document(String documentId, String documentType, String documentName, String documentContentType, long documentSize) {
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        Intrinsics.checkNotNullParameter(documentName, "documentName");
        Intrinsics.checkNotNullParameter(documentContentType, "documentContentType");
        this.documentId = documentId;
        this.documentType = documentType;
        this.documentName = documentName;
        this.documentContentType = documentContentType;
        this.documentSize = documentSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Document)) {
                return false;
            }

            Document document = (Document) other;
            if (!Intrinsics.areEqual(this.documentId, document.documentId) || !Intrinsics.areEqual(this.documentType, document.documentType) || !Intrinsics.areEqual(this.documentName, document.documentName) || !Intrinsics.areEqual(this.documentContentType, document.documentContentType) || !(this.documentSize == document.documentSize)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.documentId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.documentType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.documentName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.documentContentType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // Folds the 64-bit size into an int by XORing its high and low halves. For example, size 5
        // gives 5 because the high half is 0, while 2^32 gives 1.
        return (result + (int) (this.documentSize ^ this.documentSize >>> 32));
    }

    @Override
    public final String toString() {
        return "Document(documentId=" + this.documentId + ", documentType=" + this.documentType + ", documentName=" + this.documentName + ", documentContentType=" + this.documentContentType + ", documentSize=" + this.documentSize + ")";
    }
}
