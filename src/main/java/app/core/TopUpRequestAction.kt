/*
 * Sends a top-up request from a no-argument callback to the sheet's listener.
 */
package app.core

class TopUpRequestAction(private val sheet: PaymentSheet) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit = sheet.callback.onTopUpRequested()
}
