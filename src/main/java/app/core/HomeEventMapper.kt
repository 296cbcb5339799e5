/*
 * Wraps HomeEvent.fromScrollEvent as an Rx Func1 for mapping scroll events.
 */
package app.core

import rx.functions.Func1

object HomeEventMapper : Func1<ScrollEvent, HomeEvent> {

    override fun call(scrollEvent: ScrollEvent): HomeEvent = HomeEvent.fromScrollEvent(scrollEvent)

}
