/*
 * Fills the views of an order-status card from four section view models: driver, delivery, order
 * items and payment. Every binding function lives in the companion and receives the card, finds
 * child views by id inside its view and writes text or visibility into them. The only state kept
 * between calls is on the card: bindDriverDetails stores the driver photo load in the card's
 * subscription and sets its call-driver listener. The payment binder switches twice on the wallet
 * type, first to hide the unused wallet row and then to fill the rows still in use.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.food.common.PaymentMode
import com.obrivia.app.R
import de.hdodenhof.circleimageview.CircleImageView
import rx.Emitter
import rx.functions.Actions

/**
 * Holds only a context; OrderStatusImageCallback reads it to resolve status strings, while the
 * binding functions need no instance.
 */
class OrderStatusCardBinder(
    @JvmField val context: Context
) {

    companion object {

        /**
         * Binds the viewModel to the foodOrderStatusCard from the DriverDetails section of the viewModel.
         */
        @JvmStatic
        fun bindDriverDetails(
            foodOrderStatusCard: OrderStatusCard,
            driverDetailsSectionViewModel: DriverDetailsSectionViewModel,
            emitter: Emitter<OrderCardEvent>?
        ) {
            val driverName = driverDetailsSectionViewModel.driverName
            val photoUrl = driverDetailsSectionViewModel.driverImg
            val vehicleLicenseNumber = driverDetailsSectionViewModel.vehicleNumber

            // Unsubscribes the photo load of any earlier bind of this same card before the new one
            // is stored, so the card tracks at most one load at a time.
            foodOrderStatusCard.subscription?.unsubscribe()

            val ivDriverPhoto: CircleImageView =
                    foodOrderStatusCard.view.findViewById(R.id.civDriverPhoto)!!
            // The new load is saved on the card, and doOnUnsubscribe runs
            // OrderStatusCardUnsubscriber with this card once the load is unsubscribed, for
            // instance by the next bind. Successful results are ignored.
            foodOrderStatusCard.subscription = ImageLoader.loadImage(ivDriverPhoto, photoUrl, 0, 0, null, 2131231551, 14)
                    .doOnUnsubscribe(OrderStatusCardUnsubscriber(foodOrderStatusCard))
                    .subscribe({ }, Actions.errorNotImplemented())

            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvDriverName)!!.text = driverName
            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvVehicleLicenseNum)!!.text =
                    vehicleLicenseNumber

            // The listener reads driverPhone from this view model when the click happens, not at
            // bind time; with a null emitter a click does nothing.
            foodOrderStatusCard.callDriverClickListener = {
                emitter?.onNext(
                        OrderCardEvents.DriverClickEvent(driverDetailsSectionViewModel.driverPhone)
                )
            }
        }

        /**
         * Binds the viewModel to the foodOrderStatusCard from the DeliveryDetails section of the viewModel.
         */
        @JvmStatic
        fun bindDeliveryDetails(
            foodOrderStatusCard: OrderStatusCard,
            deliveryDetailsSectionViewModel: DeliveryDetailsSectionViewModel
        ) {
            val restaurantName = deliveryDetailsSectionViewModel.restaurantName
            val destinationName = deliveryDetailsSectionViewModel.destinationName
            val distance = deliveryDetailsSectionViewModel.distance

            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvRestaurantName)!!.text =
                    restaurantName
            // The distance is passed as the format argument of a string resource, so the displayed
            // text comes from that resource and the card's activity resources.
            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvDeliveryLocationAndDistance)!!.text =
                    foodOrderStatusCard.activity.resources.getString(
                            2131886886,
                            distance
                    )
            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvDestinationName)!!.text =
                    destinationName
        }

        /**
         * Binds the viewModel to the foodOrderStatusCard from the OrderItems section of the viewModel.
         */
        @JvmStatic
        fun bindOrderItems(
            foodOrderStatusCard: OrderStatusCard,
            orderItemsSectionViewModel: OrderItemsSectionViewModel
        ) {
            val orderItems = orderItemsSectionViewModel.items
            // Clearing the container first means a rebind replaces the list instead of appending a
            // second copy; an empty item list leaves the container empty.
            foodOrderStatusCard.view.findViewById<LinearLayout>(R.id.llOrderItems)!!.removeAllViews()
            for (orderItem in orderItems) {
                // With attachToRoot false, inflate returns the row itself, so the lookups below
                // find the row's own text views; the container serves only as parent for layout
                // params until addView attaches the row.
                val llItemView: View = LayoutInflater.from(foodOrderStatusCard.activity)
                        .inflate(
                                2131493301,
                                foodOrderStatusCard.view.findViewById<LinearLayout>(R.id.llOrderItems),
                                false
                        )
                llItemView.findViewById<TextView>(R.id.tv_food_name)!!.text = orderItem.name
                // text takes a CharSequence, so the quantity is converted first; a quantity of 2
                // shows as "2".
                llItemView.findViewById<TextView>(R.id.tv_food_quantity)!!.text =
                        orderItem.quantity.toString()
                foodOrderStatusCard.view.findViewById<LinearLayout>(R.id.llOrderItems)
                        .addView(llItemView)
            }
        }

        /**
         * Binds the viewModel to the foodOrderStatusCard from the PaymentDetails section of the viewModel.
         */
        @JvmStatic
        fun bindPaymentDetails(
            foodOrderStatusCard: OrderStatusCard,
            paymentDetailSectionViewModel: PaymentDetailSection
        ) {
            // All amounts are read up front; the wallet type decides which pay-with rows are
            // hidden and which are filled below.
            val walletType = paymentDetailSectionViewModel.walletType
            val estimatedPrice = paymentDetailSectionViewModel.estimatePrice
            val promoDiscount = paymentDetailSectionViewModel.voucherDiscount
            val deliveryFee = paymentDetailSectionViewModel.deliveryFee
            val totalPrice = paymentDetailSectionViewModel.totalPrice
            val totalPayWithGoPay = paymentDetailSectionViewModel.payWithGopay
            val totalPayWithCash = paymentDetailSectionViewModel.payWithCash

            // Hide the row of the wallet that is not used for this order
            when (walletType) {
                // PAY_LATER hides the GoPay row and its divider. Every other mode takes the else
                // branch and hides the pay-later row and its divider.
                PaymentMode.PAY_LATER -> {
                    foodOrderStatusCard.view.findViewById<RelativeLayout>(R.id.rlPayWithGopay)!!.hide()
                    foodOrderStatusCard.view.findViewById<View>(R.id.vTotalGopayDivider)!!.hide()
                }
                else -> {
                    foodOrderStatusCard.view.findViewById<RelativeLayout>(R.id.rlPayWithPaylater)!!.hide()
                    foodOrderStatusCard.view.findViewById<View>(R.id.vGopayPaylaterDivider)!!.hide()
                }
            }

            // Each price below is formatted as a double with the card's app locale, so one locale
            // governs every amount on the card.
            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvPriceEstimateAmount)!!.text =
                    RegexUtil.formatCurrency(estimatedPrice.toDouble(), false, foodOrderStatusCard.appLocale.locale)

            // The voucher discount goes to the card's showAmount together with its row and amount
            // view.
            foodOrderStatusCard.showAmount(
                    foodOrderStatusCard.view.findViewById(R.id.rlVoucherDiscount),
                    foodOrderStatusCard.view.findViewById(R.id.tvVoucherDiscountAmount),
                    promoDiscount
            )

            // The delivery fee row is always shown and filled, so a fee of zero still appears as a
            // formatted amount.
            foodOrderStatusCard.view.findViewById<RelativeLayout>(R.id.rlDeliveryFee)!!.show()
            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvDeliveryFeeAmount)!!.text =
                    RegexUtil.formatCurrency(deliveryFee.toDouble(), false, foodOrderStatusCard.appLocale.locale)

            foodOrderStatusCard.view.findViewById<TextView>(R.id.tvTotalPriceAmount)!!.text =
                    RegexUtil.formatCurrency(totalPrice.toDouble(), false, foodOrderStatusCard.appLocale.locale)

            // This switch fills the rows that the first switch on the same walletType left
            // visible; the cash row is filled in both branches.
            when (walletType) {
                PaymentMode.PAY_LATER -> {
                    foodOrderStatusCard.showAmountWithView(
                            foodOrderStatusCard.view.findViewById(R.id.rlPayWithPaylater),
                            foodOrderStatusCard.view.findViewById(R.id.tvPayWithPaylaterAmount),
                            foodOrderStatusCard.view.findViewById(R.id.vGopayPaylaterDivider),
                            totalPayWithGoPay
                    )

                    foodOrderStatusCard.showAmountWithView(
                            foodOrderStatusCard.view.findViewById(R.id.rlPayWithCash),
                            foodOrderStatusCard.view.findViewById(R.id.tvPayWithCashAmount),
                            foodOrderStatusCard.view.findViewById(R.id.vPaylaterCashDivider),
                            totalPayWithCash
                    )
                }
                else -> {
                    // Only this branch relabels the wallet row, using the wallet name from the
                    // card's app locale.
                    foodOrderStatusCard.view.findViewById<TextView>(R.id.txtPayWithWalletType)!!.text =
                            foodOrderStatusCard.appLocale.walletName

                    foodOrderStatusCard.showAmountWithView(
                            foodOrderStatusCard.view.findViewById(R.id.rlPayWithGopay),
                            foodOrderStatusCard.view.findViewById(R.id.tvPayWithGopayAmount),
                            foodOrderStatusCard.view.findViewById(R.id.vTotalGopayDivider),
                            totalPayWithGoPay
                    )

                    foodOrderStatusCard.showAmountWithView(
                            foodOrderStatusCard.view.findViewById(R.id.rlPayWithCash),
                            foodOrderStatusCard.view.findViewById(R.id.tvPayWithCashAmount),
                            foodOrderStatusCard.view.findViewById(R.id.vPaylaterCashDivider),
                            totalPayWithCash
                    )
                }
            }
        }
    }
}
