/*
 * Builds an immutable Gson request body from a KYC type, a list of Document entries and a
 * UserDetails object. The constructor rejects null for each of the three. Equality and hashing
 * compare all three, using the list's element-by-element equality and the equals and hashCode of
 * UserDetails.
 */
package com.obvaria.gopay.kyc.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class KycConfirmRequestV2 {
    @SerializedName("kyc_type")
    private final String kycType;
    @SerializedName("documents")
    private final List<Document> documents;
    @SerializedName("user_details")
    private final UserDetails userDetails;

    /**
     * Stores the caller's list reference, so later changes to that list show up in this request's
     * JSON and hash.
     */
    public KycConfirmRequestV2(String kycType, List<Document> documents, UserDetails userDetails) {
        Intrinsics.checkNotNullParameter(kycType, "kycType");
        Intrinsics.checkNotNullParameter(documents, "documents");
        Intrinsics.checkNotNullParameter(userDetails, "userDetails");

        this.kycType = kycType;
        this.documents = documents;
        this.userDetails = userDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KycConfirmRequestV2) {
                KycConfirmRequestV2 request = (KycConfirmRequestV2) other;
                if (Intrinsics.areEqual(this.kycType, request.kycType) && Intrinsics.areEqual(this.documents, request.documents) && Intrinsics.areEqual(this.userDetails, request.userDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String type = this.kycType;
        // Combines the three hashes in field order with multiplier 31, counting any null as 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        List<Document> documentList = this.documents;
        result = (result + (documentList != null ? documentList.hashCode() : 0)) * 31;
        UserDetails details = this.userDetails;
        return result + (details != null ? details.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KycConfirmRequestV2(kycType=" + this.kycType + ", documents=" + this.documents + ", userDetails=" + this.userDetails + ")";
    }
}
