package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obrivia.app.R

/**
 * The ride's "finding a driver" card with its cancel button; a reblasted order says that the
 * search was sent out again.
 */
class SearchingDriverCard(activity: Activity, isReblast: Boolean) {

    /** Set by the cancel flow; taps before that do nothing. */
    var cancelOrderButtonClickListener: (() -> Unit)? = null

    val card: FixedCard
    val cancelOrderButton: Button

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_finding_driver, null)
        card = FixedCard(activity, view)
        view.findViewById<TextView>(R.id.tv_message).setText(
            if (isReblast) R.string.post_booking_order_reblasted else R.string.send_rewrite_finding_driver_card_title)
        cancelOrderButton = view.findViewById(R.id.btn_cancel_order)
        cancelOrderButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cancelOrderButtonClickListener?.invoke()
            }
        })
    }

    fun show() = card.show()

    /** f runs once the card has finished dismissing. */
    fun dismiss(f: () -> Unit) {
        card.dismiss { f.invoke() }
    }
}
