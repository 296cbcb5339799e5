/*
 * Describes one item being taken out of an order as an immutable event named "SKU Item Removed".
 * It has fourteen optional fields written by Gson under the annotated keys, with removeSource
 * filling the slot another event type would use for an add source. The public constructor takes a
 * bit mask that replaces chosen arguments with defaults and then delegates to the private
 * constructor, which stores the results. The no-argument form sets all fourteen bits. equals,
 * hashCode and toString share one field order, isRedesign first and itemName last, and that order
 * must stay matched between equals and hashCode.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SkuItemRemovedEvent extends BaseEvent {
    @SerializedName("BrandID")
    private final String brandId;
    @SerializedName("BrandName")
    private final String brandName;
    @SerializedName("HasDescription")
    private final Boolean hasDescription;
    @SerializedName("HasImage")
    private final Boolean hasImage;
    /**
     * As a primitive, this field cannot be null; equals checks it with ==, and it starts the hash
     * fold as 1 or 0.
     */
    @SerializedName("IsRedesign")
    private final boolean isRedesign;
    @SerializedName("ItemName")
    private final String itemName;
    /**
     * Boxed and nullable. Mask bit 4 defaults it to 0.0, whereas promoPrice under bit 0x40
     * defaults to null.
     */
    @SerializedName("ItemPrice")
    private final Double itemPrice;
    @SerializedName("ItemUUID")
    private final String itemUuid;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("MerchantUUID")
    private final String merchantUUID;
    @SerializedName("ItemPromoPrice")
    private final Double promoPrice;
    @SerializedName("PromoTypes")
    private final String promoTypes;
    @SerializedName("PromotionId")
    private final String promotionId;
    /**
     * removeSource sits sixth in the equals, hashCode and toString order, right after hasImage.
     */
    @SerializedName("RemoveSource")
    private final String removeSource;

    public SkuItemRemovedEvent() {
        // The mask 16383 equals 0x3FFF and covers every bit from 1 through 0x2000, so all the
        // false and null values given here are overridden. The result has isRedesign true,
        // itemPrice 0.0, hasDescription and hasImage FALSE, and the remaining ten fields null.
        this(false, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuItemRemovedEvent)) {
            return equal;
        }
        // Any single mismatch ends the chain with false. Reference fields use areEqual, so two
        // nulls match, and the Double prices follow Double.equals, which treats 0.0 and -0.0 as
        // different and NaN as equal to itself.
        if (this.isRedesign != ((SkuItemRemovedEvent)other).isRedesign || !Intrinsics.areEqual(this.itemUuid, ((SkuItemRemovedEvent)other).itemUuid) || !Intrinsics.areEqual(this.itemPrice, ((SkuItemRemovedEvent)other).itemPrice) || !Intrinsics.areEqual(this.hasDescription, ((SkuItemRemovedEvent)other).hasDescription) || !Intrinsics.areEqual(this.hasImage, ((SkuItemRemovedEvent)other).hasImage) || !Intrinsics.areEqual(this.removeSource, ((SkuItemRemovedEvent)other).removeSource) || !Intrinsics.areEqual(this.promoPrice, ((SkuItemRemovedEvent)other).promoPrice) || !Intrinsics.areEqual(this.promoTypes, ((SkuItemRemovedEvent)other).promoTypes) || !Intrinsics.areEqual(this.promotionId, ((SkuItemRemovedEvent)other).promotionId) || !Intrinsics.areEqual(this.merchantUUID, ((SkuItemRemovedEvent)other).merchantUUID) || !Intrinsics.areEqual(this.merchantName, ((SkuItemRemovedEvent)other).merchantName) || !Intrinsics.areEqual(this.brandId, ((SkuItemRemovedEvent)other).brandId) || !Intrinsics.areEqual(this.brandName, ((SkuItemRemovedEvent)other).brandName) || !Intrinsics.areEqual(this.itemName, ((SkuItemRemovedEvent)other).itemName)) {
            return equal;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int redesign = this.isRedesign ? 1 : 0;
        // This line leaves the 1 or 0 from the line above unchanged, so the fold starts from
        // exactly that value.
        int redesignHash = redesign != 0 ? 1 : redesign;
        String itemUuid = this.itemUuid;
        int itemNameHash = 0;
        // Every later step multiplies by 31 and adds the next field's hash, or 0 when it is null.
        // For example, isRedesign false and an itemUuid hashing to 7 give 31*0 + 7 = 7 at this
        // point.
        int partial = 31 * redesignHash + (itemUuid != null ? itemUuid.hashCode() : 0);
        Double itemPrice = this.itemPrice;
        int result = partial * 31 + (itemPrice != null ? itemPrice.hashCode() : 0);
        Boolean hasDescription = this.hasDescription;
        result = result * 31 + (hasDescription != null ? hasDescription.hashCode() : 0);
        Boolean hasImage = this.hasImage;
        result = result * 31 + (hasImage != null ? hasImage.hashCode() : 0);
        String removeSource = this.removeSource;
        result = result * 31 + (removeSource != null ? removeSource.hashCode() : 0);
        Double promoPrice = this.promoPrice;
        result = result * 31 + (promoPrice != null ? promoPrice.hashCode() : 0);
        String promoTypes = this.promoTypes;
        result = result * 31 + (promoTypes != null ? promoTypes.hashCode() : 0);
        String promotionId = this.promotionId;
        result = result * 31 + (promotionId != null ? promotionId.hashCode() : 0);
        String merchantUUID = this.merchantUUID;
        result = result * 31 + (merchantUUID != null ? merchantUUID.hashCode() : 0);
        String merchantName = this.merchantName;
        result = result * 31 + (merchantName != null ? merchantName.hashCode() : 0);
        String brandId = this.brandId;
        result = result * 31 + (brandId != null ? brandId.hashCode() : 0);
        String brandName = this.brandName;
        result = result * 31 + (brandName != null ? brandName.hashCode() : 0);
        String itemName = this.itemName;
        if(itemName != null) {
            itemNameHash = itemName.hashCode();
        }
        // itemName comes last here, as in equals. Overflow from the repeated multiplication wraps
        // silently, which does not break consistency with equals.
        return result * 31 + itemNameHash;
    }

    @Override
    public final String toString() {
        return "SkuItemRemovedEvent(isRedesign=" + this.isRedesign + ", itemUuid=" + this.itemUuid + ", itemPrice=" + this.itemPrice + ", hasDescription=" + this.hasDescription + ", hasImage=" + this.hasImage + ", removeSource=" + this.removeSource + ", promoPrice=" + this.promoPrice + ", promoTypes=" + this.promoTypes + ", promotionId=" + this.promotionId + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ", itemName=" + this.itemName + ")";
    }

    /**
     * Assigns each value straight through without null checks, so every reference field may hold
     * null. Within this class, only the masked constructor below calls it.
     */
    private SkuItemRemovedEvent(boolean isRedesign, String itemUuid, Double itemPrice, Boolean hasDescription, Boolean hasImage, String removeSource, Double promoPrice, String promoTypes, String promotionId, String merchantUUID, String merchantName, String brandId, String brandName, String itemName) {
        super("SKU Item Removed");
        this.isRedesign = isRedesign;
        this.itemUuid = itemUuid;
        this.itemPrice = itemPrice;
        this.hasDescription = hasDescription;
        this.hasImage = hasImage;
        this.removeSource = removeSource;
        this.promoPrice = promoPrice;
        this.promoTypes = promoTypes;
        this.promotionId = promotionId;
        this.merchantUUID = merchantUUID;
        this.merchantName = merchantName;
        this.brandId = brandId;
        this.brandName = brandName;
        this.itemName = itemName;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public SkuItemRemovedEvent(boolean isRedesign, String itemUuid, Double itemPrice, Boolean hasDescription, Boolean hasImage, String removeSource, Double promoPrice, String promoTypes, String promotionId, String merchantUUID, String merchantName, String brandId, String brandName, String itemName, int defaults) {
        // For example, defaults 0x21 sets bits 1 and 0x20, so isRedesign becomes true and
        // removeSource null regardless of the arguments, while the other twelve values pass
        // through. Bit 1 yields true rather than false.
        this((defaults & 1) != 0 ? true : isRedesign,
                (defaults & 2) != 0 ? null : itemUuid,
                (defaults & 4) != 0 ? Double.valueOf(0.0) : itemPrice,
                (defaults & 8) != 0 ? Boolean.FALSE : hasDescription,
                (defaults & 16) != 0 ? Boolean.FALSE : hasImage,
                (defaults & 0x20) != 0 ? null : removeSource,
                (defaults & 0x40) != 0 ? null : promoPrice,
                (defaults & 0x80) != 0 ? null : promoTypes,
                (defaults & 0x100) != 0 ? null : promotionId,
                (defaults & 0x200) != 0 ? null : merchantUUID,
                (defaults & 0x400) != 0 ? null : merchantName,
                (defaults & 0x800) != 0 ? null : brandId,
                (defaults & 0x1000) != 0 ? null : brandName,
                (defaults & 0x2000) != 0 ? null : itemName);
    }
}
