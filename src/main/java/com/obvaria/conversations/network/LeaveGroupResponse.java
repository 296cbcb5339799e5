/*
 * Gson-mapped envelope for leaving a group, with an untyped payload, an error list and a boxed
 * Boolean flag. Because the flag is boxed, a missing "success" key stays null instead of becoming
 * false. equals and hashCode cover payload, flag and errors.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupResponse {
    @SerializedName("data")
    private Object data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    /**
     * Null, true and false are three distinct states for equals.
     */
    @SerializedName("success")
    private Boolean success;

    public LeaveGroupResponse() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LeaveGroupResponse)) {
                return false;
            }
            LeaveGroupResponse response = (LeaveGroupResponse) other;
            if (!Intrinsics.areEqual(this.data, response.data) || !Intrinsics.areEqual(this.success, response.success) || !Intrinsics.areEqual(this.errors, response.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.data;
        int result = (obj != null ? obj.hashCode() : 0) * 31;
        Boolean bool = this.success;
        // Uses Boolean.hashCode, so true adds 1231, false adds 1237 and null adds 0 before the
        // next *31, unlike the 1/0 that primitive flags add elsewhere.
        int i = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        List<ConversationsError> list = this.errors;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LeaveGroupResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
