/*
 * Exposes feature flags as properties delegated to the litmus client, each keyed by an experiment
 * name. Two getters read boolean properties from the checkout-redesign experiment's fallback
 * outcome, reading it again on every access.
 */
package app.core

class FoodExperiments(litmus: LitmusClient) {
    private val foodCheckoutRedesign by litmus.getExperiment("exp_food_checkout_redesign")
    val foodFilteringOnSearchRelease by litmus.getExperiment("release_food_filter")
    val foodFilteringOnListingRelease by litmus.getExperiment("release_food_filter_on_merchant_listing")
    val foodRestaurantOnProfileDescription by litmus.getExperiment("release_food_merchant_profile_description")
    val foodSearchShortcutOnShufflePage by litmus.getExperiment("release_food_search_shortcut_on_merchant_listing")

    /**
     * Returns the value under the payment-details key when the outcome is ExperimentSuccess. A
     * missing key gives null, as do a failure and any other outcome type. A non-Boolean value
     * makes the as Boolean? cast throw.
     */
    val paymentDetailsEnabled: Boolean?
        get() {
            val outcome = foodCheckoutRedesign.fallback
            return when (outcome) {
                is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> outcome.properties["food_checkout_paymentdetails_enabled"] as Boolean?
                is ExperimentResult.ExperimentOutcome.ExperimentFailure -> null
                else -> null
            }
        }

    /**
     * Uses the same lookup as paymentDetailsEnabled on the same experiment, but reads the
     * merged-selector key.
     */
    val paymentSelectorMerged: Boolean?
        get() {
            val outcome = foodCheckoutRedesign.fallback
            return when (outcome) {
                is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> outcome.properties["food_checkout_paymentselectormerged_enabled"] as Boolean?
                is ExperimentResult.ExperimentOutcome.ExperimentFailure -> null
                else -> null
            }
        }
}
