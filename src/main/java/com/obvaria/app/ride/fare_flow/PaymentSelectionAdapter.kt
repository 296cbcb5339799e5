/*
 * RecyclerView adapter that binds one row per entry of a fixed payment-method list for a single
 * fare estimate. onCreateViewHolder always inflates the same row layout, and onBindViewHolder
 * picks which of that holder's views are shown from the entry's payment type. The GoPay row has
 * three states: balance null gives a retry row, a price above balance gives an insufficient-funds
 * row with a top-up button, and otherwise the row shows a price and can be selected. The adapter
 * never calls notify itself, so changes to balance appear only when rows are rebound. Row clicks
 * go to OnPaymentClickListener.
 */
package com.obvaria.app.ride.fare_flow

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.BookingTypes
import app.core.ColorResolver
import app.core.Estimate
import app.core.FareFormatter
import app.core.PaymentTypeViewHolder
import com.obvaria.app.ride.R

/**
 * balance is a public mutable field so callers can update it in place; a null balance puts the
 * GoPay row into its retry state.
 */
class PaymentSelectionAdapter(private val paymentClickListener: OnPaymentClickListener,
                              private val estimate: Estimate, @JvmField var balance: Double?,
                              private val paymentMethods: List<BookingTypes.PaymentType2>,
                              private val priceDisplayMode: Int,
                              private val priceFormatter: FareFormatter,
                              private var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * getItemViewType is not overridden, so viewType is always 0 and every row uses the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.list_item_payment_type, parent, false)
    return PaymentTypeViewHolder(view)
  }

  override fun getItemCount(): Int {
    return paymentMethods.size
  }

  /**
   * Holders are recycled between rows and states, so each branch sets the visibility of every view
   * it depends on instead of trusting an earlier binding.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates PaymentTypeViewHolder.
    val holder = holder as PaymentTypeViewHolder
    val paymentType = paymentMethods[position]

    when (paymentType) {
      BookingTypes.PaymentType2.WidgetPayment -> {
        if (balance == null) {
          holder.subtitleView.visibility = View.GONE
          holder.priceTitleView.visibility = View.GONE
          holder.priceSubtitleView.visibility = View.GONE
          holder.topUpButton.visibility = View.GONE

          holder.loadingShimmer.visibility = View.GONE
          holder.paymentIcon.visibility = View.VISIBLE
          holder.titleView.visibility = View.VISIBLE
          holder.retryButton.visibility = View.VISIBLE
          holder.paymentIcon.setImageResource(R.drawable.ic_gopay_logo)
          holder.titleView.text = "GoPay"
          // A retry click switches the row to its loading shimmer straight away, then calls
          // onGoPayClick; the row keeps that look until it is bound again.
          holder.retryButton.setOnClickListener {
            holder.subtitleView.visibility = View.GONE
            holder.priceTitleView.visibility = View.GONE
            holder.priceSubtitleView.visibility = View.GONE
            holder.topUpButton.visibility = View.GONE

            holder.retryButton.visibility = View.GONE
            holder.paymentIcon.visibility = View.VISIBLE
            holder.titleView.visibility = View.VISIBLE
            holder.loadingShimmer.visibility = View.VISIBLE
            holder.paymentIcon.setImageResource(R.drawable.ic_gopay_logo)
            holder.titleView.text = "GoPay"
            paymentClickListener.onGoPayClick()
          }
          // A row with no balance cannot be selected, and clearing the listener also drops one
          // left by an earlier binding.
          holder.itemView.setOnClickListener(null)
        } else {
          // A missing voucher or discount counts as 0.0, which selects the plain GoPay total
          // below.
          val voucherDiscount = estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0

          // Calculate Gopay Price
          val goPayTotalPrice = if (voucherDiscount > 0.0) estimate.getGoPayAmount()
              else estimate.goPayTotalPrice

          // The comparison is strict. For example, a price of 50000 against a balance of 30000
          // gives the insufficient-funds row, but a price of 30000 against a balance of 30000
          // falls through as payable. A null price also falls through.
          if (goPayTotalPrice != null && balance != null && goPayTotalPrice > balance!!) {
            holder.priceTitleView.visibility = View.GONE
            holder.priceSubtitleView.visibility = View.GONE
            holder.topUpButton.visibility = View.GONE

            holder.loadingShimmer.visibility = View.GONE
            holder.retryButton.visibility = View.GONE

            holder.paymentIcon.visibility = View.VISIBLE
            holder.titleView.visibility = View.VISIBLE
            holder.subtitleView.visibility = View.VISIBLE
            // topUpButton was hidden a few lines up; this later assignment is the one that holds.
            holder.topUpButton.visibility = View.VISIBLE

            holder.paymentIcon.setImageResource(R.drawable.ic_gopay_logo)
            holder.titleView.text = "GoPay"
            // The subtitle pairs the insufficient-funds label with the current balance formatted
            // in the estimate's currency, with each part in its own colour.
            holder.subtitleView.setText(
                RegexUtil.labelWithValue(
                    activity.getString(R.string.payment_insuficient_funds),
                    ColorResolver.getColor(activity, R.color.negative),
                    priceFormatter.formatter.formatCurrency(balance!!, estimate.currencyCode),
                    ColorResolver.getColor(activity, R.color.rg_amount_red), ""
                ), TextView.BufferType.SPANNABLE
            )
            holder.topUpButton.setOnClickListener {
              paymentClickListener.onBalanceClick()
            }
            // In this state only the top-up button reacts to taps; the row itself cannot be
            // chosen.
            holder.itemView.setOnClickListener(null)
          } else {
            holder.topUpButton.visibility = View.GONE
            holder.loadingShimmer.visibility = View.GONE
            holder.retryButton.visibility = View.GONE
            holder.subtitleView.visibility = View.GONE
            holder.topUpButton.visibility = View.GONE

            holder.priceTitleView.visibility = View.VISIBLE
            holder.priceSubtitleView.visibility = View.VISIBLE
            holder.paymentIcon.visibility = View.VISIBLE
            holder.titleView.visibility = View.VISIBLE
            holder.paymentIcon.setImageResource(R.drawable.ic_gopay_logo)
            holder.titleView.text = "GoPay"

            // Without a GoPay price the price views are hidden so no text from an earlier binding
            // shows.
            if (estimate.hasGoPayPrice) {
              // Estimate has Gopay Price
              val cost = if (voucherDiscount > 0.0) estimate.getGoPayAmount()
                  else estimate.goPayTotalPrice
              val goPayDiscount = estimate.fareResponse.goPayPrice?.goPayDiscount ?: 0.0

              // The price title assumes that cost is non-null whenever hasGoPayPrice is true; a
              // null here throws.
              holder.priceTitleView.text =
                  priceFormatter.formatFare(activity, cost!!, priceDisplayMode,
                      estimate.currencyCode)
              // The savings line needs both values positive, so a discount of 2000 on a cost of 0
              // hides it.
              if (goPayDiscount > 0.0 && cost > 0.0) {
                holder.priceSubtitleView.setText(
                    RegexUtil.labelWithValue(activity.getString(R.string.payment_you_save),
                        ColorResolver.getColor(activity, R.color.negative),
                        priceFormatter.formatFare(activity, goPayDiscount, priceDisplayMode,
                            estimate.currencyCode), ColorResolver.getColor(activity, R.color.text_green),
                        ""),
                    TextView.BufferType.SPANNABLE)
              } else {
                holder.priceSubtitleView.visibility = View.GONE
              }
            } else {
              holder.priceTitleView.visibility = View.GONE
              holder.priceSubtitleView.visibility = View.GONE
            }
            // The item is looked up through adapterPosition at click time rather than through the
            // captured position, so the lookup follows the row if it has moved since binding.
            holder.itemView.setOnClickListener {
              paymentClickListener.onPaymentSelected(
                  paymentMethods[holder.adapterPosition], estimate)
            }
          }
        }
      }
      BookingTypes.PaymentType2.Cash -> {
        holder.topUpButton.visibility = View.GONE
        holder.loadingShimmer.visibility = View.GONE
        holder.retryButton.visibility = View.GONE
        holder.subtitleView.visibility = View.GONE
        holder.topUpButton.visibility = View.GONE
        holder.priceSubtitleView.visibility = View.GONE

        holder.priceTitleView.visibility = View.VISIBLE
        holder.paymentIcon.visibility = View.VISIBLE
        holder.titleView.visibility = View.VISIBLE
        holder.paymentIcon.setImageResource(R.drawable.ic_payment_cash)
        holder.titleView.text = activity.getString(R.string.payment_cash)

        val voucher = estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0
        // The voucher-adjusted cash price is used only for a positive voucher that is not
        // GoPay-only. For example, a GoPay-only voucher of 5000 leaves the cash row at totalPrice.
        val cost = if (voucher > 0.0 && !estimate.isGoPayOnlyVoucher) estimate.getCashPrice()
            else estimate.totalPrice
        holder.priceTitleView.text =
            priceFormatter.formatFare(activity, cost, priceDisplayMode, estimate.currencyCode)
        holder.itemView.setOnClickListener {
          paymentClickListener.onPaymentSelected(
              paymentMethods[holder.adapterPosition], estimate)
        }
      }
    }
  }

  enum class PaymentViewType(val value: Int) {
    GO_PAY(0),
    CASH(1)
  }

  /**
   * Callbacks the rows call for a GoPay retry, a top-up request and a chosen payment method with
   * its estimate.
   */
  interface OnPaymentClickListener {
    fun onGoPayClick()

    fun onBalanceClick()

    fun onPaymentSelected(type: BookingTypes.PaymentType2, estimate: Estimate)
  }
}
