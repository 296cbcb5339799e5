/*
 * Holds one bubble message as a Gson-mapped pair, where the "text" JSON key fills description and
 * the "cta" key fills ctaTitle. Value equality, hashing and the string form are all built from
 * these two fields.
 */
package com.obvaria.gopay.sdk.widget.v2.components.bubble;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class BubbleDescriptionDetailsDataModel {
    @SerializedName("text")
    public final String description;
    @SerializedName("cta")
    public final String ctaTitle;

    /**
     * Throws if either argument is null. Gson may build instances without this constructor, so
     * fields read from JSON are not covered by this check, and the null branches in hashCode can
     * still be reached.
     */
    public BubbleDescriptionDetailsDataModel(String description, String ctaTitle) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(ctaTitle, "ctaTitle");
        this.description = description;
        this.ctaTitle = ctaTitle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BubbleDescriptionDetailsDataModel) {
                BubbleDescriptionDetailsDataModel bubbleDescriptionDetailsDataModel = (BubbleDescriptionDetailsDataModel) obj;
                if (Intrinsics.areEqual(this.description, bubbleDescriptionDetailsDataModel.description) && Intrinsics.areEqual(this.ctaTitle, bubbleDescriptionDetailsDataModel.ctaTitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(description) + hash(ctaTitle), with a null field counting as 0; for
     * example, both fields null gives 0.
     */
    public final int hashCode() {
        String description = this.description;
        int i = 0;
        int hashCode = (description != null ? description.hashCode() : 0) * 31;
        String ctaTitle = this.ctaTitle;
        if (ctaTitle != null) {
            i = ctaTitle.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "BubbleDescriptionDetailsDataModel(description=" + this.description + ", ctaTitle=" + this.ctaTitle + ")";
    }
}
