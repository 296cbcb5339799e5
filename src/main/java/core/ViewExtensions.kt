package core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.support.design.widget.TabLayout
import app.core.EventTypes
import rx.Emitter
import rx.Observable

/** Runs [whenTrue] when this is true, otherwise [whenFalse]. */
fun Boolean.ifElse(whenTrue: () -> Unit, whenFalse: () -> Unit) = RegexUtil.runIfElse(this, whenTrue, whenFalse)

/**
 * The tab events of this layout: a selected tab as ItemChanged, the tab it leaves as ItemUpdated and
 * a reselected tab as ItemAdded, each with the tab's position (and title).
 */
fun TabLayout.onTabChanged(): Observable<EventTypes> = Observable.create({ emitter ->
  val listener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = emitter.onNext(EventTypes.ItemChanged(tab.position, tab.text?.toString() ?: ""))
    override fun onTabUnselected(tab: TabLayout.Tab) = emitter.onNext(EventTypes.ItemUpdated(tab.position, tab.text?.toString() ?: ""))
    override fun onTabReselected(tab: TabLayout.Tab) = emitter.onNext(EventTypes.ItemAdded(tab.position))
  }
  addOnTabSelectedListener(listener)
  emitter.setCancellation { removeOnTabSelectedListener(listener) }
}, Emitter.BackpressureMode.LATEST)
