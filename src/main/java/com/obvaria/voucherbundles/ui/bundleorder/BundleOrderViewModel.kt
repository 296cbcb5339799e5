/*
 * Places a voucher-bundle order and reports its progress and outcome to the UI through orderState,
 * then records a purchase analytics event. createOrder runs the repository call in a coroutine and
 * posts Pending. It then maps the ApiResult to Succeeded, or to a Failed state carrying a
 * BundleOrderError, and tracks the success or failure with the bundle's id, price and currency.
 * updateOrderRequest rebuilds the stored orderRequest, and resetOrder needs orderRequest to have
 * been set once so it can swap in a fresh request id.
 */
package com.obvaria.voucherbundles.ui.bundleorder

import android.arch.lifecycle.MutableLiveData
import app.core.AnalyticsEvent
import app.core.AnalyticsEvent2
import app.core.ApiError
import app.core.ApiResult
import app.core.BundleAnalytics
import app.core.BundleOrderResult
import app.core.BundlesRepository
import com.obvaria.voucherbundles.ui.DispatcherProvider
import app.core.LiveDataEvent
import app.core.Logger
import app.core.BundleOrderError
import com.obvaria.voucherbundles.network.models.OrderDetail
import com.obvaria.voucherbundles.network.models.OrderRequest
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obvaria.voucherbundles.ui.CoroutineViewModel
import java.util.UUID
import kotlinx.coroutines.launch

class BundleOrderViewModel : CoroutineViewModel() {

    private lateinit var coroutineHolder: DispatcherProvider

    private lateinit var orderRepository: BundlesRepository

    /**
     * Must be assigned before createOrder runs, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException. Each state update is wrapped in a LiveDataEvent.
     */
    lateinit var orderState: MutableLiveData<LiveDataEvent<BundleOrderResult>>

    var goPayPin: String? = null

    lateinit var orderRequest: OrderRequest

    lateinit var analytics: BundleAnalytics

    fun createOrder(
        bundle: VoucherBundle,
        request: OrderRequest,
        pin: String?
    ) {
        scope.launch(coroutineHolder.context) {
            // postValue hands the value to the main thread. If Pending and the final state are
            // both posted before the main thread runs, an observer sees only the last one.
            orderState.postValue(LiveDataEvent(BundleOrderResult.Pending.INSTANCE))
            val result = orderRepository.createOrder(request, pin)
            when (result) {
                is ApiResult.Success<*> -> {
                    Logger.debug("createOrder: Success: $result")
                    orderState.postValue(LiveDataEvent(BundleOrderResult.Succeeded.INSTANCE))
                    // The cast comes after Succeeded is posted, so a payload that is not an
                    // OrderDetail throws here while the UI already shows success.
                    val orderDetail = result.data as OrderDetail

                    val bundleAnalyticsInfo = HashMap<String, Any?>().apply {
                        this["Source"] = "Bundle Details"
                        this["BundleID"] = bundle.id
                        this["Price"] = bundle.price
                        this["Currency"] = bundle.currency
                        this["BundleOrderID"] = orderDetail.orderId
                        this["Status"] = orderDetail.orderStatus
                        this["ValidityEndDate"] = orderDetail.validityEndDate
                        this["SelectedPaymentMethod"] = orderDetail.paymentMethod
                    }
                    analytics.tracker.track(AnalyticsEvent2("Bundle Purchase Success", bundleAnalyticsInfo))
                }
                is ApiResult.Failure<*> -> {
                    // For example, an Errors list whose first entry has code "125" gives
                    // NoConnection, and "BUNDLE_SERVICE:ERROR:UNPROCESSABLE" gives InvalidBundle
                    // with that entry's title and message. Any other code gives
                    // SomethingWentWrong, and an empty list gives ServerError.
                    val uiError: BundleOrderError = when (result.apiErrorType) {
                        is ApiError.Errors -> {
                            (result.apiErrorType as ApiError.Errors).errors.firstOrNull()
                                ?.let {
                                    @Suppress("MoveVariableDeclarationIntoWhen")
                                    val message = it.message
                                    val title = it.title
                                    when (it.code) {
                                        "125" -> BundleOrderError.NoConnection
                                        "BUNDLE_SERVICE:ERROR:UNPROCESSABLE" -> BundleOrderError.InvalidBundle(
                                            title,
                                            message
                                        )
                                        else -> BundleOrderError.SomethingWentWrong(title, message)
                                    }
                                } ?: BundleOrderError.ServerError
                        }
                        is ApiError.ServerError -> BundleOrderError.Unauthorized
                        is ApiError.Unknown -> BundleOrderError.Timeout
                        else -> BundleOrderError.ServerError
                    }

                    Logger.debug("createOrder: Error: $uiError")
                    orderState.postValue(LiveDataEvent(BundleOrderResult.Failed(uiError)))

                    // Only NoConnection skips tracking; every other mapped error sends a failure
                    // event.
                    when (uiError) {
                        is BundleOrderError.NoConnection -> {
                            // connection errors are not tracked
                        }
                        else -> {
                            // When this is null, the ErrorCode and ErrorMessage keys are left out
                            // of the event, as each is when the entry has no code or no message.
                            val apiError = result.apiErrorType.getFirstError()
                            // Taken from the request passed in, not from the stored orderRequest.
                            val paymentMethod = request.paymentMethod
                            val bundleAnalyticsInfo = HashMap<String, Any?>().apply {
                                this["Source"] = "Bundle Details"
                                this["BundleID"] = bundle.id
                                this["Price"] = bundle.price
                                this["Currency"] = bundle.currency
                                apiError?.code?.let { this["ErrorCode"] = it }
                                apiError?.message?.let { this["ErrorMessage"] = it }
                                this["SelectedPaymentMethod"] = paymentMethod
                            }
                            analytics.tracker.track(AnalyticsEvent2("Bundle Purchase Failure", bundleAnalyticsInfo))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each omitted argument keeps its value from request, so a caller changes only the fields it
     * names. The result also replaces the stored orderRequest.
     */
    fun updateOrderRequest(
        request: OrderRequest,
        bundleId: String = request.bundleId,
        requestId: String = request.requestId,
        paymentMethod: String = request.paymentMethod,
        paymentToken: String = request.paymentToken
    ): OrderRequest {
        orderRequest = OrderRequest.create(
            bundleId, requestId, paymentMethod, paymentToken
        )
        return orderRequest
    }

    /**
     * Readies a retry after a failed or abandoned purchase: the next order goes out under a new
     * request id.
     */
    fun resetOrder() {
        // Throws if orderRequest was never assigned, since it is lateinit. The bundle id, payment
        // method and payment token carry over unchanged.
        updateOrderRequest(orderRequest, requestId = generateRequestId())
    }

    companion object {

        fun generateRequestId(): String = UUID.randomUUID().toString()

        fun reportUnexpectedState() {
            Logger.error("This should not have happened!!! Investigate.")
        }

        /**
         * Returns the first entry only for ApiError.Errors; any other error type, or an empty
         * list, yields null.
         */
        fun ApiError.getFirstError() = (this as? ApiError.Errors)?.errors?.firstOrNull()
    }
}
