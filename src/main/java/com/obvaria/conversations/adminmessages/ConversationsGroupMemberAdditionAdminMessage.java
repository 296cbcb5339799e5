/*
 * Admin message for members added to a group, read by Gson from type, inviter and a users list of
 * GroupMember entries. equals, hashCode and toString all take the fields in the order type,
 * inviter, users, which differs from their declaration order.
 */
package com.obvaria.conversations.adminmessages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.AdminMessage;

public final class ConversationsGroupMemberAdditionAdminMessage extends AdminMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("users")
    public List<GroupMember> users;
    @SerializedName("inviter")
    public GroupMember inviter;

    @Override
    public final String toString() {
        return "ConversationsGroupMemberAdditionAdminMessage(" +
                "type=" + this.type + ", " +
                "inviter=" + this.inviter + ", " +
                "users=" + this.users + ")";
    }


    @Override
    public final int hashCode() {
        String str = this.type;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        GroupMember groupMember = this.inviter;
        // Hash is ((type*31 + inviter)*31 + users) with null counted as 0. The list hash follows
        // List.hashCode, so the same members in another order usually hash differently.
        int hashCode2 = (hashCode + (groupMember != null ? groupMember.hashCode() : 0)) * 31;
        List<GroupMember> list = this.users;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ConversationsGroupMemberAdditionAdminMessage)) {
                return false;
            }
            ConversationsGroupMemberAdditionAdminMessage conversationsGroupMemberAdditionAdminMessage = (ConversationsGroupMemberAdditionAdminMessage) object;
            // users is compared by List.equals, which is order-sensitive: the same members listed
            // in a different order make the messages unequal.
            if (!Intrinsics.areEqual(this.type, conversationsGroupMemberAdditionAdminMessage.type) || !Intrinsics.areEqual(this.inviter, conversationsGroupMemberAdditionAdminMessage.inviter) || !Intrinsics.areEqual(this.users, conversationsGroupMemberAdditionAdminMessage.users)) {
                return false;
            }
        }
        return true;
    }
}
