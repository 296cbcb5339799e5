/*
 * Adapts food bookings, given as JSON or fetched by order number, to the launcher's order
 * contract. Each JSON entry point re-parses the object into BookingResponseV2 with the shared Gson
 * instance and reads its status, driver and route fields. getOrdersDataItem turns that into a list
 * row, while navigateToOrderDetailsPage hands the parsed booking to OrderSummaryDisplayer.
 * getOrderSummaryData instead fetches the booking through the lazily created FoodOrdersApi, builds
 * an OrderSummaryData for the listener and routes errors to OrderSummaryErrorCallback. A help
 * click on the summary posts an analytics event before the help screen opens.
 */
package app.core


import rx.Subscription
import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import com.obvaria.app.initgps.R
import com.obvaria.food.analytics.events.NRBookingNeedHelpClickEvent
import com.obvaria.food.common.OrderStatus as FoodOrderStatus
import com.obvaria.food.config.GfAppLocale
import com.obvaria.food.launchpad.FoodOrdersApi
import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.ui.history.OrderSummaryDisplayer
import com.obvaria.launchpad.launcher.OrderDetail
import com.obvaria.launchpad.launcher.OrderStatus
import com.obvaria.launchpad.launcher.OrderSummaryBuilder
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.launchpad.launcher.PaymentDetailType
import com.obvaria.launchpad.launcher.UnratedBooking
import org.json.JSONObject
import java.util.Date

internal class FoodOrderProvider(
    private val foodRouter: FoodRouter,
    private val networkClient: NetworkClient,
    private val appIcons: AppIcons,
    private val appLocale: GfAppLocale,
    private val analyticsService: AnalyticsService
) : OrderService {
    /**
     * The same value 5 is stamped as serviceType on every OrderDataItem built below.
     */
    override fun getServiceType(): Int = 5
    override fun isOngoing(jsonObject: JSONObject): Boolean {
        // Parses the whole JSON into a booking just to read isOnGoing, so malformed JSON raises
        // the Gson parsing exception here.
        return GsonProvider.getGson().fromJson(jsonObject.toString(), BookingResponseV2::class.java).isOnGoing

    }

    /**
     * Built once per provider from appIcons, and the same instance is returned on every call.
     */
    private val orderSummaryResources = OrderStatusStyle(appIcons)
    override fun getOrderSummaryResources(): OrderSummaryResources = orderSummaryResources

    /**
     * Created on first use, so constructing the provider does not touch the network client.
     */
    private val ordersApi: FoodOrdersApi by lazy { networkClient.create(FoodOrdersApi::class.java) }

    override fun openRating(activity: Activity, unratedBooking: UnratedBooking) {
    }

    override fun getOrdersDataItem(jsonObject: JSONObject): OrderDataItem {
        val foodOrder = GsonProvider.getGson().fromJson(jsonObject.toString(), BookingResponseV2::class.java)

        val orderStatus = foodOrder.summaryOrderStatus

        // Maps the food-specific status to a string resource. While searching, reblast picks the
        // "new driver" wording, and any status not listed yields INVALID_STATUS_TEXT, which is a
        // sentinel rather than a resource id.
        val orderStatusText = when (foodOrder.orderStatus) {
            FoodOrderStatus.DRIVER_NOT_FOUND -> R.string.home_status_driver_not_found
            FoodOrderStatus.SEARCHING_DRIVER -> if (foodOrder.reblast) R.string.home_status_looking_for_new_driver else R.string.home_status_looking_for_driver
            FoodOrderStatus.DRIVER_ASSIGNED -> R.string.home_status_purchasing_food
            FoodOrderStatus.PICKUP_DONE -> R.string.home_status_delivering_food
            FoodOrderStatus.ORDER_COMPLETED -> R.string.home_status_food_delivered
            FoodOrderStatus.CANCELED -> R.string.home_status_order_cancelled
            else -> INVALID_STATUS_TEXT
        }

        // The location text comes from routeOriginName, the route's origin.
        val dropLocationText = foodOrder.routeOriginName

        // This checks the launcher summary status, not the food status used above: cancelled and
        // no-driver rows get the default icon, and every other status gets the ongoing icon.
        val imageUrl = if(orderStatus == OrderStatus.CANCELED || orderStatus == OrderStatus.NO_DRIVER) appIcons.defaultIcon else appIcons.ongoingIcon
        // A booking without a time field falls back to the current moment.
        val orderDate: Date = foodOrder.timeField?.asSummaryOrderDate() ?: Date()
        val serviceType = getServiceType()
        // A null order number becomes an empty id instead of failing.
        val orderId = foodOrder.orderNo ?: ""
        // A booking counts as ongoing only once a driver is attached; for example, isOnGoing true
        // with hasDriver false gives false.
        val isOrderOngoing = foodOrder.isOnGoing && foodOrder.hasDriver
        val driverDetails = if (foodOrder.hasDriver) foodOrder.summaryDriverDetails else null

        return OrderDataItem(orderStatusText, dropLocationText, imageUrl, orderDate, serviceType,
                orderId, isOrderOngoing, orderStatus, driverDetails)
    }

    override fun navigateToOrderDetailsPage(context: Context, orderNo: String, jsonObject: JSONObject?) {
        // Nothing happens when jsonObject is null or the context is not an AppCompatActivity, and
        // orderNo is not used.
        jsonObject?.let { json ->
            val activity = context as? AppCompatActivity
            activity?.let {
                val foodOrder = GsonProvider.getGson().fromJson(json.toString(), BookingResponseV2::class.java)
                // Constructing the displayer is the whole action; the instance is not kept.
                OrderSummaryDisplayer(it, foodOrder)
            }
        }
    }

    override fun showCustomOrderDetails(orderNo: String, jsonObject: JSONObject?): Boolean = false

    override fun getOrderSummaryData(jsonObject: JSONObject?, orderNo: String, orderSummaryDataCallback: OrderSummaryListener): Subscription? {
        // The subscription is returned so the caller can cancel this request.
        val subscription = ordersApi.getBookingByOrderNo(orderNo)
                .subscribe({ order ->
                    val paymentSummary = WalkingDirectionAdapter.PaymentSummary(order, appLocale)
                    // Every field is read from the fetched booking through PaymentSummary, which
                    // also supplies the payment type and the locale's currency code.
                    val orderSummaryBuilder = OrderSummaryBuilder().apply {
                        withOrderId(paymentSummary.bookingData.orderNo ?: "")
                        withOrderStatus(paymentSummary.bookingData.summaryOrderStatus)
                        withDate(paymentSummary.bookingData.timeField?.asSummaryOrderDate() ?: Date())
                        withRating(paymentSummary.bookingData.rate)
                        withDriverDetails(paymentSummary.bookingData.summaryDriverDetails)

                        withSourceLocation(paymentSummary.bookingData.routeOriginName)
                        withDestinationLocation(paymentSummary.bookingData.routeDestinationName)

                        // Payment detail rows are added in a fixed order: cost, delivery fee,
                        // voucher discount, then tip.
                        addPaymentDetail(paymentSummary.createPaymentDetail(PaymentDetailType.COST))
                        addPaymentDetail(paymentSummary.createPaymentDetail(PaymentDetailType.DELIVERY_FEE))
                        addPaymentDetail(paymentSummary.createPaymentDetail(PaymentDetailType.VOUCHER_DISCOUNT))
                        addPaymentDetail(paymentSummary.createPaymentDetail(PaymentDetailType.TIP))

                        // Booking amounts are converted to Double to fit the builder's fields.
                        totalAmount = paymentSummary.bookingData.totalActualPrice.toDouble()
                        cashAmount = paymentSummary.bookingData.cashAmount.toDouble()
                        goPayAmount = paymentSummary.bookingData.goPayAmount.toDouble()
                        payLaterAmount = paymentSummary.bookingData.payLaterAmount.toDouble()

                        withPaymentType(paymentSummary.paymentType)
                        currencyCode = paymentSummary.locale.currencyCode

                        // Only the first route's items become order details, so the booking must
                        // have at least one route. Missing item names become empty strings.
                        paymentSummary.bookingData.routes[0].items.forEach {
                            addOrderDetail(OrderDetail(it.name ?: "", it.quantity))
                        }
                    }

                    // The listener gets one onDataChanged per emitted booking. Errors instead go
                    // to OrderSummaryErrorCallback, which logs them and dismisses the listener.
                    orderSummaryDataCallback.onDataChanged(orderSummaryBuilder.build())
                }, OrderSummaryErrorCallback(orderSummaryDataCallback))


        return subscription
    }

    override fun getOrderSummaryListeners(activity: Activity, orderSummaryData: OrderSummaryData): OrderSummaryListeners {
        // On a help click, the summary status is converted to its analytics name and the help
        // event is posted first. Help then opens with the order number, the driver details and the
        // total truncated to Long, so 12500.75 becomes 12500.
        return OrderSummaryListeners({
            val orderStatus = FoodOrderStatus.OrderStatusHelper.toAnalyticsName(orderSummaryData.orderStatus)
            analyticsService.bookingAnalyticsService.eventBus.post(NRBookingNeedHelpClickEvent(orderStatus))
            FoodRouter.openOrderHelp(activity, NeedHelpData(orderSummaryData.orderNumber,
                    orderSummaryData.totalAmount.toLong(),
                    orderSummaryData.driverDetails.driverId,
                    orderSummaryData.driverDetails.driverName,
                    orderSummaryData.driverDetails.driverPhone))
        }, 0)
    }


    companion object {
        /**
         * Returned as the status text for any food status the mapping does not list.
         */
        const val INVALID_STATUS_TEXT = -1
    }
}
