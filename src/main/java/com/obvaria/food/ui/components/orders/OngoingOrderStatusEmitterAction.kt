package com.obvaria.food.ui.components.orders


import rx.functions.Action1
import app.core.UserAction
import app.core.ErrorHandler
import app.core.PollingDoOnNext
import app.core.PollingErrorFunc
import app.core.PollingMapper
import app.core.PollingStatusFunc
import app.core.PollingViewStateAction
import app.core.WH
import app.core.WU
import app.core.Yt
import app.core.Zv
import app.core.shouldRepollOngoingOrder
import rx.Emitter
import rx.internal.operators.OnSubscribeCreate
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class OngoingOrderStatusEmitterAction(
  private val view: OngoingOrderStatusView,
  private val viewSource: String
) : Action1<Emitter<UserAction>> {
  /**
   * Called on subscription: hands the emitter to the view, then hides, re-polls or starts polling.
   */
  override fun call(t: Emitter<UserAction>) {
    view.setEmitter(t)
    val presenter = view.presenter
    presenter.apply {
      val pollingCount = AtomicInteger()
      val vs = workflow.ongoingBookingStore.latest()
      // With no stored booking there is no ongoing order to show, so the card is hidden.
      if (vs == null) {
        (this.view as OngoingOrderStatusContract.View).hideView()
      } else if (shouldRepollOngoingOrder(vs.ongoingOrderStatus)) {
        bookingChanged(vs)
      } else if (pollingSubscription?.isUnsubscribed() != false) {
        // start polling only when no polling subscription is still active
        val polling = WH.ˏ(
          fireBaseConfig.firebaseService.provider.getLong("food_ongoing_order_polling_interval_seconds", 300L),
          TimeUnit.SECONDS
        ).ʽ(
          PollingStatusFunc(presenter, vs)
        ).ॱ(PollingErrorFunc(presenter, vs))
        // Kept on the presenter so a later call sees an active subscription and does not start a
        // second poll.
        pollingSubscription = polling.ˋ(
          Zv.ˏ(), polling.ॱ !is OnSubscribeCreate<*>
        ).ˏ(
          WU.ˋ(), Yt.ॱ
        ).ॱ(PollingDoOnNext(presenter)).ˎ(PollingMapper(presenter)).ॱ(
          PollingViewStateAction(presenter, pollingCount, viewSource), ErrorHandler.INSTANCE)
      }
    }
  }
}
