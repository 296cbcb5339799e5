/*
 * Collects the pickup, destination, contact, fare and payment choices made while booking a
 * delivery, and turns them into analytics events. The update and on...Searched/Selected methods
 * store values in mutable fields. The on...Selected, on...ReverseGeocoded and on...Confirmed calls
 * then build a JSONObject from that state straight away and pass it to EventLogger. The send...
 * methods do the same for estimates, booking, call, message and favourite actions. Each event
 * reads the fields as they are at that moment, so setters such as onPickupSearched,
 * onSenderContactSelected, updateDeliveryType and updateSelectedPaymentType must run before the
 * event that should carry their values.
 */
package com.obvaria.app.kilatrewrite.analytics

import android.util.Log
import app.core.EventLogger
import app.core.LocalizedStringProvider
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.app.kilatrewrite.extensions.countWords
import com.obvaria.app.kilatrewrite.fare_flow.checkIfSurgeApplied
import com.obvaria.app.kilatrewrite.fare_flow.computeCashPriceToBePaid
import com.obvaria.app.kilatrewrite.fare_flow.computeGopayPriceToBePaid
import com.obvaria.app.kilatrewrite.fare_flow.isGoPayBalanceSufficient
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.isDeliveryTypeRedesignEnabled
import com.obvaria.app.kilatrewrite.getDeliveryTypeFromString
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.isNewContactDesignEnabled
import com.obvaria.app.kilatrewrite.search_flow.SearchType
import com.obvaria.app.points.events.LastPeopleEvents
import com.obvaria.conversations.ConversationsRepository
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

/**
 * The remote config provider is not kept as a field. Only the two lazy flag initialisers capture
 * it, so it is read at most once per flag.
 */
class AnalyticsTracker(
  private val eventTracker: EventLogger, private val locator: Locator,
  firebaseRemoteConfigService: LocalizedStringProvider
) {

  /**
   * Pickup state. It is overwritten piecewise by the selection, reverse-geocode and confirm
   * callbacks and is never cleared. A field that the latest callback does not set keeps its
   * earlier value.
   */
  private var pickupLatitude: Double? = null
  private var pickupLongitude: Double? = null
  private var pickupSource: String? = null
  /**
   * Set only by the history, favourite and search selections, so pin and current-location pickups
   * leave the last list rank here.
   */
  private var pickupSearchOrHistoryItemRank: Int? = null
  /**
   * Stored by onPickupSearched and read only when the pickup source is SEARCH. It is not cleared
   * after use, so a later search selection without a new onPickupSearched call reports the
   * previous phrase.
   */
  private var pickUpSearchPhrase: String? = null
  private var pickupLocationName: String? = null
  private var pickupSearchType: SearchType? = null

  /**
   * Destination state, mirroring the pickup fields and updated by the destination callbacks in the
   * same piecewise way.
   */
  private var destinationLatitude: Double? = null
  private var destinationLongitude: Double? = null
  private var destinationSource: String? = null
  private var destinationSearchOrHistoryItemRank: Int? = null
  private var destinationSearchType: SearchType? = null
  private var destinationSearchPhrase: String? = null
  private var destinationLocationName: String? = null

  private var destinationAddressDetails: String? = null
  private var pickupAddressDetails: String? = null

  private var destinationContactName: String? = null
  private var destinationContactNumber: String? = null
  private var pickupContactName: String? = null
  private var pickupContactNumber: String? = null

  /**
   * Set by onSenderContactSelected and only read when the pickup is confirmed, so it must be set
   * before onPickupConfirmed for the event to carry it.
   */
  private var pickupContactSource: String? = null
  /**
   * Public flag read by onPickupReverseGeocoded. True reports the pickup as PIN and false as
   * CURRENT, so callers must update it before the reverse-geocode result arrives.
   */
  var hasUserMovedMap: Boolean = false
  private var destinationContactSource: String? = null
  private var destinationPackageDetails: String? = null
  /**
   * Nullable GoPay balance passed to isGoPayBalanceSufficient when estimates and bookings are
   * sent. It stays null until updateGoPayBalance is called.
   */
  private var gopayBalance: Double? = null

  /**
   * Lazy, so the remote flag is evaluated on the first event that needs it and the same value is
   * reused for the tracker's lifetime.
   */
  private val isDeliveryTypeRedesignEnabledLazy =
    lazy { isDeliveryTypeRedesignEnabled(firebaseRemoteConfigService) }
  private val isContactRedesignEnabledLazy =
    lazy { isNewContactDesignEnabled(firebaseRemoteConfigService) }
  /**
   * Kept as the DeliveryType's string value and converted back with getDeliveryTypeFromString in
   * the estimate and booking events. It defaults to instant until updateDeliveryType is called.
   */
  private var selectedDeliveryType: String = DeliveryType.INSTANT.value
  private var selectedPaymentType = PaymentType.GO_PAY
  /**
   * Set by sendEstimatesShownEvent or updateFareResponseOnVoucherRemoval.
   * sendBookingConfirmedEvent sends nothing while it is still null.
   */
  private var fareResponse: FareResponse? = null
  /**
   * Voucher sources are kept per delivery type, and each branch of the fare events picks the one
   * matching the selected type.
   */
  private var instantVoucherSource: String? = null
  private var samedayVoucherSource: String? = null

  /**
   * Re-read from Locator on every access, so each event carries the location at send time. It is
   * null when there is no user location, and org.json then leaves the key out.
   */
  private val currentLatitude: Double?
    get() = locator.userLocation?.latitude

  private val currentLongitude: Double?
    get() = locator.userLocation?.longitude

  @SuppressWarnings("paramcount")
  fun onPickupHistoryItemSelected(
    rank: Int,
    name: String,
    latLng: LatLng,
    addressDetails: String
  ) {
    // History, favourite and search selections differ only in the source value and in whether
    // address details are given. Search selections keep the previously stored address details.
    pickupSource = LocationSource.PAST_USED.value
    pickupSearchOrHistoryItemRank = rank
    pickupLatitude = latLng.latitude
    pickupLongitude = latLng.longitude
    pickupLocationName = name
    pickupAddressDetails = addressDetails
    sendPickupSelectedEvent()
  }

  @SuppressWarnings("paramcount")
  fun onPickupFavoriteItemSelected(
    rank: Int,
    name: String,
    latLng: LatLng,
    addressDetails: String
  ) {
    pickupSource = LocationSource.FAVORITE.value
    pickupSearchOrHistoryItemRank = rank
    pickupLatitude = latLng.latitude
    pickupLongitude = latLng.longitude
    pickupLocationName = name
    pickupAddressDetails = addressDetails
    sendPickupSelectedEvent()
  }

  @SuppressWarnings("paramcount")
  fun onPickupSearchItemSelected(rank: Int, name: String, latLng: LatLng) {
    pickupSource = LocationSource.SEARCH.value
    pickupSearchOrHistoryItemRank = rank
    pickupLatitude = latLng.latitude
    pickupLongitude = latLng.longitude
    pickupLocationName = name
    sendPickupSelectedEvent()
  }

  @SuppressWarnings("paramcount")
  fun onDestinationHistoryItemSelected(
    rank: Int,
    name: String,
    latLng: LatLng,
    addressDetails: String
  ) {
    destinationSource = LocationSource.PAST_USED.value
    destinationSearchOrHistoryItemRank = rank
    destinationLatitude = latLng.latitude
    destinationLongitude = latLng.longitude
    destinationLocationName = name
    destinationAddressDetails = addressDetails
    sendDestinationSelectedEvent()
  }

  @SuppressWarnings("paramcount")
  fun onDestinationFavoriteItemSelected(
    rank: Int,
    name: String,
    latLng: LatLng,
    addressDetails: String
  ) {
    destinationSource = LocationSource.FAVORITE.value
    destinationSearchOrHistoryItemRank = rank
    destinationLatitude = latLng.latitude
    destinationLongitude = latLng.longitude
    destinationLocationName = name
    destinationAddressDetails = addressDetails
    sendDestinationSelectedEvent()
  }

  @SuppressWarnings("paramcount")
  fun onDestinationSearchItemSelected(rank: Int, name: String, latLng: LatLng) {
    destinationSource = LocationSource.SEARCH.value
    destinationSearchOrHistoryItemRank = rank
    destinationLatitude = latLng.latitude
    destinationLongitude = latLng.longitude
    destinationLocationName = name
    sendDestinationSelectedEvent()
  }

  fun onPickupReverseGeocoded(locationName: String, location: LatLng) {
    // A reverse-geocoded pickup counts as PIN only after the user has moved the map; otherwise it
    // is treated as the current location.
    pickupSource = if (hasUserMovedMap) LocationSource.PIN.value else LocationSource.CURRENT.value
    pickupLatitude = location.latitude
    pickupLongitude = location.longitude
    pickupLocationName = locationName
    sendPickupSelectedEvent()
  }

  fun onDestinationReverseGeocoded(locationName: String, location: LatLng) {
    // Destinations have no current-location case, so every reverse-geocoded destination is
    // reported as PIN.
    destinationSource = LocationSource.PIN.value
    destinationLatitude = location.latitude
    destinationLongitude = location.longitude
    destinationLocationName = locationName
    sendDestinationSelectedEvent()
  }

  fun onPickupConfirmed(sender: Sender) {
    // Confirmation overwrites the pickup location fields from the Sender, so the confirmed event
    // reflects the final values even if they differ from the last selection.
    pickupLatitude = sender.latLng.latitude
    pickupLongitude = sender.latLng.longitude
    pickupLocationName = sender.name
    pickupAddressDetails = sender.addressDetails
    // A Sender without a contact yields null name and number, and put with null leaves SenderName
    // and SenderPhone out of the event.
    pickupContactName = sender.contact?.name
    pickupContactNumber = sender.contact?.phoneNumber
    sendPickupConfirmedEvent()
  }

  fun onDestinationConfirmed(receiver: Receiver) {
    destinationLatitude = receiver.latLng.latitude
    destinationLongitude = receiver.latLng.longitude
    destinationLocationName = receiver.name
    destinationAddressDetails = receiver.addressDetails
    // Package details are only ever set here, so the destination-confirmed event is the only one
    // that reports them.
    destinationPackageDetails = receiver.packageDetails
    destinationContactName = receiver.contact?.name
    destinationContactNumber = receiver.contact?.phoneNumber
    sendDestinationConfirmedEvent()
  }

  fun onSenderContactSelected(source: ContactSelectionSource) {
    // Only records where the contact came from. No event is sent until the matching confirmation.
    pickupContactSource = source.value
  }

  fun onReceiverContactSelected(source: ContactSelectionSource) {
    destinationContactSource = source.value
  }

  /**
   * Besides the pickup fields, the event includes the destination name stored so far, which is
   * absent if no destination has been chosen yet.
   */
  private fun sendPickupConfirmedEvent() {
    with(JSONObject()) {
      put("Source", pickupSource)
      put("ServiceType", "Go-Send")
      put("FromLocationName", pickupLocationName)
      put("ToLocationName", destinationLocationName)
      put("CurrentLatitude", currentLatitude)
      put("CurrentLongitude", currentLongitude)
      put("SenderName", pickupContactName)
      put("FromLatitude", pickupLatitude)
      put("FromLongitude", pickupLongitude)
      put("SenderPhone", pickupContactNumber)
      put("SenderContactSource", pickupContactSource)
      put("FromAddressDetails", pickupAddressDetails)
      put("IsFromRedesign", true)
      put("IsFromContactRedesign", isContactRedesignEnabled())
      put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())
      // The JSON is written to logcat before it is sent, when debug logging is enabled for the tag.
      logEvent(this, "From Location Confirmed ")
      PickupConfirmedEvent()
      // The trailing space is part of the event name passed to EventLogger and LastPeopleEvents,
      // so trimming it changes the name that is recorded.
      eventTracker.logEvent("From Location Confirmed ", this, LastPeopleEvents("From Location Confirmed ", "Go-Send"))
    }
  }

  private fun sendDestinationConfirmedEvent() {
    with(JSONObject()) {
      put("Source", destinationSource)
      put("ServiceType", "Go-Send")
      put("CurrentLatitude", currentLatitude)
      put("CurrentLongitude", currentLongitude)
      put("ToLocationName", destinationLocationName)
      put("ToLatitude", destinationLatitude)
      put("ToLongitude", destinationLongitude)
      put("ReceiverName", destinationContactName)
      put("ReceiverPhone", destinationContactNumber)
      put("ReceiverContactSource", destinationContactSource)
      put("ToAddressDetails", destinationAddressDetails)
      put("PackageDetails", destinationPackageDetails)
      put("IsFromRedesign", true)
      put("IsFromContactRedesign", isContactRedesignEnabled())
      put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())
      logEvent(this, "To Location Confirmed ")
      DestinationConfirmedEvent()
      eventTracker.logEvent("To Location Confirmed ", this, LastPeopleEvents("To Location Confirmed ", "Go-Send"))
    }
  }

  private fun sendDestinationSelectedEvent() {
    with(JSONObject()) {
      // Search-specific keys are added only for SEARCH selections. The phrase and search type come
      // from the latest onDestinationSearched call.
      if (destinationSource == LocationSource.SEARCH.value) {
        put("SearchPhrase", destinationSearchPhrase)
        put("SearchPhraseLength", destinationSearchPhrase?.length)
        put("SearchPhraseWordcount", destinationSearchPhrase.countWords())
        destinationSearchType?.let {
          // Only AUTOCOMPLETE and FULL_TEXT add SearchResultsFrom; any other search type leaves
          // the key out.
          when (it) {
            SearchType.AUTOCOMPLETE -> put("SearchResultsFrom", "AutoComplete")
            SearchType.FULL_TEXT -> put("SearchResultsFrom", "FullTextSearch")
            else -> Unit
          }
        }
      }
      // Rank is reported for search and past-used destinations only, so favourite selections omit
      // it even though their rank is stored.
      if (destinationSource == LocationSource.SEARCH.value ||
        destinationSource == LocationSource.PAST_USED.value
      ) {
        put("Rank", destinationSearchOrHistoryItemRank)
      }
      put("Source", destinationSource)
      put("ServiceType", "Go-Send")
      put("CurrentLatitude", currentLatitude)
      put("CurrentLongitude", currentLongitude)
      put("ToLatitude", destinationLatitude)
      put("ToLongitude", destinationLongitude)
      put("ToLocationName", destinationLocationName)
      put("IsFromRedesign", true)
      put("IsFromContactRedesign", isContactRedesignEnabled())
      put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())
      logEvent(this, "To Location Selected")
      DestinationSelectedEvent()
      eventTracker.logEvent("To Location Selected", this, LastPeopleEvents("To Location Selected", "Go-Send"))
    }
  }

  private fun sendPickupSelectedEvent() {
    with(JSONObject()) {
      // Same search-specific keys as the destination event, taken from the pickup search fields.
      if (pickupSource == LocationSource.SEARCH.value) {
        put("SearchPhrase", pickUpSearchPhrase)
        put("SearchPhraseLength", pickUpSearchPhrase?.length)
        put("SearchPhraseWordcount", pickUpSearchPhrase.countWords())

        pickupSearchType?.let {
          when (it) {
            SearchType.AUTOCOMPLETE -> put("SearchResultsFrom", "AutoComplete")
            SearchType.FULL_TEXT -> put("SearchResultsFrom", "FullTextSearch")
            else -> Unit
          }
        }
      }
      put("Source", pickupSource)
      put("ServiceType", "Go-Send")
      put("CurrentLatitude", currentLatitude)
      put("CurrentLongitude", currentLongitude)
      // Unlike the destination event, Rank is put for every source. Pin and current pickups
      // therefore carry the last stored list rank, or omit the key if no list item was ever
      // chosen.
      put("Rank", pickupSearchOrHistoryItemRank)
      put("FromLatitude", pickupLatitude)
      put("FromLongitude", pickupLongitude)
      put("FromLocationName", pickupLocationName)
      put("IsFromRedesign", true)
      put("IsFromContactRedesign", isContactRedesignEnabled())
      put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())
      logEvent(this, "From Location Selected")
      PickupSelectedEvent()
      eventTracker.logEvent("From Location Selected", this, LastPeopleEvents("From Location Selected", "Go-Send"))
    }
  }

  /**
   * Must be called before onPickupSearchItemSelected, because the selected event reads the phrase
   * and type stored here.
   */
  fun onPickupSearched(searchTerm: String, searchType: SearchType) {
    pickUpSearchPhrase = searchTerm
    pickupSearchType = searchType
  }

  fun onDestinationSearched(searchPhrase: String, searchType: SearchType) {
    destinationSearchPhrase = searchPhrase
    destinationSearchType = searchType
  }

  fun updateGoPayBalance(gopayBalance: Double?) {
    this.gopayBalance = gopayBalance
  }

  fun updateDeliveryType(selectedDeliveryType: DeliveryType) {
    this.selectedDeliveryType = selectedDeliveryType.value
  }

  fun updateInstantVoucherSource(voucherSource: VoucherSource) {
    instantVoucherSource = voucherSource.value
  }

  fun updateSameDayVoucherSource(voucherSource: VoucherSource) {
    samedayVoucherSource = voucherSource.value
  }

  fun updateSelectedPaymentType(paymentType: PaymentType) {
    selectedPaymentType = paymentType
  }

  /**
   * Replaces the stored fare without sending an event, so a later booking-confirmed event uses the
   * prices after the voucher was removed.
   */
  fun updateFareResponseOnVoucherRemoval(fareResponse: FareResponse) {
    this.fareResponse = fareResponse
  }

  /**
   * The fare is stored first so that sendBookingConfirmedEvent can reuse it later. The JSON is
   * then built from the stored delivery type, payment type, balance and voucher sources.
   */
  fun sendEstimatesShownEvent(fareResponse: FareResponse, paymentWidgetShown: Boolean = false) {
    this.fareResponse = fareResponse
    with(JSONObject()) {
      put("ServiceType", "Go-Send")
      put("FromLocationName", pickupLocationName)
      put("ToLocationName", destinationLocationName)
      put("DeliveryTypeSelected", selectedDeliveryType)
      put("PaymentType", getPaymentTypeInString(selectedPaymentType))
      put("CurrentLatitude", currentLatitude)
      put("CurrentLongitude", currentLongitude)
      put("IsFromRedesign", true)
      put("IsFromContactRedesign", isContactRedesignEnabled())
      put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())
      when (getDeliveryTypeFromString(selectedDeliveryType)) {
        DeliveryType.INSTANT -> {
          put("DistanceinKM", fareResponse.instant.distance)
          put(
            "SufficientBalance",
            isGoPayBalanceSufficient(gopayBalance, computeGopayPriceToBePaid(fareResponse, DeliveryType.INSTANT))
          )
          put("SurgeEnabled", checkIfSurgeApplied(fareResponse, DeliveryType.INSTANT))
          // VoucherShown appears only when the GoPay price has a voucher. It is true with value,
          // ID and instant source when the voucher has an ID, false when the ID is null, and
          // absent when there is no voucher at all.
          if (fareResponse.instant.price?.goPay?.voucher != null) {
            fareResponse.instant.price?.goPay?.voucher?.voucherId?.let {
              put("VoucherShown", true)
              put("VoucherValue", fareResponse.instant.price?.goPay?.voucher?.voucherMonetaryValue)
              put("VoucherID", it)
              put("VoucherSource", instantVoucherSource)
            } ?: put("VoucherShown", false)
          }

          when (selectedPaymentType) {
            PaymentType.GO_PAY -> {
              // For GoPay, TotalDiscount is the fare discount plus the voucher value. For example,
              // a 3000 discount and a 5000 voucher report 8000, with missing values counted as
              // 0.00.
              val totalGoPayAmount = fareResponse.instant.price?.goPay?.totalPrice ?: 0.00
              val totalDiscountAmount = fareResponse.instant.price?.goPay?.discount ?: 0.00
              val voucherValue = if (fareResponse.instant.price?.goPay?.voucher != null) {
                fareResponse.instant.price?.goPay?.voucher!!.voucherMonetaryValue
              } else 0.00
              val totalTotalDiscount = totalDiscountAmount + voucherValue
              val gopayPriceToPay = computeGopayPriceToBePaid(fareResponse, DeliveryType.INSTANT)
              put("EstimatedCost", totalGoPayAmount)
              put("CustomerPrice", gopayPriceToPay)
              put("TotalDiscount", totalTotalDiscount)
            }
            PaymentType.CASH -> {
              // For cash, TotalDiscount is the cash voucher value alone. EstimatedCost has no 0.00
              // default, so it is left out when the cash total is missing.
              val customerPrice = computeCashPriceToBePaid(fareResponse, DeliveryType.INSTANT)
              val totalCashAmount = fareResponse.instant.price?.cash?.totalPrice
              val voucherValue = if (fareResponse.instant.price?.cash?.voucher != null) {
                fareResponse.instant.price?.cash?.voucher!!.voucherMonetaryValue
              } else 0.00
              put("CustomerPrice", customerPrice)
              put("EstimatedCost", totalCashAmount)
              put("TotalDiscount", voucherValue)
            }
          }
        }
        // Same-day always reports GoPay prices and discounts, whatever payment type is selected,
        // and uses the same-day voucher source.
        DeliveryType.SAMEDAY -> {
          put("DistanceinKM", fareResponse.sameDay.distance)
          put(
            "SufficientBalance",
            isGoPayBalanceSufficient(gopayBalance, computeGopayPriceToBePaid(fareResponse, DeliveryType.SAMEDAY))
          )
          put("SurgeEnabled", checkIfSurgeApplied(fareResponse, DeliveryType.SAMEDAY))
          if (fareResponse.sameDay.price?.goPay?.voucher != null) {
            fareResponse.sameDay.price?.goPay?.voucher?.voucherId?.let {
              put("VoucherShown", true)
              put("VoucherValue", fareResponse.sameDay.price?.goPay?.voucher?.voucherMonetaryValue)
              put("VoucherID", it)
              put("VoucherSource", samedayVoucherSource)
            } ?: put("VoucherShown", false)
          }

          val totalGoPayAmount = fareResponse.sameDay.price?.goPay?.totalPrice ?: 0.00
          val gopayPriceToPay = computeGopayPriceToBePaid(fareResponse, DeliveryType.SAMEDAY)
          val totalDiscountAmount = fareResponse.sameDay.price?.goPay?.discount ?: 0.00
          val voucherValue = if (fareResponse.sameDay.price?.goPay?.voucher != null) {
            fareResponse.sameDay.price?.goPay?.voucher!!.voucherMonetaryValue
          } else 0.00
          val totalTotalDiscount = totalDiscountAmount + voucherValue
          put("CustomerPrice", gopayPriceToPay)
          put("EstimatedCost", totalGoPayAmount)
          put("TotalDiscount", totalTotalDiscount)
        }
      }
      // Added after the delivery-type branch, so this key is present for every estimate event and
      // defaults to false.
      put("PaymentWidgetShown", paymentWidgetShown)
      logEvent(this, "Estimates Shown")
      EstimatesShownEvent()
      eventTracker.logEvent("Estimates Shown", this, LastPeopleEvents("Estimates Shown", "Go-Send"))
    }
  }

  fun sendBookingConfirmedEvent(orderNumber: String) {
    // Built from the fare stored by the last estimates or voucher-removal call. With no stored
    // fare the whole event is skipped.
    fareResponse?.let {
      with(JSONObject()) {
        put("ServiceType", "Go-Send")
        put("FromLocationName", pickupLocationName)
        put("ToLocationName", destinationLocationName)
        put("DeliveryTypeSelected", selectedDeliveryType)
        put("PaymentType", getPaymentTypeInString(selectedPaymentType))
        put("OrderNumber", orderNumber)
        put("CurrentLatitude", currentLatitude)
        put("CurrentLongitude", currentLongitude)
        put("IsFromRedesign", true)
        put("IsFromContactRedesign", isContactRedesignEnabled())
        put("IsFromDeliveryRedesign", isDeliveryTypeRedesignEnabled())

        when (getDeliveryTypeFromString(selectedDeliveryType)) {
          DeliveryType.INSTANT -> {
            put("DistanceinKM", it.instant.distance)
            put(
              "SufficientBalance",
              isGoPayBalanceSufficient(gopayBalance, computeGopayPriceToBePaid(it, DeliveryType.INSTANT))
            )
            put("SurgeEnabled", checkIfSurgeApplied(it, DeliveryType.INSTANT))
            if (it.instant.price?.goPay?.voucher != null) {
              it.instant.price?.goPay?.voucher?.voucherId?.let { voucherId ->
                put("VoucherShown", true)
                put("VoucherValue", it.instant.price?.goPay?.voucher?.voucherMonetaryValue)
                put("VoucherID", voucherId)
                put("VoucherSource", instantVoucherSource)
              } ?: put("VoucherShown", false)
            }

            when (selectedPaymentType) {
              PaymentType.GO_PAY -> {
                val totalGoPayAmount = it.instant.price?.goPay?.totalPrice ?: 0.00
                val gopayPriceToPay = computeGopayPriceToBePaid(it, DeliveryType.INSTANT)
                // Unlike the estimates event, the discount here is derived as total minus the
                // price to be paid. For example, a 20000 total and a 12000 GoPay price give 8000.
                val totalDiscountAmount = totalGoPayAmount - gopayPriceToPay
                put("EstimatedCost", totalGoPayAmount)
                put("CustomerPrice", gopayPriceToPay)
                put("TotalDiscount", totalDiscountAmount)
              }
              PaymentType.CASH -> {
                val customerPrice = computeCashPriceToBePaid(it, DeliveryType.INSTANT)
                // A missing cash total defaults to 0.00 before the subtraction, so the discount
                // then comes out as minus the customer price.
                val totalCashAmount = it.instant.price?.cash?.totalPrice ?: 0.00
                val totalDiscountAmount = totalCashAmount - customerPrice
                put("CustomerPrice", customerPrice)
                put("EstimatedCost", totalCashAmount)
                put("TotalDiscount", totalDiscountAmount)
              }
            }
          }
          DeliveryType.SAMEDAY -> {
            put("DistanceinKM", it.sameDay.distance)
            put(
              "SufficientBalance",
              isGoPayBalanceSufficient(gopayBalance, computeGopayPriceToBePaid(it, DeliveryType.SAMEDAY))
            )
            put("SurgeEnabled", checkIfSurgeApplied(it, DeliveryType.SAMEDAY))
            if (it.sameDay.price?.goPay?.voucher != null) {
              it.sameDay.price?.goPay?.voucher?.voucherId?.let { voucherId ->
                put("VoucherShown", true)
                put("VoucherValue", it.sameDay.price?.goPay?.voucher?.voucherMonetaryValue)
                put("VoucherID", voucherId)
                put("VoucherSource", samedayVoucherSource)
              } ?: put("VoucherShown", false)
            }

            // Same-day again reports only GoPay figures, with the discount derived the same way as
            // for instant GoPay.
            val totalGoPayAmount = it.sameDay.price?.goPay?.totalPrice ?: 0.00
            val gopayPriceToPay = computeGopayPriceToBePaid(it, DeliveryType.SAMEDAY)
            val totalDiscountAmount = totalGoPayAmount - gopayPriceToPay
            put("CustomerPrice", gopayPriceToPay)
            put("EstimatedCost", totalGoPayAmount)
            put("TotalDiscount", totalDiscountAmount)
          }
        }
        logEvent(this, "Booking Confirmed")
        BookingConfirmedEvent()
        // The LastPeopleEvents entry is labelled "Booking Confirmed".
        eventTracker.logEvent("Booking Confirmed", this, LastPeopleEvents("Booking Confirmed", "Go-Send"))
      }
    }
  }

  /**
   * OrderStatus is added only while the order is out for pickup or out for delivery; any other
   * status leaves the key out. This event is not written to logcat.
   */
  fun sendCallButtonClickedEvent(orderNumber: String, orderStatus: OrderStatus) {
    with(JSONObject()) {
      put("ServiceType", "Go-Send")
      put("OrderNumber", orderNumber)
      when (orderStatus) {
        OrderStatus.OUT_FOR_PICKUP -> put("OrderStatus", "OTW To Pickup")
        OrderStatus.OUT_FOR_DELIVERY -> put("OrderStatus", "OTW To Destination")
        else -> {}
      }
      put("CallClickSource", "BookingDetails")
      CallClickedEvent()
      eventTracker.logEvent("Call Clicked", this, LastPeopleEvents("Call Clicked", "Go-Send"))
    }
  }

  fun sendSMSButtonClickedEvent(
    orderNumber: String,
    orderStatus: OrderStatus,
    deviceToken: String?,
    chatId: String?,
    chatToken: String?,
  ) {
    // SMS and chat taps share one path and differ only in the Type value, so each produces both a
    // Message Clicked and an SMS Clicked event.
    sendMessageClickedEvent(orderNumber, orderStatus, deviceToken, chatId, chatToken, "SMS")
  }

  fun sendChatButtonClickedEvent(
    orderNumber: String,
    orderStatus: OrderStatus,
    deviceToken: String?,
    chatId: String?,
    chatToken: String?,
  ) {
    sendMessageClickedEvent(orderNumber, orderStatus, deviceToken, chatId, chatToken, "Chat")
  }

  /**
   * Favourite events use a key with a space, send no ServiceType, pass their own event objects and
   * are not written to logcat.
   */
  fun sendFavoriteAddedEvent(favoriteId: String) {
    with(JSONObject()) {
      put("Favourite Id", favoriteId)
      val event = FavoriteAddedEvent()
      eventTracker.logEvent("Favourite Added", this, event)
    }
  }

  fun sendFavoriteDeletedEvent(favoriteId: String) {
    with(JSONObject()) {
      put("Favourite Id", favoriteId)
      val event = FavoriteDeletedEvent()
      eventTracker.logEvent("Favourite Deleted", this, event)
    }
  }

  private fun sendMessageClickedEvent(
    orderNumber: String,
    orderStatus: OrderStatus,
    deviceToken: String? = null,
    chatId: String? = null,
    chatToken: String? = null,
    type: String
  ) {
    with(JSONObject()) {
      put("ServiceType", "Go-Send")
      put("OrderNumber", orderNumber)
      when (orderStatus) {
        OrderStatus.OUT_FOR_PICKUP -> put("OrderStatus", "OTW To Pickup")
        OrderStatus.OUT_FOR_DELIVERY -> put("OrderStatus", "OTW To Destination")
        else -> {}
      }
      put("MessageClickSource", "BookingDetails")
      put("Type", type)
      // Device token, chat ID and chat token come from the caller and are each left out when null.
      deviceToken?.let {
        put("DeviceToken", deviceToken)
      }
      chatId?.let {
        put("ChatId", chatId)
      }
      chatToken?.let {
        put("ChatToken", chatToken)
      }
      MessageClickedEvent()
      eventTracker.logEvent("Message Clicked", this, LastPeopleEvents("Message Clicked", "Go-Send"))
    }

    // Runs after the Message Clicked event for every message type, including chat.
    trackSmsClickEventForConversationsSdk(orderNumber, orderStatus, deviceToken, type)
  }

  private fun trackSmsClickEventForConversationsSdk(
    orderNumber: String,
    orderStatus: OrderStatus,
    deviceToken: String? = null,
    type: String
  ) {
    with(JSONObject()) {
      put("ServiceType", "Go-Send")
      put("OrderNumber", orderNumber)
      when (orderStatus) {
        OrderStatus.OUT_FOR_PICKUP -> put("OrderStatus", "OTW To Pickup")
        OrderStatus.OUT_FOR_DELIVERY -> put("OrderStatus", "OTW To Destination")
        else -> {}
      }
      put("SMSClickSource", "BookingDetails")
      put("Type", type)
      deviceToken?.let {
        put("DeviceToken", deviceToken)
      }

      // Unlike the caller-supplied values in sendMessageClickedEvent, chat ID and token here are
      // read from the conversations shared preferences. If any link in the chain or the stored
      // value is null, they fall back to an empty string, so ChatId and ChatToken are always
      // present.
      val sendBirdChatId =
        ConversationsRepository.getInstance()?.conversationsPreferences?.sharedPreferences?.getString("SBId", null) ?: ""
      put("ChatId", sendBirdChatId)
      val sendBirdChatToken =
        ConversationsRepository.getInstance()?.conversationsPreferences?.sharedPreferences?.getString("SBToken", null) ?: ""
      put("ChatToken", sendBirdChatToken)

      MessageClickedEvent()
      eventTracker.logEvent("SMS Clicked", this, LastPeopleEvents("SMS Clicked", "Go-Send"))
    }
  }

  /**
   * Output is gated on DEBUG being loggable for the tag but is written at INFO. The event name and
   * JSON are separated by a newline.
   */
  private fun logEvent(jsonObject: JSONObject, eventName: String) {
    if (Log.isLoggable("SendAnalytics", Log.DEBUG)) {
      Log.i("SendAnalytics", "$eventName :\n$jsonObject")
    }
  }

  /**
   * This when is an expression with no else, so it must cover every PaymentType, and a new type
   * has to be mapped here before the code compiles.
   */
  private fun getPaymentTypeInString(paymentType: PaymentType) =
    when (paymentType) {
      PaymentType.GO_PAY -> "GO-PAY"
      PaymentType.CASH -> "CASH"
    }

  private fun isContactRedesignEnabled() = isContactRedesignEnabledLazy.value

  private fun isDeliveryTypeRedesignEnabled() = isDeliveryTypeRedesignEnabledLazy.value
}
