/*
 * Wraps a list of member identifiers as the body of the add-members call, serialized under the
 * members key, with value equality on that list.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class AddMembersRequest {
    @SerializedName("members")
    private List<String> members;

    public AddMembersRequest(List<String> members) {
        // Rejects a null list; the list is stored as given, so later changes by the caller show up
        // in the request and in its hash.
        Intrinsics.checkNotNullParameter(members, "members");
        this.members = members;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddMembersRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(members, ((AddMembersRequest) obj).members)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<String> list = members;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "AddMembersRequest(members=" + members + ")";
    }
}
