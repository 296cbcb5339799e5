/*
 * Answers whether an experimental feature is on by asking the injected tracker, and its companion
 * builds an RxJava Subscriber from two callbacks.
 */
package app.core

import javax.inject.Inject
import rx.Subscriber

/**
 * Gates experimental features
 */
class ExperimentFeatureGate @Inject constructor(private val experiment: CardModule.AnalyticsTracker2) :
    PathSource {
    override fun update(feature: Boolean): Boolean {
        return this.experiment.isEnabled(feature)
    }

    companion object {

        @JvmStatic
        fun createObserver(
            next: (Any) -> Unit,
            error: (Throwable) -> Unit
        ): Subscriber<Any> {

            // Completion does nothing, so only next and error reach the caller.
            val complete: () -> Unit = {}

            return object : Subscriber<Any>() {
                override fun onNext(response: Any) {
                    next(response)
                }

                override fun onError(e: Throwable?) {
                    // A null error is replaced by a generic Exception, so the error callback never
                    // receives null.
                    error(e ?: Exception("Unknown exception!"))
                }

                override fun onCompleted() {
                    complete()
                }
            }
        }
    }
}
