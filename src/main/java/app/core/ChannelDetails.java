/*
 * Immutable record of one chat channel: its id, URL, type, name, image, creator, member list,
 * unread count and sender name. The constructor throws on a null for any of the eight reference
 * arguments. equals and hashCode both walk all nine fields in declaration order, so two instances
 * are equal only when every field matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.data.Member;

import java.util.List;

public final class ChannelDetails {

    public final String channelId;
    public final String channelUrl;
    public final String channelType;
    public final String channelName;
    public final String channelImage;
    public final String channelCreatedBy;
    /**
     * Compared and hashed through the list's own equals and hashCode, so both element order and
     * element equality decide the result.
     */
    public final List<Member> members;
    /**
     * The only field without a null check; any int, including a negative one, is stored as is.
     */
    public final int unreadCount;
    public final String senderName;

    public ChannelDetails(String channelId, String channelUrl,
                          String channelType, String channelName,
                          String channelImage, String channelCreatedBy,
                          List<Member> members, int unreadCount,
                          String senderName) {
        // Each check throws before any field is assigned, so no half-built instance is produced.
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        Intrinsics.checkParameterIsNotNull(channelUrl, "channelUrl");
        Intrinsics.checkParameterIsNotNull(channelType, "channelType");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        Intrinsics.checkParameterIsNotNull(channelImage, "channelImage");
        Intrinsics.checkParameterIsNotNull(channelCreatedBy, "channelCreatedBy");
        Intrinsics.checkParameterIsNotNull(members, "members");
        Intrinsics.checkParameterIsNotNull(senderName, "senderName");
        this.channelId = channelId;
        this.channelUrl = channelUrl;
        this.channelType = channelType;
        this.channelName = channelName;
        this.channelImage = channelImage;
        this.channelCreatedBy = channelCreatedBy;
        this.members = members;
        this.unreadCount = unreadCount;
        this.senderName = senderName;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once, without comparing any field.
        if (this != other) {
            if (!(other instanceof ChannelDetails)) {
                return false;
            }

            ChannelDetails groupBookingChannelDetails = (ChannelDetails) other;
            // Fields are compared in declaration order and the first mismatch returns false. The
            // strings and the list use null-tolerant equality, and unreadCount uses plain int
            // comparison.
            if (!Intrinsics.areEqual(channelId, groupBookingChannelDetails.channelId))
                return false;
            if (!Intrinsics.areEqual(channelUrl, groupBookingChannelDetails.channelUrl))
                return false;
            if (!Intrinsics.areEqual(channelType, groupBookingChannelDetails.channelType))
                return false;
            if (!Intrinsics.areEqual(channelName, groupBookingChannelDetails.channelName))
                return false;
            if (!Intrinsics.areEqual(channelImage, groupBookingChannelDetails.channelImage))
                return false;
            if (!Intrinsics.areEqual(channelCreatedBy, groupBookingChannelDetails.channelCreatedBy))
                return false;
            if (!Intrinsics.areEqual(members, groupBookingChannelDetails.members))
                return false;
            if (unreadCount != groupBookingChannelDetails.unreadCount) {
                return false;
            }
            if (!Intrinsics.areEqual(senderName, groupBookingChannelDetails.senderName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes the usual 31-based polynomial over the nine fields in declaration order, with int
     * overflow wrapping. Null references count as 0, although the constructor never stores one.
     */
    public final int hashCode() {
        String channelId = this.channelId;
        int result =
                channelId != null ? channelId.hashCode() : 0;
        String channelUrl = this.channelUrl;
        result = ((result * 31) + (channelUrl != null ? channelUrl.hashCode() : 0)) * 31;
        String channelType = this.channelType;
        result = (result +
                        (channelType != null ? channelType.hashCode() : 0)) * 31;
        String channelName = this.channelName;
        result = (result +
                        (channelName != null ? channelName.hashCode() : 0)) * 31;
        String channelImage = this.channelImage;
        result = (result +
                        (channelImage != null ? channelImage.hashCode() : 0)) * 31;
        String channelCreatedBy = this.channelCreatedBy;
        result = (result +
                        (channelCreatedBy != null ? channelCreatedBy.hashCode() : 0)) * 31;
        // Worked example: suppose the six string fields before this hash to 0, members to 1,
        // unreadCount is 2 and senderName hashes to 5. Then result1 becomes (1 + 0) * 31 + 2 = 33
        // and the return value is 33 * 31 + 5 = 1028.
        List<Member> list = members;
        int result1 =
                list != null ? list.hashCode() : 0;
        result1 = ((result1 + result) * 31) + unreadCount;
        result = (result1 * 31) + (senderName != null ? senderName.hashCode() : 0);
        return result;
    }

    /**
     * Prints all nine fields in declaration order.
     */
    public final String toString() {
        return "GroupBookingChannelDetails(channelId=" + channelId + ", channelUrl=" + channelUrl +
                ", channelType=" + channelType + ", channelName=" +
                channelName + ", channelImage=" + channelImage +
                ", channelCreatedBy=" + channelCreatedBy + ", members=" +
                members + ", unreadCount=" + unreadCount +
                ", senderName=" + senderName + ")";
    }
}
