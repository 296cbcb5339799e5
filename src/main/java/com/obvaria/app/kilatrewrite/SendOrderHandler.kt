/*
 * Adapts one order service to the host app's order-history contract: it turns raw history JSON
 * into list rows and builds the order summary screen from server calls. getOrdersDataItem reads
 * the numeric statusBooking once and maps it both to a display string resource and to a launcher
 * OrderStatus; isOngoing and isChatEnabled read the same numeric codes. Summaries chain an
 * order-status request with an optional driver-status request on the I/O scheduler and hand the
 * built OrderSummaryData to the listener on the main thread. Detail and rating navigation both
 * open SendActivity with only the order number. sendApi is injected during construction and must
 * be set before any summary request.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.api.PaymentOption
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.launchpad.launcher.DriverDetails
import com.obvaria.launchpad.launcher.OrderDetail
import com.obvaria.launchpad.launcher.OrderStatus
import com.obvaria.launchpad.launcher.OrderSummaryBuilder
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.launchpad.launcher.PaymentDetail
import com.obvaria.launchpad.launcher.PaymentDetailType
import com.obvaria.launchpad.launcher.UnratedBooking

import java.util.Date
import javax.inject.Inject

import app.core.HelpIntents
import app.core.OrderDataItem
import app.core.OrderService
import app.core.OrderSummaryResources
import app.core.OrderSummaryListener
import app.core.OrderSummaryListeners
import app.core.WidgetSnapshot

import org.json.JSONArray
import org.json.JSONObject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * serviceType picks the status wording branches and is passed back to the host; historyIcon is the
 * row icon for live or finished orders and greyedHistoryIcon the one for cancelled or no-driver
 * orders.
 */
class SendOrderHandler(private val serviceType: Int, private val historyIcon: Int, sendCompatDaggerComponent: SendCompatDaggerComponent, private val greyedHistoryIcon: Int, val context: Context) : OrderService {
    /**
     * Lazy, so appType (declared below) is read only on first access, after construction has run
     * every initializer.
     */
    private val orderSummaryResources: SendOrderSummaryResources by lazy {
        SendOrderSummaryResources(appType)
    }
    override fun getServiceType(): Int = serviceType
    override fun getOrderSummaryResources(): OrderSummaryResources = orderSummaryResources
    /**
     * Field-injected by the init block; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendApi: SendAPI
    private val appType = getAppType(context)
    /**
     * Runs at construction, so every later summary request finds sendApi already set.
     */
    init {
        sendCompatDaggerComponent.inject(this)
    }

    /**
     * statusBooking and the other fields are read with hard casts, so statusBooking must be stored
     * as a Double (an Integer throws ClassCastException) and timeField, orderNo and addresses must
     * be present with the cast types. Example: statusBooking 7.0 with serviceType 14 gives
     * "delivering package", PICKUP_DONE, the normal icon and chat enabled.
     */
    override fun getOrdersDataItem(jsonObject: JSONObject): OrderDataItem {
        val orderStatus = (jsonObject.get("statusBooking") as Double).toInt()
        val serviceCancelReasonId = getCancelReasonId(jsonObject)
        val serviceType1 = serviceType
        // Branch order matters: codes 0 and 6 win for every service, then the service-specific
        // branches, then the generic codes; -1 means no matching string.
        val status = when {
            orderStatus == 0 -> {
                // The listed services get trip wording for a cancellation; every other service
                // gets order wording.
                if (serviceType1 == 1 || serviceType1 == 19 ||
                        serviceType1 == 13 || serviceType1 == 24 ||
                        serviceType1 == 43 || serviceType1 == 50 ||
                        serviceType1 == 20)
                        R.string.home_status_trip_cancelled
                else
                    R.string.home_status_order_cancelled
            }

            orderStatus == 6 -> {
                R.string.home_status_looking_for_driver
            }

            // Codes 2 and 7 are taken by the outer checks, so the inner block only resolves 4 to
            // food delivered and 5 to driver not found; for example code 1 gives -1.
            serviceType == 5 -> {
                if(orderStatus == 2)
                    R.string.home_status_purchasing_food
                else if(orderStatus == 7)
                    R.string.home_status_delivering_food
                else {
                    if(orderStatus == 2)
                        R.string.home_status_picking_up
                    else if(orderStatus == 7)
                        R.string.home_status_on_way_with_you
                    else if(orderStatus == 4)
                        R.string.home_status_food_delivered
                    else if(orderStatus == 5)
                        R.string.home_status_driver_not_found
                    else
                        -1
                }
            }
            // These two services also map code 8 to on hold and 9 to rejected, and inside the
            // inner block 4 reads as package delivered.
            serviceType == 14 || serviceType == 23 -> {
                if(orderStatus == 2)
                    R.string.home_status_picking_up_package
                else if(orderStatus == 7)
                    R.string.home_status_delivering_package
                else if(orderStatus == 8)
                    R.string.home_status_order_on_hold
                else if(orderStatus == 9)
                    R.string.home_status_order_rejected
                else {
                    if(orderStatus == 2)
                        R.string.home_status_picking_up
                    else if(orderStatus == 7)
                        R.string.home_status_on_way_with_you
                    else if(orderStatus == 4)
                        R.string.home_status_package_delivered
                    else if(orderStatus == 5)
                        R.string.home_status_driver_not_found
                    else
                        -1
                }
            }

            // Same shape as the branch above but with item wording; codes 8 and 9 give -1 here.
            serviceType == 6 || serviceType == 3 -> {
                if(orderStatus == 2)
                    R.string.home_status_purchasing_order
                else if(orderStatus == 7)
                    R.string.home_status_delivering_order
                else {
                    if(orderStatus == 2)
                        R.string.home_status_picking_up
                    else if(orderStatus == 7)
                        R.string.home_status_on_way_with_you
                    else if(orderStatus == 4)
                        R.string.home_status_item_delivered
                    else if(orderStatus == 5)
                        R.string.home_status_driver_not_found
                    else
                        -1
                }
            }

            // Remaining services fall through to these generic codes, where 4 reads as a completed
            // trip.
            orderStatus == 2 ->
                R.string.home_status_picking_up

            orderStatus == 7 ->
                R.string.home_status_on_way_with_you

            orderStatus == 4 ->
                R.string.home_status_trip_completed

            orderStatus == 5 ->
                R.string.home_status_driver_not_found

            else -> {
                -1
            }
        }

        val serviceType = this.serviceType
        // Only the first address is used; an empty array yields a blank title. Service 5 shows the
        // origin name, all other services the destination name.
        val addresses = jsonObject.get("addresses") as JSONArray
        val locationTitle = if (addresses.length() == 0) {
            ""
        } else {
            val jsonObject1 = addresses.get(0) as JSONObject
            if (serviceType == 5) {
                jsonObject1.get("originName") as String
            } else {
                jsonObject1.get("destinationName") as String
            }
        }

        val leadingDescriptionDate = WidgetSnapshot.AnchorSnapshot.parseDate(jsonObject.get("timeField") as String)
        val orderNo = jsonObject.get("orderNo") as String
        // Codes outside the listed ones, such as 3, fall back to DONE.
        val orderStatus1 = when (orderStatus) {
            0 -> {
                OrderStatus.CANCELED
            }
            1 -> {
                OrderStatus.BID
            }
            2 -> {
                OrderStatus.CONFIRM_BID
            }
            4 -> {
                OrderStatus.DONE
            }
            5 -> {
                OrderStatus.NO_DRIVER
            }
            6 -> {
                OrderStatus.SEARCHING_DRIVER
            }
            7 -> {
                OrderStatus.PICKUP_DONE
            }
            8 -> {
                OrderStatus.ON_HOLD
            }
            9 -> {
                OrderStatus.REJECTED
            }
            else -> OrderStatus.DONE
        }

        // Only cancelled and no-driver orders get the greyed icon.
        val imageResourceId = if(orderStatus1 == OrderStatus.CANCELED || orderStatus1 == OrderStatus.NO_DRIVER)
                greyedHistoryIcon
            else
                historyIcon

        val serviceType2 = this.serviceType
        val isChatEnabled = isChatEnabled(this.serviceType, orderStatus)

        val driverDetails = getDriverDetails(jsonObject)
        return OrderDataItem(status,
                locationTitle, imageResourceId, leadingDescriptionDate, serviceType2,
                orderNo, isChatEnabled, orderStatus1, driverDetails)
    }

    /**
     * Returns null when the driverId key is absent; the inner return null leaves the whole
     * function. Missing optional keys become "", while a key holding JSONObject.NULL becomes the
     * text "null".
     */
    private fun getDriverDetails(jsonObject: JSONObject?): DriverDetails? {
        return jsonObject?.let {
            if (jsonObject.has("driverId")) {
                return@let DriverDetails(
                        jsonObject.get("driverId")?.toString() ?: "",
                        jsonObject.opt("driverName")?.toString() ?: "",
                        jsonObject.opt("driverPhone")?.toString() ?: "",
                        jsonObject.opt("driverPhoto")?.toString() ?: "",
                        jsonObject.opt("noPolisi")?.toString() ?: "")
            } else {
                return null
            }
        }
    }

    /**
     * itemDetails is ignored; SendActivity receives only the order number.
     */
    override fun navigateToOrderDetailsPage(context: Context, orderNo: String, itemDetails: JSONObject?) {
        val intent = Intent(context, SendActivity::class.java)
        intent.putExtra(SendActivity.ORDER_NUMBER_INTENT_KEY, orderNo)
        context.startActivity(intent)
    }

    /**
     * Any code other than 4, 0 and 5, including 6, 8 and 9, counts as ongoing.
     */
    override fun isOngoing(jsonObject: JSONObject): Boolean {
        val statusBooking = (jsonObject.get("statusBooking") as Double).toInt()
        return statusBooking != 4 && statusBooking != 0 && statusBooking != 5
    }

    /**
     * Returns 0 when the key is absent or holds JSON null. The value goes through its text form,
     * so 3, 3.0 and "3" all give 3; non-numeric text throws NumberFormatException.
     */
    private fun getCancelReasonId(jsonObject: JSONObject): Int {
        var serviceCancelReasonId = 0
        if (jsonObject.has("cancelReasonId")) {
            val cancelReasonIdValue = jsonObject.get("cancelReasonId")
            if (cancelReasonIdValue.toString() != "null" && cancelReasonIdValue != null) {
                serviceCancelReasonId = (cancelReasonIdValue.toString().toDouble()).toInt()
            }
        }
        return serviceCancelReasonId
    }

    override fun showCustomOrderDetails(orderNo: String, orderDetails: JSONObject?): Boolean {
        return false
    }


    /**
     * The history JSON is ignored; data always comes from the server, and the returned
     * Subscription lets the caller cancel the request.
     */
    override fun getOrderSummaryData(jsonObject: JSONObject?, orderNo: String, orderSummaryDataCallback: OrderSummaryListener): Subscription? {
        return getOrderSummaryFromServer(orderNo, orderSummaryDataCallback)
    }

    override fun getOrderSummaryListeners(activity: Activity, orderSummaryData: OrderSummaryData): OrderSummaryListeners {
        return OrderSummaryListeners(getHelpClickHandler(activity, orderSummaryData), 0)
    }

    override fun openRating(activity: Activity, unratedBooking: UnratedBooking) {
        val intent = Intent(activity, SendActivity::class.java)
        intent.putExtra(SendActivity.ORDER_NUMBER_INTENT_KEY, unratedBooking.orderNumber)
        activity.startActivity(intent)
    }

    /**
     * The driver request runs only when the order has a driverId; otherwise the order is paired
     * with null. An error from either request calls onDismiss once, with no retry and no data
     * callback.
     */
    private fun getOrderSummaryFromServer(orderId: String, orderSummaryCallback: OrderSummaryListener): Subscription {
        return sendApi.getOrderStatus(orderId)
                .flatMap { orderDetails ->
                    val driverId = orderDetails.driverId
                    if (driverId != null) {
                        getDriverStatus(orderDetails)
                    } else {
                        // Explicit type arguments make both flatMap branches emit the same
                        // nullable-driver Pair type.
                        Observable.just(Pair<OrderStatusResponse, DriverStatusResponse?>(orderDetails, null))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    val (orderDetails, driverStatus) = pair
                    val orderSummaryData = getOrderSummaryDataFromOrderStatusResponse(orderDetails, driverStatus)
                    orderSummaryCallback.onDataChanged(orderSummaryData)
                }, {
                    orderSummaryCallback.onDismiss()
                })
    }

    /**
     * The driver status is looked up by the order number, not by the driver id.
     */
    private fun getDriverStatus(orderStatusResponse: OrderStatusResponse): Observable<Pair<OrderStatusResponse, DriverStatusResponse>> {
        return sendApi.getDriverStatus(orderStatusResponse.orderNumber)
                .map { driverDetails -> Pair(orderStatusResponse, driverDetails) }
    }

    private fun getOrderSummaryDataFromOrderStatusResponse(orderDetails: OrderStatusResponse, driverDetails: DriverStatusResponse?): OrderSummaryData {
        // createdAt is in seconds and Date wants milliseconds, so 1500 becomes 1500000; a null
        // createdAt becomes epoch zero.
        val milliSeconds = if (orderDetails.createdAt != null) (orderDetails.createdAt)!!.toLong() * 1000L else 0L
        val orderDate = Date(milliSeconds)
        // Sources differ per field: id and name prefer the order response, the photo prefers the
        // driver response, and the vehicle number comes only from the driver response and may be
        // null. The id goes through toInt, so 42.0 becomes "42".
        val driverDetailsFromOrderStatusResponse = DriverDetails(
                orderDetails.driverId?.toInt()?.toString()
                        ?: driverDetails?.id?.toInt()?.toString()
                        ?: "",
                orderDetails.driverName ?: driverDetails?.name ?: "",
                driverDetails?.photograph ?: orderDetails.driverPhoto ?: "",
                driverDetails?.vehicleNumber
        )
        // The pickup, destination and package requests are dereferenced directly, so the response
        // must contain them; the whole price is recorded as a single trip-fare payment line.
        val orderBuilder = OrderSummaryBuilder()
                .withOrderId(orderDetails.orderNumber)
                .withOrderStatus(getOrderStatus(orderDetails.orderStatus))
                .withDate(orderDate)
                .withRating(orderDetails.rating?.rate ?: 0)
                .withDriverDetails(driverDetailsFromOrderStatusResponse)
                .withDistance(orderDetails.distance)
                .withSourceLocation(orderDetails.pickupRequest.address)
                .withDestinationLocation(orderDetails.destinationRequest.address)
                .addOrderDetail(OrderDetail(orderDetails.packageRequest.description
                        ?: ""))
                .addPaymentDetail(PaymentDetail(PaymentDetailType.TRIP_FARE, orderDetails.price))
                .withPaymentType(getPaymentType(orderDetails.paymentMethod, orderDetails.paymentOption))
                .withService(serviceType)
                .withSender(orderDetails.pickupRequest.senderName ?: "")
                .withReceiver(orderDetails.destinationRequest.receiverName ?: "")
        // At most one of the three split amounts equals the price. Example: option PAY_LATER with
        // price 25000 gives pay-later 25000 and cash and the other method 0; an option string none
        // of the helpers recognise leaves all three at 0.
        orderBuilder.cashAmount = getCashAmount(orderDetails.paymentMethod, orderDetails.paymentOption, orderDetails.price)
        orderBuilder.goPayAmount = getGoPayAmount(orderDetails.paymentMethod, orderDetails.paymentOption, orderDetails.price)
        orderBuilder.payLaterAmount = getPayLaterAmount(orderDetails.paymentOption, orderDetails.price)
        orderBuilder.totalAmount = orderDetails.price
        return orderBuilder.build()
    }

    /**
     * A payment option, when present, overrides the numeric method; any option string other than
     * the two listed maps to CASH.
     */
    private fun getPaymentType(paymentType: Int, paymentOption: PaymentOption? = null): com.obvaria.launchpad.launcher.PaymentType {
        return if (paymentOption != null) {
            when (paymentOption.type) {
                "PAY_LATER" -> com.obvaria.launchpad.launcher.PaymentType.PAY_LATER
                "GOPAY_WALLET" -> com.obvaria.launchpad.launcher.PaymentType.GO_PAY
                else -> com.obvaria.launchpad.launcher.PaymentType.CASH
            }
        } else {
            if (paymentType == PaymentType.GO_PAY.value) com.obvaria.launchpad.launcher.PaymentType.GO_PAY else com.obvaria.launchpad.launcher.PaymentType.CASH
        }
    }

    private fun getHelpClickHandler(activity: Activity, orderSummaryData: OrderSummaryData): View.OnClickListener {
        // Decided once when the listener is created: any positive cash amount means CASH, anything
        // else, pay-later included, is reported as the other method.
        val paymentMethod = if (orderSummaryData.cashAmount > 0.0) PaymentType.CASH else PaymentType.GO_PAY
        return View.OnClickListener {
            val paymentTypeeName = if (paymentMethod === PaymentType.GO_PAY)
                "GO-PAY"
            else
                "CASH"

            // The extras carry the order number, service, payment name, driver fields and the
            // total truncated to a whole number, e.g. 12500.75 becomes 12500.
            val helpIntent = HelpIntents.Companion.createHelpIntent(activity, "Service:" + "GO-SEND", false, "Completed Orders")
            helpIntent.putExtra("intent_order_number", orderSummaryData.orderNumber)
            helpIntent.putExtra("intent_order_service_type", serviceType.toString())
            helpIntent.putExtra("intent_order_payment_type", paymentTypeeName)
            helpIntent.putExtra("intent_order_total_amount", orderSummaryData.totalAmount.toLong())
            helpIntent.putExtra("intent_order_driver_id", orderSummaryData.driverDetails.driverId)
            helpIntent.putExtra("intent_order_driver_name", orderSummaryData.driverDetails.driverName)
            helpIntent.putExtra("intent_order_driver_phone", orderSummaryData.driverDetails.driverPhone)
            activity.startActivity(helpIntent)
        }
    }

    /**
     * The when has no else, so it must cover every booking_status value; adding a value there
     * stops compiling until it is mapped here. Confirmed, allocated and out-for-pickup all
     * collapse to CONFIRM_BID, and picked and out-for-delivery to PICKUP_DONE.
     */
    private fun getOrderStatus(orderStatus: String?): OrderStatus {
        return when (com.obvaria.app.kilatrewrite.booking_status.OrderStatus.getOrderStatusFromValue(orderStatus)) {
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.COMPLETED -> OrderStatus.DONE
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.CANCELED -> OrderStatus.CANCELED
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.REJECTED -> OrderStatus.REJECTED
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.DRIVER_NOT_FOUND -> OrderStatus.NO_DRIVER
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.CONFIRMED -> OrderStatus.CONFIRM_BID
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.ALLOCATED -> OrderStatus.CONFIRM_BID
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.OUT_FOR_PICKUP -> OrderStatus.CONFIRM_BID
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.OUT_FOR_DELIVERY -> OrderStatus.PICKUP_DONE
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.PICKED -> OrderStatus.PICKUP_DONE
            com.obvaria.app.kilatrewrite.booking_status.OrderStatus.ON_HOLD -> OrderStatus.ON_HOLD
        }
    }

    /**
     * With an option the type string decides; without one the numeric method is compared with the
     * local PaymentType values.
     */
    private fun getCashAmount(paymentType: Int, paymentOption: PaymentOption?, totalAmount: Double): Double = if (paymentOption != null) {
        if (paymentOption.type == "CASH") totalAmount else 0.0
    } else {
        if (paymentType == PaymentType.CASH.value) totalAmount else 0.0
    }

    private fun getGoPayAmount(paymentType: Int, paymentOption: PaymentOption?, totalAmount: Double): Double = if (paymentOption != null) {
        if (paymentOption.type == "GOPAY_WALLET") totalAmount else 0.0
    } else {
        if (paymentType == PaymentType.GO_PAY.value) totalAmount else 0.0
    }

    /**
     * Only an explicit PAY_LATER option yields an amount; the numeric method never does.
     */
    private fun getPayLaterAmount(paymentOption: PaymentOption?, totalAmount: Double) = if (paymentOption != null && paymentOption.type == "PAY_LATER") totalAmount else 0.0

    /**
     * Chat is offered only for service 14 and only while the code is not 4, 0, 5 or 6; service 23
     * shares the package wording but never gets chat.
     */
    private fun isChatEnabled(serviceType: Int, orderStatus: Int) = serviceType == 14 && orderStatus != 4 && orderStatus != 0 && orderStatus != 5 && orderStatus != 6
}
