/*
 * Gson-mapped response envelope whose "data" key holds a list of public profiles, exposed through
 * the public data field, next to a private error list and success flag. equals and hashCode cover
 * all three fields, and a null list equals only another null list.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetGojekProfilesForUserResponse {
    /**
     * Stays null when the JSON has no "data" key, while an empty JSON array gives an empty list,
     * which is not equal to null here.
     */
    @SerializedName("data")
    public List<PublicProfile> data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private boolean success;

    public GetGojekProfilesForUserResponse() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GetGojekProfilesForUserResponse)) {
                return false;
            }
            GetGojekProfilesForUserResponse response = (GetGojekProfilesForUserResponse) other;
            if (!Intrinsics.areEqual(this.data, response.data) || this.success != response.success || !Intrinsics.areEqual(this.errors, response.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PublicProfile> list = this.data;
        int result = (list != null ? list.hashCode() : 0) * 31;
        // The primitive flag adds 1 or 0; e.g. null data and errors with success true gives (0*31
        // + 1)*31 + 0 = 31.
        int i = (result + (this.success ? 1 : 0)) * 31;
        List<ConversationsError> list2 = this.errors;
        return i + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetGojekProfilesForUserResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
