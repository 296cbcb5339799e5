package app.core

import rx.functions.Action1

internal object SearchErrorLogger : Action1<Throwable> {
    /**
     * Any search failure is logged under "Error Tracking".
     */
    override fun call(throwable: Throwable) = Logger.error(throwable, "Error Tracking")
}
