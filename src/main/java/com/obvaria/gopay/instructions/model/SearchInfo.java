/*
 * Gson model pairing two SearchData values under the "en" and "id" keys, with value equality and a
 * combined hash.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SearchInfo {

    @SerializedName("en")
    public SearchData en;
    @SerializedName("id")
    public SearchData id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchInfo) {
                SearchInfo searchInfo = (SearchInfo) obj;
                if (Intrinsics.areEqual(this.en, searchInfo.en) && Intrinsics.areEqual(this.id, searchInfo.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(en) + hash(id), using 0 for a missing part, so an instance with both
     * parts null hashes to 0.
     */
    public final int hashCode() {
        SearchData en = this.en;
        int i = 0;
        int hashCode = (en != null ? en.hashCode() : 0) * 31;
        SearchData id = this.id;
        if (id != null) {
            i = id.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "SearchInfo(en=" + this.en + ", id=" + this.id + ")";
    }
}
