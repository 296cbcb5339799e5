/*
 * Carries the "Item Liked" analytics event: which item at which merchant was liked and from what
 * source, its price, whether it has an image and a description, an optional referrer and an
 * optional count of friends who liked it. The image flag and the friend count are boxed types and
 * may be null, so null stays distinct from false or zero. equals, hashCode and toString cover all
 * eight fields in constructor order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ItemLikedEvent extends BaseEvent {
    @SerializedName("FriendLikeCount")
    private final Integer friendLikeCount;
    @SerializedName("HasDescription")
    private final boolean hasDescription;
    @SerializedName("ItemImagePresent")
    private final Boolean itemImagePresent;
    @SerializedName("ItemName")
    private final String itemName;
    @SerializedName("ItemPrice")
    private final int itemPrice;
    @SerializedName("ItemReferrer")
    private final String itemReferrer;
    @SerializedName("LikeSource")
    private final String likeSource;
    @SerializedName("MerchantName")
    private final String merchantName;

    public ItemLikedEvent(String itemName, String merchantName, String likeSource, int itemPrice, Boolean itemImagePresent, boolean hasDescription, String itemReferrer, Integer friendLikeCount) {
        super("Item Liked");
        // Only itemName, merchantName and likeSource go through Intrinsics.checkParameterIsNotNull. itemReferrer and the boxed
        // fields are accepted as given.
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Intrinsics.checkParameterIsNotNull(merchantName, "merchantName");
        Intrinsics.checkParameterIsNotNull(likeSource, "likeSource");
        this.itemName = itemName;
        this.merchantName = merchantName;
        this.likeSource = likeSource;
        this.itemPrice = itemPrice;
        this.itemImagePresent = itemImagePresent;
        this.hasDescription = hasDescription;
        this.itemReferrer = itemReferrer;
        this.friendLikeCount = friendLikeCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemLikedEvent) {
                ItemLikedEvent itemLikedEvent = (ItemLikedEvent) obj;
                if (Intrinsics.areEqual(this.itemName, itemLikedEvent.itemName) && Intrinsics.areEqual(this.merchantName, itemLikedEvent.merchantName) && Intrinsics.areEqual(this.likeSource, itemLikedEvent.likeSource)) {
                    // itemPrice and hasDescription are primitives compared with ==. The boxed
                    // image flag, the referrer and the friend count go through
                    // Intrinsics.areEqual, so a null friend count does not equal a count of 0.
                    if (!(this.itemPrice == itemLikedEvent.itemPrice) || !Intrinsics.areEqual(this.itemImagePresent, itemLikedEvent.itemImagePresent)) {
                        return false;
                    }
                    if (!(this.hasDescription == itemLikedEvent.hasDescription) || !Intrinsics.areEqual(this.itemReferrer, itemLikedEvent.itemReferrer) || !Intrinsics.areEqual(this.friendLikeCount, itemLikedEvent.friendLikeCount)) {
                        return false;
                    }
                    return true;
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
        int hashCode = (itemName != null ? itemName.hashCode() : 0) * 31;
        String merchantName = this.merchantName;
        int hashCode2 = (hashCode + (merchantName != null ? merchantName.hashCode() : 0)) * 31;
        String likeSource = this.likeSource;
        // Each step is h = h * 31 + next. itemPrice enters as its raw int value, so a price of
        // 15000 adds exactly 15000 before the next multiply.
        int hashCode3 = (((hashCode2 + (likeSource != null ? likeSource.hashCode() : 0)) * 31) + this.itemPrice) * 31;
        Boolean itemImagePresent = this.itemImagePresent;
        // A null image flag adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false,
        // so all three states hash differently.
        int hashCode4 = (hashCode3 + (itemImagePresent != null ? itemImagePresent.hashCode() : 0)) * 31;
        boolean hasDescription = this.hasDescription;
        if (hasDescription) {
            hasDescription = true;
        }
        // The primitive hasDescription adds 1 or 0, not the Boolean hash values used for
        // itemImagePresent just above.
        int result = (hashCode4 + (hasDescription ? 1 : 0)) * 31;
        String itemReferrer = this.itemReferrer;
        int hashCode5 = (result + (itemReferrer != null ? itemReferrer.hashCode() : 0)) * 31;
        Integer friendLikeCount = this.friendLikeCount;
        // Integer.hashCode is the value itself, so a null count and a count of 0 both add 0,
        // although equals still tells them apart.
        if (friendLikeCount != null) {
            i = friendLikeCount.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        // The text form follows constructor order; null boxed fields and a null referrer print as
        // the word null.
        StringBuilder sb = new StringBuilder("ItemLikedEvent(itemName=");
        sb.append(this.itemName);
        sb.append(", merchantName=");
        sb.append(this.merchantName);
        sb.append(", likeSource=");
        sb.append(this.likeSource);
        sb.append(", itemPrice=");
        sb.append(this.itemPrice);
        sb.append(", itemImagePresent=");
        sb.append(this.itemImagePresent);
        sb.append(", hasDescription=");
        sb.append(this.hasDescription);
        sb.append(", itemReferrer=");
        sb.append(this.itemReferrer);
        sb.append(", friendLikeCount=");
        sb.append(this.friendLikeCount);
        sb.append(")");
        return sb.toString();
    }
}
