/*
 * Maps one KYC file entry from JSON: its id, type, status, rejection reason and an uploaded flag.
 * Only kycType and kycReason are public. KycRejectionData keeps a list of these, and its equality
 * and hash rely on the value equality here over all five fields.
 */
package com.obvaria.gopay.kyc.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class KycRejectedFiles {
    @SerializedName("id")
    private String id;
    @SerializedName("kyc_type")
    public String kycType;
    @SerializedName("kyc_status")
    private String kycStatus;
    @SerializedName("kyc_reason")
    public String kycReason;
    @SerializedName("uploaded")
    private boolean uploaded;


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof KycRejectedFiles)) {
                return false;
            }

            KycRejectedFiles files = (KycRejectedFiles) other;
            // Any differing field, uploaded included, makes the two unequal. Strings compare with
            // null equal to null.
            if (!Intrinsics.areEqual(this.id, files.id) || !Intrinsics.areEqual(this.kycType, files.kycType) || !Intrinsics.areEqual(this.kycStatus, files.kycStatus) || !Intrinsics.areEqual(this.kycReason, files.kycReason) || !(this.uploaded == files.uploaded)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern with nulls counted as 0, and adds the boolean last as 1
        // or 0. For example, all strings null with uploaded=true gives 1.
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.kycType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.kycStatus;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.kycReason;
        result += value != null ? value.hashCode() : 0;
        result *= 31;
        byte uploadedHash;
        if (this.uploaded) {
            uploadedHash = 1;
        } else {
            uploadedHash = 0;
        }

        return result + uploadedHash;
    }

    @Override
    public final String toString() {
        return "KycRejectedFiles(id=" + this.id + ", kycType=" + this.kycType + ", kycStatus=" + this.kycStatus + ", kycReason=" + this.kycReason + ", uploaded=" + this.uploaded + ")";
    }
}
