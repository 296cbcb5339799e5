package app.core

import android.content.res.Resources

/** The order button's payment part: title, total amount and an optional subtitle. */
interface PaymentWidgetView {
    fun hideSubtitle()

    fun setTitle(action: PaymentWidgetAction?)

    fun setTotalAmount(totalAmount: String)

    fun showFree()

    fun setSubtitle(subtitleText: DisplayText)
}

/** What the order button does when tapped; title is its label, null for the default label. */
class PaymentWidgetAction(val title: String?)

/** Text shown on screen, resolved against the app's resources when it is displayed. */
interface DisplayText {
    fun resolve(resources: Resources): CharSequence
}
