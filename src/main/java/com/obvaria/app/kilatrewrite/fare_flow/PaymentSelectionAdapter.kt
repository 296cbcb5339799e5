/*
 * Shows a RecyclerView list of payment options, one row per entry of paymentTypes, each row being
 * either the GoPay or the cash option. onBindViewHolder picks a render routine from the row's
 * PaymentType and, for GoPay, from goPayBalance: null gives the failed state with a retry button,
 * an insufficient balance gives the top-up state, and anything else gives the price view. Every
 * render routine sets each view's visibility itself because holders are recycled between rows.
 * Events go out through OnPaymentClickListener. The host reports a balance reload through
 * onGoPayReloadSuccess or onGoPayReloadError, which update the shared goPayBalance and rebind all
 * rows.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.support.v4.widget.ImageViewCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ColorResolver
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.SendActivity
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.extensions.setTintCompat
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.asphalt.utils.DebounceClickListener

/**
 * paymentTypes supplies both the row count and each row's item. If the caller changes that list,
 * it must notify the adapter, as RecyclerView requires. fareResponse and deliveryType feed the
 * price routines, and goPayBalance is the only state the adapter itself changes after
 * construction.
 */
class PaymentSelectionAdapter(val onPaymentClickListener: OnPaymentClickListener,
                              private var fareResponse: FareResponse,
                              private var deliveryType: DeliveryType,
                              private val paymentTypes: ArrayList<PaymentType>,
                              private var goPayBalance: Double?,
                              private val priceFormatter: PriceFormatter,
                              private val activity: SendActivity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onPaymentItemClick is reached only from selectable rows: GoPay with a sufficient balance, or
     * cash when delivery is not same-day. It receives the adapter's fareResponse and goPayBalance
     * as they are at click time. onTopUpClick comes from the low-balance row's button.
     * onRetryGoPayClick fires after the row has already switched to its loading look.
     */
    interface OnPaymentClickListener {
        fun onPaymentItemClick(paymentType: PaymentType, fareResponse: FareResponse, goPayBalance: Double?)
        fun onTopUpClick()
        fun onRetryGoPayClick()
    }

    enum class PaymentViewType(val value: Int) {
        GO_PAY(0),
        CASH(1)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates every holder as a
        // PaymentTypeViewHolder.
        val paymentTypeViewHolder = holder as PaymentTypeViewHolder
        // Reads the item at the bound `position`. The click listeners below re-read `paymentTypes`
        // at click time, so they report the row's current item rather than the one it had when
        // bound.
        val paymentType = paymentTypes[position]
        // Any PaymentType other than GO_PAY and CASH gets neither rendering nor a listener in this
        // bind.
        when (paymentType) {
            PaymentType.GO_PAY -> {
                // The holder may have shown the greyed same-day cash row, so its container, icon
                // tint and title colour (that of the untouched price title) are reset first.
                paymentTypeViewHolder.paymentItemContainer.isEnabled = true
                ImageViewCompat.setImageTintList(paymentTypeViewHolder.paymentTypeIcon, null)
                paymentTypeViewHolder.paymentTypeText.setTextColor(paymentTypeViewHolder.priceToPayTitle.textColors)
                // A null balance stands for a failed balance call. The row itself is not
                // clickable, and only its retry button responds.
                if (goPayBalance == null) {
                    renderUIForGoPayBalanceCallFailed(paymentTypeViewHolder)
                    paymentTypeViewHolder.setOnClickListener(null)
                } else {
                    // The same price is computed again inside renderUIForGoPay for display. This
                    // value only decides which of the two GoPay states is shown.
                    val gopayPriceToBePaid = computeGopayPriceToBePaid(fareResponse, deliveryType)
                    val isGoPayBalanceSufficient = isGoPayBalanceSufficient(goPayBalance, gopayPriceToBePaid)
                    if (!isGoPayBalanceSufficient) {
                        renderUIForLowGoPayBalance(paymentTypeViewHolder)
                        paymentTypeViewHolder.setOnClickListener(null)
                    } else {
                        renderUIForGoPay(paymentTypeViewHolder)
                        paymentTypeViewHolder.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // adapterPosition is NO_POSITION while the item is removed or the
                                // layout is pending, so such clicks are dropped rather than
                                // indexing the list.
                                val clickedPosition = paymentTypeViewHolder.adapterPosition
                                if (clickedPosition == RecyclerView.NO_POSITION) return
                                onPaymentClickListener.onPaymentItemClick(paymentTypes[clickedPosition], fareResponse, goPayBalance)
                            }
                        })
                    }
                }
            }
            PaymentType.CASH -> {
                renderUIForCash(paymentTypeViewHolder)
                // The listener is installed for every cash row. The same-day check below then
                // clears it, so a same-day cash row ends up with no click action.
                paymentTypeViewHolder.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val clickedPosition = paymentTypeViewHolder.adapterPosition
                        if (clickedPosition == RecyclerView.NO_POSITION) return
                        onPaymentClickListener.onPaymentItemClick(paymentTypes[clickedPosition], fareResponse, goPayBalance)
                    }
                })
                // Cash cannot be chosen for same-day delivery
                if (deliveryType == DeliveryType.SAMEDAY) {
                    paymentTypeViewHolder.setOnClickListener(null)
                }
            }
            else -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return paymentTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's params resolve against it.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.send_rewrite_payment_item, parent, false)
        return PaymentTypeViewHolder(v)
    }

    /**
     * Failed state: only the GoPay icon, the title and the retry button remain visible.
     */
    private fun renderUIForGoPayBalanceCallFailed(holder: PaymentTypeViewHolder) {

        holder.paymentTypeSubtitle.visibility = View.GONE
        holder.priceToPayTitle.visibility = View.GONE
        holder.priceToPaySubtitle.visibility = View.GONE
        holder.btnTopUp.visibility = View.GONE
        holder.loadingGoPay.visibility = View.GONE

        holder.paymentTypeIcon.visibility = View.VISIBLE
        holder.paymentTypeText.visibility = View.VISIBLE
        holder.btnRetry.visibility = View.VISIBLE

        holder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_go_pay)
        holder.paymentTypeText.text = activity.getString(R.string.send_rewrite_estimate_go_pay)

        // The row switches to loading before the host is told, so the spinner appears at once. The
        // outcome returns through onGoPayReloadSuccess or onGoPayReloadError, and each of them
        // rebinds this row.
        holder.btnRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                renderUIForLoadingGoPay(holder)
                onPaymentClickListener.onRetryGoPayClick()
            }
        })
    }

    /**
     * Low-balance state: the subtitle shows the remaining balance and a top-up button appears,
     * while the price views stay hidden.
     */
    private fun renderUIForLowGoPayBalance(holder: PaymentTypeViewHolder) {
        holder.priceToPayTitle.visibility = View.GONE
        holder.priceToPaySubtitle.visibility = View.GONE
        holder.btnTopUp.visibility = View.GONE
        holder.loadingGoPay.visibility = View.GONE
        holder.btnRetry.visibility = View.GONE

        holder.paymentTypeIcon.visibility = View.VISIBLE
        holder.paymentTypeText.visibility = View.VISIBLE
        holder.paymentTypeSubtitle.visibility = View.VISIBLE
        holder.btnTopUp.visibility = View.VISIBLE

        holder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_go_pay)
        holder.paymentTypeText.text = activity.getString(R.string.send_rewrite_estimate_go_pay)
        // This is reached only from the non-null balance branch of onBindViewHolder, so the !! on
        // goPayBalance holds there. The label is drawn in grey and the balance amount in red.
        holder.paymentTypeSubtitle.setText(createTextWithTwoColors(activity.getString(R.string.send_rewrite_estimate_remaining_balance), ColorResolver.getColor(activity, R.color.send_rewrite_color_text_color_grey), priceFormatter.getLocalisedPrice(goPayBalance!!), ColorResolver.getColor(activity, R.color.send_rewrite_color_text_color_red)), TextView.BufferType.SPANNABLE)

        holder.btnTopUp.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                onPaymentClickListener.onTopUpClick()
            }
        })
    }

    /**
     * Selectable GoPay state: the price title shows the amount to pay, and the subtitle may add an
     * extra-discount line.
     */
    private fun renderUIForGoPay(holder: PaymentTypeViewHolder) {

        holder.btnTopUp.visibility = View.GONE
        holder.loadingGoPay.visibility = View.GONE
        holder.btnRetry.visibility = View.GONE
        holder.paymentTypeSubtitle.visibility = View.GONE
        holder.btnTopUp.visibility = View.GONE

        holder.priceToPayTitle.visibility = View.VISIBLE
        holder.priceToPaySubtitle.visibility = View.VISIBLE
        holder.paymentTypeIcon.visibility = View.VISIBLE
        holder.paymentTypeText.visibility = View.VISIBLE

        holder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_go_pay)
        holder.paymentTypeText.text = activity.getString(R.string.send_rewrite_estimate_go_pay)

        val gopayPriceToBePaid = computeGopayPriceToBePaid(fareResponse, deliveryType)
        val goPayDiscount = computeGoPayDiscount(fareResponse, deliveryType)
        holder.priceToPayTitle.text = priceFormatter.getLocalisedPriceConsideringFree(activity, gopayPriceToBePaid)
        // The discount line appears only for a positive amount. For example, a discount of 0 or
        // null hides the subtitle, while 5000 shows the formatted 5000 followed by "!" in green.
        if (goPayDiscount != null && goPayDiscount.toDouble() > 0) {
            holder.priceToPaySubtitle.setText(createTextWithTwoColors(activity.getString(R.string.send_rewrite_estimate_extra_discount), ColorResolver.getColor(activity, R.color.send_rewrite_color_text_color_grey), priceFormatter.getLocalisedPriceConsideringFree(activity, goPayDiscount.toDouble()) + "!", ColorResolver.getColor(activity, R.color.send_rewrite_text_color_green)), TextView.BufferType.SPANNABLE)
        } else {
            holder.priceToPaySubtitle.visibility = View.GONE
        }
    }

    /**
     * The price is formatted from computeCashPriceToBePaid for both delivery types. For same-day,
     * the title holding it is hidden.
     */
    private fun renderUIForCash(holder: PaymentTypeViewHolder) {

        holder.btnTopUp.visibility = View.GONE
        holder.loadingGoPay.visibility = View.GONE
        holder.btnRetry.visibility = View.GONE
        holder.paymentTypeSubtitle.visibility = View.GONE
        holder.btnTopUp.visibility = View.GONE

        holder.priceToPaySubtitle.visibility = View.GONE
        holder.priceToPayTitle.visibility = View.VISIBLE
        holder.paymentTypeIcon.visibility = View.VISIBLE
        holder.paymentTypeText.visibility = View.VISIBLE

        // For same-day delivery the row is shown as unavailable: the container is disabled, the
        // icon and title are tinted with the inactive colour, and the subtitle explains why.
        // onBindViewHolder undoes the disabled container, icon tint and title colour when a GoPay
        // row reuses this holder.
        if (deliveryType == DeliveryType.SAMEDAY) {
            holder.paymentItemContainer.isEnabled = false
            holder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_cash)
            holder.paymentTypeIcon.setTintCompat(R.color.send_rewrite_add_contact_inactive)
            holder.paymentTypeSubtitle.visibility = View.VISIBLE
            holder.paymentTypeSubtitle.text = activity.getString(R.string.send_rewrite_cash_option_not_available)
            holder.paymentTypeSubtitle.setTextColor(ColorResolver.getColor(holder.paymentTypeSubtitle.context, R.color.send_rewrite_sameday_not_available))
            holder.paymentTypeText.setTextColor(ColorResolver.getColor(holder.paymentTypeText.context, R.color.send_rewrite_add_contact_inactive))
            holder.priceToPayTitle.visibility = View.GONE
        } else {
            holder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_cash)
        }
        holder.paymentTypeText.text = activity.getString(R.string.send_rewrite_estimate_cash)

        val cashPriceToBePaid = computeCashPriceToBePaid(fareResponse, deliveryType)
        holder.priceToPayTitle.text = priceFormatter.getLocalisedPriceConsideringFree(activity, cashPriceToBePaid)
    }


    /**
     * This is public and is called from the retry button before the host reloads the balance. It
     * shows the spinner beside the GoPay icon and title and hides every other part of the row.
     */
    fun renderUIForLoadingGoPay(paymentTypeViewHolder: PaymentTypeViewHolder) {
        paymentTypeViewHolder.paymentTypeSubtitle.visibility = View.GONE
        paymentTypeViewHolder.priceToPayTitle.visibility = View.GONE
        paymentTypeViewHolder.priceToPaySubtitle.visibility = View.GONE
        paymentTypeViewHolder.btnTopUp.visibility = View.GONE
        paymentTypeViewHolder.btnRetry.visibility = View.GONE

        paymentTypeViewHolder.paymentTypeIcon.visibility = View.VISIBLE
        paymentTypeViewHolder.paymentTypeText.visibility = View.VISIBLE
        paymentTypeViewHolder.loadingGoPay.visibility = View.VISIBLE
        paymentTypeViewHolder.paymentTypeIcon.setImageResource(R.drawable.send_rewrite_ic_go_pay)
        paymentTypeViewHolder.paymentTypeText.text = activity.getString(R.string.send_rewrite_estimate_go_pay)
    }


    /**
     * Storing the balance and then calling notifyDataSetChanged rebinds every row. The GoPay row
     * then checks the new balance and becomes either the low-balance row or the selectable price
     * row.
     */
    fun onGoPayReloadSuccess(walletBalance: Double) {
        this.goPayBalance = walletBalance
        notifyDataSetChanged()
    }

    /**
     * Resetting to null sends the GoPay row back to the failed state with its retry button when it
     * is rebound.
     */
    fun onGoPayReloadError(){
        this.goPayBalance = null
        notifyDataSetChanged()
    }

}
