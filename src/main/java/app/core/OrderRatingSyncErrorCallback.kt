/*
 * Logs a fixed message on a failed rating sync and ignores the error itself.
 */
package app.core


import rx.functions.Action1
object OrderRatingSyncErrorCallback : Action1<Any?> {
    override fun call(any: Any?) {
        Logger.error("RatingCardDataManager - Could not sync rating")
    }
}
