package app.core

import rx.functions.Action1

internal object ContactsErrorLogger : Action1<Throwable> {
    /**
     * A failed contact load is logged under "Error Tracking".
     */
    override fun call(throwable: Throwable) = Logger.error(throwable, "Error Tracking")
}
