/*
 * Shows a cancellation-fee dialog built from an inflated layout: showEstimate writes the formatted
 * amount and shows the card, the confirm button closes it and hands the estimate's token to the
 * listener, and the other button only closes it.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.app.ride.api.CancelEstimateResponseData
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R

class CancelFeeCalculator(activity: Activity, private val priceFormatter: FareFormatter) : View.OnClickListener {

    val dialog: DialogCard
    private val feeText: TextView
    private val confirmButton: Button
    internal var listener: CancelReasonListener? = null

    init {
        val view = LayoutInflater.from(activity).inflate(2131493928, null)
        dialog = DialogCard(activity, view)
        feeText = view.findViewById(R.id.tv_cancellation_fee)
        confirmButton = view.findViewById(R.id.btn_cancel_estimate_yes)
        view.findViewById<Button>(R.id.btn_cancel_estimate_no).setOnClickListener(this)
    }

    fun showEstimate(data: CancelEstimateResponseData) {

        feeText.text = priceFormatter.formatter.formatCurrency(data.amount, data.currency)
        // The click handler is replaced on every call, so confirming always uses the token of the
        // latest estimate; with no listener set, confirming only closes the dialog.
        confirmButton.setOnClickListener {
            dialog.dismiss()
            listener?.onConfirmCancel(data.token)
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

    interface CancelReasonListener {
        fun onConfirmCancel(token: String)
    }
}
