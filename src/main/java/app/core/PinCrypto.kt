/*
 * Delegates an experiment property to the injected LitmusClient for one fixed key.
 */
package app.core

import javax.inject.Inject

class PinCrypto @Inject constructor(litmus: LitmusClient) {

    val experiment by litmus.getExperiment("exp_payment_widget_bubble_promo")
}
