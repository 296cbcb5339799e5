/*
 * Renders each polled hail order status onto the presenter's RideHailPanel. While a driver is
 * being searched for, it fills the card with the cancel option, pickup text, distance, walking
 * directions, payment, OTP characters, fare, destination and location image. For pickup done,
 * completed and cancelled, it cancels the poll subscription and hands the matching presenter
 * callback to the panel's dismiss. Any other status throws, and on poll errors only ApiError.Empty
 * shows a toast.
 */
package app.core

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.app.ride.orderstatus.OrderStatus.CANCELED
import com.obvaria.app.ride.orderstatus.OrderStatus.ORDER_COMPLETED
import com.obvaria.app.ride.orderstatus.OrderStatus.PICKUP_DONE
import com.obvaria.app.ride.orderstatus.OrderStatus.SEARCHING_DRIVER
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obrivia.app.R
import app.core.RideHailPanel.CancelClickListener
import app.core.RideHailPanel.CancelOrderAction
import rx.Observable
import rx.internal.operators.OperatorBufferWithSize
import java.text.DecimalFormat

class HailOrderStatusListener(private val presenter: HailOrderPresenter) : OrderStatusPoller2.OrderStatusListener {

    override fun onOrderStatus(orderStatusResponse: OrderStatusResponse) {
        val view = presenter.hailDriverCardDisplayer
        when (OrderStatus.fromCode(orderStatusResponse.orderStatus)) {
            SEARCHING_DRIVER -> {
                // The cancel snap card is offered only while no cancellation is in progress, so a
                // poll arriving mid-cancel does not re-offer it.
                if (!view.cancelling) {
                    view.snapCard.show(CancelOrderAction(view, orderStatusResponse))
                }
                // The product name comes from the response's service type and the activity's app
                // type, and it is inserted into the pickup string below.
                val serviceType =
                    afu.org.checkerframework.checker.regex.RegexUtil.rideProductName(
                            orderStatusResponse.serviceType,
                            MapPinResources.getAppType(view.activity))
                val pickupDetails = view.activity.getString(
                        2131888942,
                        serviceType
                )
                // The pickup label is written only when queue details exist; otherwise it keeps
                // whatever text it already had.
                if (orderStatusResponse.managedQueueDetails != null) {
                    view.rootView.findViewById<TextView>(R.id.tv_pickup_point).text =
                        String.format(
                           view.activity.getString(R.string.ride_hail_pickup_spot),
                           orderStatusResponse.managedQueueDetails?.name,
                           pickupDetails
                        )
                }

                val distance = orderStatusResponse.distance
                view.rootView.apply {
                    findViewById<TextView>(R.id.tv_distance).visibility = View.VISIBLE
                    // One decimal place with a leading digit, e.g. a distance of 2.36 shows "• 2.4
                    // km" and 0.04 shows "• 0.0 km".
                    findViewById<TextView>(R.id.tv_distance).text =
                            String.format("• %1\$s km", DecimalFormat("#0.0").format(distance))

                    // takeUnless turns an empty directions list into null, so a missing queue,
                    // missing directions and an empty list all hide the container.
                    if (orderStatusResponse.managedQueueDetails != null) {
                        val walkingDirection = orderStatusResponse.managedQueueDetails
                                ?.walkingDirections?.takeUnless { it.isEmpty() }
                        if (walkingDirection != null) {
                            view.walkingAdapter.directions = walkingDirection
                            view.walkingAdapter.notifyDataSetChanged()
                        } else {
                            findViewById<ConstraintLayout>(R.id.cl_directions_container).visibility = View.GONE
                        }
                    } else {
                        findViewById<ConstraintLayout>(R.id.cl_directions_container).visibility = View.GONE
                    }
                }

                // The payment token is used only when the panel's widget flag is on and the token
                // is neither null nor blank.
                val gopayFlagEnabled = view.isGoPayWidget
                val goPayPaymentToken = orderStatusResponse.goPayPaymentToken
                val displayGopayToken = gopayFlagEnabled && !goPayPaymentToken.isNullOrBlank()
                view.rootView.apply {
                    // This is the fallback by payment type: CASH shows the cash payment, and every
                    // other type calls showGopayPayment.
                    if (!displayGopayToken) {
                        if (orderStatusResponse.paymentType == BookingTypes.PaymentType2.CASH) {
                            view.showCashPayment()
                        } else {
                            view.showGopayPayment()
                        }
                        // return@apply leaves only this apply block, so the OTP, fare, destination
                        // and cancel-button steps below still run.
                        return@apply
                    } else {
                        val paymentOption = orderStatusResponse.paymentOption
                        // Blank payment text counts as missing and falls through to the same
                        // payment-type fallback.
                        val paymentText = HailUiUtils.getPaymentText(view.activity, goPayPaymentToken)
                            .takeUnless { it.isBlank() }

                        if (paymentText != null) {
                            findViewById<ImageView>(R.id.iv_payment_icon).setImageResource(
                                    HailUiUtils.getPaymentIcon(
                                            view.activity,
                                            paymentOption,
                                            goPayPaymentToken
                                    )
                            )
                            findViewById<TextView>(R.id.tv_payment_text).text = paymentText
                        } else {
                            if (orderStatusResponse.paymentType == BookingTypes.PaymentType2.CASH) {
                                view.showCashPayment()
                            } else {
                                view.showGopayPayment()
                            }
                            return@apply
                        }
                    }
                }

                // OTP characters are bound only for responses with queue details.
                if (orderStatusResponse.managedQueueDetails != null) {
                    view.rootView.findViewById<HailOtpContainer>(R.id.hail_otp_container)
                        .let {
                             // There are four text views and zip stops at its shorter source, so
                             // at most four pairs reach Logger, whatever the OTP length.
                             val textViews:Array<TextView> = arrayOf(
                                     it.findViewById<TextView>(R.id.textView1),
                                     it.findViewById<TextView>(R.id.textView2),
                                     it.findViewById<TextView>(R.id.textView3),
                                     it.findViewById<TextView>(R.id.textView4))
                            // pairs each OTP character with its own text view
                            Observable.zip(
                                    Observable.from(textViews.toList()),
                                    Observable.from(when (orderStatusResponse.managedQueueDetails!!.otp.length) {
                                        // The `!!` relies on the null check just above, and the
                                        // property is read again at each use.
                                        0 -> {
                                            emptyList<Char>()
                                        }
                                        1 -> {
                                            listOf(orderStatusResponse.managedQueueDetails!!.otp[0])
                                        }
                                        else -> {
                                            orderStatusResponse.managedQueueDetails!!.otp.toMutableList()
                                        }
                                    }).lift(OperatorBufferWithSize<Char>())
                                            .map(HailOtpContainer.CharDisplay(it, "  ")),
                                    { a, b: String -> Pair(a, b) })
                                    .subscribe(HailOtpContainer.Logger)
                        }
                }

                view.rootView.apply {
                    // The fare is formatted from the total price together with the service type
                    // and currency code.
                    findViewById<TextView>(R.id.tv_price_to_pay).text =
                            view.priceFormatter.formatFare(view.activity,
                                                       orderStatusResponse.totalPrice,
                                                       orderStatusResponse.serviceType,
                                                       orderStatusResponse.currencyCode)
                    // The destination is null when the address list is empty.
                    findViewById<TextView>(R.id.tv_destination_name).text = orderStatusResponse.addresses.firstOrNull()?.destinationName
                }

                // The location image is bound and the cancel listener is set again on every
                // searching-driver response.
                view.bindHailLocationImage(orderStatusResponse)
                view.rootView.findViewById<AsphaltButton>(R.id.btn_cancel_hail_order)
                    .setOnClickListener(CancelClickListener(view))
            }
            // Polling is cancelled first so that no later response updates the card while it is
            // being dismissed; the callback is handed to dismiss rather than called directly.
            PICKUP_DONE -> {
                presenter.orderStatusPoller.subscription?.unsubscribe()
                view.dismiss { presenter.callback.onPickupDone() }
            }
            // Same teardown as pickup done, but it reports completion.
            ORDER_COMPLETED -> {
                presenter.orderStatusPoller.subscription?.unsubscribe()
                view.dismiss { presenter.callback.onOrderCompleted() }

            }
            // Cancellation stops polling, then dismisses the card and reports the cancel.
            CANCELED -> {
                presenter.orderStatusPoller.subscription?.unsubscribe()
                view.dismiss { presenter.callback.onCancelled() }
            }
            else -> {
                // Every status besides the four handled above ends here, and the whole response is
                // embedded in the message.
                throw IllegalStateException("App should not be in finding driver flow when hail booking is $orderStatusResponse")
            }
        }
    }

    override fun onError(error: ApiError) {
        val activity = presenter.activity

        // Only the Empty error shows the toast, and all other errors are ignored.
        if (error is ApiError.Empty) {
            afu.org.checkerframework.checker.regex.RegexUtil.showSomethingWentWrongToast(activity)
        }
    }
}
