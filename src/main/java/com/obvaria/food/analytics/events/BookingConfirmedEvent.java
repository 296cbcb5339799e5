/*
 * Holds one immutable analytics payload recorded when a booking is confirmed, with a JSON key on
 * each field for Gson to write. Callers use the public constructor, which delegates to the private
 * constructor and fixes the service area, content-type, currency and redesign values plus a null
 * reorder status. copy() clones an existing event through the same private constructor, changing
 * only the event name and the reorder status. equals, hashCode and toString all cover the same
 * fields in the same order, so a new field has to be added in every one of these places.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.gson.annotations.SerializedName;

/**
 * Final value class whose fields are set only in the private constructor, so an event never
 * changes after it is built; copy() is the only way to get a variant.
 */
public final class BookingConfirmedEvent extends BaseEvent {
  /**
   * Set from RegexUtil.DEFAULT_SERVICE_AREA_ID by the public constructor, so only a copy of
   * another event can carry anything else; boxed, so equals and hashCode handle null.
   */
  @SerializedName("ServiceAreaID") private final Long serviceAreaId;
  @SerializedName("VoucherID") private final String voucherId;
  @SerializedName("VoucherType") private final String voucherType;
  @SerializedName("PaymentType") private final String paymentType;
  /**
   * The JSON key is "SurgeEnabled" rather than the field name, so renaming the field leaves the
   * payload unchanged, while editing the annotation changes the key that consumers see.
   */
  @SerializedName("SurgeEnabled") private final boolean isDynamicSurgeEnabled;
  /**
   * Boxed Integer, unlike the primitive price fields below, so it can be null; equals uses a
   * null-safe compare for it and hashCode adds 0 for null.
   */
  @SerializedName("PromoDiscountShoppingPrice")
  private final Integer promoDiscountShoppingPrice;
  /**
   * Primitive ints are always present in the payload; hashCode adds their value directly, without
   * any null branch.
   */
  @SerializedName("EstimatedCost") private final int estimatedCost;
  /**
   * Delivery coordinates are doubles, while selectedLatitude and selectedLongitude further down
   * are Strings, so the two location pairs serialize as different JSON types.
   */
  @SerializedName("DeliveryLatitude") private final double deliveryLatitude;
  @SerializedName("DeliveryLongitude") private final double deliveryLongitude;
  @SerializedName("DeliveryFee") private final int deliveryFee;
  @SerializedName("EstimatedCartPrice") private final int estimatedCartPrice;
  @SerializedName("DeliveryAddress") private final String deliveryAddress;
  @SerializedName("MerchantID") private final String merchantId;
  @SerializedName("IsPartner") private final boolean isPartner;
  @SerializedName("Distance") private final double distance;
  @SerializedName("DiscoverySource") private final String discoverySource;
  @SerializedName("DiscoverySourceDetail") private final String discoverySourceDetail;
  @SerializedName("CartType") private final String cartType;
  /**
   * Set to the literal "product" by the public constructor; it is one of the fields the private
   * constructor rejects when null.
   */
  @SerializedName("fb_content_type") private final String fbContentType;
  @SerializedName("fb_content_id") private final String fbContentId;
  /**
   * Set to "IDR" by the public constructor; the key is "fb_currency", not the field name.
   */
  @SerializedName("fb_currency") private final String fbContentCurrency;
  /**
   * Passed in by the caller as a String rather than computed from the numeric price fields, so
   * nothing in this class keeps it consistent with estimatedCost or estimatedCartPrice.
   */
  @SerializedName("_valueToSum") private final String valueToSum;
  @SerializedName("BasketItemsUUID") private final String basketItemsUUID;
  @SerializedName("CurrentPayLaterPlanName") private final String currentPayLaterPlanName;
  /**
   * These three partial-payment doubles are compared with Double.compare in equals and hashed
   * through doubleToLongBits, so 0.0 and -0.0 count as different values.
   */
  @SerializedName("TotalPartialPayLater") private final double totalPartialPayLater;
  @SerializedName("TotalPartialGoPay") private final double totalPartialGoPay;
  @SerializedName("TotalPartialCash") private final double totalPartialCash;
  @SerializedName("SegmentedPricing") private final String segmentedPricing;
  /**
   * The "af_" fields repeat the "fb_" pattern: the content type and currency are fixed by the
   * public constructor, while the id, price and revenue come from the caller.
   */
  @SerializedName("af_content_type") private final String afContentType;
  @SerializedName("af_currency") private final String afCurrency;
  @SerializedName("af_content_id") private final String afContentId;
  @SerializedName("af_price") private final String afPrice;
  @SerializedName("af_revenue") private final String afRevenue;
  /**
   * Always true for events built through the public constructor; copy() carries over whatever the
   * source event holds.
   */
  @SerializedName("PostBookingRedesign") private final boolean isPostBookingRedesigned;
  @SerializedName("PromoTypes") private final String promoTypes;
  @SerializedName("PromotionId") private final String promotionId;
  @SerializedName("OrderNo") private final String orderNo;
  /**
   * Card position and tile count are nullable Integers; the key "Card_Position" is written exactly
   * as annotated.
   */
  @SerializedName("Card_Position") private final Integer cardPosition;
  @SerializedName("CardTiles") private final Integer cardTiles;
  /**
   * Marked transient, so Gson skips it by default and it never appears in the JSON. It is still
   * passed to BaseEvent and is included in equals, hashCode and toString.
   */
  private final transient String eventName;
  @SerializedName("MerchantUUID") private final String merchantUUID;
  @SerializedName("MerchantName") private final String merchantName;
  @SerializedName("BrandID") private final String brandId;
  @SerializedName("BrandName") private final String brandName;
  @SerializedName("SearchID") private final String searchId;
  /**
   * Boxed Boolean, so there are three states (true, false, null), and they stay distinct in equals
   * and hashCode.
   */
  @SerializedName("ChangeToNewLocation") private final Boolean changeToNewLocation;
  @SerializedName("SelectedLatitude") private final String selectedLatitude;
  @SerializedName("SelectedLongitude") private final String selectedLongitude;
  /**
   * Written under the key "MyRestoOrderStatus". The public constructor always leaves it null, so
   * only copy() can put a value here.
   */
  @SerializedName("MyRestoOrderStatus") private final String reorderStatus;
  /**
   * Nullable Boolean with JSON key "FoodShowOngoingOrderStatus"; it is passed through unchanged by
   * both constructors and by copy.
   */
  @SerializedName("FoodShowOngoingOrderStatus")
  private final Boolean featureFlagShowOngoingOrderStatus;
  /**
   * Sent under the key "RetrySource"; it may be null because no check is made on it.
   */
  @SerializedName("RetrySource") private final String sourceRetry;

  /**
   * The public entry point. It takes every caller-supplied value in the private constructor's
   * order, minus the fixed ones: serviceAreaId, the two content types, the two currencies,
   * isPostBookingRedesigned and reorderStatus. Many parameters share the type String, so a swapped
   * argument compiles without error and only shows up in the payload.
   */
  public BookingConfirmedEvent(
      String voucherId,
      String voucherType,
      String paymentType,
      boolean isDynamicSurgeEnabled,
      Integer promoDiscountShoppingPrice,
      int estimatedCost,
      double deliveryLatitude,
      double deliveryLongitude,
      int deliveryFee,
      int estimatedCartPrice,
      String deliveryAddress,
      String merchantId,
      boolean isPartner,
      double distance,
      String discoverySource,
      String discoverySourceDetail,
      String cartType,
      String fbContentId,
      String valueToSum,
      String basketItemsUUID,
      String currentPayLaterPlanName,
      double totalPartialPayLater,
      double totalPartialGoPay,
      double totalPartialCash,
      String segmentedPricing,
      String afContentId,
      String afPrice,
      String afRevenue,
      String promoTypes,
      String promotionId,
      String orderNo,
      Integer cardPosition,
      Integer cardTiles,
      String eventName,
      String merchantUUID,
      String merchantName,
      String brandId,
      String brandName,
      String searchId,
      Boolean changeToNewLocation,
      String selectedLatitude,
      String selectedLongitude,
      Boolean featureFlagShowOngoingOrderStatus,
      String sourceRetry) {
    // Positional delegation: the literals sit exactly where the private constructor expects
    // fbContentType, fbContentCurrency, afContentType, afCurrency, isPostBookingRedesigned and
    // reorderStatus. For example, the first "product" lands after cartType and the null lands just
    // before featureFlagShowOngoingOrderStatus. Inserting a parameter means updating this list in
    // the same position.
    this(
        RegexUtil.DEFAULT_SERVICE_AREA_ID,
        voucherId,
        voucherType,
        paymentType,
        isDynamicSurgeEnabled,
        promoDiscountShoppingPrice,
        estimatedCost,
        deliveryLatitude,
        deliveryLongitude,
        deliveryFee,
        estimatedCartPrice,
        deliveryAddress,
        merchantId,
        isPartner,
        distance,
        discoverySource,
        discoverySourceDetail,
        cartType,
        "product",
        fbContentId,
        "IDR",
        valueToSum,
        basketItemsUUID,
        currentPayLaterPlanName,
        totalPartialPayLater,
        totalPartialGoPay,
        totalPartialCash,
        segmentedPricing,
        "product",
        "IDR",
        afContentId,
        afPrice,
        afRevenue,
        true,
        promoTypes,
        promotionId,
        orderNo,
        cardPosition,
        cardTiles,
        eventName,
        merchantUUID,
        merchantName,
        brandId,
        brandName,
        searchId,
        changeToNewLocation,
        selectedLatitude,
        selectedLongitude,
        null,
        featureFlagShowOngoingOrderStatus,
        sourceRetry);
  }

  /**
   * Assigns every field in declaration order and is the single place where invariants are
   * enforced. Both the public constructor and copy() go through here, so the null checks below
   * apply to every instance.
   */
  private BookingConfirmedEvent(
      Long serviceAreaId,
      String voucherId,
      String voucherType,
      String paymentType,
      boolean isDynamicSurgeEnabled,
      Integer promoDiscountShoppingPrice,
      int estimatedCost,
      double deliveryLatitude,
      double deliveryLongitude,
      int deliveryFee,
      int estimatedCartPrice,
      String deliveryAddress,
      String merchantId,
      boolean isPartner,
      double distance,
      String discoverySource,
      String discoverySourceDetail,
      String cartType,
      String fbContentType,
      String fbContentId,
      String fbContentCurrency,
      String valueToSum,
      String basketItemsUUID,
      String currentPayLaterPlanName,
      double totalPartialPayLater,
      double totalPartialGoPay,
      double totalPartialCash,
      String segmentedPricing,
      String afContentType,
      String afCurrency,
      String afContentId,
      String afPrice,
      String afRevenue,
      boolean isPostBookingRedesigned,
      String promoTypes,
      String promotionId,
      String orderNo,
      Integer cardPosition,
      Integer cardTiles,
      String eventName,
      String merchantUUID,
      String merchantName,
      String brandId,
      String brandName,
      String searchId,
      Boolean changeToNewLocation,
      String selectedLatitude,
      String selectedLongitude,
      String reorderStatus,
      Boolean featureFlagShowOngoingOrderStatus,
      String sourceRetry) {
    // Java requires the super call first, so BaseEvent receives eventName before the null check
    // below runs.
    super(eventName);
    // Each check throws if its argument is null, naming the parameter in the message. Only these
    // eight values are required; every other reference parameter may be null.
    Intrinsics.checkNotNullParameter(paymentType, "paymentType");
    Intrinsics.checkNotNullParameter(deliveryAddress, "deliveryAddress");
    Intrinsics.checkNotNullParameter(merchantId, "merchantId");
    Intrinsics.checkNotNullParameter(fbContentType, "fbContentType");
    Intrinsics.checkNotNullParameter(fbContentCurrency, "fbContentCurrency");
    Intrinsics.checkNotNullParameter(afContentType, "afContentType");
    Intrinsics.checkNotNullParameter(afCurrency, "afCurrency");
    // eventName is checked here as well as stored locally, because the local field feeds equals,
    // hashCode and toString.
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    // Plain assignments with no copying or normalization, so each String and boxed value is stored
    // as the same reference it was given.
    this.serviceAreaId = serviceAreaId;
    this.voucherId = voucherId;
    this.voucherType = voucherType;
    this.paymentType = paymentType;
    this.isDynamicSurgeEnabled = isDynamicSurgeEnabled;
    this.promoDiscountShoppingPrice = promoDiscountShoppingPrice;
    this.estimatedCost = estimatedCost;
    this.deliveryLatitude = deliveryLatitude;
    this.deliveryLongitude = deliveryLongitude;
    this.deliveryFee = deliveryFee;
    this.estimatedCartPrice = estimatedCartPrice;
    this.deliveryAddress = deliveryAddress;
    this.merchantId = merchantId;
    this.isPartner = isPartner;
    this.distance = distance;
    this.discoverySource = discoverySource;
    this.discoverySourceDetail = discoverySourceDetail;
    this.cartType = cartType;
    this.fbContentType = fbContentType;
    this.fbContentId = fbContentId;
    this.fbContentCurrency = fbContentCurrency;
    this.valueToSum = valueToSum;
    this.basketItemsUUID = basketItemsUUID;
    this.currentPayLaterPlanName = currentPayLaterPlanName;
    this.totalPartialPayLater = totalPartialPayLater;
    this.totalPartialGoPay = totalPartialGoPay;
    this.totalPartialCash = totalPartialCash;
    this.segmentedPricing = segmentedPricing;
    this.afContentType = afContentType;
    this.afCurrency = afCurrency;
    this.afContentId = afContentId;
    this.afPrice = afPrice;
    this.afRevenue = afRevenue;
    this.isPostBookingRedesigned = isPostBookingRedesigned;
    this.promoTypes = promoTypes;
    this.promotionId = promotionId;
    this.orderNo = orderNo;
    this.cardPosition = cardPosition;
    this.cardTiles = cardTiles;
    this.eventName = eventName;
    this.merchantUUID = merchantUUID;
    this.merchantName = merchantName;
    this.brandId = brandId;
    this.brandName = brandName;
    this.searchId = searchId;
    this.changeToNewLocation = changeToNewLocation;
    this.selectedLatitude = selectedLatitude;
    this.selectedLongitude = selectedLongitude;
    this.reorderStatus = reorderStatus;
    this.featureFlagShowOngoingOrderStatus = featureFlagShowOngoingOrderStatus;
    this.sourceRetry = sourceRetry;
  }

  /**
   * Builds a new event that keeps every field of the given one except eventName and reorderStatus,
   * which are taken from the arguments. myrestoStatus is not checked, so passing null yields a
   * copy whose reorderStatus is null. A null event fails on the first field access.
   */
  public static BookingConfirmedEvent copy(BookingConfirmedEvent event, String eventName, String myrestoStatus) {
    // The source event's required fields are checked again before construction, so a failure names
    // the field of the event being copied.
    Intrinsics.checkNotNullParameter(event.paymentType, "paymentType");
    Intrinsics.checkNotNullParameter(event.deliveryAddress, "deliveryAddress");
    Intrinsics.checkNotNullParameter(event.merchantId, "merchantId");
    Intrinsics.checkNotNullParameter(event.fbContentType, "fbContentType");
    Intrinsics.checkNotNullParameter(event.fbContentCurrency, "fbContentCurrency");
    Intrinsics.checkNotNullParameter(event.afContentType, "afContentType");
    Intrinsics.checkNotNullParameter(event.afCurrency, "afCurrency");
    // eventName is the only new required value; it replaces the original name in the copy.
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    // Arguments follow the private constructor's order field by field; serviceAreaId and
    // isPostBookingRedesigned come from the source, so a copy keeps whatever value the source was
    // built with.
    return new BookingConfirmedEvent(event.serviceAreaId,
        event.voucherId,
        event.voucherType,
        event.paymentType,
        event.isDynamicSurgeEnabled,
        event.promoDiscountShoppingPrice,
        event.estimatedCost,
        event.deliveryLatitude,
        event.deliveryLongitude,
        event.deliveryFee,
        event.estimatedCartPrice,
        event.deliveryAddress,
        event.merchantId,
        event.isPartner,
        event.distance,
        event.discoverySource,
        event.discoverySourceDetail,
        event.cartType,
        event.fbContentType,
        event.fbContentId,
        event.fbContentCurrency,
        event.valueToSum,
        event.basketItemsUUID,
        event.currentPayLaterPlanName,
        event.totalPartialPayLater,
        event.totalPartialGoPay,
        event.totalPartialCash,
        event.segmentedPricing,
        event.afContentType,
        event.afCurrency,
        event.afContentId,
        event.afPrice,
        event.afRevenue,
        event.isPostBookingRedesigned,
        event.promoTypes,
        event.promotionId,
        event.orderNo,
        event.cardPosition,
        event.cardTiles,
        eventName,
        event.merchantUUID,
        event.merchantName,
        event.brandId,
        event.brandName,
        event.searchId,
        event.changeToNewLocation,
        event.selectedLatitude,
        event.selectedLongitude,
        myrestoStatus,
        event.featureFlagShowOngoingOrderStatus,
        event.sourceRetry);
  }

  /**
   * Compares every field, including the transient eventName, and returns false at the first
   * mismatch. State held in BaseEvent is not compared here.
   */
  @Override
  public final boolean equals(Object other) {
    // Identity check first: an object always equals itself without walking the field list.
    if (this == other) return true;
    // instanceof also rejects null, so equals(null) returns false. Since the class is final, no
    // subclass can break symmetry.
    if (!(other instanceof BookingConfirmedEvent)) return false;
    BookingConfirmedEvent bookingConfirmedEvent = (BookingConfirmedEvent) other;
    // Intrinsics.areEqual is a null-safe equals: two nulls match, and null never matches a
    // non-null value.
    if (!Intrinsics.areEqual(this.serviceAreaId, bookingConfirmedEvent.serviceAreaId)) return false;
    if (!Intrinsics.areEqual(this.voucherId, bookingConfirmedEvent.voucherId)) return false;
    if (!Intrinsics.areEqual(this.voucherType, bookingConfirmedEvent.voucherType)) return false;
    if (!Intrinsics.areEqual(this.paymentType, bookingConfirmedEvent.paymentType)) return false;
    // Primitive booleans and ints are compared with != directly.
    if (this.isDynamicSurgeEnabled != bookingConfirmedEvent.isDynamicSurgeEnabled) return false;
    if (!Intrinsics.areEqual(this.promoDiscountShoppingPrice,
        bookingConfirmedEvent.promoDiscountShoppingPrice)) return false;
    if (this.estimatedCost != bookingConfirmedEvent.estimatedCost) return false;
    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
    // matches the doubleToLongBits hashing in hashCode, keeping equal objects at equal hash codes.
    if (Double.compare(this.deliveryLatitude, bookingConfirmedEvent.deliveryLatitude) != 0) {
      return false;
    }
    if (Double.compare(this.deliveryLongitude, bookingConfirmedEvent.deliveryLongitude) != 0) {
      return false;
    }
    if (this.deliveryFee != bookingConfirmedEvent.deliveryFee) return false;
    if (this.estimatedCartPrice != bookingConfirmedEvent.estimatedCartPrice) return false;
    if (!Intrinsics.areEqual(this.deliveryAddress, bookingConfirmedEvent.deliveryAddress)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.merchantId, bookingConfirmedEvent.merchantId)) return false;
    if (this.isPartner != bookingConfirmedEvent.isPartner) return false;
    if (Double.compare(this.distance, bookingConfirmedEvent.distance) != 0) return false;
    if (!Intrinsics.areEqual(this.discoverySource, bookingConfirmedEvent.discoverySource)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.discoverySourceDetail,
        bookingConfirmedEvent.discoverySourceDetail)) return false;
    if (!Intrinsics.areEqual(this.cartType, bookingConfirmedEvent.cartType)) return false;
    if (!Intrinsics.areEqual(this.fbContentType, bookingConfirmedEvent.fbContentType)) return false;
    if (!Intrinsics.areEqual(this.fbContentId, bookingConfirmedEvent.fbContentId)) return false;
    if (!Intrinsics.areEqual(this.fbContentCurrency, bookingConfirmedEvent.fbContentCurrency)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.valueToSum, bookingConfirmedEvent.valueToSum)) return false;
    if (!Intrinsics.areEqual(this.basketItemsUUID, bookingConfirmedEvent.basketItemsUUID)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.currentPayLaterPlanName,
        bookingConfirmedEvent.currentPayLaterPlanName)) return false;
    if (Double.compare(this.totalPartialPayLater, bookingConfirmedEvent.totalPartialPayLater)
        != 0) return false;
    if (Double.compare(this.totalPartialGoPay, bookingConfirmedEvent.totalPartialGoPay) != 0) {
      return false;
    }
    if (Double.compare(this.totalPartialCash, bookingConfirmedEvent.totalPartialCash) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.segmentedPricing, bookingConfirmedEvent.segmentedPricing)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.afContentType, bookingConfirmedEvent.afContentType)) return false;
    if (!Intrinsics.areEqual(this.afCurrency, bookingConfirmedEvent.afCurrency)) return false;
    if (!Intrinsics.areEqual(this.afContentId, bookingConfirmedEvent.afContentId)) return false;
    if (!Intrinsics.areEqual(this.afPrice, bookingConfirmedEvent.afPrice)) return false;
    if (!Intrinsics.areEqual(this.afRevenue, bookingConfirmedEvent.afRevenue)) return false;
    if (this.isPostBookingRedesigned != bookingConfirmedEvent.isPostBookingRedesigned) return false;
    if (!Intrinsics.areEqual(this.promoTypes, bookingConfirmedEvent.promoTypes)) return false;
    if (!Intrinsics.areEqual(this.promotionId, bookingConfirmedEvent.promotionId)) return false;
    if (!Intrinsics.areEqual(this.orderNo, bookingConfirmedEvent.orderNo)) return false;
    if (!Intrinsics.areEqual(this.cardPosition, bookingConfirmedEvent.cardPosition)) return false;
    if (!Intrinsics.areEqual(this.cardTiles, bookingConfirmedEvent.cardTiles)) return false;
    // eventName takes part in equality, so two events that differ only in name, such as an event
    // and its renamed copy, are not equal.
    if (!Intrinsics.areEqual(this.eventName, bookingConfirmedEvent.eventName)) return false;
    if (!Intrinsics.areEqual(this.merchantUUID, bookingConfirmedEvent.merchantUUID)) return false;
    if (!Intrinsics.areEqual(this.merchantName, bookingConfirmedEvent.merchantName)) return false;
    if (!Intrinsics.areEqual(this.brandId, bookingConfirmedEvent.brandId)) return false;
    if (!Intrinsics.areEqual(this.brandName, bookingConfirmedEvent.brandName)) return false;
    if (!Intrinsics.areEqual(this.searchId, bookingConfirmedEvent.searchId)) return false;
    if (!Intrinsics.areEqual(this.changeToNewLocation,
        bookingConfirmedEvent.changeToNewLocation)) return false;
    if (!Intrinsics.areEqual(this.selectedLatitude,
        bookingConfirmedEvent.selectedLatitude)) return false;
    if (!Intrinsics.areEqual(this.selectedLongitude,
        bookingConfirmedEvent.selectedLongitude)) return false;
    if (!Intrinsics.areEqual(this.reorderStatus, bookingConfirmedEvent.reorderStatus)) return false;
    if (!Intrinsics.areEqual(this.featureFlagShowOngoingOrderStatus,
        bookingConfirmedEvent.featureFlagShowOngoingOrderStatus)) return false;
    // The last field decides the result directly, since every earlier field has already matched.
    return Intrinsics.areEqual(this.sourceRetry, bookingConfirmedEvent.sourceRetry);
  }

  /**
   * Folds the fields in declaration order with the usual 31 multiplier. Every field compared in
   * equals is hashed here, so equal events give equal codes. The int arithmetic wraps silently on
   * overflow, which is harmless for a hash.
   */
  @Override
  public final int hashCode() {
    // Null reference fields contribute 0. For example, an event with every reference null and
    // every primitive zero or false hashes to 0.
    int result = serviceAreaId != null ? serviceAreaId.hashCode() : 0;
    result = 31 * result + (voucherId != null ? voucherId.hashCode() : 0);
    result = 31 * result + (voucherType != null ? voucherType.hashCode() : 0);
    result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
    // Booleans contribute 1 for true and 0 for false; for example, result 0 with
    // isDynamicSurgeEnabled true becomes 31*0+1 = 1.
    result = 31 * result + (isDynamicSurgeEnabled ? 1 : 0);
    result = 31 * result + (promoDiscountShoppingPrice != null ? promoDiscountShoppingPrice.hashCode() : 0);
    result = 31 * result + estimatedCost;
    // A double is hashed by folding its 64-bit pattern into an int, the same way Double.hashCode
    // does. For 0.0 the bits are 0 and it contributes 0; for -0.0 the high half 0x80000000 XOR the
    // low half 0 gives -2147483648.
    long bits = Double.doubleToLongBits(deliveryLatitude);
    // bits >>> 32 is an unsigned shift, so the high word is mixed in without sign extension before
    // the cast truncates to the low 32 bits.
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(deliveryLongitude);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    result = 31 * result + deliveryFee;
    result = 31 * result + estimatedCartPrice;
    result = 31 * result + (deliveryAddress != null ? deliveryAddress.hashCode() : 0);
    result = 31 * result + (merchantId != null ? merchantId.hashCode() : 0);
    result = 31 * result + (isPartner ? 1 : 0);
    bits = Double.doubleToLongBits(distance);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    result = 31 * result + (discoverySource != null ? discoverySource.hashCode() : 0);
    result = 31 * result + (discoverySourceDetail != null ? discoverySourceDetail.hashCode() : 0);
    result = 31 * result + (cartType != null ? cartType.hashCode() : 0);
    result = 31 * result + (fbContentType != null ? fbContentType.hashCode() : 0);
    result = 31 * result + (fbContentId != null ? fbContentId.hashCode() : 0);
    result = 31 * result + (fbContentCurrency != null ? fbContentCurrency.hashCode() : 0);
    result = 31 * result + (valueToSum != null ? valueToSum.hashCode() : 0);
    result = 31 * result + (basketItemsUUID != null ? basketItemsUUID.hashCode() : 0);
    result = 31 * result + (currentPayLaterPlanName != null ?
        currentPayLaterPlanName.hashCode() :
        0);
    bits = Double.doubleToLongBits(totalPartialPayLater);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(totalPartialGoPay);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(totalPartialCash);
    result = 31 * result + (int) (bits ^ (bits >>> 32));
    result = 31 * result + (segmentedPricing != null ? segmentedPricing.hashCode() : 0);
    result = 31 * result + (afContentType != null ? afContentType.hashCode() : 0);
    result = 31 * result + (afCurrency != null ? afCurrency.hashCode() : 0);
    result = 31 * result + (afContentId != null ? afContentId.hashCode() : 0);
    result = 31 * result + (afPrice != null ? afPrice.hashCode() : 0);
    result = 31 * result + (afRevenue != null ? afRevenue.hashCode() : 0);
    result = 31 * result + (isPostBookingRedesigned ? 1 : 0);
    result = 31 * result + (promoTypes != null ? promoTypes.hashCode() : 0);
    result = 31 * result + (promotionId != null ? promotionId.hashCode() : 0);
    result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
    result = 31 * result + (cardPosition != null ? cardPosition.hashCode() : 0);
    result = 31 * result + (cardTiles != null ? cardTiles.hashCode() : 0);
    // eventName is hashed like the other Strings even though it is transient, which keeps hashCode
    // in line with equals.
    result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
    result = 31 * result + (merchantUUID != null ? merchantUUID.hashCode() : 0);
    result = 31 * result + (merchantName != null ? merchantName.hashCode() : 0);
    result = 31 * result + (brandId != null ? brandId.hashCode() : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (searchId != null ? searchId.hashCode() : 0);
    result = 31 * result + (changeToNewLocation != null ? changeToNewLocation.hashCode() : 0);
    result = 31 * result + (selectedLatitude != null ? selectedLatitude.hashCode() : 0);
    result = 31 * result + (selectedLongitude != null ? selectedLongitude.hashCode() : 0);
    result = 31 * result + (reorderStatus != null ? reorderStatus.hashCode() : 0);
    result = 31 * result + (featureFlagShowOngoingOrderStatus != null ?
        featureFlagShowOngoingOrderStatus.hashCode() :
        0);
    result = 31 * result + (sourceRetry != null ? sourceRetry.hashCode() : 0);
    // The result depends only on field values, so it stays stable for the object's life because
    // every field is final.
    return result;
  }

  /**
   * Lists every field, the transient eventName included, as name=value pairs in declaration order.
   * Nulls print as "null" through string concatenation, so this never throws.
   */
  @Override
  public final String toString() {
    // The labels are the Java field names, not the JSON keys, so this text differs from the
    // serialized payload (for example "reorderStatus=" here versus "MyRestoOrderStatus" in JSON).
    return "BookingConfirmedEvent(serviceAreaId="
        + this.serviceAreaId
        + ", voucherId="
        + this.voucherId
        + ", voucherType="
        + this.voucherType
        + ", paymentType="
        + this.paymentType
        + ", isDynamicSurgeEnabled="
        + this.isDynamicSurgeEnabled
        + ", promoDiscountShoppingPrice="
        + this.promoDiscountShoppingPrice
        + ", estimatedCost="
        + this.estimatedCost
        + ", deliveryLatitude="
        + this.deliveryLatitude
        + ", deliveryLongitude="
        + this.deliveryLongitude
        + ", deliveryFee="
        + this.deliveryFee
        + ", estimatedCartPrice="
        + this.estimatedCartPrice
        + ", deliveryAddress="
        + this.deliveryAddress
        + ", merchantId="
        + this.merchantId
        + ", isPartner="
        + this.isPartner
        + ", distance="
        + this.distance
        + ", discoverySource="
        + this.discoverySource
        + ", discoverySourceDetail="
        + this.discoverySourceDetail
        + ", cartType="
        + this.cartType
        + ", fbContentType="
        + this.fbContentType
        + ", fbContentId="
        + this.fbContentId
        + ", fbContentCurrency="
        + this.fbContentCurrency
        + ", valueToSum="
        + this.valueToSum
        + ", basketItemsUUID="
        + this.basketItemsUUID
        + ", currentPayLaterPlanName="
        + this.currentPayLaterPlanName
        + ", totalPartialPayLater="
        + this.totalPartialPayLater
        + ", totalPartialGoPay="
        + this.totalPartialGoPay
        + ", totalPartialCash="
        + this.totalPartialCash
        + ", segmentedPricing="
        + this.segmentedPricing
        + ", afContentType="
        + this.afContentType
        + ", afCurrency="
        + this.afCurrency
        + ", afContentId="
        + this.afContentId
        + ", afPrice="
        + this.afPrice
        + ", afRevenue="
        + this.afRevenue
        + ", isPostBookingRedesigned="
        + this.isPostBookingRedesigned
        + ", promoTypes="
        + this.promoTypes
        + ", promotionId="
        + this.promotionId
        + ", orderNo="
        + this.orderNo
        + ", cardPosition="
        + this.cardPosition
        + ", cardTiles="
        + this.cardTiles
        + ", eventName="
        + this.eventName
        + ", merchantUUID="
        + this.merchantUUID
        + ", merchantName="
        + this.merchantName
        + ", brandId="
        + this.brandId
        + ", brandName="
        + this.brandName
        + ", searchId="
        + this.searchId
        + ", changeToNewLocation="
        + this.changeToNewLocation
        + ", selectedLatitude="
        + this.selectedLatitude
        + ", selectedLongitude="
        + this.selectedLongitude
        + ", reorderStatus="
        + this.reorderStatus
        + ", featureFlagShowOngoingOrderStatus="
        + this.featureFlagShowOngoingOrderStatus
        + ", sourceRetry="
        + this.sourceRetry
        + ")";
  }
}
