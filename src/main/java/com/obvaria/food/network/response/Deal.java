/*
 * Holds one deal record read from JSON, with each field bound to a snake_case key through
 * SerializedName, and gives equality, hashing and a text form over all eleven fields. The public
 * no-arg constructor chains through a private byte constructor into the full constructor with
 * empty strings and an empty Discount, so a fresh instance has non-null values everywhere except
 * deepLink. When Gson deserializes into this class it uses that no-arg constructor and then writes
 * the fields reflectively. Payload values replace the defaults, and keys absent from the payload
 * leave the defaults in place.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Deal {

    @SerializedName("code")
    public final String code;

    @SerializedName("voucher_type")
    public final String voucherType;

    @SerializedName("voucher_title")
    public final String voucherTitle;

    @SerializedName("title")
    public final String title;

    @SerializedName("expiry_date")
    public final String expiryDate;

    @SerializedName("merchant_id")
    private final String merchantId;

    @SerializedName("brand_id")
    private final String brandId;

    @SerializedName("description")
    public final String description;

    @SerializedName("terms_and_conditions")
    public final String termsAndConditions;

    /**
     * Nested object; the default built by the no-arg path is an empty Discount whose four strings
     * are all empty.
     */
    @SerializedName("discount")
    public final Discount discount;

    /**
     * The only field the full constructor does not take, so it stays null unless the payload
     * supplies deep_link.
     */
    @SerializedName("deep_link")
    public final String deepLink;

    /**
     * Every argument goes through Intrinsics.checkParameterIsNotNull with its parameter name before assignment; deepLink takes
     * no argument and always starts as null.
     */
    private Deal(String code, String voucherType, String voucherTitle, String title, String expiryDate, String merchantId, String brandId, String description, String termsAndConditions, Discount discount) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");
        Intrinsics.checkParameterIsNotNull(voucherTitle, "voucherTitle");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
        Intrinsics.checkParameterIsNotNull(merchantId, "merchantId");
        Intrinsics.checkParameterIsNotNull(brandId, "brandId");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(termsAndConditions, "termsAndConditions");
        Intrinsics.checkParameterIsNotNull(discount, "discount");
        this.code = code;
        this.voucherType = voucherType;
        this.voucherTitle = voucherTitle;
        this.title = title;
        this.expiryDate = expiryDate;
        this.merchantId = merchantId;
        this.brandId = brandId;
        this.description = description;
        this.termsAndConditions = termsAndConditions;
        this.discount = discount;
        this.deepLink = null;
    }

    /**
     * The byte argument is ignored; it only gives this step of the chain a signature distinct from
     * the public no-arg constructor.
     */
    private Deal(byte b) {
        this("", "", "", "", "", "", "", "", "", new Discount((byte) 0));
    }

    public Deal() {
        this((byte) 0);
    }

    /**
     * Returns true at once for the same reference. Otherwise the argument must be a Deal and every
     * field, including the private ids and deepLink, must match under Intrinsics.areEqual, which
     * counts two nulls as equal. Discount compares by its own four fields.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Deal) {
                Deal deal = (Deal) obj;
                if (!Intrinsics.areEqual(this.code, deal.code) || !Intrinsics.areEqual(this.voucherType, deal.voucherType) || !Intrinsics.areEqual(this.voucherTitle, deal.voucherTitle) || !Intrinsics.areEqual(this.title, deal.title) || !Intrinsics.areEqual(this.expiryDate, deal.expiryDate) || !Intrinsics.areEqual(this.merchantId, deal.merchantId) || !Intrinsics.areEqual(this.brandId, deal.brandId) || !Intrinsics.areEqual(this.description, deal.description) || !Intrinsics.areEqual(this.termsAndConditions, deal.termsAndConditions) || !Intrinsics.areEqual(this.discount, deal.discount) || !Intrinsics.areEqual(this.deepLink, deal.deepLink)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 scheme, a null counting as
        // 0, so objects equal under equals hash alike. For example, a Deal with every field null
        // hashes to 0, and one where only code is "a" (hash 97) gives 97 times 31 to the tenth
        // power, wrapped in int arithmetic.
        int i = 0;
        String code = this.code;
        int hashCode = (code != null ? code.hashCode() : 0) * 31;
        String voucherType = this.voucherType;
        int hashCode2 = (hashCode + (voucherType != null ? voucherType.hashCode() : 0)) * 31;
        String voucherTitle = this.voucherTitle;
        int hashCode3 = (hashCode2 + (voucherTitle != null ? voucherTitle.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode4 = (hashCode3 + (title != null ? title.hashCode() : 0)) * 31;
        String expiryDate = this.expiryDate;
        int hashCode5 = (hashCode4 + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        String merchantId = this.merchantId;
        int hashCode6 = (hashCode5 + (merchantId != null ? merchantId.hashCode() : 0)) * 31;
        String brandId = this.brandId;
        int hashCode7 = (hashCode6 + (brandId != null ? brandId.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode8 = (hashCode7 + (description != null ? description.hashCode() : 0)) * 31;
        String termsAndConditions = this.termsAndConditions;
        int hashCode9 = (hashCode8 + (termsAndConditions != null ? termsAndConditions.hashCode() : 0)) * 31;
        Discount discount = this.discount;
        int hashCode10 = (hashCode9 + (discount != null ? discount.hashCode() : 0)) * 31;
        String deepLink = this.deepLink;
        // deepLink is added last with no further multiply, so it shifts the result by its own hash
        // alone.
        if (deepLink != null) {
            i = deepLink.hashCode();
        }
        return hashCode10 + i;
    }

    public final String toString() {
        // Prints every field, the private ids too, with the nested Discount shown through its own
        // toString.
        return "Deal(code=" + this.code + ", voucherType=" + this.voucherType + ", voucherTitle=" + this.voucherTitle + ", title=" + this.title + ", expiryDate=" + this.expiryDate + ", merchantId=" + this.merchantId + ", brandId=" + this.brandId + ", description=" + this.description + ", termsAndConditions=" + this.termsAndConditions + ", discount=" + this.discount + ", deepLink=" + this.deepLink + ")";
    }
}
