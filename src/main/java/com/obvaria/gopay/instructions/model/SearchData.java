/*
 * Gson model of search texts: a section title, a placeholder and a nested NoResult. Equality and
 * hashing go through all three, the nested one included.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SearchData {

    @SerializedName("sectionTitle")
    public String sectionTitle;
    @SerializedName("placeholder")
    public String placeholder;
    /**
     * Null when the JSON has no "noResult" object; equals and hashCode treat it as 0 and as equal
     * to another null.
     */
    @SerializedName("noResult")
    public NoResult noResult;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchData) {
                SearchData searchData = (SearchData) obj;
                if (Intrinsics.areEqual(this.sectionTitle, searchData.sectionTitle) && Intrinsics.areEqual(this.placeholder, searchData.placeholder) && Intrinsics.areEqual(this.noResult, searchData.noResult)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds three hashes as (hash(sectionTitle) * 31 + hash(placeholder)) * 31 + hash(noResult),
     * with 0 for null. For example, with all three null the result is 0.
     */
    public final int hashCode() {
        String sectionTitle = this.sectionTitle;
        int i = 0;
        int sectionTitleHash = (sectionTitle != null ? sectionTitle.hashCode() : 0) * 31;
        String placeholder = this.placeholder;
        int placeholderHash = (sectionTitleHash + (placeholder != null ? placeholder.hashCode() : 0)) * 31;
        NoResult noResult = this.noResult;
        if (noResult != null) {
            i = noResult.hashCode();
        }
        return placeholderHash + i;
    }

    public final String toString() {
        return "SearchData(sectionTitle=" + this.sectionTitle + ", placeholder=" + this.placeholder + ", noResult=" + this.noResult + ")";
    }
}
