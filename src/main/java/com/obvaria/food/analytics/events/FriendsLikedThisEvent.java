/*
 * Carries one analytics event, labelled "Friends Who Liked This" through the BaseEvent
 * constructor: an item, its merchant, one friend's name, a count of friends who liked it and a
 * source string. Every field is final, so an instance keeps the values it was built with. equals,
 * hashCode and toString all read the five fields in one order, itemName through source, which is
 * constructor order rather than declaration order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FriendsLikedThisEvent extends BaseEvent {
    @SerializedName("FriendLikeCount")
    private final int friendLikeCount;
    @SerializedName("ItemName")
    private final String itemName;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("PrimaryFriend")
    private final String primaryFriend;
    @SerializedName("Source")
    private final String source;

    public FriendsLikedThisEvent(String itemName, String merchantName, String primaryFriend, int friendLikeCount, String source) {
        super("Friends Who Liked This");
        // These four string arguments go through Intrinsics.checkParameterIsNotNull before the super call. friendLikeCount is a
        // primitive, so it always has a value.
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Intrinsics.checkParameterIsNotNull(merchantName, "merchantName");
        Intrinsics.checkParameterIsNotNull(primaryFriend, "primaryFriend");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.itemName = itemName;
        this.merchantName = merchantName;
        this.primaryFriend = primaryFriend;
        this.friendLikeCount = friendLikeCount;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a
        // FriendsLikedThisEvent that matches on all five fields: strings through
        // Intrinsics.areEqual, which treats two nulls as equal, and the count through ==.
        if (this != obj) {
            if (obj instanceof FriendsLikedThisEvent) {
                FriendsLikedThisEvent friendsLikedThisEvent = (FriendsLikedThisEvent) obj;
                if (Intrinsics.areEqual(this.itemName, friendsLikedThisEvent.itemName) && Intrinsics.areEqual(this.merchantName, friendsLikedThisEvent.merchantName) && Intrinsics.areEqual(this.primaryFriend, friendsLikedThisEvent.primaryFriend)) {
                    if ((this.friendLikeCount == friendsLikedThisEvent.friendLikeCount) && Intrinsics.areEqual(this.source, friendsLikedThisEvent.source)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String itemName = this.itemName;
        int i = 0;
        // Folds the fields as h = h * 31 + next, with a null string adding 0. For example, all
        // four strings "a" (hash 97) and a count of 2 give ((((97*31+97)*31+97)*31+2)*31)+97 =
        // 92564640.
        int hashCode = (itemName != null ? itemName.hashCode() : 0) * 31;
        String merchantName = this.merchantName;
        int hashCode2 = (hashCode + (merchantName != null ? merchantName.hashCode() : 0)) * 31;
        String primaryFriend = this.primaryFriend;
        int hashCode3 = (((hashCode2 + (primaryFriend != null ? primaryFriend.hashCode() : 0)) * 31) + this.friendLikeCount) * 31;
        String source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // The output follows constructor order, for example FriendsLikedThisEvent(itemName=a,
        // merchantName=b, primaryFriend=c, friendLikeCount=2, source=d).
        StringBuilder sb = new StringBuilder("FriendsLikedThisEvent(itemName=");
        sb.append(this.itemName);
        sb.append(", merchantName=");
        sb.append(this.merchantName);
        sb.append(", primaryFriend=");
        sb.append(this.primaryFriend);
        sb.append(", friendLikeCount=");
        sb.append(this.friendLikeCount);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(")");
        return sb.toString();
    }
}
