/*
 * One group participant as Gson reads it: the JSON user_id lands in sendbirdId, and metadata holds
 * a nested MemberMetadata. Equality and hashing go by id first, then metadata, and delegate to
 * MemberMetadata for the nested part.
 */
package com.obvaria.conversations.adminmessages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GroupMember {
    @SerializedName("metadata")
    public MemberMetadata metadata;
    @SerializedName("user_id")
    private String sendbirdId;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof GroupMember)) {
                return false;
            }
            GroupMember groupMember = (GroupMember) object;
            if (!Intrinsics.areEqual(this.sendbirdId, groupMember.sendbirdId) || !Intrinsics.areEqual(this.metadata, groupMember.metadata)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final int hashCode() {
        String str = this.sendbirdId;
        int i = 0;
        // Hash is id*31 + metadata hash with null counted as 0; an id of "a" (hash 97) with null
        // metadata gives 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        MemberMetadata memberMetadata = this.metadata;
        if (memberMetadata != null) {
            i = memberMetadata.hashCode();
        }
        return hashCode + i;
    }


    @Override
    public final String toString() {
        return "GroupMember(sendbirdId=" + this.sendbirdId + ", metadata=" + this.metadata + ")";
    }
}
