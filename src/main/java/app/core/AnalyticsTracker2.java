/*
 * Gathers ride-booking state into mutable fields as the booking screens report it, and turns that
 * state into named analytics events whose JSON properties go through eventTracker. The state
 * covers pickup, destination, service type, estimate prices, notes, voucher and order status.
 * Setters such as setPickupLocation, setNearbyPickup, setDestination and updateGpsPing store their
 * values and then fire the matching event at once. Plain setters such as setCurrentLocation,
 * setNearbyDrivers or setVoucher only store data for later events. Estimate prices pass through
 * applyEstimate, which trackEstimatesShown and trackPaymentModeChanged both call first, so
 * trackBookingConfirmed reports whatever the later of those two computed. Most events share one
 * shape: build a JSONObject, add the service type name, log it with a LastPeopleEvents of the same
 * name, and rethrow any JSONException unchecked.
 */
package app.core;

import com.obvaria.app.kilatrewrite.analytics.EstimatesShownEvent;
import com.obvaria.app.kilatrewrite.analytics.BookingConfirmedEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.obvaria.app.kilatrewrite.extensions.StringExtensionsKt;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.annotation.SuppressLint;

import com.obvaria.app.points.events.LastPeopleEvents;
import com.obvaria.app.poisearch.SearchType;
import com.obvaria.app.ride.analytics.LocationSource;
import com.obvaria.app.ride.analytics.SelectedPayment;
import com.obvaria.app.ride.analytics.VoucherType;
import com.obvaria.app.ride.api.GoPayPrice;
import com.obvaria.app.ride.api.NearbyPlace;
import com.obvaria.app.ride.api.VoucherInfoResponse;
import com.obvaria.app.ride.estimateV2.RewardType;
import com.obvaria.app.ride.orderstatus.OrderStatus;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker2 {
  /**
   * Price figures set by applyEstimate from the last estimate and payment type. They start at 0.0
   * and keep their last values between estimates, so later events such as trackBookingConfirmed
   * reuse them.
   */
  private double amountSaved;
  private double basePrice;
  private double customerPrice;
  private double estimatedCost;
  /**
   * Last accuracy passed to setCurrentLocation or updateGpsPing. When it is null the accuracy keys
   * are left out, because org.json's put removes a key whose value is null.
   */
  private Float gpsAccuracy;
  private double grossPrice;
  /**
   * Zero-based position of a nearby place chosen through setNearbyPickup. Events report it plus
   * one, and trackConfirmedPickup clears it after logging.
   */
  private Integer nearbyRank;
  private boolean nearbyAvailable;
  private double percentSaved;
  private boolean predefinedPoi;
  /**
   * Payment type in force before the latest trackPaymentModeChanged, logged as PaymentTypeOld.
   */
  private String previousPaymentType;
  /**
   * Service type that setServiceType replaced; trackRideTypeToggled logs its name as
   * OldServiceType.
   */
  private Integer previousServiceType;
  /**
   * Null until a surge estimate arrives together with a known amount to compare; while it is null,
   * putSufficientBalance adds no key.
   */
  private Boolean sufficientBalance;
  private double totalDiscount;
  /**
   * Name of the first non-null service type given to setServiceType. Nothing here resets it, so
   * every Ride Type Toggled event reports that first name as Source.
   */
  private String cachedServiceType;
  /**
   * Capitalised reward type from the last estimate's voucher data, or null when any link in that
   * chain is missing.
   */
  private String goPointsRewardType;
  /**
   * Both collaborators are required. voucherType starts at NONE, so the events that call
   * voucherType.getValue() have a value before setVoucher runs.
   */
  public AnalyticsTracker2(EventTracker eventTracker, AppType appType) {
    Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
    Intrinsics.checkParameterIsNotNull(appType, "appType");
    this.eventTracker = eventTracker;
    this.appType = appType;
    this.voucherType = VoucherType.NONE;
  }

  public final EventTracker eventTracker;
  public final AppType appType;
  public int unusedCounter;
  /**
   * Source of the destination, stored as the enum's string value. The pickup keeps its own source
   * in pickupLocationSource.
   */
  public String locationSource;
  /**
   * Numeric service type id. Every event converts it with getServiceTypeName, so null or an
   * unhandled id logs an empty name.
   */
  public Integer serviceType;
  public String pickupLocationSource;
  public Double currentLatitude;
  public Double currentLongitude;
  public Integer rank;
  public Double pickupLatitude;
  public Double pickupLongitude;
  public String pickupName;
  public String deeplinkSource;
  public Integer nearbyDrivers;
  public Integer nearbyDriverEta;
  public String notes;
  /**
   * setNotes sets this to true and nothing here clears it. It only affects events while notes is
   * non-empty.
   */
  public boolean notesNewlyAdded;
  public String pendingNotes;
  public Double destinationLatitude;
  public Double destinationLongitude;
  public String destinationName;
  /**
   * Only chooses the Status text that trackEditButtonClicked logs.
   */
  public boolean destinationEditable;
  public String paymentType;
  public Integer serviceAreaId;
  /**
   * Total distance of the last estimate, logged rounded to one decimal.
   */
  public double distanceKm;
  public boolean surgeEnabled;
  public String currency;
  public OrderStatus orderStatus;
  public Double pendingLatitude;
  public Double pendingLongitude;
  public String orderNumber;
  public String pickupSearchPhrase;
  public SearchType pickupSearchType;
  public String destinationSearchPhrase;
  public SearchType destinationSearchType;
  public Double oldDestinationLatitude;
  public Double oldDestinationLongitude;
  public String oldDestinationName;
  public String editSource;
  public double pendingAmount;
  /**
   * Stored by trackObScreenShown, so the later OB Screen Action events repeat the same amount; it
   * is 0.0 before that call.
   */
  public double obAmount;
  public int obTripsRemaining;
  public VoucherType voucherType;
  public String allocationStrategy;
  /**
   * Null until the first applyEstimate. After that call it always holds a number, which is 0.0
   * when the estimate has no voucher info, so GoPointsVoucherValue is sent from then on.
   */
  public Double voucherValue;
  public String goPointsPromoCode;
  /**
   * Logged as WidgetPaymentType only when non-null.
   */
  public String widgetPaymentType;
  public boolean editFlag;
  /**
   * Read by setPickupLocation to decide whether the pickup source is PIN or CURRENT.
   */
  public boolean pinSelected;
  /**
   * Stores the pickup and its source, then logs From Location Selected at once. z becomes
   * nearbyAvailable, which that event includes only for pin or current-location sources.
   */
  public final void setPickupLocation(String str,LatLng latLng,boolean z) {
    Intrinsics.checkParameterIsNotNull(str, "pickupName");
    Intrinsics.checkParameterIsNotNull(latLng, "pickupLatLng");
    pickupName = str;
    pickupLatitude = latLng.latitude;
    pickupLongitude = latLng.longitude;
    if (pinSelected) {
    pickupLocationSource = LocationSource.PIN.getValue();
    } else {
    pickupLocationSource = LocationSource.CURRENT.getValue();
    }
    nearbyAvailable = z;
    trackFromLocationSelected();
  }
  /** Records how many drivers the last nearby-drivers response held. */
  public final void setNearbyDrivers(java.util.List<com.obvaria.app.ride.api.NearByDriverLocationsResponse> drivers) {
    nearbyDrivers = drivers.size();
  }

  /** Records the pickup estimate, in minutes, worked out from the nearby drivers. */
  public final void setNearbyDriverEta(int eta) {
    nearbyDriverEta = eta;
  }

  /**
   * The source comes from the caller here, and n is kept as the zero-based nearbyRank. With a
   * NEARBY source and n = 0, the event logs Rank 1.
   */
  public final void setNearbyPickup(LocationSource locationSource,int n,NearbyPlace nearbyPlace) {
    Intrinsics.checkParameterIsNotNull(locationSource, "locationSource");
    Intrinsics.checkParameterIsNotNull(nearbyPlace, "nearbyPlace");
    pickupLocationSource = locationSource.getValue();
    nearbyRank = n;
    pickupName = nearbyPlace.name;
    pickupLatitude = nearbyPlace.latitude;
    pickupLongitude = nearbyPlace.longitude;
    trackFromLocationSelected();
  }
  /**
   * Overwrites the pickup with the confirmed location and logs Confirmed Pickup Location. It
   * carries the From Location Selected properties plus Predefined_POI taken from z, but no
   * GPSAccuracy or NearbyAvailable keys.
   */
  public final void trackConfirmedPickup(PickupLocation pickupLocation,boolean z) {
    try {
    Intrinsics.checkParameterIsNotNull(pickupLocation, "pickup");
    pickupLatitude = pickupLocation.getLatLng().latitude;
    pickupLongitude = pickupLocation.getLatLng().longitude;
    pickupName = pickupLocation.getName();
    // Rank is nulled, so the key is dropped unless the NEARBY branch below writes it again.
    rank = null;
    predefinedPoi = z;
    JSONObject object = new JSONObject();
    // Search details are added only when the pickup came from search. SearchResultsFrom is absent
    // when the search type is null, and the switch adds nothing for any constant besides the two
    // it lists.
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.SEARCH.getValue()))) {
    object.put("SearchPhrase", pickupSearchPhrase);
    String vStr = pickupSearchPhrase;
    // A null phrase gives a null length, which removes the key.
    object.put("SearchPhraseLength", (vStr != null ? Integer.valueOf(vStr.length()) : null));
    object.put("SearchPhraseWordcount", StringExtensionsKt.countWords(pickupSearchPhrase));
    SearchType type = pickupSearchType;
    if (type != null) {
    switch (type) {
    case FULL_TEXT:
    object.put("SearchResultsFrom", "FullTextSearch");
    break;
    case AUTOCOMPLETE:
    object.put("SearchResultsFrom", "AutoComplete");
    break;
    }
    }
    }
    object.put("Source", pickupLocationSource);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("CurrentLatitude", currentLatitude);
    object.put("CurrentLongitude", currentLongitude);
    object.put("Rank", rank);
    object.put("FromLatitude", pickupLatitude);
    object.put("FromLongitude", pickupLongitude);
    object.put("FromLocationName", pickupName);
    object.put("NearByDrivers", nearbyDrivers);
    object.put("NearByDriverETA", nearbyDriverEta);
    object.put("DeeplinkSource", deeplinkSource);
    object.put("Predefined_POI", predefinedPoi);
    String vStrStr = notes;
    // Notes keys appear only for non-empty notes; NotesNewlyAdded is Y once setNotes has stored
    // them.
    if (vStrStr != null && vStrStr.length() > 0) {
    object.put("Notes", notes);
    if (notesNewlyAdded) {
    object.put("NotesNewlyAdded", "Y");
    } else {
    object.put("NotesNewlyAdded", "N");
    }
    }
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.NEARBY.getValue()))) {
    Integer num = nearbyRank;
    // put replaces the Rank written above and turns the zero-based nearbyRank into a one-based
    // rank. A null nearbyRank removes the key.
    object.put("Rank", (num != null ? Integer.valueOf(num.intValue() + 1) : null));
    }
    EventTracker eventTracker1 = eventTracker;
    LocationSelectedEvent subscriber1 = new LocationSelectedEvent();
    String eName = "Confirmed Pickup Location";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    // Cleared only after the event is logged, so the Rank above still sees it. Later events carry
    // no nearby rank until setNearbyPickup sets a new one.
    nearbyRank = null;
    } catch (JSONException e) {
    // A JSONException from put, for example for a non-finite number, is rethrown unchecked through
    // sneakyThrow; the other events handle it the same way.
    throw sneakyThrow(e);
    }
  }
  /**
   * Stores the destination together with its source and rank n. It then logs Edit Booking Location
   * Selection when z is true, or To Location Selected otherwise, and both events read these
   * fields.
   */
  public final void setDestination(LocationSource locationSource,int n,DestinationLocation destinationLocation,boolean z) {
    Intrinsics.checkParameterIsNotNull(locationSource, "locationSource");
    Intrinsics.checkParameterIsNotNull(destinationLocation, "destination");
    destinationLatitude = destinationLocation.getLatLng().latitude;
    destinationLongitude = destinationLocation.getLatLng().longitude;
    destinationName = destinationLocation.getName();
    this.locationSource = locationSource.getValue();
    rank = n;
    if (z) {
    trackEditBookingLocationSelection();
    } else {
    trackToLocationSelected();
    }
  }
  /**
   * A null latLng clears both coordinates. Unlike updateGpsPing, this method logs nothing.
   */
  public final void setCurrentLocation(LatLng latLng,Float accuracy) {
    currentLatitude = (latLng != null ? Double.valueOf(latLng.latitude) : null);
    currentLongitude = (latLng != null ? Double.valueOf(latLng.longitude) : null);
    gpsAccuracy = accuracy;
  }
  /**
   * Stores the fix the same way as setCurrentLocation, then sends a GPS Ping Received event with
   * it.
   */
  public final void updateGpsPing(LatLng latLng,Float accuracy) {
    currentLatitude = (latLng != null ? Double.valueOf(latLng.latitude) : null);
    currentLongitude = (latLng != null ? Double.valueOf(latLng.longitude) : null);
    gpsAccuracy = accuracy;
    trackGpsPing();
  }
  /**
   * A null id is ignored entirely. Example: setServiceType(13) then setServiceType(1) leaves
   * previousServiceType at 13, serviceType at 1, and cachedServiceType at the name for 13.
   */
  public final void setServiceType(Integer num) {
    if (num != null) {
    previousServiceType = serviceType;
    serviceType = num;
    if (cachedServiceType == null) {
    cachedServiceType = getServiceTypeName(serviceType);
    }
    }
  }
  public final void setNotes(String str) {
    // Empty or null notes leave the logged notes unchanged. Entered notes are logged as newly
    // added.
    if (str != null && str.length() > 0) {
    notesNewlyAdded = true;
    notes = str;
    }
  }
  /**
   * applyEstimate must run first, because every price logged below is read from the fields it
   * sets. sufficientBalance is recomputed only when the estimate is a surge and d is non-null;
   * otherwise the previous result is reported again.
   */
  public final void trackEstimatesShown(BookingTypes.PaymentType2 paymentType2,Estimate estimate,Double d) {
    try {
    Double goPayAmount;
    Intrinsics.checkParameterIsNotNull(paymentType2, "paymentType");
    Intrinsics.checkParameterIsNotNull(estimate, "estimate");
    applyEstimate(estimate, paymentType2);
    distanceKm = estimate.totalDistance;
    if (estimate.isSurge == true && d != null) {
    boolean booleanValue;
    VoucherInfoResponse voucherInfoResponse = estimate.fareResponse.voucherInfo;
    // A positive voucher discount selects getGoPayAmount(), otherwise goPayTotalPrice, the same
    // rule applyEstimate uses. Example: a price of 15.0 against d = 20.0 gives SufficientBalance
    // True, and against d = 10.0 it gives False.
    boolean hasGoPayPrice = ((voucherInfoResponse != null ? voucherInfoResponse.voucherDiscount : 0.0) > 0.0 ? true : false);
    if (hasGoPayPrice) {
    goPayAmount = estimate.getGoPayAmount();
    } else {
    goPayAmount = estimate.goPayTotalPrice;
    }
    // A null price ends the method with an exception before any event is logged.
    if (goPayAmount == null) {
    Intrinsics.throwNpe();
    }
    booleanValue = (goPayAmount <= d ? true : false);
    sufficientBalance = Boolean.valueOf(booleanValue);
    }
    surgeEnabled = estimate.isSurge;
    serviceAreaId = estimate.serviceAreaId;
    String allocationStrategy = estimate.allocationStrategy;
    // A strategy equal to InstantAllocation's value is logged as instant. Any other value is
    // logged as it is, and null drops the key.
    this.allocationStrategy = (Intrinsics.areEqual(allocationStrategy, new AllocationTypes.Strategy.InstantAllocation((byte) 0).value) ? "instant" : allocationStrategy);
    RewardType rewardType;
    String value;
    String val;
    BookingDetails bookingDetails = estimate.voucherData;
    // Any null in voucherData, rewardType or its value yields null; otherwise capitalize
    // upper-cases the first character.
    if (bookingDetails != null && (rewardType = bookingDetails.rewardType) != null && (value = rewardType.getValue()) != null) {
    val = StringsKt.capitalize(value);
    } else {
    val = null;
    }
    goPointsRewardType = val;
    JSONObject object = new JSONObject();
    object.put("FromLocation", pickupName);
    object.put("ToLocation", destinationName);
    double estimatedCost = this.estimatedCost;
    // For the app type whose name is compared here, money values are multiplied by 100 before
    // logging. Example: an estimatedCost of 12.5 is logged as 1250.0. Every amount in this file
    // repeats the same check.
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    estimatedCost *= 100.0;
    }
    Double d2 = estimatedCost;
    object.put("EstimatedCost", d2);
    double customerPrice = this.customerPrice;
    boolean isGojek2 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek2) {
    customerPrice *= 100.0;
    }
    Double d4 = customerPrice;
    object.put("CustomerPrice", d4);
    double totalDiscount = this.totalDiscount;
    boolean isGojek3 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek3) {
    totalDiscount *= 100.0;
    }
    Double d6 = totalDiscount;
    object.put("TotalDiscount", d6);
    double amountSaved = this.amountSaved;
    boolean isGojek4 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek4) {
    amountSaved *= 100.0;
    }
    Double d8 = amountSaved;
    object.put("AmtSaved", d8);
    // The int cast truncates toward zero, so 33.9 percent is logged as 33.
    object.put("PercentSaved", (int) percentSaved);
    // Formats to one decimal place with at least one integer digit: 3.46 km gives 3.5, and 0.04 km
    // gives 0.0.
    object.put("DistanceinKM", new DecimalFormat("#0.0").format(distanceKm));
    object.put("ServiceType", getServiceTypeName(serviceType));
    putSufficientBalance(object);
    object.put("GoPointsVoucherApplied", voucherType.getValue());
    object.put("GoPointsPromoCode", goPointsPromoCode);
    Double d9;
    Number num = voucherValue;
    if (num != null) {
    double doubleValue = num.doubleValue();
    boolean isGojek5 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek5) {
    doubleValue *= 100.0;
    }
    d9 = Double.valueOf(doubleValue);
    } else {
    d9 = null;
    }
    object.put("GoPointsVoucherValue", d9);
    object.put("PaymentType", paymentType);
    // Booleans are sent as the strings True and False, not as JSON booleans.
    if (surgeEnabled) {
    object.put("SurgeEnabled", "True");
    } else {
    object.put("SurgeEnabled", "False");
    }
    object.put("ServiceAreaId", serviceAreaId);
    object.put("NearByDrivers", nearbyDrivers);
    object.put("NearByDriverETA", nearbyDriverEta);
    object.put("DeeplinkSource", deeplinkSource);
    object.put("AllocationStrategy", this.allocationStrategy);
    object.put("GoPointsRewardType", goPointsRewardType);
    String vStr = widgetPaymentType;
    if (vStr != null) {
    object.put("WidgetPaymentType", vStr);
    }
    EventTracker eventTracker1 = eventTracker;
    EstimatesShownEvent subscriber1 = new EstimatesShownEvent();
    String eName = "Estimates Shown";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * The old payment type must be read before applyEstimate overwrites paymentType. The two values
   * can still match: card and wallet payments both map to GO_PAY_WIDGET unless the price is zero
   * or less.
   */
  public final void trackPaymentModeChanged(Estimate estimate,BookingTypes.PaymentType2 paymentType2) {
    try {
    Intrinsics.checkParameterIsNotNull(estimate, "estimate");
    Intrinsics.checkParameterIsNotNull(paymentType2, "newPaymentType");
    previousPaymentType = paymentType;
    applyEstimate(estimate, paymentType2);
    JSONObject object = new JSONObject();
    double estimatedCost = this.estimatedCost;
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    estimatedCost *= 100.0;
    }
    Double d2 = estimatedCost;
    object.put("EstimatedCost", d2);
    double customerPrice = this.customerPrice;
    boolean isGojek2 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek2) {
    customerPrice *= 100.0;
    }
    Double d4 = customerPrice;
    object.put("CustomerPrice", d4);
    double totalDiscount = this.totalDiscount;
    boolean isGojek3 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek3) {
    totalDiscount *= 100.0;
    }
    Double d6 = totalDiscount;
    object.put("TotalDiscount", d6);
    object.put("ServiceType", getServiceTypeName(serviceType));
    putSufficientBalance(object);
    object.put("GoPointsVoucherApplied", voucherType.getValue());
    object.put("GoPointsPromoCode", goPointsPromoCode);
    Double d7;
    Number num = voucherValue;
    if (num != null) {
    double doubleValue = num.doubleValue();
    boolean isGojek4 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek4) {
    doubleValue *= 100.0;
    }
    d7 = Double.valueOf(doubleValue);
    } else {
    d7 = null;
    }
    object.put("GoPointsVoucherValue", d7);
    object.put("PaymentType", paymentType);
    object.put("PaymentTypeOld", previousPaymentType);
    String vStr = widgetPaymentType;
    if (vStr != null) {
    object.put("WidgetPaymentType", vStr);
    }
    EventTracker eventTracker1 = eventTracker;
    PaymentModeChangedEvent subscriber1 = new PaymentModeChangedEvent();
    String eName = "Payment Mode Changed";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Derives the price fields from the estimate for the chosen payment type. Widget, card and
   * wallet payments use the goPay prices, and IdleState uses cash prices. Any other payment type
   * keeps customerPrice, paymentType, estimatedCost and totalDiscount at their old values, while
   * the shared fields at the end are still refreshed.
   */
  private final void applyEstimate(Estimate estimate,BookingTypes.PaymentType2 paymentType2) {
    double discount;
    double percentAmountSaved;
    if ((paymentType2 instanceof BookingTypes.PaymentType2.WidgetPayment) || (paymentType2 instanceof BookingTypes.PaymentType2.CardPayment) || (paymentType2 instanceof BookingTypes.PaymentType2.WalletPayment)) {
    Double d;
    VoucherInfoResponse voucherInfoResponse3 = estimate.fareResponse.voucherInfo;
    // A missing voucherInfo counts as a 0.0 discount; a discount above zero selects
    // getGoPayAmount() as the customer price.
    boolean hasGoPayPrice = ((voucherInfoResponse3 != null ? voucherInfoResponse3.voucherDiscount : 0.0) > 0.0 ? true : false);
    if (hasGoPayPrice) {
    d = estimate.getGoPayAmount();
    } else {
    d = estimate.goPayTotalPrice;
    }
    if (d == null) {
    Intrinsics.throwNpe();
    }
    double doubleValue = d.doubleValue();
    customerPrice = doubleValue;
    double customerPrice = this.customerPrice;
    // A customer price of zero or less is reported as FREE, and anything above it as
    // GO_PAY_WIDGET.
    boolean z = (customerPrice <= 0.0 ? true : false);
    if (z) {
    this.paymentType = SelectedPayment.FREE.getValue();
    } else {
    this.paymentType = SelectedPayment.GO_PAY_WIDGET.getValue();
    }
    estimatedCost = estimate.goPayTotalPrice;
    VoucherInfoResponse voucherInfoResponse4 = estimate.fareResponse.voucherInfo;
    boolean hasGoPayPrice2 = ((voucherInfoResponse4 != null ? voucherInfoResponse4.voucherDiscount : 0.0) > 0.0 ? true : false);
    // With a voucher the estimate's own discount is used. Without one, the goPay discount is used,
    // or 0.0 when goPayPrice is absent.
    if (hasGoPayPrice2) {
    discount = estimate.discount;
    } else {
    GoPayPrice goPayPrice = estimate.fareResponse.goPayPrice;
    discount = (goPayPrice != null ? goPayPrice.goPayDiscount : 0.0);
    }
    totalDiscount = discount;
    } else if ((paymentType2 instanceof BookingTypes.PaymentType2.IdleState)) {
    VoucherInfoResponse voucherInfoResponse6 = estimate.fareResponse.voucherInfo;
    boolean hasCashPrice = ((voucherInfoResponse6 != null ? voucherInfoResponse6.voucherDiscount : 0.0) > 0.0 ? true : false);
    // A positive voucher discount changes the cash price only when the voucher is not goPay-only;
    // otherwise the full totalPrice applies.
    if (hasCashPrice && !estimate.isGoPayOnlyVoucher) {
    discount = estimate.getCashPrice();
    } else {
    discount = estimate.totalPrice;
    }
    customerPrice = discount;
    double customerPrice2 = this.customerPrice;
    boolean z = (customerPrice2 <= 0.0 ? true : false);
    if (z) {
    this.paymentType = SelectedPayment.FREE.getValue();
    } else {
    this.paymentType = SelectedPayment.CASH.getValue();
    }
    estimatedCost = estimate.totalPrice;
    VoucherInfoResponse voucherInfoResponse7 = estimate.fareResponse.voucherInfo;
    boolean hasCashPrice2 = ((voucherInfoResponse7 != null ? voucherInfoResponse7.voucherDiscount : 0.0) > 0.0 ? true : false);
    // The cash discount is the voucher discount under the same condition, and 0.0 otherwise.
    if (hasCashPrice2 && !estimate.isGoPayOnlyVoucher) {
    VoucherInfoResponse voucherInfoResponse5 = estimate.fareResponse.voucherInfo;
    if (voucherInfoResponse5 != null) {
    discount = voucherInfoResponse5.voucherDiscount;
    } else {
    discount = 0.0;
    }
    } else {
    discount = 0.0;
    }
    totalDiscount = discount;
    }
    // basePrice is always goPayTotalPrice and grossPrice always totalPrice, whatever the payment
    // type, so the saving below is the gap between those two.
    basePrice = estimate.goPayTotalPrice;
    grossPrice = estimate.totalPrice;
    VoucherInfoResponse voucherInfoResponse8 = estimate.fareResponse.voucherInfo;
    double voucherDiscount = (voucherInfoResponse8 != null ? voucherInfoResponse8.voucherDiscount : 0.0);
    voucherValue = voucherDiscount;
    double amountSaved = this.grossPrice;
    amountSaved -= basePrice;
    this.amountSaved = amountSaved;
    // A negative saving is clamped to 0.0. Example: totalPrice 20.0 and goPayTotalPrice 15.0 give
    // amountSaved 5.0 and percentSaved 25.0, while 15.0 and 20.0 leave both at 0.0.
    if (amountSaved <= 0.0) {
    amountSaved = 0.0;
    this.amountSaved = amountSaved;
    }
    double d = this.grossPrice;
    // A zero gross price skips the division, so PercentSaved never becomes NaN or infinite from
    // this step.
    int i = (d == 0.0 ? 1 : 0);
    if (i != 0) {
    this.percentSaved = 0.0;
    } else {
    percentAmountSaved = amountSaved / grossPrice;
    percentAmountSaved *= 100.0;
    this.percentSaved = percentAmountSaved;
    }
  }
  /**
   * Copies the current destination into the old-destination fields, which the edit-failure events
   * log next to the new destination.
   */
  public final void setDestinationDetails(DestinationLocation destinationLocation) {
    Intrinsics.checkParameterIsNotNull(destinationLocation, "destination");
    oldDestinationName = destinationLocation.getName();
    oldDestinationLongitude = destinationLocation.getLatLng().longitude;
    oldDestinationLatitude = destinationLocation.getLatLng().latitude;
  }
  /** Keeps the polled order's number, status and destination for the events sent during the trip. */
  public final void collectOrderAnalytics(com.obvaria.app.ride.api.Address address, OrderStatus status, String number) {
    // These fields feed the order-level events: OrderNumber and the status text in the SMS and
    // unavailable-dialog events.
    orderStatus = status;
    orderNumber = number;
    oldDestinationName = address.destinationName;
    LatLng latLng = afu.plume.RegexUtil.parseLatLng(address.latLongDestination);
    oldDestinationLatitude = latLng.latitude;
    oldDestinationLongitude = latLng.longitude;
  }
  /**
   * DeviceToken, ChatId and ChatToken are added only when non-null.
   */
  public final void trackSmsClicked(String deviceToken,String chatId,String chatToken) {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("OrderNumber", orderNumber);
    OrderStatus status = orderStatus;
    if (status != null) {
    // PICKUP_DONE and DRIVER_ASSIGNED map to trip-phase labels. Any other or null status puts
    // null, which removes the key.
    switch (status) {
    case PICKUP_DONE:
    object.put("OrderStatus", "OTW To Destination");
    break;
    case DRIVER_ASSIGNED:
    object.put("OrderStatus", "OTW To Pickup");
    break;
    default:
    object.put("OrderStatus", null);
    break;
    }
    }
    else {
    object.put("OrderStatus", null);
    }
    object.put("SMSClickSource", "BookingDetails");
    object.put("Type", "SMS");
    if (deviceToken != null) {
    object.put("DeviceToken", deviceToken);
    }
    if (chatId != null) {
    object.put("ChatId", chatId);
    }
    if (chatToken != null) {
    object.put("ChatToken", chatToken);
    }
    EventTracker eventTracker1 = eventTracker;
    SmsClickedEvent subscriber1 = new SmsClickedEvent();
    String eName = "SMS Clicked";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Sends the same order and status properties as trackSmsClicked, with an OTW Flow marker in
   * place of the SMS fields.
   */
  public final void trackCallUnavailable() {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("OrderNumber", orderNumber);
    OrderStatus status = orderStatus;
    if (status != null) {
    switch (status) {
    case PICKUP_DONE:
    object.put("OrderStatus", "OTW To Destination");
    break;
    case DRIVER_ASSIGNED:
    object.put("OrderStatus", "OTW To Pickup");
    break;
    default:
    object.put("OrderStatus", null);
    break;
    }
    }
    else {
    object.put("OrderStatus", null);
    }
    object.put("OTW Flow", "BookingDetails");
    EventTracker eventTracker1 = eventTracker;
    UnavailableDialogEvent subscriber1 = new UnavailableDialogEvent();
    String eName = "Call Unavailable Dialog Shown";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Identical to trackCallUnavailable apart from the event name.
   */
  public final void trackChatUnavailable() {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("OrderNumber", orderNumber);
    OrderStatus status = orderStatus;
    if (status != null) {
    switch (status) {
    case PICKUP_DONE:
    object.put("OrderStatus", "OTW To Destination");
    break;
    case DRIVER_ASSIGNED:
    object.put("OrderStatus", "OTW To Pickup");
    break;
    default:
    object.put("OrderStatus", null);
    break;
    }
    }
    else {
    object.put("OrderStatus", null);
    }
    object.put("OTW Flow", "BookingDetails");
    EventTracker eventTracker1 = eventTracker;
    UnavailableDialogEvent subscriber1 = new UnavailableDialogEvent();
    String eName = "Chat Unavailable Dialog Shown";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Logged only for the app type named in the check. It has no properties and goes through the
   * two-argument logEvent, so no LastPeopleEvents is attached.
   */
  public final void trackHomePageLoaded() {
    boolean isGojekSingapore = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojekSingapore) {
    JSONObject object = new JSONObject();
    EventTracker eventTracker = this.eventTracker;
    String eventName = "Home Page Loaded";
    eventTracker.logEvent(eventName, object);
    }
  }
  /**
   * Called by setPickupLocation and setNearbyPickup after they store the pickup. It reads every
   * pickup field at call time, so search phrase, search type and notes must be set before the
   * setter that triggers it.
   */
  public final void trackFromLocationSelected() {
    try {
    Integer num;
    JSONObject object = new JSONObject();
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.SEARCH.getValue()))) {
    object.put("SearchPhrase", pickupSearchPhrase);
    String stringLength = pickupSearchPhrase;
    object.put("SearchPhraseLength", (stringLength != null ? Integer.valueOf(stringLength.length()) : null));
    object.put("SearchPhraseWordcount", StringExtensionsKt.countWords(pickupSearchPhrase));
    SearchType type = pickupSearchType;
    if (type != null) {
    switch (type) {
    case FULL_TEXT:
    object.put("SearchResultsFrom", "FullTextSearch");
    break;
    case AUTOCOMPLETE:
    object.put("SearchResultsFrom", "AutoComplete");
    break;
    }
    }
    }
    object.put("Source", pickupLocationSource);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("CurrentLatitude", currentLatitude);
    object.put("CurrentLongitude", currentLongitude);
    object.put("Rank", rank);
    object.put("FromLatitude", pickupLatitude);
    object.put("FromLongitude", pickupLongitude);
    object.put("FromLocationName", pickupName);
    object.put("NearByDrivers", nearbyDrivers);
    object.put("NearByDriverETA", nearbyDriverEta);
    object.put("DeeplinkSource", deeplinkSource);
    String vStrStr = notes;
    if (vStrStr != null && vStrStr.length() > 0) {
    object.put("Notes", notes);
    if (notesNewlyAdded) {
    object.put("NotesNewlyAdded", "Y");
    } else {
    object.put("NotesNewlyAdded", "N");
    }
    }
    // GPSAccuracy is added only for current or auto-fill sources, and NearbyAvailable only for pin
    // or current sources.
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.CURRENT.getValue())) || (Intrinsics.areEqual(pickupLocationSource, LocationSource.AUTO_FILL.getValue()))) {
    object.put("GPSAccuracy", gpsAccuracy);
    }
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.PIN.getValue())) || (Intrinsics.areEqual(pickupLocationSource, LocationSource.CURRENT.getValue()))) {
    object.put("NearbyAvailable", nearbyAvailable);
    }
    if ((Intrinsics.areEqual(pickupLocationSource, LocationSource.NEARBY.getValue()))) {
    // Same one-based conversion as in trackConfirmedPickup; it replaces the Rank entry written
    // above.
    num = nearbyRank;
    if (num != null) {
    num = Integer.valueOf(num.intValue() + 1);
    }
    object.put("Rank", num);
    }
    EventTracker eventTracker1 = eventTracker;
    LocationSelectedEvent subscriber1 = new LocationSelectedEvent();
    String eName = "From Location Selected";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Destination counterpart of trackFromLocationSelected. It reads locationSource, rank and the
   * destination search fields, which must be set before setDestination.
   */
  public final void trackToLocationSelected() {
    try {
    JSONObject object = new JSONObject();
    if ((Intrinsics.areEqual(locationSource, LocationSource.SEARCH.getValue()))) {
    object.put("SearchPhrase", destinationSearchPhrase);
    String stringLength = destinationSearchPhrase;
    object.put("SearchPhraseLength", (stringLength != null ? Integer.valueOf(stringLength.length()) : null));
    object.put("SearchPhraseWordcount", StringExtensionsKt.countWords(destinationSearchPhrase));
    SearchType type = destinationSearchType;
    if (type != null) {
    switch (type) {
    case FULL_TEXT:
    object.put("SearchResultsFrom", "FullTextSearch");
    break;
    case AUTOCOMPLETE:
    object.put("SearchResultsFrom", "AutoComplete");
    break;
    }
    }
    }
    object.put("Source", locationSource);
    object.put("Rank", rank);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("CurrentLatitude", currentLatitude);
    object.put("CurrentLongitude", currentLongitude);
    object.put("ToLatitude", destinationLatitude);
    object.put("ToLongitude", destinationLongitude);
    object.put("DeeplinkSource", deeplinkSource);
    EventTracker eventTracker1 = eventTracker;
    ToLocationSelectedEvent subscriber1 = new ToLocationSelectedEvent();
    String eName = "To Location Selected";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Assigns serviceType directly instead of calling setServiceType, so previousServiceType and
   * cachedServiceType stay unchanged. OldServiceType and Source therefore reflect earlier
   * setServiceType calls, while ServiceType uses n.
   */
  public final void trackRideTypeToggled(int n) {
    try {
    serviceType = Integer.valueOf(n);
    JSONObject object = new JSONObject();
    object.put("ServiceAreaId", serviceAreaId);
    object.put("ServiceType", getServiceTypeName(n));
    object.put("Source", cachedServiceType);
    object.put("OldServiceType", getServiceTypeName(previousServiceType));
    EventTracker eventTracker1 = eventTracker;
    RideTypeToggledEvent subscriber1 = new RideTypeToggledEvent();
    String eName = "Ride Type Toggled";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(n)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Reports the tapped option's text together with the current service area and type.
   */
  public final void trackRideTypeOptionTapped(String moreOptionsText) {
    try {
    Intrinsics.checkParameterIsNotNull(moreOptionsText, "moreOptionsText");
    JSONObject object = new JSONObject();
    object.put("ServiceAreaId", serviceAreaId);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("MoreOptionText", moreOptionsText);
    EventTracker eventTracker1 = eventTracker;
    RideTypeOptionEvent subscriber1 = new RideTypeOptionEvent();
    String eName = "Ride Type Option Tapped";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Reports the state left by the last applyEstimate together with the stored locations and notes.
   * It then logs a second, per-service event with the same properties.
   */
  public final void trackBookingConfirmed(String orderNumber) {
    try {
    Double d4;
    Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("FromLocation", pickupName);
    object.put("ToLocation", destinationName);
    object.put("GoPointsVoucherApplied", voucherType.getValue());
    Number num = voucherValue;
    if (num != null) {
    double doubleValue = num.doubleValue();
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    doubleValue *= 100.0;
    }
    d4 = doubleValue;
    } else {
    d4 = null;
    }
    object.put("GoPointsVoucherValue", d4);
    object.put("GoPointsPromoCode", goPointsPromoCode);
    double estimatedCost = this.estimatedCost;
    boolean isGojek2 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek2) {
    estimatedCost *= 100.0;
    }
    Double d7 = estimatedCost;
    object.put("EstimatedCost", d7);
    object.put("PaymentType", paymentType);
    object.put("DistanceinKM", new DecimalFormat("#0.0").format(distanceKm));
    double customerPrice = this.customerPrice;
    boolean isGojek3 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek3) {
    customerPrice *= 100.0;
    }
    Double d9 = customerPrice;
    object.put("CustomerPrice", d9);
    double totalDiscount = this.totalDiscount;
    boolean isGojek4 = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek4) {
    totalDiscount *= 100.0;
    }
    Double d11 = totalDiscount;
    object.put("TotalDiscount", d11);
    object.put("CurrentLatitude", currentLatitude);
    object.put("CurrentLongitude", currentLongitude);
    object.put("OriginLatitude", pickupLatitude);
    object.put("OriginLongitude", pickupLongitude);
    object.put("DestinationLatitude", destinationLatitude);
    object.put("DestinationLongitude", destinationLongitude);
    object.put("OriginLatitude", pickupLatitude);
    object.put("OriginLatitude", pickupLatitude);
    object.put("AllocationStrategy", allocationStrategy);
    object.put("OrderNumber", orderNumber);
    object.put("GoPointsRewardType", goPointsRewardType);
    putSufficientBalance(object);
    String vStrStr = notes;
    if (vStrStr != null && vStrStr.length() > 0) {
    // Here the notes go under FromLocationNotes, and NotesNewlyAdded is not sent.
    object.put("FromLocationNotes", notes);
    }
    if (surgeEnabled) {
    object.put("SurgeEnabled", "True");
    } else {
    object.put("SurgeEnabled", "False");
    }
    object.put("DeeplinkSource", deeplinkSource);
    String vStr = widgetPaymentType;
    if (vStr != null) {
    object.put("WidgetPaymentType", vStr);
    }
    EventTracker eventTracker1 = eventTracker;
    BookingConfirmedEvent subscriber1 = new BookingConfirmedEvent();
    String eName = "Booking Confirmed";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    // Additionally log a service-specific booking event
    Integer num2 = serviceType;
    // The nested checks pick at most one extra event: ids 1, 24, 50, 43 and 19 each have their own
    // event name. Any other id, including 13 and null, logs no extra event. Example: serviceType
    // 43 fails the first three tests and logs the Car Large event.
    if (num2 == null || num2.intValue() != 1) {
    Integer num3 = serviceType;
    if (num3 == null || num3.intValue() != 24) {
    Integer serviceType2 = serviceType;
    if (serviceType2 == null || serviceType2.intValue() != 50) {
    Integer serviceType3 = serviceType;
    if (serviceType3 == null || serviceType3.intValue() != 43) {
    Integer serviceType4 = serviceType;
    if (serviceType4 != null && serviceType4.intValue() == 19) {
    EventTracker eventTracker3 = eventTracker;
    BookingConfirmedEvent subscriber3 = new BookingConfirmedEvent();
    String eName3 = "Booking Confirmed Bird";
    eventTracker3.logEvent(eName3, object, new LastPeopleEvents(eName3, getServiceTypeName(serviceType)));
    }
    } else {
    EventTracker eventTracker4 = eventTracker;
    BookingConfirmedEvent subscriber4 = new BookingConfirmedEvent();
    String eName4 = "Booking Confirmed Car Large";
    eventTracker4.logEvent(eName4, object, new LastPeopleEvents(eName4, getServiceTypeName(serviceType)));
    }
    } else {
    EventTracker eventTracker5 = eventTracker;
    BookingConfirmedEvent subscriber5 = new BookingConfirmedEvent();
    String eName5 = "Booking Confirmed SG Car";
    eventTracker5.logEvent(eName5, object, new LastPeopleEvents(eName5, getServiceTypeName(serviceType)));
    }
    } else {
    EventTracker eventTracker6 = eventTracker;
    BookingConfirmedEvent subscriber6 = new BookingConfirmedEvent();
    String eName6 = "Booking Confirmed Car";
    eventTracker6.logEvent(eName6, object, new LastPeopleEvents(eName6, getServiceTypeName(serviceType)));
    }
    } else {
    EventTracker eventTracker7 = eventTracker;
    BookingConfirmedEvent subscriber7 = new BookingConfirmedEvent();
    String eName7 = "Booking Confirmed Ride";
    eventTracker7.logEvent(eName7, object, new LastPeopleEvents(eName7, getServiceTypeName(serviceType)));
    }
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Leaves the key out while no balance comparison has happened; otherwise it writes True or False
   * as strings.
   */
  private final void putSufficientBalance(JSONObject jSONObject) throws JSONException {
    if (sufficientBalance != null) {
    if (Intrinsics.areEqual(sufficientBalance, Boolean.TRUE)) {
    jSONObject.put("SufficientBalance", "True");
    } else {
    jSONObject.put("SufficientBalance", "False");
    }
    }
  }
  /**
   * Uses the stored pickup and destination coordinates as origin and destination.
   */
  public final void trackMaximumDistanceExceeded() {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("OriginLatitude", pickupLatitude);
    object.put("OriginLongitude", pickupLongitude);
    object.put("DestinationLatitude", destinationLatitude);
    object.put("DestinationLongitude", destinationLongitude);
    EventTracker eventTracker1 = eventTracker;
    MaxDistanceExceededEvent subscriber1 = new MaxDistanceExceededEvent();
    String eName = "Maximum Distance Exceeded";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Reports the stored pickup coordinates as the location checked.
   */
  public final void trackUnserviceableArea() {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("Latitude", pickupLatitude);
    object.put("Longitude", pickupLongitude);
    EventTracker eventTracker1 = eventTracker;
    UnserviceableAreaEvent subscriber1 = new UnserviceableAreaEvent();
    String eName = "Unserviceable Area Detected";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Only updateGpsPing calls this, right after refreshing the coordinates and accuracy it reads.
   */
  private final void trackGpsPing() {
    try {
    JSONObject object = new JSONObject();
    object.put("Latitude", currentLatitude);
    object.put("Longitude", currentLongitude);
    object.put("Accuracy", gpsAccuracy);
    EventTracker eventTracker1 = eventTracker;
    GpsPingEvent subscriber1 = new GpsPingEvent();
    String eName = "GPS Ping Received";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * This event and trackWaveColorReblasted pass a WaveScreenEvent where most events pass a
   * LastPeopleEvents.
   */
  public final void trackWaveScreenDismissed() {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    EventTracker eventTracker = this.eventTracker;
    String eventName = "Wave Screen Dismissed";
    eventTracker.logEvent(eventName, object, new WaveScreenEvent());
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackWaveColorReblasted() {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    EventTracker eventTracker = this.eventTracker;
    String eventName = "Wave Color Reblasted";
    eventTracker.logEvent(eventName, object, new WaveScreenEvent());
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackEditButtonClicked() {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("Source", editSource);
    object.put("ServiceAreaId", serviceAreaId);
    object.put("ServiceType", getServiceTypeName(serviceType));
    // Both branches log the same coordinates; destinationEditable only changes the Status text.
    if (destinationEditable) {
    object.put("CurrentLocationLatitude", currentLatitude);
    object.put("CurrentLocationLongitude", currentLongitude);
    object.put("Status", "Destination editable");
    } else {
    object.put("CurrentLocationLatitude", currentLatitude);
    object.put("CurrentLocationLongitude", currentLongitude);
    object.put("Status", "Destination not editable");
    }
    EventTracker eventTracker1 = eventTracker;
    EditButtonEvent subscriber1 = new EditButtonEvent();
    String eName = "Edit Button Clicked";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * setDestination calls this when z is true. It adds OrderNumber and ServiceAreaId to the
   * destination-selection properties.
   */
  public final void trackEditBookingLocationSelection() {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    if ((Intrinsics.areEqual(locationSource, LocationSource.SEARCH.getValue()))) {
    object.put("SearchPhrase", destinationSearchPhrase);
    String stringLength = destinationSearchPhrase;
    object.put("SearchPhraseLength", (stringLength != null ? Integer.valueOf(stringLength.length()) : null));
    object.put("SearchPhraseWordcount", StringExtensionsKt.countWords(destinationSearchPhrase));
    SearchType type = destinationSearchType;
    if (type != null) {
    switch (type) {
    case FULL_TEXT:
    object.put("SearchResultsFrom", "FullTextSearch");
    break;
    case AUTOCOMPLETE:
    object.put("SearchResultsFrom", "AutoComplete");
    break;
    }
    }
    }
    object.put("Source", locationSource);
    object.put("Rank", rank);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("ServiceAreaId", serviceAreaId);
    object.put("CurrentLocationLatitude", currentLatitude);
    object.put("CurrentLocationLongitude", currentLongitude);
    object.put("NewDestinationLatitude", destinationLatitude);
    object.put("NewDesitnationLongitude", destinationLongitude);
    EventTracker eventTracker1 = eventTracker;
    EditBookingLocationEvent subscriber1 = new EditBookingLocationEvent();
    String eName = "Edit Booking Location Selection";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Logs Edit Booking Estimate Failure with old and new destinations, plus the stored pickup as
   * the old pickup. The old destination comes from setDestinationDetails or collectOrderAnalytics,
   * whichever ran last.
   */
  public final void setPickupLocationEditError(String message) {
    try {
    Intrinsics.checkParameterIsNotNull(message, "message");
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("CurrentLocationLatitude", currentLatitude);
    object.put("CurrentLocationLongitude", currentLongitude);
    object.put("OldDestinationLatitude", oldDestinationLatitude);
    object.put("OldDestinationLongitude", oldDestinationLongitude);
    object.put("OldDestinationName", oldDestinationName);
    object.put("DestinationLatitude", destinationLatitude);
    object.put("DesitnationLongitude", destinationLongitude);
    object.put("DesitnationName", destinationName);
    object.put("OldPickupLocationLatitude", pickupLatitude);
    object.put("OldPickupLocationLongitude", pickupLongitude);
    object.put("OldPickupLocationName", pickupName);
    object.put("Errors", message);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("ServiceAreaId", serviceAreaId);
    EventTracker eventTracker1 = eventTracker;
    EditBookingEstimateFailureEvent subscriber1 = new EditBookingEstimateFailureEvent();
    String eName = "Edit Booking Estimate Failure";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /** ETA shown on the pickup marker of a Cabrio-tracked trip, in whole minutes. */
  public final void trackEdit(String tripId, long etaMinutes) {
    try {
    JSONObject object = new JSONObject();
    // The ETA is sent as a string and the timestamp as device wall-clock milliseconds. An
    // AnalyticsNoOp is passed where most events pass a LastPeopleEvents.
    object.put("ETAValue", String.valueOf(etaMinutes));
    object.put("OrderNumber", tripId);
    object.put("Timestamp", System.currentTimeMillis());
    eventTracker.logEvent("ETA SHOWN", object, new AnalyticsNoOp());
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackEditDestinationAlertShown(boolean prePickup) {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceAreaId", serviceAreaId);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("Source", editSource);
    // prePickup true gives PrePickup; false gives EditExhaust.
    String alertType = prePickup ? "PrePickup" : "EditExhaust";
    object.put("EditAlertType", alertType);
    EventTracker eventTracker1 = eventTracker;
    EditDestinationAlertEvent subscriber1 = new EditDestinationAlertEvent();
    String eName = "Edit Destination Alert Shown";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Sends the same properties as setPickupLocationEditError under a different event name.
   */
  public final void trackEditDestinationFailed(String message) {
    try {
    Intrinsics.checkParameterIsNotNull(message, "message");
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("CurrentLocationLatitude", currentLatitude);
    object.put("CurrentLocationLongitude", currentLongitude);
    object.put("OldDestinationLatitude", oldDestinationLatitude);
    object.put("OldDestinationLongitude", oldDestinationLongitude);
    object.put("OldDestinationName", oldDestinationName);
    object.put("DestinationLatitude", destinationLatitude);
    object.put("DesitnationLongitude", destinationLongitude);
    object.put("DesitnationName", destinationName);
    object.put("OldPickupLocationLatitude", pickupLatitude);
    object.put("OldPickupLocationLongitude", pickupLongitude);
    object.put("OldPickupLocationName", pickupName);
    object.put("Errors", message);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("ServiceAreaId", serviceAreaId);
    EventTracker eventTracker1 = eventTracker;
    EditDestinationFailedEvent subscriber1 = new EditDestinationFailedEvent();
    String eName = "Edit Destination Failed";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Static form that the instance overload delegates to. Code 2 selects the NoRoute branch, and no
   * exception is passed.
   */
  public static void trackNoRouteFallback(AnalyticsTracker2 analyticsTracker2,String orderNumber) {
    analyticsTracker2.trackCabrioSdkFallback(orderNumber, 2, null);
  }
  /**
   * n selects the fallback type. A value of 1 logs SDKError with the exception text, which is the
   * string null when exception is null. A value of 2 logs NoRoute, and any other value logs only
   * the order number.
   */
  public final void trackCabrioSdkFallback(String orderNumber,int n,Exception exception) {
    try {
    JSONObject object = new JSONObject();
    switch (n) {
    case 1:
    object.put("FallbackType", "SDKError");
    object.put("SDKFallbackReason", String.valueOf(exception));
    break;
    case 2:
    object.put("FallbackType", "NoRoute");
    break;
    }
    object.put("OrderNumber", orderNumber);
    EventTracker eventTracker1 = eventTracker;
    CabrioFallbackEvent subscriber1 = new CabrioFallbackEvent();
    String eName = "Cabrio SDK Fallback";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  // Maps a service type id to its analytics name; id 1 depends on the app flavour.
  @SuppressLint("SwitchIntDef")
  public final String getServiceTypeName(Integer num) {
    // Null, or any id not handled below, returns an empty string. Ids 13 and 24 share one car
    // name, while 43, 50 and 19 each have their own.
    String str3;
    if (num != null) {
    int intValue = num.intValue();
    if (intValue == 1) {
    str3 = appType.getName();
    // The hashCode switch narrows the candidates and equals confirms the match, since different
    // strings can share a hash. An id of 1 with an app name matching none of the three falls
    // through to the empty string.
    switch ((str3.hashCode())) {
    case 2138800042:
    if (appType.getName().equals("Obrivia")) {
    return "Go-Bike";
    }
    break;
    case 68981896:
    if (appType.getName().equals("Gojek")) {
    return "Go-Ride";
    }
    break;
    case 71478:
    if (appType.getName().equals("Get")) {
    return "Go-Get";
    }
    break;
    default:
    break;
    }
    } else if (!((num != null && intValue == 13) || (num != null && intValue == 24))) {
    if (num != null && num.intValue() == 43) {
    return "Go-Car-Large";
    }
    if (num != null && num.intValue() == 50) {
    return "SG-Go-Car";
    }
    if (num != null && num.intValue() == 19) {
    return "Go-Bluebird";
    }
    }
    else {
    return "Go-Car";
    }
    }
    return "";
  }
  /**
   * Stores amount, trip count and currency so the later OB Screen Action events can repeat the
   * amount. As elsewhere, the amount is scaled by 100 for the checked app type.
   */
  public final void trackObScreenShown(int n,double d,String currencyCode) {
    try {
    Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
    obAmount = d;
    obTripsRemaining = n;
    currency = currencyCode;
    JSONObject object = new JSONObject();
    double obAmount = this.obAmount;
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    obAmount *= 100.0;
    }
    Double d3 = obAmount;
    object.put("OBAmount", d3);
    object.put("OBTripsRemainingCount", n);
    object.put("Currency", currencyCode);
    EventTracker eventTracker1 = eventTracker;
    ObScreenShownEvent subscriber1 = new ObScreenShownEvent();
    String eName = "OB Screen Shown";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackObScreenHelpAction() {
    try {
    JSONObject object = new JSONObject();
    // Reads the amount stored by the last trackObScreenShown, or 0.0 if none ran.
    double obAmount = this.obAmount;
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    obAmount *= 100.0;
    }
    Double d2 = obAmount;
    object.put("OBAmount", d2);
    object.put("Value", "Help");
    EventTracker eventTracker1 = eventTracker;
    ObScreenActionEvent subscriber1 = new ObScreenActionEvent();
    String eName = "OB Screen Action";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackObScreenPaymentAction() {
    try {
    JSONObject object = new JSONObject();
    // Same stored amount as the help action; only the Value property differs.
    double obAmount = this.obAmount;
    boolean isGojek = Intrinsics.areEqual(appType.getName(), "GojekSingapore");
    if (isGojek) {
    obAmount *= 100.0;
    }
    Double d2 = obAmount;
    object.put("OBAmount", d2);
    object.put("Value", "Payment");
    EventTracker eventTracker1 = eventTracker;
    ObScreenActionEvent subscriber1 = new ObScreenActionEvent();
    String eName = "OB Screen Action";
    eventTracker1.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public String voucherId;
  /** Remembers the voucher the booking starts with, for the booking events that follow. */
  public final void setVoucher(VoucherType voucherType, String voucherId) {
    Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");
    this.voucherType = voucherType;
    this.voucherId = voucherId;
  }
  public final void trackGpsDisabledPopup() {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    String eName = "GPS Disabled Popup Shown";
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Uses the last stored paymentType and voucherType. paymentType is null until applyEstimate
   * runs, and then the key is dropped.
   */
  public final void trackBookingCompleted(String orderNumber) {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("PaymentType", paymentType);
    object.put("VoucherType", voucherType.getValue());
    String eName = "Booking Completed";
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /** The change-vehicle option on the fare card was tapped; label is the text it showed. */
  public final void trackChangeVehicle(String label) {
    try {
    JSONObject object = new JSONObject();
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("Label", label);
    String eName = "Change Vehicle Clicked";
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * A null currentLatLng drops both coordinate keys; reason is logged as the caller's integer
   * code.
   */
  public final void sendCustomerCancelOrderEvent(String orderNumber, int reason, LatLng currentLatLng) {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("Reason", reason);
    object.put("CurrentLocationLatitude", currentLatLng != null ? Double.valueOf(currentLatLng.latitude) : null);
    object.put("CurrentLocationLongitude", currentLatLng != null ? Double.valueOf(currentLatLng.longitude) : null);
    String eName = "Customer Cancel Order";
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  public final void trackNoRouteFallback(String orderNumber) {
    // Delegates to the static overload, which logs a NoRoute fallback.
    trackNoRouteFallback(this, orderNumber);
  }
  public final void trackEditDestinationConfirmTapped() {
    trackEditDestinationEvent("Edit Destination Confirm Tapped");
  }
  public final void trackEditDestinationConfirmed() {
    trackEditDestinationEvent("Edit Destination Confirmed");
  }
  /**
   * Shared by the two confirm events. It reads the destination stored by setDestination and the
   * editSource field.
   */
  private void trackEditDestinationEvent(String eName) {
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("ServiceAreaId", serviceAreaId);
    object.put("Source", editSource);
    object.put("NewDestinationLatitude", destinationLatitude);
    object.put("NewDesitnationLongitude", destinationLongitude);
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  /**
   * Takes prices, distance and surge from the response, not from stored fields. Only OrderNumber
   * and ServiceType come from this object's state.
   */
  public final void trackEditDestinationEstimateShown(com.obvaria.app.ride.api.EstimateEditDestinationResponse response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    try {
    JSONObject object = new JSONObject();
    object.put("OrderNumber", orderNumber);
    object.put("ServiceType", getServiceTypeName(serviceType));
    object.put("ServiceAreaId", response.serviceAreaID);
    object.put("PreviousTotalPrice", response.previousTotalPrice);
    object.put("NewTotalPrice", response.newTotalPrice);
    object.put("DistanceKm", response.totalDistance);
    object.put("Surge", response.isSurge);
    String eName = "Edit Destination Estimate Shown";
    eventTracker.logEvent(eName, object, new LastPeopleEvents(eName, getServiceTypeName(serviceType)));
    } catch (JSONException e) {
    throw sneakyThrow(e);
    }
  }
  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so the cast never fails and the
    // original exception propagates unchanged. The method never returns, so the throw in each
    // caller only makes the catch block end with a throw statement.
    throw (T) thrown;
  }
}
