/*
 * Immutable Gson request body holding a list of member ids under "members" and a channel name
 * under "name". equals and hashCode cover both fields, and each field may be null.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateChannelRequest {
    @SerializedName("members")
    private final List<String> members;
    @SerializedName("name")
    private final String name;

    /**
     * Delegates with a null member list and an empty name, so any two instances built this way are
     * equal to each other.
     */
    public CreateChannelRequest() {
        this((List<String>) null, "");
    }

    public CreateChannelRequest(List<String> members, String name) {
        this.members = members;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CreateChannelRequest)) {
                return false;
            }
            CreateChannelRequest request = (CreateChannelRequest) other;
            if (!Intrinsics.areEqual(this.members, request.members) || !Intrinsics.areEqual(this.name, request.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.members;
        int i = 0;
        // Computes 31*hash(members) + hash(name), with null counting as 0; e.g. a null list with
        // name "a" gives 0 + 97 = 97.
        int result = (list != null ? list.hashCode() : 0) * 31;
        String str = this.name;
        if (str != null) {
            i = str.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "CreateChannelRequest(members=" + this.members + ", name=" + this.name + ")";
    }
}
