/*
 * Builds a fixed card from the cancel-order layout that shows a message and runs an optional
 * callback when its cancel button is clicked. The init block inflates the layout, wraps it in the
 * FixedCard exposed as card, fills in the message text and wires the button. CancelCallback offers
 * the same callback as a function object.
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

class CancelOrderCard private constructor(activity: Activity, message: String,
                                          private val callback: (() -> Unit)? = null) {

    val card: FixedCard
    private val messageView: TextView
    lateinit var cancelButton: Button

    /**
     * Forwards to the wrapped card's callback; when that callback is null, invoking it does
     * nothing.
     */
    class CancelCallback(val cancelOrderCard: CancelOrderCard) : () -> Unit {
        override fun invoke() {
            invokeCallback()
        }

        fun invokeCallback() {
            cancelOrderCard.callback?.invoke()
        }
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.include_cancel_order_card, null)
        card = FixedCard(activity, view)
        messageView = (view.findViewById(R.id.tv_message) as TextView).apply {
            text = message
        }
        cancelButton = (view.findViewById(R.id.btn_cancel_order) as Button).apply {
            setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    callback?.invoke()
                }

            })
        }

    }
}
