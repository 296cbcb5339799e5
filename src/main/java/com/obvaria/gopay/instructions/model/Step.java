/*
 * Immutable model of one instruction step: a description, an image URL and a step number. Gson
 * maps only the first two to JSON keys. Equality and hashing cover all three.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Step {

    @SerializedName("description")
    public final String description;

    @SerializedName("imageURL")
    public final String imageUrl;
    /**
     * Has no SerializedName, so it does not come from the annotated keys.
     */
    public final int stepNo;

    /**
     * Description and imageUrl must be non-null or checkNotNull throws; stepNo is stored as given,
     * with no range check.
     */
    public Step(String description, String imageUrl, int stepNo) {
        Intrinsics.checkNotNull(description, "description");
        Intrinsics.checkNotNull(imageUrl, "imageUrl");
        this.description = description;
        this.imageUrl = imageUrl;
        this.stepNo = stepNo;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Step) {
                Step step = (Step) obj;
                if (!Intrinsics.areEqual(this.description, step.description) || !Intrinsics.areEqual(this.imageUrl, step.imageUrl) || !(this.stepNo == step.stepNo)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes (31 * hash(description) + hash(imageUrl)) * 31 + stepNo. For example, hashes 1 and
     * 2 with stepNo 3 give (31 + 2) * 31 + 3 = 1026.
     */
    public final int hashCode() {
        String description = this.description;
        int i = 0;
        int hashCode = (description != null ? description.hashCode() : 0) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return ((hashCode + i) * 31) + this.stepNo;
    }

    public final String toString() {
        return "Step(description=" + this.description + ", imageUrl=" + this.imageUrl + ", stepNo=" + this.stepNo + ")";
    }
}
