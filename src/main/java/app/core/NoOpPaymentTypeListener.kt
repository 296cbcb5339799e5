/*
 * Payment-type callback that takes three arguments and does nothing with any of them.
 */
package app.core

object NoOpPaymentTypeListener : (String, String, Boolean) -> Unit {
    override fun invoke(widgetPaymentType: String, message: String, selectionMode: Boolean) {
    }
}
