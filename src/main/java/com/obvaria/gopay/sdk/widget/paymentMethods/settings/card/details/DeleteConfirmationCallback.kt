/*
 * Provides a shared no-argument callback whose invocation has no effect.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details

internal object DeleteConfirmationCallback : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing
    }
}
