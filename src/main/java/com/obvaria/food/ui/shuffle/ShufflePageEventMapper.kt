/*
 * Wraps HomeEvent.map as an Rx Func1, so ShufflePage can map list scroll events.
 */
package com.obvaria.food.ui.shuffle

import app.core.HomeEvent
import app.core.ScrollEvent
import rx.functions.Func1

internal object ShufflePageEventMapper : Func1<ScrollEvent, Any?> {
  override fun call(scrollEvent: ScrollEvent): Any? {
    return HomeEvent.map(scrollEvent)
  }
}
