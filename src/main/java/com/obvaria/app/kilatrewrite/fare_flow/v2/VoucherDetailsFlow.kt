/*
 * Shows a dialog card with a voucher's discount value, a text saying how it was applied, and a
 * remove button. The view is inflated and the button listener attached once in init. start fills
 * in both texts and shows the card. Pressing remove dismisses the card and only then calls
 * onRemovalClickedListener.
 */
package com.obvaria.app.kilatrewrite.fare_flow.v2

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.asphalt.dialog.DialogCard

class VoucherDetailsFlow(
    activity: Activity,
    private val priceFormatter: PriceFormatter,
    private val onRemovalClickedListener: () -> Unit
) {
    private val dialogCard: DialogCard
    private val tvVoucherValue: TextView
    private val tvVoucherAppliedBy: TextView

    init {
        val dialogContent = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_promo_details_dialog, null)
        tvVoucherAppliedBy = dialogContent.findViewById(R.id.tv_voucher_description)
        tvVoucherValue = dialogContent.findViewById(R.id.tv_voucher_value)
        dialogCard = DialogCard(activity, dialogContent)
        // The removal listener is passed to dismiss, so it runs after dismissal rather than at the
        // moment of the click.
        dialogContent.findViewById<Button>(R.id.btn_remove_voucher).setOnClickListener {
            dialogCard.dismiss {
                onRemovalClickedListener()
            }
        }
    }

    /**
     * The discount is formatted by priceFormatter. The applied-by text comes from the string
     * resource that AppliedBy carries.
     */
    fun start(discount: Double, appliedBy: AppliedBy) {
        tvVoucherValue.text = priceFormatter.getLocalisedPrice(discount)
        tvVoucherAppliedBy.setText(appliedBy.displayStringRes)
        dialogCard.show()
    }
}
