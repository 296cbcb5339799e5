/*
 * Shows a card dialog where the user picks how to pay for a fare and can remove an applied
 * voucher. start() fills the dialog from a FareResponse and a DeliveryType, then shows it. The
 * PaymentSelectionAdapter reports row clicks back through the OnPaymentClickListener methods here.
 * Row picks and voucher removal close the dialog, cancel any GoPay balance reload still running,
 * update analytics and then notify the owner through callbacks. GoPay retries send the reload
 * result to the adapter that start() made.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obvaria.app.configservice.ConfigServiceData
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.SendActivity
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.asphalt.dialog.DialogCard
import app.core.LanguageResolver

class PaymentSelectionFlow(
    private val activity: SendActivity,
    private val priceFormatter: PriceFormatter,
    private val configServiceData: ConfigServiceData,
    private val userService: LanguageResolver,
    private val goPayBalanceReloader: GoPayBalanceReloader,
    private val analyticsTracker: AnalyticsTracker
) : PaymentSelectionAdapter.OnPaymentClickListener {

    /**
     * Implemented by the owner of this flow, which is only notified if it has been assigned to
     * callbacks before the user acts.
     */
    interface Callbacks {
        fun onPaymentTypeChanged(paymentType: PaymentType, fareResponse: FareResponse, goPayBalance: Double?)
        fun onVoucherRemoved(fareResponse: FareResponse, goPayBalance: Double?)
    }

    /**
     * Inflated once with no parent, so every start() call on this instance reuses the same views
     * and dialog.
     */
    private val contentView = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_dialog_payment, null)
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.rv_payment_type) as RecyclerView
    private val dialog = DialogCard(activity, contentView)
    /**
     * Stays null until start() runs, so retry results that arrive earlier are dropped by the safe
     * calls below.
     */
    private var paymentSelectionAdapter: PaymentSelectionAdapter? = null

    var callbacks: Callbacks? = null

    /**
     * Wires the remove-voucher button, then the voucher row, then the payment list, and only then
     * shows the dialog, so it opens fully populated.
     */
    internal fun start(fareResponse: FareResponse, deliveryType: DeliveryType, goPayBalance: Double?) {
        setRemoveVoucherClickListener(fareResponse, goPayBalance, deliveryType)
        setVoucherIfAvailable(fareResponse, deliveryType)
        initialisePaymentAdapter(fareResponse, deliveryType, goPayBalance)
        dialog.show()
    }

    private fun setRemoveVoucherClickListener(fareResponse: FareResponse, goPayBalance: Double?, deliveryType: DeliveryType) {
        // The listener captures this call's fareResponse and goPayBalance, so the callback gets
        // the balance known at start, not any reloaded one.
        contentView.findViewById<TextView>(R.id.tv_remove_voucher).setOnClickListener {
            dialog.dismiss {
                //Cancel any existing loading go-pay task
                goPayBalanceReloader.cancelReload()
                // Clears the voucher on both the cash and GoPay prices of the chosen delivery
                // type, editing the shared FareResponse in place. The owner then gets that same
                // object back without vouchers.
                when (deliveryType) {
                    DeliveryType.INSTANT -> {
                        fareResponse.instant.price?.cash?.voucher = null
                        fareResponse.instant.price?.goPay?.voucher = null
                    }
                    DeliveryType.SAMEDAY -> {
                        fareResponse.sameDay.price?.cash?.voucher = null
                        fareResponse.sameDay.price?.goPay?.voucher = null
                    }
                }
                analyticsTracker.updateFareResponseOnVoucherRemoval(fareResponse)
                callbacks?.onVoucherRemoved(fareResponse, goPayBalance)
            }
        }
    }

    private fun setVoucherIfAvailable(fareResponse: FareResponse, deliveryType: DeliveryType) {
        // The row shows only when isVoucherApplied is true; otherwise it is GONE, so it takes no
        // space in the dialog.
        if (isVoucherApplied(fareResponse, deliveryType)) {
            contentView.findViewById<View>(R.id.rl_voucher_container).visibility = View.VISIBLE
            (contentView.findViewById<View>(R.id.tv_voucher_discount) as TextView).text =
                    String.format(activity.getString(R.string.send_rewrite_estimate_voucher_applied), priceFormatter.getLocalisedPrice(computeVoucherDiscount(fareResponse, deliveryType)))
        } else {
            contentView.findViewById<View>(R.id.rl_voucher_container).visibility = View.GONE
        }
    }

    private fun initialisePaymentAdapter(fareResponse: FareResponse, deliveryType: DeliveryType, goPayBalance: Double?) {
        // Replaces both layout manager and adapter on each start(), so rows from an earlier call
        // are not kept.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        paymentSelectionAdapter = PaymentSelectionAdapter(this, fareResponse, deliveryType, getAvailablePaymentTypes(deliveryType), goPayBalance, priceFormatter, activity)
        recyclerView.adapter = paymentSelectionAdapter
    }

    /**
     * Lists GO_PAY before CASH. INSTANT includes GO_PAY only when the config enables it, so with
     * it off the list is just [CASH]; SAMEDAY always gets both.
     */
    private fun getAvailablePaymentTypes(deliveryType: DeliveryType): ArrayList<PaymentType> {
        val paymentTypes = ArrayList<PaymentType>()
        when (deliveryType) {
            DeliveryType.INSTANT -> {
                if (configServiceData.isGoPayEnabled)
                    paymentTypes.add(PaymentType.GO_PAY)
                paymentTypes.add(PaymentType.CASH)
            }
            DeliveryType.SAMEDAY -> {
                paymentTypes.add(PaymentType.GO_PAY)
                paymentTypes.add(PaymentType.CASH)
            }
        }
        return paymentTypes
    }

    override fun onPaymentItemClick(paymentType: PaymentType, fareResponse: FareResponse, goPayBalance: Double?) {
        // The row's fare and balance are passed on unchanged after the dialog closes.
        dialog.dismiss {
            //Cancel any existing loading go-pay task
            goPayBalanceReloader.cancelReload()
            analyticsTracker.updateSelectedPaymentType(paymentType)
            callbacks?.onPaymentTypeChanged(paymentType, fareResponse, goPayBalance)
        }
    }

    override fun onRetryGoPayClick() {
        // Updates the open adapter in place instead of rebuilding the list. On failure the user
        // sees a short toast and the adapter is told to leave its loading state.
        goPayBalanceReloader.reload(object :GoPayBalanceReloader.Callbacks{
            override fun onSuccess(goPayBalance: Double, fareResponse: FareResponse) {
                paymentSelectionAdapter?.onGoPayReloadSuccess(goPayBalance)
            }

            override fun onError(error: Throwable, fareResponse: FareResponse, goPayBalance: Double?) {
                Toast.makeText(activity, "Unable to load Go-Pay", Toast.LENGTH_SHORT).show()
                paymentSelectionAdapter?.onGoPayReloadError()
            }
        })
    }

    override fun onTopUpClick() {
        // Limits the intent to this app's own package, so only a component inside the app can open
        // the top-up screen.
        val intent = Intent("gojek.gopay.intent.view_top_up")
        intent.setPackage(activity.application.packageName)
        activity.startActivity(intent)
    }
}
