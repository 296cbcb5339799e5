/*
 * Gson model of a header title and description, with Java field names that differ from the JSON
 * keys. Equality and hashing compare both strings.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoreInfo {

    /**
     * JSON keys are "headerTitle" and "description"; the moreInfo prefix exists only on the Java
     * side, so renaming a field here leaves the JSON unchanged.
     */
    @SerializedName("headerTitle")
    public String moreInfoHeaderTitle;
    @SerializedName("description")
    public String moreInfoDescription;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreInfo) {
                MoreInfo moreInfo = (MoreInfo) obj;
                if (Intrinsics.areEqual(this.moreInfoHeaderTitle, moreInfo.moreInfoHeaderTitle) && Intrinsics.areEqual(this.moreInfoDescription, moreInfo.moreInfoDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(title) + hash(description), using 0 for null. For example, "a" and null
     * give 97 * 31 = 3007.
     */
    public final int hashCode() {
        String headerTitle = this.moreInfoHeaderTitle;
        int i = 0;
        int hashCode = (headerTitle != null ? headerTitle.hashCode() : 0) * 31;
        String description = this.moreInfoDescription;
        if (description != null) {
            i = description.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "MoreInfo(moreInfoHeaderTitle=" + this.moreInfoHeaderTitle + ", moreInfoDescription=" + this.moreInfoDescription + ")";
    }
}
