/*
 * Describes a promotion read from JSON, with an id, a category stored as type, a promo type, a
 * selling price and a badge image. A four-argument constructor applies defaults chosen by a bit
 * mask. A shared default instance built from it is exposed through getDefaultPromotion, and
 * equals, hashCode and toString use all five fields in one order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Promotion {
    public static final PromotionCompanion companion = new PromotionCompanion((byte) 0);
    /**
     * Mask 28 is 16+8+4, so bit 16 replaces the null badge with new ImageUrl((byte) 0). Bits 1 and
     * 2 are clear, so the given empty id and type are used as they are.
     */
    private static final Promotion defaultPromotion = new Promotion("", "", null, 28);
    @SerializedName(value = "badge_image_url")
    public final ImageUrl badgeImageUrl;
    @SerializedName(value = "id")
    public final String id;
    @SerializedName(value = "promo_type")
    public final String promoType;
    @SerializedName(value = "selling_price")
    public final double sellingPrice;
    @SerializedName(value = "category")
    private final String type;

    public Promotion() {
        // Mask 31 sets every bit, so id and type become empty strings and the badge becomes a new
        // ImageUrl, whatever arguments are passed.
        this(null, null, null, 31);
    }

    /**
     * This constructor fixes promoType at null and sellingPrice at 0.0, and rejects a null id,
     * type or badge through Intrinsics.
     */
    private Promotion(String id, String type, ImageUrl badgeImageUrl) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(badgeImageUrl, "badgeImageUrl");
        this.id = id;
        this.type = type;
        this.promoType = null;
        this.sellingPrice = 0.0d;
        this.badgeImageUrl = badgeImageUrl;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Promotion) {
                Promotion promotion = (Promotion) other;
                if (Intrinsics.areEqual(this.id, promotion.id) && Intrinsics.areEqual(this.type, promotion.type) && Intrinsics.areEqual(this.promoType, promotion.promoType) && Double.compare(this.sellingPrice, promotion.sellingPrice) == 0 && Intrinsics.areEqual(this.badgeImageUrl, promotion.badgeImageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String type = this.type;
        int hashCode2 = ((hashCode + (type != null ? type.hashCode() : 0)) * 31) + (this.promoType != null ? this.promoType.hashCode() : 0);
        long sellingPriceBits = Double.doubleToLongBits(this.sellingPrice);
        // sellingPrice folds its raw double bits to an int as (int)(v ^ (v >>> 32)), so a price of
        // 0.0 contributes 0.
        int hashCode3 = (hashCode2 * 31 + (int) (sellingPriceBits ^ (sellingPriceBits >>> 32))) * 31;
        ImageUrl imageUrl = this.badgeImageUrl;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Promotion(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", promoType=");
        sb.append(this.promoType);
        sb.append(", sellingPrice=");
        sb.append(this.sellingPrice);
        sb.append(", badgeImageUrl=");
        sb.append(this.badgeImageUrl);
        sb.append(")");
        return sb.toString();
    }

    // Bits of the mask select the default for each argument left out.
    private Promotion(String id, String type, ImageUrl badgeImageUrl, int mask) {
        // Bit 1 picks the id default, bit 2 the type default and bit 16 the badge default. Bits 4
        // and 8 are not read here.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : type, (mask & 16) != 0 ? new ImageUrl((byte) 0) : badgeImageUrl);
    }

    public static final class PromotionCompanion {
        private PromotionCompanion() {
        }

        public PromotionCompanion(byte b) {
            this();
        }
    }

    public static final Promotion getDefaultPromotion() {
        return defaultPromotion;
    }
}
