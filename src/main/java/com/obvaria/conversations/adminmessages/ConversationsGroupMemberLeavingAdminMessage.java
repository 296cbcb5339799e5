/*
 * Admin message for members leaving a group, read by Gson from type, reason and a users list of
 * GroupMember entries. Value equality and hashing cover these three fields only, and a null list
 * and an empty list count as different values.
 */
package com.obvaria.conversations.adminmessages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.AdminMessage;

public final class ConversationsGroupMemberLeavingAdminMessage extends AdminMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("reason")
    private String reason;
    @SerializedName("users")
    public List<GroupMember> users;

    @Override
    public final String toString() {
        return "ConversationsGroupMemberLeavingAdminMessage(" +
                "type=" + this.type + ", " +
                "reason=" + this.reason + ", " +
                "users=" + this.users + ")";
    }


    @Override
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String reason = this.reason;
        // Hash is ((type*31 + reason)*31 + users) with null counted as 0. An empty users list
        // (hash 1) and a null one therefore hash differently: 1 versus 0 when the other fields are
        // null.
        int hashCode2 = (hashCode + (reason != null ? reason.hashCode() : 0)) * 31;
        List<GroupMember> list = this.users;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ConversationsGroupMemberLeavingAdminMessage)) {
                return false;
            }
            ConversationsGroupMemberLeavingAdminMessage conversationsGroupMemberLeavingAdminMessage = (ConversationsGroupMemberLeavingAdminMessage) object;
            // reason takes part in equality, so the same departure reported with two different
            // reasons gives unequal messages.
            if (!Intrinsics.areEqual(this.type, conversationsGroupMemberLeavingAdminMessage.type) || !Intrinsics.areEqual(this.reason, conversationsGroupMemberLeavingAdminMessage.reason) || !Intrinsics.areEqual(this.users, conversationsGroupMemberLeavingAdminMessage.users)) {
                return false;
            }
        }
        return true;
    }
}
