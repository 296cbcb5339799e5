/*
 * Builds the instant finding-driver card once at construction by inflating its layout without a
 * parent, wrapping it in a FixedCard and wiring the message text and cancel button. Cancel clicks
 * are forwarded to an assignable listener, and show and dismiss delegate to the card.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.utils.DebounceClickListener

class InstantFindingDriverCardDisplayer constructor(activity: Activity) {

    /**
     * Invoked through a debounced click; while it is null, clicks on the cancel button do nothing.
     */
    var cancelOrderButtonClickListener: (() -> Unit)? = null

    var findingDriverCard: FixedCard

    /**
     * Assigned in setupCardUI during init, so the enable and disable methods work right after
     * construction.
     */
    private lateinit var cancelOrderButton: Button

    init {
        val findingDriverCardContentLayout =
            LayoutInflater.from(activity).inflate(R.layout.send_rewrite_finding_driver, null)
        findingDriverCard = FixedCard(activity, findingDriverCardContentLayout)
        setupCardUI(findingDriverCardContentLayout)
    }

    private fun setupCardUI(cardContentLayout: View) {

        val findingDriverCardText: TextView =
            cardContentLayout.findViewById(R.id.tv_message)
        findingDriverCardText.setText(R.string.send_rewrite_finding_driver_card_title)

        cancelOrderButton = cardContentLayout.findViewById(R.id.btn_cancel_order)
        cancelOrderButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cancelOrderButtonClickListener?.invoke()
            }

        })


    }


    fun enableCancelOrderButton() {
        cancelOrderButton.isEnabled = true
    }

    fun disableCancelOrderButton() {
        cancelOrderButton.isEnabled = false
    }

    fun show() {
        findingDriverCard.show()
    }

    /**
     * The completion runs whenever FixedCard invokes its dismissal callback.
     */
    fun dismiss(f: () -> Unit) {
        findingDriverCard.dismiss {
            f.invoke()
        }
    }
}
