/*
 * Maps each rating event to its value, typed only as Any.
 */
package app.core

import rx.functions.Func1

object ValueSelector : Func1<RatingEvent, Any> {
    override fun call(event: RatingEvent) = event.value
}
