/*
 * Holds one merchant-selection analytics event as immutable fields, each tagged with the JSON key
 * Gson writes for it. Callers build an event through the masked constructor or the no-argument
 * one. Both forward to the private constructor, which passes a fixed event name to BaseEvent,
 * rejects null in four content-type and currency fields, and stores every value. equals, hashCode
 * and toString cover all thirty-one fields in declaration order, so two events collide in hashed
 * collections only when every field matches.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MerchantSelectedEvent extends BaseEvent {

    @SerializedName("Source")
    private final String source;

    /**
     * Primitive, so it is always written to the JSON; note that the masked constructor's default
     * for it is true, not false.
     */
    @SerializedName("IsRedesign")
    private final boolean isRedesign;

    /**
     * The Java field name differs from its JSON key, and only the annotation's string decides the
     * key that is emitted, so renaming the field leaves the serialized output unchanged.
     */
    @SerializedName("MerchantUUID")
    private final String restaurantUuid;

    @SerializedName("MerchantName")
    private final String restaurantName;

    /**
     * Boxed, so an explicit null is stored as is, but the masked default is Boolean.FALSE rather
     * than null.
     */
    @SerializedName("MerchantStatus")
    private final Boolean merchantStatus;

    /**
     * Compared in equals through Double.equals, so two NaN distances count as equal while 0.0 and
     * -0.0 do not.
     */
    @SerializedName("MerchantDistance")
    private final Double merchantDistance;

    @SerializedName("CountOfCategory")
    private final Integer countOfCategory;

    @SerializedName("CountOfItem")
    private final Integer countOfItem;

    @SerializedName("CountOfItemWithDescription")
    private final Integer countOfItemWithDescription;

    @SerializedName("CountOfItemWithImage")
    private final Integer countOfItemWithImage;

    @SerializedName("CountOfItemOutStock")
    private final Integer countOfItemOutStock;

    /**
     * Nullable, and unlike the fbContentType and fbContentCurrency fields beside it, it has
     * neither a non-null default nor a null check.
     */
    @SerializedName("fb_content_id")
    private final String fbContentId;

    @SerializedName("fb_content_type")
    private final String fbContentType;

    @SerializedName("fb_currency")
    private final String fbContentCurrency;

    /**
     * A primitive int, unlike the other counts, so it can never be null and its masked default is
     * 0.
     */
    @SerializedName("CountOfItemWithPromo")
    private final int countOfItemWithPromo;

    /**
     * Must not be null; it defaults to "merchant" while fbContentType defaults to "product".
     */
    @SerializedName("af_content_type")
    private final String afContentType;

    @SerializedName("af_currency")
    private final String afCurrency;

    @SerializedName("af_content_id")
    private final String afContentId;

    @SerializedName("VouchersShown")
    private final Boolean vouchersShown;

    @SerializedName("NoOfVouchers")
    private final Integer noOfVouchers;

    @SerializedName("VoucherApplied")
    private final Boolean voucherApplied;

    @SerializedName("VoucherID")
    private final String voucherID;

    @SerializedName("VoucherType")
    private final String voucherType;

    @SerializedName("PromoTypes")
    private final String promoTypes;

    @SerializedName("PromotionId")
    private final String promotionId;

    @SerializedName("BrandID")
    private final String brandId;

    @SerializedName("BrandName")
    private final String brandName;

    /**
     * Primitive, so it defaults to false under the mask and can never be null.
     */
    @SerializedName("HasShareMerchantProfileEnabled")
    private final boolean hasShareMerchantProfileEnabled;

    @SerializedName("ManualItemInputDisabled")
    private final boolean manualItemInputDisabled;

    /**
     * The field name and the JSON key differ: this value is written as "MyRestoOrderStatus".
     */
    @SerializedName("MyRestoOrderStatus")
    private final String reorderStatus;

    /**
     * Last declared field, and therefore the last term in hashCode, where it is added without the
     * trailing multiply by 31.
     */
    @SerializedName("FilterSelected")
    private final String filterSelected;

    /**
     * Every other constructor ends here. The event name passed to super is fixed for all
     * instances. The four arguments handed to Intrinsics.checkParameterIsNotNull before assignment are the four fields that get
     * non-null defaults in the masked constructor.
     */
    private MerchantSelectedEvent(String source, boolean isRedesign, String restaurantUuid, String restaurantName, Boolean merchantStatus, Double merchantDistance, Integer countOfCategory, Integer countOfItem, Integer countOfItemWithDescription, Integer countOfItemWithImage, Integer countOfItemOutStock, String fbContentId, String fbContentType, String fbContentCurrency, int countOfItemWithPromo, String afContentType, String afCurrency, String afContentId, Boolean vouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherID, String voucherType, String promoTypes, String promotionId, String brandId, String brandName, boolean hasShareMerchantProfileEnabled, boolean manualItemInputDisabled, String reorderStatus, String filterSelected) {
        // Runs before the null checks, so BaseEvent is constructed even when one of the checks
        // below then throws.
        super("Merchant Selected");
        // Each check throws as soon as its argument is null, before any field is assigned. Passing
        // null while the matching mask bit is clear therefore fails here instead of storing null.
        Intrinsics.checkParameterIsNotNull(fbContentType, "fbContentType");
        Intrinsics.checkParameterIsNotNull(fbContentCurrency, "fbContentCurrency");
        Intrinsics.checkParameterIsNotNull(afContentType, "afContentType");
        Intrinsics.checkParameterIsNotNull(afCurrency, "afCurrency");
        // The remaining 27 arguments are stored unchecked and may be null wherever their types
        // allow it.
        this.source = source;
        this.isRedesign = isRedesign;
        this.restaurantUuid = restaurantUuid;
        this.restaurantName = restaurantName;
        this.merchantStatus = merchantStatus;
        this.merchantDistance = merchantDistance;
        this.countOfCategory = countOfCategory;
        this.countOfItem = countOfItem;
        this.countOfItemWithDescription = countOfItemWithDescription;
        this.countOfItemWithImage = countOfItemWithImage;
        this.countOfItemOutStock = countOfItemOutStock;
        this.fbContentId = fbContentId;
        this.fbContentType = fbContentType;
        this.fbContentCurrency = fbContentCurrency;
        this.countOfItemWithPromo = countOfItemWithPromo;
        this.afContentType = afContentType;
        this.afCurrency = afCurrency;
        this.afContentId = afContentId;
        this.vouchersShown = vouchersShown;
        this.noOfVouchers = noOfVouchers;
        this.voucherApplied = voucherApplied;
        this.voucherID = voucherID;
        this.voucherType = voucherType;
        this.promoTypes = promoTypes;
        this.promotionId = promotionId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.hasShareMerchantProfileEnabled = hasShareMerchantProfileEnabled;
        this.manualItemInputDisabled = manualItemInputDisabled;
        this.reorderStatus = reorderStatus;
        this.filterSelected = filterSelected;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public MerchantSelectedEvent(String source, boolean isRedesign, String restaurantUuid, String restaurantName, Boolean merchantStatus, Double merchantDistance, Integer countOfCategory, Integer countOfItem, Integer countOfItemWithDescription, Integer countOfItemWithImage, Integer countOfItemOutStock, String fbContentId, String fbContentType, String fbContentCurrency, int countOfItemWithPromo, String afContentType, String afCurrency, String afContentId, Boolean vouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherID, String voucherType, String promoTypes, String promotionId, String brandId, String brandName, boolean hasShareMerchantProfileEnabled, boolean manualItemInputDisabled, String reorderStatus, String filterSelected, int mask) {
        // Bit n of mask stands for the argument at position n, counted from zero in declaration
        // order. For example, mask 12288 (4096 | 8192) replaces only fbContentType and
        // fbContentCurrency with "product" and "IDR", so the caller may pass null for both without
        // failing the checks. Arguments whose bit is clear pass through unchanged, including null.
        this((mask & 1) != 0 ? null : source, (mask & 2) != 0 ? true : isRedesign, (mask & 4) != 0 ? null : restaurantUuid, (mask & 8) != 0 ? null : restaurantName, (mask & 16) != 0 ? Boolean.FALSE : merchantStatus, (mask & 32) != 0 ? null : merchantDistance, (mask & 64) != 0 ? null : countOfCategory, (mask & 128) != 0 ? null : countOfItem, (mask & 256) != 0 ? null : countOfItemWithDescription, (mask & 512) != 0 ? null : countOfItemWithImage, (mask & 1024) != 0 ? null : countOfItemOutStock, (mask & 2048) != 0 ? null : fbContentId, (mask & 4096) != 0 ? "product" : fbContentType, (mask & 8192) != 0 ? "IDR" : fbContentCurrency, (mask & 16384) != 0 ? 0 : countOfItemWithPromo, (32768 & mask) != 0 ? "merchant" : afContentType, (65536 & mask) != 0 ? "IDR" : afCurrency, (131072 & mask) != 0 ? null : afContentId, (262144 & mask) != 0 ? null : vouchersShown, (524288 & mask) != 0 ? null : noOfVouchers, (1048576 & mask) != 0 ? null : voucherApplied, (2097152 & mask) != 0 ? null : voucherID, (4194304 & mask) != 0 ? null : voucherType, (8388608 & mask) != 0 ? null : promoTypes, (16777216 & mask) != 0 ? null : promotionId, (33554432 & mask) != 0 ? null : brandId, (67108864 & mask) != 0 ? null : brandName, (134217728 & mask) != 0 ? false : hasShareMerchantProfileEnabled, (268435456 & mask) != 0 ? false : manualItemInputDisabled, (536870912 & mask) != 0 ? null : reorderStatus, (mask & 1073741824) != 0 ? null : filterSelected);
    }

    public MerchantSelectedEvent() {
        // Integer.MAX_VALUE sets bits 0 through 30, which are all 31 bits in use, so every
        // placeholder here is replaced. The result has isRedesign true, merchantStatus FALSE,
        // fbContentType "product", fbContentCurrency and afCurrency "IDR", afContentType
        // "merchant", countOfItemWithPromo 0, and null or false everywhere else. The false passed
        // for isRedesign is therefore ignored.
        this(null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, Integer.MAX_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all comparisons and returns true; otherwise null and any other
        // type fail the instanceof test and return false.
        if (this != obj) {
            if (!(obj instanceof MerchantSelectedEvent)) {
                return false;
            }
            MerchantSelectedEvent merchantSelectedEvent = (MerchantSelectedEvent) obj;
            // Intrinsics.areEqual is null-safe: two nulls are equal, a single null is not, and
            // otherwise the field's own equals decides.
            if (!Intrinsics.areEqual(this.source, merchantSelectedEvent.source)) {
                return false;
            }
            // Primitive fields are compared with == instead of areEqual.
            if (!(this.isRedesign == merchantSelectedEvent.isRedesign)) {
                return false;
            }
            // Fields are compared in declaration order and the first mismatch returns false. The
            // split into separate blocks only falls where a primitive field breaks the areEqual
            // chain.
            if (!Intrinsics.areEqual(this.restaurantUuid, merchantSelectedEvent.restaurantUuid) || !Intrinsics.areEqual(this.restaurantName, merchantSelectedEvent.restaurantName) || !Intrinsics.areEqual(this.merchantStatus, merchantSelectedEvent.merchantStatus) || !Intrinsics.areEqual(this.merchantDistance, merchantSelectedEvent.merchantDistance) || !Intrinsics.areEqual(this.countOfCategory, merchantSelectedEvent.countOfCategory) || !Intrinsics.areEqual(this.countOfItem, merchantSelectedEvent.countOfItem) || !Intrinsics.areEqual(this.countOfItemWithDescription, merchantSelectedEvent.countOfItemWithDescription) || !Intrinsics.areEqual(this.countOfItemWithImage, merchantSelectedEvent.countOfItemWithImage) || !Intrinsics.areEqual(this.countOfItemOutStock, merchantSelectedEvent.countOfItemOutStock) || !Intrinsics.areEqual(this.fbContentId, merchantSelectedEvent.fbContentId) || !Intrinsics.areEqual(this.fbContentType, merchantSelectedEvent.fbContentType) || !Intrinsics.areEqual(this.fbContentCurrency, merchantSelectedEvent.fbContentCurrency)) {
                return false;
            }
            if (!(this.countOfItemWithPromo == merchantSelectedEvent.countOfItemWithPromo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.afContentType, merchantSelectedEvent.afContentType) || !Intrinsics.areEqual(this.afCurrency, merchantSelectedEvent.afCurrency) || !Intrinsics.areEqual(this.afContentId, merchantSelectedEvent.afContentId) || !Intrinsics.areEqual(this.vouchersShown, merchantSelectedEvent.vouchersShown) || !Intrinsics.areEqual(this.noOfVouchers, merchantSelectedEvent.noOfVouchers) || !Intrinsics.areEqual(this.voucherApplied, merchantSelectedEvent.voucherApplied) || !Intrinsics.areEqual(this.voucherID, merchantSelectedEvent.voucherID) || !Intrinsics.areEqual(this.voucherType, merchantSelectedEvent.voucherType) || !Intrinsics.areEqual(this.promoTypes, merchantSelectedEvent.promoTypes) || !Intrinsics.areEqual(this.promotionId, merchantSelectedEvent.promotionId) || !Intrinsics.areEqual(this.brandId, merchantSelectedEvent.brandId) || !Intrinsics.areEqual(this.brandName, merchantSelectedEvent.brandName)) {
                return false;
            }
            if (!(this.hasShareMerchantProfileEnabled == merchantSelectedEvent.hasShareMerchantProfileEnabled)) {
                return false;
            }
            if (!(this.manualItemInputDisabled == merchantSelectedEvent.manualItemInputDisabled)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reorderStatus, merchantSelectedEvent.reorderStatus) || !Intrinsics.areEqual(this.filterSelected, merchantSelectedEvent.filterSelected)) {
                return false;
            }
        }
        // Reached either for the same reference or when all 31 fields match; any state held in
        // BaseEvent is not compared.
        return true;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int filterSelectedHash = 0;
        // Builds a polynomial hash with multiplier 31: each step adds one field's hash to the
        // running total and multiplies by 31, with null contributing 0. It uses the same fields as
        // equals, so equal events hash equally.
        int sourceHash = (source != null ? source.hashCode() : 0) * 31;
        boolean redesign = this.isRedesign;
        if (redesign) {
            redesign = true;
        }
        // A boolean contributes 1 for true and 0 for false.
        int redesignHash = (sourceHash + (redesign ? 1 : 0)) * 31;
        String restaurantUuid = this.restaurantUuid;
        int uuidHash = (redesignHash + (restaurantUuid != null ? restaurantUuid.hashCode() : 0)) * 31;
        String restaurantName = this.restaurantName;
        int nameHash = (uuidHash + (restaurantName != null ? restaurantName.hashCode() : 0)) * 31;
        Boolean merchantStatus = this.merchantStatus;
        int statusHash = (nameHash + (merchantStatus != null ? merchantStatus.hashCode() : 0)) * 31;
        Double merchantDistance = this.merchantDistance;
        int distanceHash = (statusHash + (merchantDistance != null ? merchantDistance.hashCode() : 0)) * 31;
        Integer countOfCategory = this.countOfCategory;
        int categoryHash = (distanceHash + (countOfCategory != null ? countOfCategory.hashCode() : 0)) * 31;
        Integer countOfItem = this.countOfItem;
        int itemHash = (categoryHash + (countOfItem != null ? countOfItem.hashCode() : 0)) * 31;
        Integer countOfItemWithDescription = this.countOfItemWithDescription;
        int descriptionHash = (itemHash + (countOfItemWithDescription != null ? countOfItemWithDescription.hashCode() : 0)) * 31;
        Integer countOfItemWithImage = this.countOfItemWithImage;
        int imageHash = (descriptionHash + (countOfItemWithImage != null ? countOfItemWithImage.hashCode() : 0)) * 31;
        Integer countOfItemOutStock = this.countOfItemOutStock;
        int outStockHash = (imageHash + (countOfItemOutStock != null ? countOfItemOutStock.hashCode() : 0)) * 31;
        String fbContentId = this.fbContentId;
        int fbIdHash = (outStockHash + (fbContentId != null ? fbContentId.hashCode() : 0)) * 31;
        String fbContentType = this.fbContentType;
        int fbTypeHash = (fbIdHash + (fbContentType != null ? fbContentType.hashCode() : 0)) * 31;
        String fbContentCurrency = this.fbContentCurrency;
        // This step folds in two fields at once: the currency hash, then countOfItemWithPromo,
        // added directly as its own hash value.
        int promoCountHash = (((fbTypeHash + (fbContentCurrency != null ? fbContentCurrency.hashCode() : 0)) * 31) + this.countOfItemWithPromo) * 31;
        String afContentType = this.afContentType;
        int afTypeHash = (promoCountHash + (afContentType != null ? afContentType.hashCode() : 0)) * 31;
        String afCurrency = this.afCurrency;
        int afCurrencyHash = (afTypeHash + (afCurrency != null ? afCurrency.hashCode() : 0)) * 31;
        String afContentId = this.afContentId;
        int afIdHash = (afCurrencyHash + (afContentId != null ? afContentId.hashCode() : 0)) * 31;
        Boolean vouchersShown = this.vouchersShown;
        int vouchersShownHash = (afIdHash + (vouchersShown != null ? vouchersShown.hashCode() : 0)) * 31;
        Integer noOfVouchers = this.noOfVouchers;
        int noOfVouchersHash = (vouchersShownHash + (noOfVouchers != null ? noOfVouchers.hashCode() : 0)) * 31;
        Boolean voucherApplied = this.voucherApplied;
        int voucherAppliedHash = (noOfVouchersHash + (voucherApplied != null ? voucherApplied.hashCode() : 0)) * 31;
        String voucherID = this.voucherID;
        int voucherIdHash = (voucherAppliedHash + (voucherID != null ? voucherID.hashCode() : 0)) * 31;
        String voucherType = this.voucherType;
        int voucherTypeHash = (voucherIdHash + (voucherType != null ? voucherType.hashCode() : 0)) * 31;
        String promoTypes = this.promoTypes;
        int promoTypesHash = (voucherTypeHash + (promoTypes != null ? promoTypes.hashCode() : 0)) * 31;
        String promotionId = this.promotionId;
        int promotionIdHash = (promoTypesHash + (promotionId != null ? promotionId.hashCode() : 0)) * 31;
        String brandId = this.brandId;
        int brandIdHash = (promotionIdHash + (brandId != null ? brandId.hashCode() : 0)) * 31;
        String brandName = this.brandName;
        int brandNameHash = (brandIdHash + (brandName != null ? brandName.hashCode() : 0)) * 31;
        boolean shareEnabled = this.hasShareMerchantProfileEnabled;
        if (shareEnabled) {
            shareEnabled = true;
        }
        int shareEnabledHash = (brandNameHash + (shareEnabled ? 1 : 0)) * 31;
        boolean manualInputDisabled = this.manualItemInputDisabled;
        if (manualInputDisabled) {
            manualInputDisabled = true;
        }
        int manualInputHash = (shareEnabledHash + (manualInputDisabled ? 1 : 0)) * 31;
        String reorderStatus = this.reorderStatus;
        int reorderStatusHash = (manualInputHash + (reorderStatus != null ? reorderStatus.hashCode() : 0)) * 31;
        String filterSelected = this.filterSelected;
        if (filterSelected != null) {
            filterSelectedHash = filterSelected.hashCode();
        }
        // Any int overflow along the way wraps silently, which is harmless for a hash.
        return reorderStatusHash + filterSelectedHash;
    }

    @Override
    public final String toString() {
        // Lists every field under its Java name, not its JSON key, and prints null values as
        // "null".
        return "MerchantSelectedEvent(source=" + this.source + ", isRedesign=" + this.isRedesign + ", restaurantUuid=" + this.restaurantUuid + ", restaurantName=" + this.restaurantName + ", merchantStatus=" + this.merchantStatus + ", merchantDistance=" + this.merchantDistance + ", countOfCategory=" + this.countOfCategory + ", countOfItem=" + this.countOfItem + ", countOfItemWithDescription=" + this.countOfItemWithDescription + ", countOfItemWithImage=" + this.countOfItemWithImage + ", countOfItemOutStock=" + this.countOfItemOutStock + ", fbContentId=" + this.fbContentId + ", fbContentType=" + this.fbContentType + ", fbContentCurrency=" + this.fbContentCurrency + ", countOfItemWithPromo=" + this.countOfItemWithPromo + ", afContentType=" + this.afContentType + ", afCurrency=" + this.afCurrency + ", afContentId=" + this.afContentId + ", vouchersShown=" + this.vouchersShown + ", noOfVouchers=" + this.noOfVouchers + ", voucherApplied=" + this.voucherApplied + ", voucherID=" + this.voucherID + ", voucherType=" + this.voucherType + ", promoTypes=" + this.promoTypes + ", promotionId=" + this.promotionId + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ", hasShareMerchantProfileEnabled=" + this.hasShareMerchantProfileEnabled + ", manualItemInputDisabled=" + this.manualItemInputDisabled + ", reorderStatus=" + this.reorderStatus + ", filterSelected=" + this.filterSelected + ")";
    }
}
