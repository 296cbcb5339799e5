package com.obvaria.food.network.response

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.core.ActivityLayout
import app.core.toLocation
import com.obvaria.food.common.OrderStatus
import com.obvaria.food.common.PaymentMode
import com.obvaria.launchpad.launcher.DriverDetails
import com.google.gson.annotations.SerializedName

data class BookingResponseV2(
  @SerializedName("uuid") internal val uuid: String? = null,
  @SerializedName("orderNo") internal val orderNo: String? = null,
  @SerializedName("timeField") internal val timeField: String? = null,
  @SerializedName("flagBooking") @JvmField internal val flagBookingRaw: Int = -1,
  @SerializedName("id") internal val id: Int = 0,
  @SerializedName("statusBooking") @JvmField internal val statusBooking: Int = 0,
  @SerializedName("totalDistance") internal val totalDistance: Double = 0.0,
  @SerializedName("customerId") internal val customerId: Int = 0,
  @SerializedName("paymentType") internal val paymentType: Int = 0,
  @SerializedName("driverId") internal val driverId: Int = 0,
  @SerializedName("driverName") internal val driverName: String? = null,
  @SerializedName("driverPhone") internal val driverPhone: String? = null,
  @SerializedName("driverPhoto") internal val driverPhoto: String? = null,
  @SerializedName("noPolisi") internal val vehicleNo: String? = null,
  @SerializedName("driverVehicleType") internal val vehicleName: String? = null,
  @SerializedName("driverLatitude") internal val driverLatitude: Double? = null,
  @SerializedName("driverLongitude") internal val driverLongitude: Double? = null,
  @SerializedName("voucherAmountCut") internal val voucherAmountCut: Long = 0L,
  @SerializedName("totalCustomerPrice") internal val totalCustomerPrice: Long = 0L,
  @SerializedName("totalPrice") internal val totalPrice: Long = 0L,
  @SerializedName("totalPriceWithoutDiscounts") internal val totalPriceWithoutDiscounts: Long = 0L,
  @SerializedName("totalPriceAfterDiscounts") internal val totalPriceAfterDiscounts: Long = 0L,
  @SerializedName("totalDiscount") internal val totalDiscount: Long = 0L,
  @SerializedName("totalPriceWithTips") private val totalPriceWithTips: Long = 0L,
  @SerializedName("estimatedPriceBeforeDiscount") internal val estimatedPriceBeforeDiscount: Long = 0L,
  @SerializedName("totalPriceBeforeDiscount") internal val totalPriceBeforeDiscount: Long = 0L,
  @SerializedName("shoppingActualPriceBeforeDiscount") internal val shoppingActualPriceBeforeDiscount: Long = 0L,
  @SerializedName("cashPayable") internal val cashPayable: Long = 0L,
  @SerializedName("totalDriverCut") private val totalDriverCut: Long = 0L,
  @SerializedName("addresses") internal val routes: List<RouteResponse> = emptyList(),
  @SerializedName("serviceType") internal val serviceType: Int = 0,
  @SerializedName("reblast") internal val reblast: Boolean = false,
  @SerializedName("status") private val status: Int = 0,
  @SerializedName("feedback") private val feedback: String? = null,
  @SerializedName("customer") private val customer: CustomerResponse = CustomerResponse(),
  @SerializedName("cancelBy") @JvmField internal val cancelBy: String? = null,
  @SerializedName("cancelReasonId") internal val cancelReasonRaw: Int? = null,
  @SerializedName("voucherId") internal val voucherId: String? = null,
  @SerializedName("discountInfo") internal val discountInfos: List<DiscountInfoResponse> = emptyList(),
  @SerializedName("tipAmount") internal val tipAmount: Long = 0L,
  @SerializedName("rate") internal val rate: Int = 0
) : Parcelable, ActivityLayout {
  /** A booking known only by its order number and booking status, such as one just placed. */
  constructor(orderNo: String, statusBooking: Int) : this(uuid = null, orderNo = orderNo, statusBooking = statusBooking)

  // Reads the fields in the same order writeToParcel writes them
  internal constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readDouble(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    parcel.readLong(),
    ArrayList<RouteResponse>(List(parcel.readInt()) { RouteResponse.CREATOR.createFromParcel(parcel) as RouteResponse }),
    parcel.readInt(),
    parcel.readInt() != 0,
    parcel.readInt(),
    parcel.readString(),
    CustomerResponse.CREATOR.createFromParcel(parcel) as CustomerResponse,
    parcel.readString(),
    if (parcel.readInt() != 0) parcel.readInt() else null,
    parcel.readString(),
    ArrayList<DiscountInfoResponse>(List(parcel.readInt()) { DiscountInfoResponse.CREATOR.createFromParcel(parcel) as DiscountInfoResponse }),
    parcel.readLong(),
    parcel.readInt())

  internal val paymentMode: PaymentMode by lazy { PaymentMode.PaymentModeHelper.fromValue(paymentType) }

  /** The order number, for Java callers (the property itself is module-internal). */
  fun orderNumber(): String? = orderNo

  /** The restaurant's location, for Java callers (the property itself is module-internal). */
  fun restaurantLocation(): Location? = restaurantLocation

  /** The order's status, for Java callers (the property itself is module-internal). */
  fun orderStatus(): OrderStatus = orderStatus

  /** Whether the driver cancelled the order, for Java callers (the property itself is module-internal). */
  fun isCancelledByDriver(): Boolean = isCancelledByDriver

  /** The order's routes, for Java callers (the property itself is module-internal). */
  fun routes(): List<RouteResponse> = routes

  /** The estimated price, for Java callers (the property itself is module-internal). */
  fun estimatedPrice(): Long = estimatedPrice

  /** The delivery fee, for Java callers (the property itself is module-internal). */
  fun deliveryFee(): Long = deliveryFee

  /** The voucher discount (zero or negative), for Java callers (the property itself is module-internal). */
  fun voucherDiscount(): Long = voucherDiscount

  /** The tip, for Java callers (the property itself is module-internal). */
  fun tipAmount(): Long = tipAmount

  /** The trip distance, for Java callers (the property itself is module-internal). */
  fun totalDistance(): Double = totalDistance

  /** The payment mode, for Java callers (the property itself is module-internal). */
  fun paymentMode(): PaymentMode = paymentMode

  /** The part paid in cash, for Java callers (the property itself is module-internal). */
  fun cashAmount(): Long = cashAmount

  /** The part paid with GoPay, for Java callers (the property itself is module-internal). */
  fun goPayAmount(): Long = goPayAmount

  /** The driver's id, for Java callers (the property itself is module-internal). */
  fun driverId(): Int = driverId

  /** The applied voucher's id, for Java callers (the property itself is module-internal). */
  fun voucherId(): String? = voucherId

  // Falls back to SEARCHING_DRIVER when the booking maps to no known status, so hasDriver is false
  // for unrecognised statuses.
  internal val orderStatus: OrderStatus by lazy { OrderStatus.OrderStatusHelper.fromBookingResponse(this) ?: OrderStatus.SEARCHING_DRIVER }

  // With a discount the pre-discount estimate is used; otherwise the first route's estimate, or 0
  // when there are no routes.
  internal val estimatedPrice: Long by lazy { if (totalDiscount > 0) estimatedPriceBeforeDiscount else routes.firstOrNull()?.estimatedPrice ?: 0 }

  internal val restaurantLocation: Location? by lazy { routes.firstOrNull()?.originLatLong?.toLocation() }

  internal val destinationLocation: Location? by lazy { routes.firstOrNull()?.destinationLatLong?.toLocation() }

  // Chooses between the shopping price and the first route's price by the same discount test as
  // estimatedPrice.
  private val actualPrice: Long by lazy { if (totalDiscount > 0) shoppingActualPriceBeforeDiscount else routes.firstOrNull()?.actualPrice ?: 0 }

  // When a discount exists, the fee shown is the price before the discount was applied.
  internal val deliveryFee by lazy { if(totalDiscount>0)totalPriceBeforeDiscount else totalPrice }

  internal val totalActualPrice by lazy { if(totalDiscount>0)totalPriceAfterDiscounts else totalPriceWithoutDiscounts }

  // The voucher cut counts as the wallet amount only when the payment mode matches; in every other
  // mode this is 0.
  internal val goPayAmount: Long by lazy { if (paymentMode == PaymentMode.GO_PAY) voucherAmountCut else 0 }

  internal val payLaterAmount: Long by lazy { if (paymentMode == PaymentMode.PAY_LATER) voucherAmountCut else 0 }

  // For cash the payable cash amount is used; for both wallet modes it is the total customer
  // price. Any other mode gives 0.
  internal val cashAmount: Long by lazy {
    when (paymentMode) {
      PaymentMode.CASH -> cashPayable
      PaymentMode.GO_PAY,
      PaymentMode.PAY_LATER -> totalCustomerPrice
      else -> 0
    }
  }

  internal val isCancelledByDriver by lazy { cancelBy == "driver" }

  @get:JvmName("getCancelReasonId") internal val cancelReasonId by lazy { cancelReasonRaw ?: 0 }

  // Reads only the first discount entry and flips its sign, so a discount of 5000 shows as -5000.
  // Gives 0 if totalDiscount is positive but discountInfos is empty.
  internal val voucherDiscount by lazy { if(totalDiscount>0)-(discountInfos?.firstOrNull()?.discount ?: 0L) else 0L }

  // Leaves out whichever part is null, so "Bike | B 1234" becomes just "B 1234" when there is no
  // vehicle name.
  private val vehicleDetails by lazy { listOfNotNull(vehicleName, vehicleNo).joinToString(" | ") }

  // Treats completed, cancelled and driver-not-found as terminal states.
  private val isCompleted by lazy { orderStatus == OrderStatus.ORDER_COMPLETED || orderStatus == OrderStatus.CANCELED || orderStatus == OrderStatus.DRIVER_NOT_FOUND }

  // Any non-zero cancel reason also ends the order, even when the status itself is not terminal.
  internal val isOnGoing by lazy { !isCompleted && cancelReasonId == 0 }

  internal val routeOriginName by lazy { routes.firstOrNull()?.originName ?: "" }

  internal val routeDestinationName by lazy { routes.firstOrNull()?.destinationName ?: "" }

  internal val hasDriver: Boolean by lazy { orderStatus != OrderStatus.SEARCHING_DRIVER && orderStatus != OrderStatus.DRIVER_NOT_FOUND }


  // The write order here must match the read order in the parcel constructor exactly, field for
  // field. Adding, removing or reordering a field on one side only shifts every later read.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuid)
    parcel.writeString(orderNo)
    parcel.writeString(timeField)
    parcel.writeInt(flagBookingRaw)
    parcel.writeInt(id)
    parcel.writeInt(statusBooking)
    parcel.writeDouble(totalDistance)
    parcel.writeInt(customerId)
    parcel.writeInt(paymentType)
    parcel.writeInt(driverId)
    parcel.writeString(driverName)
    parcel.writeString(driverPhone)
    parcel.writeString(driverPhoto)
    parcel.writeString(vehicleNo)
    parcel.writeString(vehicleName)
    // Nullable doubles are written as a 1/0 presence flag followed by the value only when present;
    // the parcel constructor reads the flag first, so both sides must keep this pairing.
    driverLatitude?.run {
      parcel.writeInt(1)
      parcel.writeDouble(this)
    } ?: parcel.writeInt(0)
    driverLongitude?.run {
      parcel.writeInt(1)
      parcel.writeDouble(this)
    } ?: parcel.writeInt(0)

    parcel.writeLong(voucherAmountCut)
    parcel.writeLong(totalCustomerPrice)
    parcel.writeLong(totalPrice)
    parcel.writeLong(totalPriceWithoutDiscounts)
    parcel.writeLong(totalPriceAfterDiscounts)
    parcel.writeLong(totalDiscount)
    parcel.writeLong(totalPriceWithTips)
    parcel.writeLong(estimatedPriceBeforeDiscount)
    parcel.writeLong(totalPriceBeforeDiscount)
    parcel.writeLong(shoppingActualPriceBeforeDiscount)
    parcel.writeLong(cashPayable)
    parcel.writeLong(totalDriverCut)
    // The list size goes first so the constructor knows how many RouteResponse entries to read
    // back.
    parcel.writeInt(routes.size)
    routes.forEach { it.writeToParcel(parcel, 0) }
    parcel.writeInt(serviceType)
    parcel.writeInt(if (reblast) 1 else 0)
    parcel.writeInt(status)
    parcel.writeString(feedback)
    // The customer is written inline with no presence flag; the constructor always reads one back,
    // so this field must never be null.
    customer.writeToParcel(parcel, 0)
    parcel.writeString(cancelBy)
    // Same presence-flag scheme as the coordinates, so a missing cancel reason stays null after a
    // round trip instead of becoming 0.
    cancelReasonRaw?.run {
      parcel.writeInt(1)
      parcel.writeInt(this)
    } ?: parcel.writeInt(0)
    parcel.writeString(voucherId)
    parcel.writeInt(discountInfos.size)
    discountInfos.forEach { it.writeToParcel(parcel, 0) }
    parcel.writeLong(tipAmount)
    parcel.writeInt(rate)
  }

  override fun describeContents() = 0

  internal companion object {
    @JvmField
    internal val CREATOR = object : Parcelable.Creator<BookingResponseV2> {
      override fun createFromParcel(parcel: Parcel) = BookingResponseV2(parcel)
      override fun newArray(size: Int) = arrayOfNulls<BookingResponseV2>(size)
    }
  }

  // A cancel reason takes priority over the booking status: a driver cancel maps to REJECTED and
  // any other cancel maps to CANCELED.
  val summaryOrderStatus by lazy {when {
    cancelReasonId != 0 -> if (isCancelledByDriver) com.obvaria.launchpad.launcher.OrderStatus.REJECTED else com.obvaria.launchpad.launcher.OrderStatus.CANCELED
    else -> orderStatus.summaryOrderStatus
  }}

  val summaryDriverDetails by lazy {
    DriverDetails(
      if (driverId == 0) "" else driverId.toString(),
      driverName ?: "",
      driverPhone,
      driverPhoto,
      vehicleDetails
    )
  }
}
