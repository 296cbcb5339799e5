/*
 * Turns a sender, a receiver, the chosen delivery and payment types, an optional voucher and an
 * optional payment token into a booking request. It sends that request through SendAPI and hands
 * the outcome to OrderResponseHandler. create builds the request with getBookingRequest, shows a
 * full-screen loader and subscribes to getBookingObservable. That observable turns the HTTP status
 * into either the response body or a typed exception, so the error callback in create can choose a
 * handler by exception type. Only the latest booking subscription is kept, in
 * makeBookingSubscription.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.app.Activity
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.BookingRequest
import com.obvaria.app.kilatrewrite.api.BookingResponse
import com.obvaria.app.kilatrewrite.api.DestinationRequest
import com.obvaria.app.kilatrewrite.api.PackageRequest
import com.obvaria.app.kilatrewrite.api.PickupRequest
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.utils.formatPhoneNumber
import com.obvaria.app.kilatrewrite.utils.hideFullScreenLoader
import com.obvaria.app.kilatrewrite.utils.showFullScreenLoader
import app.core.DataHolder
import app.core.Logger
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException

/**
 * activity supplies the loader host and the application context, and fcmDeviceTokenRetriever
 * supplies the token sent with each booking.
 */
class OrderCreator(
        private val activity: Activity,
        private val fcmDeviceTokenRetriever: DataHolder,
        private val sendAPI: SendAPI,
        private val orderResponseHandler: OrderResponseHandler,
        private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Null until the first create call; afterwards it holds that call's subscription so the next
     * call can cancel it.
     */
    private var makeBookingSubscription: Subscription? = null

    fun create(sender: Sender,
               receiver: Receiver,
               selectedDeliveryType: DeliveryType,
               selectedPaymentType: PaymentType,
               appliedVoucher: String?,
               paymentToken: String? = null) {

        // Unsubscribing the earlier call first means only the newest call's success or error
        // reaches the handler and toggles the loader.
        makeBookingSubscription?.unsubscribe()

        val bookingRequest = getBookingRequest(
                sender,
                receiver,
                selectedPaymentType,
                selectedDeliveryType,
                appliedVoucher,
                paymentToken
        )

        // The loader is hidden again at the start of both the success and the error callback.
        showFullScreenLoader(activity)

        makeBookingSubscription = getBookingObservable(bookingRequest).subscribe({
            hideFullScreenLoader(activity)
            // The payment type is recorded in analytics on every success callback, before the
            // response is checked for null.
            analyticsTracker.updateSelectedPaymentType(selectedPaymentType)

            it?.let {
                // The same order number from the response's booking is sent to analytics and then
                // to the handler, which passes it to the fare card.
                analyticsTracker.sendBookingConfirmedEvent(it.booking.orderNumber)
                orderResponseHandler.onSuccess(it.booking.orderNumber)
            }
        }, {
            hideFullScreenLoader(activity)

            // Errors that are none of these types are reported as a server error after hiding the
            // loader.
            when (it) {
                is MakeBooking4xxException -> orderResponseHandler.handleClient4xxError(it.getErrorMessage(),
                        sender,
                        receiver,
                        selectedDeliveryType,
                        selectedPaymentType,
                        appliedVoucher,
                        paymentToken)
                is MakeBooking5xxException -> orderResponseHandler.handleServerError()
                is MakeBookingAuthException -> orderResponseHandler.handleAuthError()
                is IOException -> orderResponseHandler.handleNetworkError()
                else -> orderResponseHandler.handleServerError()
            }
        })
    }

    /**
     * The network call runs on the IO scheduler and results arrive on the main thread. For
     * example, 201 yields the body; 404 throws the 4xx exception carrying the error body text, or
     * "" when there is none; 302 throws IllegalStateException, which create reports as a server
     * error.
     */
    private fun getBookingObservable(request: BookingRequest): Observable<BookingResponse> {
        return sendAPI.makeBooking(request)
                .map {
                    val statusCode = it.code()
                    when (statusCode) {
                        in 200..299 -> it.body()!!
                        // 401 is listed before the 400..499 range because when takes the first
                        // matching branch, so a 401 becomes an auth error and not a 4xx error.
                        401 -> throw MakeBookingAuthException()
                        in 400..499 -> throw MakeBooking4xxException(it.errorBody()?.string() ?: "")
                        in 500..599 -> throw MakeBooking5xxException()

                        else -> throw IllegalStateException("Unexpected response code ${it.code()}")
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pickup data comes from the sender, and the destination and package details come from the
     * receiver.
     */
    private fun getBookingRequest(sender: Sender,
                                  receiver: Receiver,
                                  paymentType: PaymentType,
                                  deliveryType: DeliveryType,
                                  appliedVoucher: String?,
                                  paymentToken: String?): BookingRequest {
        val context = activity.applicationContext
        // appType is read once and used to format both phone numbers.
        val appType = context.getAppType()

        val pickupRequest = PickupRequest(
                sender.latLng.latitude,
                sender.latLng.longitude,
                sender.contact?.name,
                sender.name,
                sender.address,
                sender.contact?.phoneNumber?.let {
                    // The number is formatted only when both the contact and its number are
                    // non-null; otherwise null goes into the request.
                    it.formatPhoneNumber(appType, true)
                },
                sender.addressDetails
        )

        val destinationRequest = DestinationRequest(
                receiver.latLng.latitude,
                receiver.latLng.longitude,
                receiver.contact?.name,
                receiver.address,
                receiver.name,
                receiver.contact?.phoneNumber?.let {
                    it.formatPhoneNumber(appType, true)
                },
                receiver.addressDetails
        )

        val packageRequest = PackageRequest(
                receiver.packageDetails
        )

        // The token may be null or empty and is sent as it is.
        val fcmToken = fcmDeviceTokenRetriever.observer.senderId
        // Only whether the token is present is logged, never its value.
        Logger.debug("fcmToken: token ${if (fcmToken.isNullOrEmpty()) "missing" else "present"}")

        val itemTypeValue = deliveryType.value

        val paymentType = paymentType.value

        // A blank payment token is sent as null
        val paymentToken = paymentToken.takeIf { !it.isNullOrBlank() }

        // The voucher is passed through unchanged, including null, while a blank token such as "
        // " has already become null.
        return BookingRequest(
                pickupRequest,
                destinationRequest,
                itemTypeValue,
                paymentType,
                packageRequest,
                fcmToken,
                appliedVoucher,
                paymentToken
        )
    }
}
