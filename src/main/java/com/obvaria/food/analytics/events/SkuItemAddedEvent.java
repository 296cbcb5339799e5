/*
 * Describes one item being added to an order as an immutable event named "SKU Item Added", with
 * fourteen optional fields that Gson writes under the annotated keys. Callers choose values
 * through the public constructor, whose final bit mask swaps selected arguments for defaults
 * before the private constructor stores them. The no-argument constructor sets every bit, so it
 * takes all the defaults. equals and hashCode walk the fields in the same order, from isRedesign
 * to itemName, so a field added to one must be added to the other to keep equal events hashing
 * alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SkuItemAddedEvent extends BaseEvent {
    @SerializedName("AddSource")
    private final String addSource;
    @SerializedName("BrandID")
    private final String brandId;
    @SerializedName("BrandName")
    private final String brandName;
    @SerializedName("HasDescription")
    private final Boolean hasDescription;
    @SerializedName("HasImage")
    private final Boolean hasImage;
    /**
     * This is the only primitive field, so it is never null; equals compares it with ==, and the
     * hash seeds with 1 or 0.
     */
    @SerializedName("IsRedesign")
    private final boolean isRedesign;
    @SerializedName("ItemName")
    private final String itemName;
    /**
     * This field is boxed and may be null; mask bit 4 sets it to 0.0, while the promoPrice default
     * is null instead.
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

    public SkuItemAddedEvent() {
        // 16383 is 0x3FFF, with all fourteen bits from 1 to 0x2000 set, so every argument passed
        // here is ignored. The event ends up with isRedesign true, itemPrice 0.0, hasDescription
        // and hasImage FALSE, and every other field null.
        this(false, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuItemAddedEvent)) {
            return equal;
        }
        // Fields compare through null-safe areEqual, with null equal only to null. The boxed
        // Double prices go through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
        if (this.isRedesign != ((SkuItemAddedEvent)other).isRedesign || !Intrinsics.areEqual(this.itemUuid, ((SkuItemAddedEvent)other).itemUuid) || !Intrinsics.areEqual(this.itemPrice, ((SkuItemAddedEvent)other).itemPrice) || !Intrinsics.areEqual(this.hasDescription, ((SkuItemAddedEvent)other).hasDescription) || !Intrinsics.areEqual(this.hasImage, ((SkuItemAddedEvent)other).hasImage) || !Intrinsics.areEqual(this.addSource, ((SkuItemAddedEvent)other).addSource) || !Intrinsics.areEqual(this.promoPrice, ((SkuItemAddedEvent)other).promoPrice) || !Intrinsics.areEqual(this.promoTypes, ((SkuItemAddedEvent)other).promoTypes) || !Intrinsics.areEqual(this.promotionId, ((SkuItemAddedEvent)other).promotionId) || !Intrinsics.areEqual(this.merchantUUID, ((SkuItemAddedEvent)other).merchantUUID) || !Intrinsics.areEqual(this.merchantName, ((SkuItemAddedEvent)other).merchantName) || !Intrinsics.areEqual(this.brandId, ((SkuItemAddedEvent)other).brandId) || !Intrinsics.areEqual(this.brandName, ((SkuItemAddedEvent)other).brandName) || !Intrinsics.areEqual(this.itemName, ((SkuItemAddedEvent)other).itemName)) {
            return equal;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int redesign = this.isRedesign ? 1 : 0;
        // The ternary maps 1 to 1 and 0 to 0, so the boolean seeds the fold with exactly 1 or 0.
        int redesignHash = redesign != 0 ? 1 : redesign;
        String itemUuid = this.itemUuid;
        int itemNameHash = 0;
        // Each step below is result*31 plus the field's hash, or 0 for a null field. For example,
        // isRedesign true and an itemUuid hashing to 5 give 31*1 + 5 = 36 before itemPrice is
        // folded in.
        int partial = 31 * redesignHash + (itemUuid != null ? itemUuid.hashCode() : 0);
        Double itemPrice = this.itemPrice;
        int result = partial * 31 + (itemPrice != null ? itemPrice.hashCode() : 0);
        Boolean hasDescription = this.hasDescription;
        result = result * 31 + (hasDescription != null ? hasDescription.hashCode() : 0);
        Boolean hasImage = this.hasImage;
        result = result * 31 + (hasImage != null ? hasImage.hashCode() : 0);
        String addSource = this.addSource;
        result = result * 31 + (addSource != null ? addSource.hashCode() : 0);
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
        // itemName is folded last, matching its place at the end of the equals chain. Int overflow
        // in the repeated *31 just wraps, and the result stays consistent with equals.
        return result * 31 + itemNameHash;
    }

    @Override
    public final String toString() {
        return "SkuItemAddedEvent(isRedesign=" + this.isRedesign + ", itemUuid=" + this.itemUuid + ", itemPrice=" + this.itemPrice + ", hasDescription=" + this.hasDescription + ", hasImage=" + this.hasImage + ", addSource=" + this.addSource + ", promoPrice=" + this.promoPrice + ", promoTypes=" + this.promoTypes + ", promotionId=" + this.promotionId + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ", itemName=" + this.itemName + ")";
    }

    /**
     * Stores each argument as given with no null checks, so any reference field may be null.
     * Inside this class it is called only by the masked constructor below.
     */
    private SkuItemAddedEvent(boolean isRedesign, String itemUuid, Double itemPrice, Boolean hasDescription, Boolean hasImage, String addSource, Double promoPrice, String promoTypes, String promotionId, String merchantUUID, String merchantName, String brandId, String brandName, String itemName) {
        super("SKU Item Added");
        this.isRedesign = isRedesign;
        this.itemUuid = itemUuid;
        this.itemPrice = itemPrice;
        this.hasDescription = hasDescription;
        this.hasImage = hasImage;
        this.addSource = addSource;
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
    public SkuItemAddedEvent(boolean isRedesign, String itemUuid, Double itemPrice, Boolean hasDescription, Boolean hasImage, String addSource, Double promoPrice, String promoTypes, String promotionId, String merchantUUID, String merchantName, String brandId, String brandName, String itemName, int defaults) {
        // For example, defaults 0x44 sets bits 4 and 0x40, so itemPrice becomes 0.0 and promoPrice
        // null whatever was passed, and the other twelve arguments are kept. Bit 1 forces
        // isRedesign to true, not false, so a caller who wants false must leave that bit clear.
        this((defaults & 1) != 0 ? true : isRedesign,
                (defaults & 2) != 0 ? null : itemUuid,
                (defaults & 4) != 0 ? Double.valueOf(0.0) : itemPrice,
                (defaults & 8) != 0 ? Boolean.FALSE : hasDescription,
                (defaults & 16) != 0 ? Boolean.FALSE : hasImage,
                (defaults & 0x20) != 0 ? null : addSource,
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
