package app.core

class FoodExperiments(litmus: LitmusClient) {
    private val foodCheckoutRedesign by litmus.experiment("exp_food_checkout_redesign")
    val foodFilteringOnSearchRelease by litmus.experiment("release_food_filter")
    val foodFilteringOnListingRelease by litmus.experiment("release_food_filter_on_merchant_listing")
    val foodRestaurantOnProfileDescription by litmus.experiment("release_food_merchant_profile_description")
    val foodSearchShortcutOnShufflePage by litmus.experiment("release_food_search_shortcut_on_merchant_listing")

    val paymentDetailsEnabled: Boolean?
        get() {
            // An experiment that fails to load gives null. It is not treated as false.
            val outcome = foodCheckoutRedesign.outcome()
            return when (outcome) {
                is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> outcome.parameters["food_checkout_paymentdetails_enabled"] as Boolean?
                is ExperimentResult.ExperimentOutcome.ExperimentFailure -> null
            }
        }

    val paymentSelectorMerged: Boolean?
        get() {
            val outcome = foodCheckoutRedesign.outcome()
            return when (outcome) {
                is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> outcome.parameters["food_checkout_paymentselectormerged_enabled"] as Boolean?
                is ExperimentResult.ExperimentOutcome.ExperimentFailure -> null
            }
        }
}
