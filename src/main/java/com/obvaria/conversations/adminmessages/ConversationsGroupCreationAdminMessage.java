/*
 * Admin message describing a group being created, mapped by Gson from the keys type, channel_name
 * and requester, where requester is a nested GroupMember. Equality and hashing use only these
 * three fields. Requesters are compared through GroupMember.equals, so two messages match only
 * when their member ids and metadata also match.
 */
package com.obvaria.conversations.adminmessages;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.AdminMessage;

public final class ConversationsGroupCreationAdminMessage extends AdminMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("requester")
    public GroupMember requester;

    @Override
    public final String toString() {
        return "ConversationsGroupCreationAdminMessage(" +
                "type=" + this.type + ", " +
                "channelName=" + this.channelName + ", " +
                "requester=" + this.requester + ")";
    }


    @Override
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        // Hash is ((type*31 + channelName)*31 + requester) with null counted as 0; type "a" (hash
        // 97) alone gives 97*31*31 = 93217.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String channelName = this.channelName;
        int hashCode2 = (hashCode + (channelName != null ? channelName.hashCode() : 0)) * 31;
        GroupMember groupMember = this.requester;
        if (groupMember != null) {
            i = groupMember.hashCode();
        }
        return hashCode2 + i;
    }


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ConversationsGroupCreationAdminMessage)) {
                return false;
            }
            ConversationsGroupCreationAdminMessage conversationsGroupCreationAdminMessage = (ConversationsGroupCreationAdminMessage) object;
            // Any differing field, including one null and one not, makes the messages unequal; two
            // nulls count as equal.
            if (!Intrinsics.areEqual(this.type, conversationsGroupCreationAdminMessage.type) || !Intrinsics.areEqual(this.channelName, conversationsGroupCreationAdminMessage.channelName) || !Intrinsics.areEqual(this.requester, conversationsGroupCreationAdminMessage.requester)) {
                return false;
            }
        }
        return true;
    }
}
