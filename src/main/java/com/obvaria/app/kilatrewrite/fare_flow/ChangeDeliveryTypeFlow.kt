/*
 * Builds and shows a dialog card for choosing instant or same-day delivery for a fare.
 * Construction inflates the layout, wraps it in a DialogCard and looks up every row view once.
 * start then fills the instant row, fills the same-day row with its active or disabled styling,
 * and shows the dialog. Tapping an enabled row dismisses the dialog and reports the chosen
 * DeliveryType through callbacks, which the caller must set beforehand to receive it.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat

class ChangeDeliveryTypeFlow(
    private val activity: Activity,
    private val priceFormatter: PriceFormatter,
    private val sameDayUtil: SameDayUtil
) {
    /**
     * Assigned in the init block below; Kotlin runs initializers in declaration order, so
     * contentView must be declared above that block.
     */
    private var dialog: DialogCard
    /**
     * Optional listener; when null, a row tap still dismisses the dialog but the selection goes
     * nowhere.
     */
    var callbacks: Callbacks? = null
    private val contentView: View =
        LayoutInflater.from(activity).inflate(R.layout.send_rewrite_change_vehicle_dialog, null)

    init {
        dialog = DialogCard(activity, contentView)
    }

    private val rlInstantContainer: RelativeLayout = contentView.findViewById(R.id.rl_instant_container)
    private val rlSamedayContainer: RelativeLayout = contentView.findViewById(R.id.rl_sameday_container)

    private val ivInstantIcon: ImageView = contentView.findViewById(R.id.iv_instant_icon)
    private val tvInstantTitle: TextView = contentView.findViewById(R.id.tv_instant_title)
    private val tvInstantSLA: TextView = contentView.findViewById(R.id.tv_instant_sla)
    private val tvInstantPrice: TextView = contentView.findViewById(R.id.tv_instant_price)
    private val ivInstantVoucher: ImageView = contentView.findViewById(R.id.iv_instant_voucher)

    private val ivSameDayVoucher: ImageView = contentView.findViewById(R.id.iv_sameday_voucher)
    private val ivSamedayIcon: ImageView = contentView.findViewById(R.id.iv_sameday_icon)
    private val tvSamedayTitle: TextView = contentView.findViewById(R.id.tv_sameday_title)
    private val tvSamedaySla: TextView = contentView.findViewById(R.id.tv_sameday_sla)
    /**
     * Captured at construction, before any setTextColor call, so it keeps the layout's original
     * colours; the active branch uses it to undo the error colour set by an earlier disabled
     * render.
     */
    private val samedaySlaDefaultColors = tvSamedaySla.textColors
    private val tvSamedayPrice: TextView = contentView.findViewById(R.id.tv_sameday_price)

    /**
     * Can be called again on the same instance, because each step overwrites the views it touches.
     * The instant price depends on paymentType, while the same-day price always comes from the
     * GoPay computation.
     */
    fun start(fareResponse: FareResponse, paymentType: PaymentType, notes: Double?) {

        setInstantIconAndTitle()
        setInstantPrice(fareResponse, paymentType)
        showInstantVoucherIconIfAvailable(isVoucherApplied(fareResponse, DeliveryType.INSTANT))
        setInstantSLA()
        setInstantContainerClickListener(fareResponse, notes)

        showSameDayStateActiveOrDisabled(fareResponse)
        setSameDayPrice(computeGopayPriceToBePaid(fareResponse, DeliveryType.SAMEDAY))
        showSameDayVoucherIconIfAvailable(isVoucherApplied(fareResponse, DeliveryType.SAMEDAY))

        dialog.show()
    }

    private fun setInstantIconAndTitle() {
        tvInstantTitle.text = activity.getString(R.string.send_rewrite_estimates_delivery_type_instant)
        ivInstantIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.send_rewrite_ic_bike_solid_bg_enabled,
                null
            )
        )
    }

    /**
     * The listener is replaced on every start. DebounceClickListener routes taps to doClick, and
     * the choice is reported from inside the lambda passed to dismiss, not directly on tap.
     */
    private fun setInstantContainerClickListener(response: FareResponse, notes: Double?) {
        rlInstantContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                dialog.dismiss {
                    callbacks?.deliveryTypeSelected(DeliveryType.INSTANT)
                }
            }
        })
    }

    private fun setInstantSLA() {
        tvInstantSLA.text = activity.getString(R.string.send_rewrite_instant_delivery_sla)
    }

    /**
     * Formats with the activity as context; used for the same-day row whatever the payment type.
     */
    private fun setSameDayPrice(priceToBePaid: Double) {
        tvSamedayPrice.text =
            priceFormatter.getLocalisedPriceConsideringFree(activity, priceToBePaid)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a row without a voucher takes no space for the icon.
     */
    private fun showSameDayVoucherIconIfAvailable(voucherApplied: Boolean) {
        if (voucherApplied) {
            ivSameDayVoucher.visibility = View.VISIBLE
        } else {
            ivSameDayVoucher.visibility = View.GONE
        }
    }

    private fun showInstantVoucherIconIfAvailable(voucherApplied: Boolean) {
        if (voucherApplied) {
            ivInstantVoucher.visibility = View.VISIBLE
        } else {
            ivInstantVoucher.visibility = View.GONE
        }
    }

    /**
     * For any payment type other than GO_PAY or CASH, the text is left as it was, which on a
     * reused instance is the previous start call's price.
     */
    private fun setInstantPrice(response: FareResponse, paymentType: PaymentType) {
        when (paymentType) {
            PaymentType.GO_PAY -> tvInstantPrice.text = priceFormatter.getLocalisedPriceConsideringFree(
                activity,
                computeGopayPriceToBePaid(response, DeliveryType.INSTANT)
            )
            PaymentType.CASH -> tvInstantPrice.text = priceFormatter.getLocalisedPriceConsideringFree(
                activity,
                computeCashPriceToBePaid(response, DeliveryType.INSTANT)
            )
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Both branches set the same four views (SLA, title, price and icon) and the row's
     * clickability, so switching between active and disabled across start calls leaves no stale
     * styling.
     */
    private fun showSameDayStateActiveOrDisabled(response: FareResponse) {
        if (response.sameDay.active) {
            rlSamedayContainer.isClickable = true
            rlSamedayContainer.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    dialog.dismiss {
                        callbacks?.deliveryTypeSelected(DeliveryType.SAMEDAY)
                    }
                }
            })


            // When active, the SLA text comes from sameDayUtil, not the fare response, and its
            // colour is restored to the layout default.
            tvSamedaySla.text = sameDayUtil.deliverySla
            tvSamedaySla.setTextColor(samedaySlaDefaultColors)
            tvSamedayTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.send_rewrite_color_text_color_grey
                )
            )

            tvSamedayPrice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.send_rewrite_color_text_color_grey
                )
            )

            ivSamedayIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.send_rewrite_ic_bike_solid_bg_enabled,
                    null
                )
            )
        } else if (!response.sameDay.active) {
            // Clearing the listener as well as clickability means a tap on the disabled row cannot
            // select SAMEDAY through a listener set by an earlier active render.
            rlSamedayContainer.isClickable = false
            rlSamedayContainer.setOnClickListener(null)
            // When disabled, the SLA text comes from the fare response and is shown in the
            // validation-error colour.
            tvSamedaySla.text = response.sameDay.deliverySLA
            tvSamedaySla.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.send_rewrite_add_contact_validation_error
                )
            )

            tvSamedayTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.send_rewrite_change_delivery_type_disabled
                )
            )
            tvSamedayPrice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.send_rewrite_change_delivery_type_disabled
                )
            )
            ivSamedayIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.send_rewrite_ic_bike_solid_bg_disabled,
                    null
                )
            )
        }
    }

    /**
     * Implemented by the caller to learn which row was tapped; receives INSTANT or SAMEDAY, the
     * only values this class passes.
     */
    interface Callbacks {
        fun deliveryTypeSelected(deliveryType: DeliveryType)
    }

}
