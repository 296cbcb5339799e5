/*
 * Builds a FixedCard from an inflated layout and shows one of two messages, depending on whether
 * the customer cancelled. It also wires the card's cancel button to the onCancel callback.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

class CancelOrderCard2(activity: Activity, private val isCustomerCancel: Boolean) {
    var card: FixedCard

    lateinit var cancelOrderButton: Button

    /**
     * This is read when the button is clicked, so it can be set after construction; while it is
     * null, clicks do nothing.
     */
    var onCancel: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(activity).inflate(2131493940, null)
        card = FixedCard(activity, view)
        val messageView = view.findViewById<TextView>(R.id.tv_message)
        if (isCustomerCancel) {
            messageView.setText(2131888923)
        } else {
            messageView.setText(2131888922)
        }

        cancelOrderButton = view.findViewById<Button>(R.id.btn_cancel_order)
        cancelOrderButton.setOnClickListener(object: DebounceClickListener() {
            override fun doClick(v: View) {
                onCancel?.invoke()
            }
        })
    }
}
