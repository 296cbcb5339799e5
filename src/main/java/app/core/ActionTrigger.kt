package app.core

import rx.functions.Action1

/** Emits [UserActionClose] on the host view's actions. */
internal class ActionTrigger<T>(private val host: ChoiceListView) : Action1<T> {
  /**
   * Any value, null included, is ignored, and each call emits one close action.
   */
  override fun call(t: T?) {
    host.actionsSubject.onNext(UserActionClose)
  }
}
