/*
 * Records the price estimate shown for a basket as an analytics event named "Estimates Shown":
 * basket counts, cart and delivery amounts, distance, payment-balance state, pricing segment and
 * voucher details. The public constructor forwards every argument to the private one and adds
 * RegexUtil.DEFAULT_SERVICE_AREA_ID as the service area. The private constructor checks two
 * arguments for null, copies the rest and fixes isRedesign to true. Gson writes each field under
 * its SerializedName key. equals and hashCode read all 28 fields in the same order, so events
 * equal under equals hash alike, and toString prints them in that order too.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.gson.annotations.SerializedName;

public final class EstimatedPriceEvent extends BaseEvent {
    /**
     * BasketSize and NumberOfUniqueItems are separate ints, and the constructor copies both
     * without a range check, so zero or negative counts pass through unchanged.
     */
    @SerializedName("BasketSize")
    private final int basketSize;
    @SerializedName("BrandID")
    private final String brandID;
    /**
     * Boxed types such as Double, Boolean and Integer let a value be absent: the constructor
     * stores null as given, equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    @SerializedName("CurrentBalance")
    private final Double currentBalance;
    @SerializedName("CurrentPayLaterPlanName")
    private final String currentPayLaterPlanName;
    /**
     * customerPrice and distance are the only primitive doubles; hashCode mixes them in through
     * Double.hashCode, which works on the bit pattern of the value.
     */
    @SerializedName("CustomerPrice")
    private final double customerPrice;
    @SerializedName("DefaultPaymentType")
    private final String defaultPaymentType;
    /**
     * deliveryFee, estimatedCartPrice and estimatedCost are ints while customerPrice is a double,
     * so one event mixes whole-number and fractional amounts; nothing here converts between them.
     */
    @SerializedName("DeliveryFee")
    private final int deliveryFee;
    @SerializedName("Distance")
    private final double distance;
    @SerializedName("EstimatedCartPrice")
    private final int estimatedCartPrice;
    @SerializedName("EstimatedCost")
    private final int estimatedCost;
    @SerializedName("GoPayBalanceStatus")
    private final String goPayBalanceStatus;
    /**
     * The Java name differs from the JSON key: Gson writes this field as "SurgeEnabled", not under
     * the field name.
     */
    @SerializedName("SurgeEnabled")
    private final boolean isDynamicSurgeEnabled;
    @SerializedName("IsGoPayBalanceSufficient")
    private final Boolean isGoPayBalanceSufficient;
    @SerializedName("IsPartner")
    private final boolean isPartner;
    @SerializedName("IsPayLaterBalanceSufficient")
    private final Boolean isPayLaterBalanceSufficient;
    @SerializedName("IsRedesign")
    private final boolean isRedesign;
    /**
     * Along with defaultPaymentType, this is one of only two reference fields the constructor
     * refuses as null.
     */
    @SerializedName("MerchantUUID")
    private final String merchantUuiD;
    @SerializedName("NoOfVouchers")
    private final Integer noOfVouchers;
    @SerializedName("NumberOfUniqueItems")
    private final int numberOfUniqueItems;
    @SerializedName("PayLaterBalance")
    private final Double payLaterBalance;
    @SerializedName("PayLaterUserStatus")
    private final String payLaterUserStatus;
    @SerializedName("PromoDiscountShoppingPrice")
    private final Integer promoDiscountShoppingPrice;
    @SerializedName("SegmentedPricing")
    private final String segmentedPricing;
    /**
     * serviceAreaId is set only through the private constructor; the public one always passes
     * RegexUtil.DEFAULT_SERVICE_AREA_ID here.
     */
    @SerializedName("ServiceAreaID")
    private final Long serviceAreaId;
    /**
     * Every voucher field is boxed, so an estimate shown without voucher data can carry null in
     * each of them.
     */
    @SerializedName("VoucherApplied")
    private final Boolean voucherApplied;
    @SerializedName("VoucherID")
    private final String voucherID;
    @SerializedName("VoucherType")
    private final String voucherType;
    @SerializedName("VouchersShown")
    private final Boolean vouchersShown;

    /**
     * Public entry point; callers cannot choose serviceAreaId, so every event built here gets the
     * same value from RegexUtil.DEFAULT_SERVICE_AREA_ID.
     */
    public EstimatedPriceEvent(boolean isDynamicSurgeEnabled, int numberOfUniqueItems, int basketSize, String merchantUuiD, int estimatedCartPrice, Integer promoDiscountShoppingPrice, String defaultPaymentType, int deliveryFee, int estimatedCost, double distance, Boolean isGoPayBalanceSufficient, String brandID, String goPayBalanceStatus, Boolean isPayLaterBalanceSufficient, Double currentBalance, Double payLaterBalance, String payLaterUserStatus, String currentPayLaterPlanName, String segmentedPricing, double customerPrice, boolean isPartner, Boolean vouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherID, String voucherType) {
        // Arguments pass through in their given order with only the service area value put first,
        // so the two parameter lists must stay aligned whenever a field is added.
        this(RegexUtil.DEFAULT_SERVICE_AREA_ID, isDynamicSurgeEnabled, numberOfUniqueItems, basketSize, merchantUuiD, estimatedCartPrice, promoDiscountShoppingPrice, defaultPaymentType, deliveryFee, estimatedCost, distance, isGoPayBalanceSufficient, brandID, goPayBalanceStatus, isPayLaterBalanceSufficient, currentBalance, payLaterBalance, payLaterUserStatus, currentPayLaterPlanName, segmentedPricing, customerPrice, isPartner, vouchersShown, noOfVouchers, voucherApplied, voucherID, voucherType);
    }

    /**
     * After the two null checks, copies each argument into the field of the same name; being
     * private, it is reached only through the public constructor.
     */
    private EstimatedPriceEvent(Long serviceAreaId, boolean isDynamicSurgeEnabled, int numberOfUniqueItems, int basketSize, String merchantUuiD, int estimatedCartPrice, Integer promoDiscountShoppingPrice, String defaultPaymentType, int deliveryFee, int estimatedCost, double distance, Boolean isGoPayBalanceSufficient, String brandID, String goPayBalanceStatus, Boolean isPayLaterBalanceSufficient, Double currentBalance, Double payLaterBalance, String payLaterUserStatus, String currentPayLaterPlanName, String segmentedPricing, double customerPrice, boolean isPartner, Boolean vouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherID, String voucherType) {
        super("Estimates Shown");
        // Only merchantUuiD and defaultPaymentType go through Intrinsics.checkParameterIsNotNull; every other reference argument
        // is stored as given, null included.
        Intrinsics.checkParameterIsNotNull(merchantUuiD, "merchantUuiD");
        Intrinsics.checkParameterIsNotNull(defaultPaymentType, "defaultPaymentType");
        this.serviceAreaId = serviceAreaId;
        this.isDynamicSurgeEnabled = isDynamicSurgeEnabled;
        this.numberOfUniqueItems = numberOfUniqueItems;
        this.basketSize = basketSize;
        this.merchantUuiD = merchantUuiD;
        this.estimatedCartPrice = estimatedCartPrice;
        this.promoDiscountShoppingPrice = promoDiscountShoppingPrice;
        this.defaultPaymentType = defaultPaymentType;
        this.deliveryFee = deliveryFee;
        this.estimatedCost = estimatedCost;
        this.distance = distance;
        this.isGoPayBalanceSufficient = isGoPayBalanceSufficient;
        this.brandID = brandID;
        this.goPayBalanceStatus = goPayBalanceStatus;
        this.isPayLaterBalanceSufficient = isPayLaterBalanceSufficient;
        this.currentBalance = currentBalance;
        this.payLaterBalance = payLaterBalance;
        this.payLaterUserStatus = payLaterUserStatus;
        this.currentPayLaterPlanName = currentPayLaterPlanName;
        this.segmentedPricing = segmentedPricing;
        this.customerPrice = customerPrice;
        this.isPartner = isPartner;
        this.vouchersShown = vouchersShown;
        this.noOfVouchers = noOfVouchers;
        this.voucherApplied = voucherApplied;
        this.voucherID = voucherID;
        this.voucherType = voucherType;
        // This is set last and depends on no argument, so every event built through a constructor
        // reports IsRedesign as true.
        this.isRedesign = true;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other object that is not an
        // EstimatedPriceEvent, null included, returns false because instanceof is false for null.
        if (this != obj) {
            if (!(obj instanceof EstimatedPriceEvent)) {
                return false;
            }
            EstimatedPriceEvent estimatedPriceEvent = (EstimatedPriceEvent) obj;
            // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
            // -0.0, matching Double.hashCode below; boxed fields go through Intrinsics.areEqual, which treats two
            // nulls as equal.
            if (!Intrinsics.areEqual(this.serviceAreaId, estimatedPriceEvent.serviceAreaId) || this.isRedesign != estimatedPriceEvent.isRedesign || this.isDynamicSurgeEnabled != estimatedPriceEvent.isDynamicSurgeEnabled || this.numberOfUniqueItems != estimatedPriceEvent.numberOfUniqueItems || this.basketSize != estimatedPriceEvent.basketSize || !Intrinsics.areEqual(this.merchantUuiD, estimatedPriceEvent.merchantUuiD) || this.estimatedCartPrice != estimatedPriceEvent.estimatedCartPrice || !Intrinsics.areEqual(this.promoDiscountShoppingPrice, estimatedPriceEvent.promoDiscountShoppingPrice) || !Intrinsics.areEqual(this.defaultPaymentType, estimatedPriceEvent.defaultPaymentType) || this.deliveryFee != estimatedPriceEvent.deliveryFee || this.estimatedCost != estimatedPriceEvent.estimatedCost || Double.compare(this.distance, estimatedPriceEvent.distance) != 0 || !Intrinsics.areEqual(this.isGoPayBalanceSufficient, estimatedPriceEvent.isGoPayBalanceSufficient) || !Intrinsics.areEqual(this.brandID, estimatedPriceEvent.brandID) || !Intrinsics.areEqual(this.goPayBalanceStatus, estimatedPriceEvent.goPayBalanceStatus) || !Intrinsics.areEqual(this.isPayLaterBalanceSufficient, estimatedPriceEvent.isPayLaterBalanceSufficient) || !Intrinsics.areEqual(this.currentBalance, estimatedPriceEvent.currentBalance) || !Intrinsics.areEqual(this.payLaterBalance, estimatedPriceEvent.payLaterBalance) || !Intrinsics.areEqual(this.payLaterUserStatus, estimatedPriceEvent.payLaterUserStatus) || !Intrinsics.areEqual(this.currentPayLaterPlanName, estimatedPriceEvent.currentPayLaterPlanName) || !Intrinsics.areEqual(this.segmentedPricing, estimatedPriceEvent.segmentedPricing) || Double.compare(this.customerPrice, estimatedPriceEvent.customerPrice) != 0 || this.isPartner != estimatedPriceEvent.isPartner || !Intrinsics.areEqual(this.vouchersShown, estimatedPriceEvent.vouchersShown) || !Intrinsics.areEqual(this.noOfVouchers, estimatedPriceEvent.noOfVouchers) || !Intrinsics.areEqual(this.voucherApplied, estimatedPriceEvent.voucherApplied) || !Intrinsics.areEqual(this.voucherID, estimatedPriceEvent.voucherID) || !Intrinsics.areEqual(this.voucherType, estimatedPriceEvent.voucherType)) {
                // Reached on the first field that differs; primitives are compared with != and the
                // rest in the same order hashCode reads them.
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long serviceAreaId = this.serviceAreaId;
        // Starts from the first field's hash, then for each later field multiplies by 31 and adds
        // that field's hash, with a null giving 0.
        int hashCode = (serviceAreaId != null ? serviceAreaId.hashCode() : 0) * 31;
        // Primitive booleans add 1 for true and 0 for false rather than Boolean.hashCode's 1231
        // and 1237; a null serviceAreaId and a true isRedesign give (0*31 + 1)*31 = 31 before
        // isDynamicSurgeEnabled is added.
        int i = (hashCode + (this.isRedesign ? 1 : 0)) * 31;
        // Ints join the sum directly, so numberOfUniqueItems 2 and basketSize 3 add 2 and 3 at
        // their steps; overflow wraps around, which a hash code tolerates.
        int result = (((((i + (this.isDynamicSurgeEnabled ? 1 : 0)) * 31) + this.numberOfUniqueItems) * 31) + this.basketSize) * 31;
        String merchantUuiD = this.merchantUuiD;
        int hashCode2 = (((result + (merchantUuiD != null ? merchantUuiD.hashCode() : 0)) * 31) + this.estimatedCartPrice) * 31;
        Integer promoDiscountShoppingPrice = this.promoDiscountShoppingPrice;
        int hashCode3 = (hashCode2 + (promoDiscountShoppingPrice != null ? promoDiscountShoppingPrice.hashCode() : 0)) * 31;
        String defaultPaymentType = this.defaultPaymentType;
        int hashCode4 = (((((hashCode3 + (defaultPaymentType != null ? defaultPaymentType.hashCode() : 0)) * 31) + this.deliveryFee) * 31) + this.estimatedCost) * 31;
        Boolean isGoPayBalanceSufficient = this.isGoPayBalanceSufficient;
        // Double.hashCode folds the 64-bit pattern of distance into an int, so values equal under
        // Double.compare also hash alike.
        int hashCode5 = (((hashCode4 + Double.hashCode(this.distance)) * 31) + (isGoPayBalanceSufficient != null ? isGoPayBalanceSufficient.hashCode() : 0)) * 31;
        String brandID = this.brandID;
        int hashCode6 = (hashCode5 + (brandID != null ? brandID.hashCode() : 0)) * 31;
        String goPayBalanceStatus = this.goPayBalanceStatus;
        int hashCode7 = (hashCode6 + (goPayBalanceStatus != null ? goPayBalanceStatus.hashCode() : 0)) * 31;
        Boolean isPayLaterBalanceSufficient = this.isPayLaterBalanceSufficient;
        int hashCode8 = (hashCode7 + (isPayLaterBalanceSufficient != null ? isPayLaterBalanceSufficient.hashCode() : 0)) * 31;
        Double currentBalance = this.currentBalance;
        int hashCode9 = (hashCode8 + (currentBalance != null ? currentBalance.hashCode() : 0)) * 31;
        Double payLaterBalance = this.payLaterBalance;
        int hashCode10 = (hashCode9 + (payLaterBalance != null ? payLaterBalance.hashCode() : 0)) * 31;
        String payLaterUserStatus = this.payLaterUserStatus;
        int hashCode11 = (hashCode10 + (payLaterUserStatus != null ? payLaterUserStatus.hashCode() : 0)) * 31;
        String currentPayLaterPlanName = this.currentPayLaterPlanName;
        int hashCode12 = (hashCode11 + (currentPayLaterPlanName != null ? currentPayLaterPlanName.hashCode() : 0)) * 31;
        String segmentedPricing = this.segmentedPricing;
        int hashCode13 = (hashCode12 + (segmentedPricing != null ? segmentedPricing.hashCode() : 0)) * 31;
        // customerPrice and isPartner are folded in one expression, so this step advances two
        // fields before the voucher fields follow.
        int hashCode14 = (((hashCode13 + Double.hashCode(this.customerPrice)) * 31) + (this.isPartner ? 1 : 0)) * 31;
        Boolean vouchersShown = this.vouchersShown;
        int hashCode15 = (hashCode14 + (vouchersShown != null ? vouchersShown.hashCode() : 0)) * 31;
        Integer noOfVouchers = this.noOfVouchers;
        int hashCode16 = (hashCode15 + (noOfVouchers != null ? noOfVouchers.hashCode() : 0)) * 31;
        Boolean voucherApplied = this.voucherApplied;
        int hashCode17 = (hashCode16 + (voucherApplied != null ? voucherApplied.hashCode() : 0)) * 31;
        String voucherID = this.voucherID;
        int hashCode18 = (hashCode17 + (voucherID != null ? voucherID.hashCode() : 0)) * 31;
        String voucherType = this.voucherType;
        // The last field is added without a trailing *31, which closes the fold.
        return hashCode18 + (voucherType != null ? voucherType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, serviceAreaId and isRedesign included, in the same order as equals;
        // the SerializedName keys play no part here.
        return "EstimatedPriceEvent(serviceAreaId=" + this.serviceAreaId + ", isRedesign=" + this.isRedesign + ", isDynamicSurgeEnabled=" + this.isDynamicSurgeEnabled + ", numberOfUniqueItems=" + this.numberOfUniqueItems + ", basketSize=" + this.basketSize + ", merchantUuiD=" + this.merchantUuiD + ", estimatedCartPrice=" + this.estimatedCartPrice + ", promoDiscountShoppingPrice=" + this.promoDiscountShoppingPrice + ", defaultPaymentType=" + this.defaultPaymentType + ", deliveryFee=" + this.deliveryFee + ", estimatedCost=" + this.estimatedCost + ", distance=" + this.distance + ", isGoPayBalanceSufficient=" + this.isGoPayBalanceSufficient + ", brandID=" + this.brandID + ", goPayBalanceStatus=" + this.goPayBalanceStatus + ", isPayLaterBalanceSufficient=" + this.isPayLaterBalanceSufficient + ", currentBalance=" + this.currentBalance + ", payLaterBalance=" + this.payLaterBalance + ", payLaterUserStatus=" + this.payLaterUserStatus + ", currentPayLaterPlanName=" + this.currentPayLaterPlanName + ", segmentedPricing=" + this.segmentedPricing + ", customerPrice=" + this.customerPrice + ", isPartner=" + this.isPartner + ", vouchersShown=" + this.vouchersShown + ", noOfVouchers=" + this.noOfVouchers + ", voucherApplied=" + this.voucherApplied + ", voucherID=" + this.voucherID + ", voucherType=" + this.voucherType + ")";
    }
}
