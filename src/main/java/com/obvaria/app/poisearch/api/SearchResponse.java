/*
 * Wraps a search reply: Gson fills the public data list of results and a private success flag, and
 * the class gives value equality, hashing and a text form over both.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResponse {
    @SerializedName(value = "data")
    public List<SearchResponseData> data;
    @SerializedName(value = "success")
    private boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchResponse) {
                SearchResponse searchResponse = (SearchResponse) other;
                if (!(this.success == searchResponse.success) || !Intrinsics.areEqual(this.data, searchResponse.data)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: success false with an empty list gives 0 * 31 + 1 = 1, since an empty List
        // hashes to 1.
        int result = (this.success ? 1 : 0) * 31;
        List<SearchResponseData> list = this.data;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResponse(success=");
        sb.append(this.success);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
