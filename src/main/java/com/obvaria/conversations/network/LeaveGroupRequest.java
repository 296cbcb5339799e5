/*
 * Gson request body naming the members to remove under "members"; a non-null list is required at
 * construction.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupRequest {
    @SerializedName("members")
    private List<String> members;

    public LeaveGroupRequest(List<String> members2) {
        // Throws before assignment when the list is null, so every newly constructed instance
        // holds a non-null list.
        Intrinsics.checkNotNullParameter(members2, "members");
        this.members = members2;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LeaveGroupRequest) && Intrinsics.areEqual(this.members, ((LeaveGroupRequest) other).members);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.members;
        // Returns the list's own hashCode; by the List contract an empty list hashes to 1.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "LeaveGroupRequest(members=" + this.members + ")";
    }
}
