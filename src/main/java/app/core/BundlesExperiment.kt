/*
 * Reads the release_voucher_bundles experiment once at construction and derives showBundles,
 * falling back to false on failure, on any other outcome, or on a missing or non-Boolean
 * show_bundles property.
 */
package app.core

class BundlesExperiment(
    litmus: LitmusClient
){

    var showBundles: Boolean

    init {
        val experiment by litmus.getExperiment("release_voucher_bundles")
        showBundles = when (val outcome = experiment.result) {

            is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> {
                outcome.properties["show_bundles"] as? Boolean ?: false
            }

            is ExperimentResult.ExperimentOutcome.ExperimentFailure -> {
                Logger.log(outcome.error.message)
                false
            }

            else -> false
        }
    }
}
