/*
 * Builds the payload for the "Review Order Selected" event: basket, merchant, brand, promotion,
 * location and checkout-flag values, plus keys prefixed fb_ and af_, each written by Gson under
 * its @SerializedName key. The public constructor inserts four fixed strings, "product" twice and
 * "IDR" twice, and forwards everything to the private constructor. The private constructor hands
 * the label and deepLinkParams to DeepLinkEvent, null-checks five arguments and stores each value.
 * equals, hashCode and toString all walk the same 34 fields in declaration order, so the object
 * behaves as an immutable value.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class ReviewOrderEvent extends DeepLinkEvent {
  @SerializedName("MerchantUUID")
  private final String merchantUUID;
  /**
   * estimatedShoppingPrice is a String while promoDiscountShoppingPrice is an Integer, so Gson
   * writes the first as a JSON string and the second as a number; neither is null-checked.
   */
  @SerializedName("EstimatedShoppingPrice")
  private final String estimatedShoppingPrice;
  @SerializedName("PromoDiscountShoppingPrice")
  private final Integer promoDiscountShoppingPrice;
  @SerializedName("BasketItems")
  private final String basketItems;
  /**
   * A primitive int, so it can never be null and is hashed as its raw value, unlike
   * numberOfUniqueItems, which is a boxed Integer and may be null.
   */
  @SerializedName("BasketSize")
  private final int basketSize;
  @SerializedName("NumberOfUniqueItems")
  private final Integer numberOfUniqueItems;
  @SerializedName("Source")
  private final String source;
  /**
   * A primitive boolean; hashCode adds 1 or 0 for it, while the boxed Boolean fields below go
   * through Boolean.hashCode.
   */
  @SerializedName("IsPartner")
  private final boolean isPartner;
  @SerializedName("DiscoverySource")
  private final String discoverySource;
  @SerializedName("DiscoverySourceDetail")
  private final String discoverySourceDetail;
  @SerializedName("CustomerLatitude")
  private final String customerLatitude;
  @SerializedName("CustomerLongitude")
  private final String customerLongitude;
  /**
   * The JSON key CartType differs from the field name sourceCart, so renaming the field leaves the
   * serialized key unchanged, while editing the annotation changes what consumers receive.
   */
  @SerializedName("CartType")
  private final String sourceCart;
  @SerializedName("ServiceAreaID")
  private final Long serviceAreaId;
  @SerializedName("BasketItemsUUID")
  private final String basketItemsUUID;
  @SerializedName("fb_content_id")
  private final String fbContentId;
  /**
   * Through the public constructor, fbContentType and afContentType are always "product", and
   * fbContentCurrency and afCurrency are always "IDR"; no caller can choose them.
   */
  @SerializedName("fb_content_type")
  private final String fbContentType;
  @SerializedName("fb_currency")
  private final String fbContentCurrency;
  /**
   * Marked transient, so Gson's default exclusion leaves it out of the JSON; it still takes part
   * in equals, hashCode and toString and is also handed to DeepLinkEvent.
   */
  private final transient DeepLinkParams deepLinkParams;
  @SerializedName("af_content_type")
  private final String afContentType;
  @SerializedName("af_currency")
  private final String afCurrency;
  @SerializedName("af_content_id")
  private final String afContentId;
  @SerializedName("af_price")
  private final String afPrice;
  @SerializedName("PromoTypes")
  private final String promoTypes;
  @SerializedName("PromotionId")
  private final String promotionId;
  @SerializedName("MerchantName")
  private final String merchantName;
  @SerializedName("BrandID")
  private final String brandId;
  @SerializedName("BrandName")
  private final String brandName;
  @SerializedName("SelectedLatitude")
  private final String selectedLatitude;
  @SerializedName("SelectedLongitude")
  private final String selectedLongitude;
  @SerializedName("CrossSellCarouselShown")
  private final Boolean crossSellCarouselShown;
  /**
   * The key MyRestoOrderStatus differs from the field name reorderStatus; only the annotation
   * decides the serialized name.
   */
  @SerializedName("MyRestoOrderStatus")
  private final String reorderStatus;
  /**
   * Both checkout flags are boxed Booleans and may be null; Gson omits null fields unless
   * serializeNulls is enabled, so each flag can be true, false or absent in the output.
   */
  @SerializedName("food_checkout_paymentdetails_enabled")
  private final Boolean enabledPaymentDetails;
  @SerializedName("food_checkout_paymentselectormerged_enabled")
  private final Boolean enabledPaymentSelectorMerged;

  /**
   * Takes 30 arguments, four fewer than the private constructor, because those four values are
   * fixed here rather than passed in.
   */
  public ReviewOrderEvent(String merchantUUID, String estimatedShoppingPrice, Integer promoDiscountShoppingPrice, String basketItems, int basketSize, Integer numberOfUniqueItems, String source, boolean isPartner, String discoverySource, String discoverySourceDetail, String customerLatitude, String customerLongitude, String sourceCart, Long serviceAreaId, String basketItemsUUID, String fbContentId, DeepLinkParams deepLinkParams, String afContentId, String afPrice, String promoTypes, String promotionId, String merchantName, String brandId, String brandName, String selectedLatitude, String selectedLongitude, Boolean crossSellCarouselShown, String reorderStatus, Boolean enabledPaymentDetails, Boolean enabledPaymentSelectorMerged) {
    // The literals sit at fixed slots: "product" and "IDR" right after fbContentId, and again
    // right after deepLinkParams. Most neighbouring parameters are Strings, so two arguments in
    // the wrong order still compile; a new parameter must go in the matching slot in this call and
    // in both signatures.
    this(merchantUUID, estimatedShoppingPrice, promoDiscountShoppingPrice, basketItems, basketSize, numberOfUniqueItems, source, isPartner, discoverySource, discoverySourceDetail, customerLatitude, customerLongitude, sourceCart, serviceAreaId, basketItemsUUID, fbContentId, "product", "IDR", deepLinkParams, "product", "IDR", afContentId, afPrice, promoTypes, promotionId, merchantName, brandId, brandName, selectedLatitude, selectedLongitude, crossSellCarouselShown, reorderStatus, enabledPaymentDetails, enabledPaymentSelectorMerged);
  }

  private ReviewOrderEvent(String merchantUUID, String estimatedShoppingPrice, Integer promoDiscountShoppingPrice, String basketItems, int basketSize, Integer numberOfUniqueItems, String source, boolean isPartner, String discoverySource, String discoverySourceDetail, String customerLatitude, String customerLongitude, String sourceCart, Long serviceAreaId, String basketItemsUUID, String fbContentId, String fbContentType, String fbContentCurrency, DeepLinkParams deepLinkParams, String afContentType, String afCurrency, String afContentId, String afPrice, String promoTypes, String promotionId, String merchantName, String brandId, String brandName, String selectedLatitude, String selectedLongitude, Boolean crossSellCarouselShown, String reorderStatus, Boolean enabledPaymentDetails, Boolean enabledPaymentSelectorMerged) {
    // The superclass constructor runs first, so DeepLinkEvent receives deepLinkParams before any
    // null check below can throw.
    super("Review Order Selected", deepLinkParams);
    // Only these five values are passed to Intrinsics.checkParameterIsNotNull; the other reference arguments are stored as
    // given.
    Intrinsics.checkParameterIsNotNull(source, "source");
    // On the public path these four arguments always receive the non-null literals, so in practice
    // only the source check can throw.
    Intrinsics.checkParameterIsNotNull(fbContentType, "fbContentType");
    Intrinsics.checkParameterIsNotNull(fbContentCurrency, "fbContentCurrency");
    Intrinsics.checkParameterIsNotNull(afContentType, "afContentType");
    Intrinsics.checkParameterIsNotNull(afCurrency, "afCurrency");
    // Every argument is stored as given, with no trimming or conversion, so basketItems and
    // basketItemsUUID hold exactly the strings the caller built.
    this.merchantUUID = merchantUUID;
    this.estimatedShoppingPrice = estimatedShoppingPrice;
    this.promoDiscountShoppingPrice = promoDiscountShoppingPrice;
    this.basketItems = basketItems;
    this.basketSize = basketSize;
    this.numberOfUniqueItems = numberOfUniqueItems;
    this.source = source;
    this.isPartner = isPartner;
    this.discoverySource = discoverySource;
    this.discoverySourceDetail = discoverySourceDetail;
    this.customerLatitude = customerLatitude;
    this.customerLongitude = customerLongitude;
    this.sourceCart = sourceCart;
    this.serviceAreaId = serviceAreaId;
    this.basketItemsUUID = basketItemsUUID;
    this.fbContentId = fbContentId;
    this.fbContentType = fbContentType;
    this.fbContentCurrency = fbContentCurrency;
    // Kept in this class as well as handed to DeepLinkEvent, which lets equals, hashCode and
    // toString below read it directly.
    this.deepLinkParams = deepLinkParams;
    this.afContentType = afContentType;
    this.afCurrency = afCurrency;
    this.afContentId = afContentId;
    this.afPrice = afPrice;
    this.promoTypes = promoTypes;
    this.promotionId = promotionId;
    this.merchantName = merchantName;
    this.brandId = brandId;
    this.brandName = brandName;
    this.selectedLatitude = selectedLatitude;
    this.selectedLongitude = selectedLongitude;
    this.crossSellCarouselShown = crossSellCarouselShown;
    this.reorderStatus = reorderStatus;
    this.enabledPaymentDetails = enabledPaymentDetails;
    this.enabledPaymentSelectorMerged = enabledPaymentSelectorMerged;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (this != obj) {
      if (!(obj instanceof ReviewOrderEvent))
        return false;
      ReviewOrderEvent event = (ReviewOrderEvent) obj;
      // Compares all 34 fields in declaration order and stops at the first mismatch; primitives
      // use != and references use Intrinsics.areEqual, where two nulls are equal. deepLinkParams
      // is compared even though it is not serialized, so two events with identical JSON can still
      // be unequal.
      if ((!Intrinsics.areEqual(this.merchantUUID, event.merchantUUID)) || (!Intrinsics.areEqual(this.estimatedShoppingPrice, event.estimatedShoppingPrice)) || (!Intrinsics.areEqual(this.promoDiscountShoppingPrice, event.promoDiscountShoppingPrice)) || (!Intrinsics.areEqual(this.basketItems, event.basketItems)) || (this.basketSize != event.basketSize) || (!Intrinsics.areEqual(this.numberOfUniqueItems, event.numberOfUniqueItems)) || (!Intrinsics.areEqual(this.source, event.source)) || (this.isPartner != event.isPartner) || (!Intrinsics.areEqual(this.discoverySource, event.discoverySource)) || (!Intrinsics.areEqual(this.discoverySourceDetail, event.discoverySourceDetail)) || (!Intrinsics.areEqual(this.customerLatitude, event.customerLatitude)) || (!Intrinsics.areEqual(this.customerLongitude, event.customerLongitude)) || (!Intrinsics.areEqual(this.sourceCart, event.sourceCart)) || (!Intrinsics.areEqual(this.serviceAreaId, event.serviceAreaId)) || (!Intrinsics.areEqual(this.basketItemsUUID, event.basketItemsUUID)) || (!Intrinsics.areEqual(this.fbContentId, event.fbContentId)) || (!Intrinsics.areEqual(this.fbContentType, event.fbContentType)) || (!Intrinsics.areEqual(this.fbContentCurrency, event.fbContentCurrency)) || (!Intrinsics.areEqual(this.deepLinkParams, event.deepLinkParams)) || (!Intrinsics.areEqual(this.afContentType, event.afContentType)) || (!Intrinsics.areEqual(this.afCurrency, event.afCurrency)) || (!Intrinsics.areEqual(this.afContentId, event.afContentId)) || (!Intrinsics.areEqual(this.afPrice, event.afPrice)) || (!Intrinsics.areEqual(this.promoTypes, event.promoTypes)) || (!Intrinsics.areEqual(this.promotionId, event.promotionId)) || (!Intrinsics.areEqual(this.merchantName, event.merchantName)) || (!Intrinsics.areEqual(this.brandId, event.brandId)) || (!Intrinsics.areEqual(this.brandName, event.brandName)) || (!Intrinsics.areEqual(this.selectedLatitude, event.selectedLatitude)) || (!Intrinsics.areEqual(this.selectedLongitude, event.selectedLongitude)) || (!Intrinsics.areEqual(this.crossSellCarouselShown, event.crossSellCarouselShown)) || (!Intrinsics.areEqual(this.reorderStatus, event.reorderStatus)) || (!Intrinsics.areEqual(this.enabledPaymentDetails, event.enabledPaymentDetails)) || (!Intrinsics.areEqual(this.enabledPaymentSelectorMerged, event.enabledPaymentSelectorMerged)))
        result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with merchantUUID's hash, or 0 if it is null, then folds in each later field
    // as 31 * result + hash; int arithmetic wraps on overflow, so the result may be negative.
    int result = this.merchantUUID != null ? this.merchantUUID.hashCode() : 0;
    result = 31 * result + (this.estimatedShoppingPrice != null ? this.estimatedShoppingPrice.hashCode() : 0);
    result = 31 * result + (this.promoDiscountShoppingPrice != null ? this.promoDiscountShoppingPrice.hashCode() : 0);
    result = 31 * result + (this.basketItems != null ? this.basketItems.hashCode() : 0);
    // basketSize is added as its raw value; for example, with every earlier field null the result
    // so far is 0, so a basketSize of 2 gives 0*31+2 = 2.
    result = 31 * result + this.basketSize;
    result = 31 * result + (this.numberOfUniqueItems != null ? this.numberOfUniqueItems.hashCode() : 0);
    result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
    // Adds 1 for true and 0 for false, unlike the boxed Boolean fields further down, whose
    // Boolean.hashCode gives 1231 or 1237.
    result = 31 * result + (this.isPartner ? 1 : 0);
    result = 31 * result + (this.discoverySource != null ? this.discoverySource.hashCode() : 0);
    result = 31 * result + (this.discoverySourceDetail != null ? this.discoverySourceDetail.hashCode() : 0);
    result = 31 * result + (this.customerLatitude != null ? this.customerLatitude.hashCode() : 0);
    result = 31 * result + (this.customerLongitude != null ? this.customerLongitude.hashCode() : 0);
    result = 31 * result + (this.sourceCart != null ? this.sourceCart.hashCode() : 0);
    result = 31 * result + (this.serviceAreaId != null ? this.serviceAreaId.hashCode() : 0);
    result = 31 * result + (this.basketItemsUUID != null ? this.basketItemsUUID.hashCode() : 0);
    result = 31 * result + (this.fbContentId != null ? this.fbContentId.hashCode() : 0);
    result = 31 * result + (this.fbContentType != null ? this.fbContentType.hashCode() : 0);
    result = 31 * result + (this.fbContentCurrency != null ? this.fbContentCurrency.hashCode() : 0);
    result = 31 * result + (this.deepLinkParams != null ? this.deepLinkParams.hashCode() : 0);
    result = 31 * result + (this.afContentType != null ? this.afContentType.hashCode() : 0);
    result = 31 * result + (this.afCurrency != null ? this.afCurrency.hashCode() : 0);
    result = 31 * result + (this.afContentId != null ? this.afContentId.hashCode() : 0);
    result = 31 * result + (this.afPrice != null ? this.afPrice.hashCode() : 0);
    result = 31 * result + (this.promoTypes != null ? this.promoTypes.hashCode() : 0);
    result = 31 * result + (this.promotionId != null ? this.promotionId.hashCode() : 0);
    result = 31 * result + (this.merchantName != null ? this.merchantName.hashCode() : 0);
    result = 31 * result + (this.brandId != null ? this.brandId.hashCode() : 0);
    result = 31 * result + (this.brandName != null ? this.brandName.hashCode() : 0);
    result = 31 * result + (this.selectedLatitude != null ? this.selectedLatitude.hashCode() : 0);
    result = 31 * result + (this.selectedLongitude != null ? this.selectedLongitude.hashCode() : 0);
    // A boxed Boolean contributes 1231, 1237 or 0 for null, so true, false and absent each give a
    // different term.
    result = 31 * result + (this.crossSellCarouselShown != null ? this.crossSellCarouselShown.hashCode() : 0);
    result = 31 * result + (this.reorderStatus != null ? this.reorderStatus.hashCode() : 0);
    result = 31 * result + (this.enabledPaymentDetails != null ? this.enabledPaymentDetails.hashCode() : 0);
    result = 31 * result + (this.enabledPaymentSelectorMerged != null ? this.enabledPaymentSelectorMerged.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists all 34 fields, including the transient deepLinkParams, under their Java field names
    // rather than their JSON keys, so this text differs from the serialized form.
    return "ReviewOrderEvent(merchantUUID=" + this.merchantUUID + ", estimatedShoppingPrice=" + this.estimatedShoppingPrice + ", promoDiscountShoppingPrice=" + this.promoDiscountShoppingPrice + ", basketItems=" + this.basketItems + ", basketSize=" + this.basketSize + ", numberOfUniqueItems=" + this.numberOfUniqueItems + ", source=" + this.source + ", isPartner=" + this.isPartner + ", discoverySource=" + this.discoverySource + ", discoverySourceDetail=" + this.discoverySourceDetail + ", customerLatitude=" + this.customerLatitude + ", customerLongitude=" + this.customerLongitude + ", sourceCart=" + this.sourceCart + ", serviceAreaId=" + this.serviceAreaId + ", basketItemsUUID=" + this.basketItemsUUID + ", fbContentId=" + this.fbContentId + ", fbContentType=" + this.fbContentType + ", fbContentCurrency=" + this.fbContentCurrency + ", deepLinkParams=" + this.deepLinkParams + ", afContentType=" + this.afContentType + ", afCurrency=" + this.afCurrency + ", afContentId=" + this.afContentId + ", afPrice=" + this.afPrice + ", promoTypes=" + this.promoTypes + ", promotionId=" + this.promotionId + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ", selectedLatitude=" + this.selectedLatitude + ", selectedLongitude=" + this.selectedLongitude + ", crossSellCarouselShown=" + this.crossSellCarouselShown + ", reorderStatus=" + this.reorderStatus + ", enabledPaymentDetails=" + this.enabledPaymentDetails + ", enabledPaymentSelectorMerged=" + this.enabledPaymentSelectorMerged + ")";
  }
}
