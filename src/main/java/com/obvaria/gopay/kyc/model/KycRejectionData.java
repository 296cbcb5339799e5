/*
 * Holds a rejection payload of a status string and a list of KycRejectedFiles. Equality and
 * hashing cover both, and the lists compare element by element in order using
 * KycRejectedFiles.equals.
 */
package com.obvaria.gopay.kyc.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public final class KycRejectionData {
    @SerializedName("status")
    private String status;
    /**
     * Declared as the concrete ArrayList type. It stays null when the JSON has no "files" key,
     * since it has no initializer.
     */
    @SerializedName("files")
    public ArrayList<KycRejectedFiles> files;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KycRejectionData) {
                KycRejectionData data = (KycRejectionData) other;
                if (Intrinsics.areEqual(this.status, data.status) && Intrinsics.areEqual(this.files, data.files)) {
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
        String statusValue = this.status;
        // A null status or list counts as 0 in the hash.
        int result = (statusValue != null ? statusValue.hashCode() : 0) * 31;
        ArrayList<KycRejectedFiles> fileList = this.files;
        return result + (fileList != null ? fileList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KycRejectionData(status=" + this.status + ", files=" + this.files + ")";
    }
}
