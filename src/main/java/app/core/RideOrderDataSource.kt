/*
 * Adapts ride orders to the launcher's OrderService interface. Order-list JSON entries become
 * OrderDataItem rows, filtered so each app type shows only its own service types.
 * getOrderSummaryData fetches one order's status through the RideAPI created at construction,
 * builds an OrderSummaryData with a fare breakdown, and hands it to an OrderSummaryListener on the
 * main thread. openRating uses the same API with a callback request and sends a completed, unrated
 * order to the page opened by navigateToOrderDetailsPage.
 */
package app.core


import rx.schedulers.Schedulers

import android.app.Activity
import android.content.Context

import com.obvaria.app.initgps.R
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.launchpad_contracts.DiscountType
import com.obvaria.app.ride.orderstatus.OrderStatus as RideOrderStatus
import com.obvaria.launchpad.launcher.DriverDetails
import com.obvaria.launchpad.launcher.OrderStatus
import com.obvaria.launchpad.launcher.OrderSummaryBuilder
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.launchpad.launcher.PaymentDetail
import com.obvaria.launchpad.launcher.PaymentDetailType
import com.obvaria.launchpad.launcher.PaymentType
import com.obvaria.launchpad.launcher.UnratedBooking

import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
/**
 * Ride service
 */
class RideOrderDataSource(
    private val appType: AppType,
    private val serviceType: Int,
    private val ongoingStatusId: Int,
    private val cancelledStatusId: Int,
    private val network: NetworkClient
) : OrderService {

    /**
     * Created once per instance and shared by the summary fetch, the rating lookup and every
     * OrderSummaryButton handed out below.
     */
    private val rideApi = network.create(RideAPI::class.java)
    /**
     * Built on the first request, after which every getOrderSummaryResources call returns the same
     * instance.
     */
    private val resources by lazy {
        OrderSummaryResourcesImpl(
            appType, serviceType
        )
    }

    override fun getOrderSummaryResources(): OrderSummaryResources {
        return resources
    }

    override fun getServiceType(): Int {
        return serviceType
    }

    /**
     * Returns null when this service type does not belong to the running app. statusBooking,
     * addresses, timeField and orderNo are read with get and hard casts, so a missing or
     * differently typed field throws instead of returning null; driver and vehicle fields are
     * optional and fall back to empty strings or null.
     */
    override fun getOrdersDataItem(jsonObject: JSONObject): OrderDataItem? {
        // Singapore app only maps service type 50
        if (appType.name == "GojekSingapore" && serviceType != 50) {
            return null
        }
        // main app skips service type 50
        if (appType.name == "Gojek" && serviceType == 50) {
            return null
        }

        // statusBooking must arrive as a Double and is truncated, so 6.0 becomes 6, which selects
        // the looking-for-driver text below.
        val statusCode = (jsonObject["statusBooking"] as Double).toInt()
        // Codes not listed, such as 1 or 3, yield -1 in place of a string resource id.
        val statusText = when (statusCode) {
            0 -> R.string.home_status_trip_cancelled
            6 -> R.string.home_status_looking_for_driver
            2 -> R.string.home_status_picking_up
            7 -> R.string.home_status_on_way_with_you
            4 -> R.string.home_status_trip_completed
            5 -> R.string.home_status_driver_not_found
            else -> -1
        }
        val destinationJson: JSONArray = jsonObject["addresses"] as JSONArray
        // Only the first address's destinationName is used, and later stops are ignored.
        val destination = when (destinationJson.length() == 0) {
            true -> ""
            else -> (destinationJson[0] as JSONObject).get("destinationName") as String
        }

        val orderDate = jsonObject["timeField"] as String
        val date = WidgetSnapshot.AnchorSnapshot.parseDate(orderDate)

        val orderNumber = jsonObject["orderNo"] as String
        val orderStatus = launchpadOrderStatus(statusCode)
        // Cancelled and no-driver orders get the cancelled icon id; every other status, unknown
        // codes included, gets the ongoing one.
        val iconRes = when (orderStatus) {
            OrderStatus.CANCELED, OrderStatus.NO_DRIVER -> cancelledStatusId
            else -> ongoingStatusId
        }
        val vehicleType = if (jsonObject.has("vehicleType"))
            jsonObject["vehicleType"] as String
        else
            ""

        // The ongoing flag here also excludes the searching-driver status, whereas isOngoing below
        // uses isOngoingRideStatus alone. A driverId of JSONObject.NULL prints as "null" and is
        // turned into an empty string.
        return OrderDataItem(
            statusText,
            destination,
            iconRes,
            date,
            serviceType,
            orderNumber,
            isOngoingRideStatus(statusCode) && statusCode != RideOrderStatus.SEARCHING_DRIVER.value,
            orderStatus,
            DriverDetails(
                if (jsonObject.has("driverId") &&
                    jsonObject["driverId"].toString() != "null"
                )
                    jsonObject["driverId"].toString()
                else
                    "",
                if (jsonObject.has("driverName")) jsonObject["driverName"] as String else "",
                if (jsonObject.has("driverPhone")) jsonObject["driverPhone"] as String else null,
                if (jsonObject.has("driverPhoto")) jsonObject["driverPhoto"].toString() else null,
                if (jsonObject.has("noPolisi")) jsonObject["noPolisi"].toString() else null
            ),
            vehicleType
        )

    }

    /**
     * jsonObject is ignored; the intent depends only on the order number and this instance's
     * service type.
     */
    override fun navigateToOrderDetailsPage(context: Context, orderNo: String, jsonObject: JSONObject?) {
        val intent = TransportIntents.Companion.createOrderIntent(context, orderNo, serviceType)
        context.startActivity(intent)
    }

    /**
     * Converts statusBooking the same way as getOrdersDataItem and fails the same way when it is
     * missing or not a Double.
     */
    override fun isOngoing(jsonObject: JSONObject): Boolean {
        val statusCode = (jsonObject["statusBooking"] as Double).toInt()

        return isOngoingRideStatus(statusCode)
    }

    override fun showCustomOrderDetails(orderNo: String, jsonObject: JSONObject?): Boolean {
        return false
    }

    /**
     * jsonObject is unused. Errors go to OrderSummaryCompleter, which calls onDismiss; this
     * includes exceptions thrown while the summary is built, because RxJava routes them from
     * onNext to onError. Unsubscribing the returned Subscription stops further delivery.
     */
    override fun getOrderSummaryData(
        jsonObject: JSONObject?,
        orderNo: String,
        orderSummaryDataCallback: OrderSummaryListener
    ): Subscription {
        // The request runs on the io scheduler and results arrive on the Android main thread.
        // ResponseMapper passes the response through typed as Any, hence the cast back below.
        return rideApi.getOrderStatus(orderNo)
            .map(ResponseMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val response = data as OrderStatusResponse

                // brand and type joined by a space, empty parts left out
                fun vehicleName(): String {
                    val brand = response.driverVehicleBrand
                    val type = response.driverVehicleType
                    // Brand "X" and type "Y" give "X Y"; brand alone gives "X" once trim drops the
                    // trailing space; type alone gives "Y"; neither gives an empty string.
                    val prefix = if (!brand.isNullOrEmpty()) "$brand " else ""
                    return (if (!type.isNullOrEmpty()) "$prefix$type" else prefix).trim()
                }

                // Service type 1 gets a vehicle title only for Get and Obrivia; any app type other
                // than those and Gojek throws, which ends the subscription through its error
                // handler.
                val title: String? = when (response.serviceType) {
                    1 -> when (appType.name) {
                        "Gojek" -> null
                        "Get", "Obrivia" -> vehicleName()
                        else -> throw IllegalArgumentException("Invalid apptype" + appType.name)
                    }
                    13, 24, 43, 50 -> vehicleName()
                    else -> null
                }
                // Type 19 always uses the bluebird plate field, and type 24 uses it only when the
                // vehicle type equals VehicleTypes.alternatePlateType(); unlisted types get no
                // plate.
                val licensePlate: String? = when (response.serviceType) {
                    1, 13, 43, 50 -> response.vehicleLicencePlateNumber
                    19 -> response.bluebirdLicencePlateNumber
                    24 -> if (response.vehicleType == VehicleTypes.alternatePlateType())
                        response.bluebirdLicencePlateNumber
                    else
                        response.vehicleLicencePlateNumber
                    else -> null
                }

                // Title "A" with plate "B1" gives "A | B1". A null or empty title gives the plate,
                // or an empty string if there is none, and an empty plate gives the title alone.
                val driverDetails =
                    DriverDetails(
                        response.driverId?.toLong()?.toString() ?: "",
                        response.driverName ?: "",
                        response.driverPhoto ?: "",
                        when {
                            title.isNullOrEmpty() ->
                                licensePlate ?: ""
                            licensePlate.isNullOrEmpty() ->
                                title
                            else -> "$title | $licensePlate"
                        }
                    )
                val builder = OrderSummaryBuilder().apply {
                    withOrderId(response.orderNumber)
                    withOrderStatus(launchpadOrderStatus(response.orderStatus))
                    withDate(WidgetSnapshot.AnchorSnapshot.parseDate(response.orderCreatedAt))
                    // The rating slot is filled from the rating, with 0 when there is none.
                    withRating(response.rating?.toInt() ?: 0)
                    val driver = driverDetails
                    withDriverDetails(driver)
                    withDistance(response.distance)
                    // An empty address list throws here, so the error handler dismisses the
                    // summary instead of showing it.
                    withSourceLocation(response.addresses[0].pickupName)
                    withDestinationLocation(response.addresses[0].destinationName)

                    // The cancelled branch shows a zero trip fare plus the fee, and the total
                    // equals that fee; no payment type or paid amounts are set.
                    if (response.orderStatus == RideOrderStatus.CANCELED.value) {
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.CANCELLATION_FEE_TRIP_FARE, 0.0
                            )
                        )
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.CANCELLATION_FEE,
                                response.cancellationFee
                            )
                        )

                        cancellationFee = response.cancellationFee

                        totalAmount = response.cancellationFee
                        currencyCode = response.currencyCode
                    } else {
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.TRIP_FARE,
                                response.baseFare
                            )
                        )
                        // Only one app type gets a separate toll row, but the toll is still
                        // counted in the subtotal for every app type.
                        if (appType.name == "GojekSingapore") {
                            addPaymentDetail(
                                PaymentDetail(
                                    PaymentDetailType.TOLL_AMOUNT,
                                    response.tollAmount?.toDouble() ?: 0.0
                                )
                            )
                        }
                        // For example, baseFare 20000, tip 2000 and toll 3000 give a subtotal of
                        // 25000; a null tip or toll counts as 0.0.
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.SUBTOTAL,
                                // subtotal includes tip and toll
                                response.baseFare +
                                        (if (response.tip != null) {
                                            response.tip.toDouble()
                                        } else {
                                            0.0
                                        }) + (if (response.tollAmount != null) {
                                    response.tollAmount.toDouble()
                                } else {
                                    0.0
                                })
                            )
                        )
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.CASH_DISCOUNT,
                                response.discountOf(DiscountType.CASH)
                            )
                        )
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.GO_PAY_DISCOUNT,
                                response.discountOf(DiscountType.GO_PAY)
                            )
                        )
                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.VOUCHER_DISCOUNT,
                                response.discountOf(DiscountType.VOUCHER)
                            )
                        )

                        addPaymentDetail(
                            PaymentDetail(
                                PaymentDetailType.TIP,
                                response.tip?.toDouble() ?: 0.0
                            )
                        )

                        // cashAmount and goPayAmount take paidTotal() only for CASH and CASHLESS
                        // respectively; any other payment type leaves both at 0.0, while
                        // totalAmount still gets paidTotal().
                        cashAmount =
                            if (response.paymentType == BookingTypes.PaymentType2.CASH) {
                                response.paidTotal()
                            } else 0.0

                        goPayAmount =
                            if (response.paymentType == BookingTypes.PaymentType2.CASHLESS) {
                                response.paidTotal()
                            } else 0.0
                        // Stays null when the payment option, its metadata or the masked card is
                        // missing.
                        maskedCardNumber = response.paymentOption?.metaData?.maskedCard?.let { maskedCardLabel(it) }

                        totalAmount = response.paidTotal()

                        // Only the first cashback's amount is used; a null or empty list gives
                        // 0.0.
                        cashback =
                            response.cashbacks?.iterator()?.run { if (hasNext()) next().amount else 0.0 }
                                ?: 0.0
                        // Every payment type other than CASHLESS is shown as CASH.
                        withPaymentType(
                            if (response.paymentType == BookingTypes.PaymentType2.CASHLESS)
                                PaymentType.GO_PAY
                            else
                                PaymentType.CASH)
                        goPayPaymentToken = response.goPayPaymentToken
                        currencyCode = response.currencyCode

                    }

                }.build()
                orderSummaryDataCallback.onDataChanged(builder)
            }, OrderSummaryCompleter(orderSummaryDataCallback))
    }

    /**
     * Opens order details only when the order has status 4, which getOrdersDataItem labels as trip
     * completed, and its rating is null or zero. A failed request is only logged, and a null body
     * or any other status does nothing.
     */
    override fun openRating(activity: Activity, unratedBooking: UnratedBooking) {
        rideApi.getOrderStatusCallbacks(unratedBooking.orderNumber)
            .enqueue(object : Callback<OrderStatusResponse> {
                override fun onFailure(call: Call<OrderStatusResponse>?, t: Throwable?) {
                    Logger.error("RIDE_APP", t)
                }

                override fun onResponse(
                    call: Call<OrderStatusResponse>?,
                    response: Response<OrderStatusResponse>
                ) {
                    val responseData = response.body()

                    if (responseData != null) {
                        val rating = responseData.rating?.toInt() ?: 0
                        if (responseData.orderStatus == 4
                            && rating == 0
                        ) {
                            navigateToOrderDetailsPage(
                                activity,
                                unratedBooking.orderNumber,
                                null
                            )
                        }
                    }

                }
            })
    }

    /**
     * A new OrderSummaryButton is created on each call and shares this instance's rideApi and
     * service type.
     */
    override fun getOrderSummaryListeners(
        activity: Activity,
        orderSummaryData: OrderSummaryData
    ): OrderSummaryListeners {
        return OrderSummaryButton(
            serviceType,
            rideApi,
            activity,
            orderSummaryData
        )
    }

}
