package app.core

import android.support.v7.widget.RecyclerView
import rx.Emitter
import rx.Observable

/** The list's scroll events (scrolled, top, bottom, idle); needs a LinearLayoutManager. */
fun RecyclerView.scrollActions(): Observable<ScrollEvent> =
    Observable.create<ScrollEvent>({ emitter -> ScrollEventSubscriber(this).call(emitter) }, Emitter.BackpressureMode.LATEST)
