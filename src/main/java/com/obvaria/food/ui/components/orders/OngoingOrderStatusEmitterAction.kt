/*
 * Turns an OngoingOrderStatusView into an Rx source of UserAction. On subscription it hands the
 * emitter to the view. It then reads the repository's last ongoing booking and does one of three
 * things: hides the card, passes the booking straight to the presenter, or starts a status poll.
 * The poll fetches on the IO scheduler and delivers to the presenter on the main thread.
 */
package com.obvaria.food.ui.components.orders


import rx.functions.Action1
import app.core.UserAction
import app.core.OngoingOrderStatusPresenter
import app.core.MainThreadScheduler
import app.core.IoScheduler
import app.core.shouldRepollOngoingOrder
import rx.Emitter
import rx.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class OngoingOrderStatusEmitterAction(
  private val view: OngoingOrderStatusView,
  private val viewSource: String
) : Action1<Emitter<UserAction>> {
  override fun call(t: Emitter<UserAction>) {
    // Must come first: the view's showStatus and showErrorMessage push actions through this
    // emitter, and they drop them while it is unset.
    view.setEmitter(t)
    val presenter = view.presenter
    presenter.apply {
      // A fresh counter starting at zero for each subscription, shared with the subscriber that
      // receives each polled view state.
      val pollingCount = AtomicInteger()
      val vs = workflow.orderRepository.lastOngoingBooking
      if (vs == null) {
        (this.view as OngoingOrderStatusContract.View).hideView()
      } else if (shouldRepollOngoingOrder(vs.ongoingOrderStatus)) {
        // The booking goes to the presenter directly, and no poll is started on this branch.
        onBookingReceived(vs)
      } else if (pollingSubscription?.isUnsubscribed() != false) {
        // start polling only when no polling subscription is still active
        val polling = Observable.interval(
          fireBaseConfig.firebaseService.provider.getLong("food_ongoing_order_polling_interval_seconds", 300L),
          TimeUnit.SECONDS
        ).flatMap(
          OngoingOrderStatusPresenter.OrderStatusFetcher<Long>(presenter, vs)
        ).onErrorResumeNext(OngoingOrderStatusPresenter.OrderStatusFetcher2<Throwable>(presenter, vs))
        // Because of observeOn, the receiver, mapper and subscriber all run on the main thread.
        // The subscription is stored so that the null or unsubscribed check above stops a second
        // poll from starting while this one is live.
        pollingSubscription = polling.subscribeOn(
          IoScheduler.get()
        ).observeOn(
          MainThreadScheduler.get()
        ).doOnNext(OngoingOrderStatusPresenter.BookingReceiver(presenter)).map(OngoingOrderStatusPresenter.ViewStateMapper(presenter)).subscribe(
          OngoingOrderStatusPresenter.ViewStateSubscriber(presenter, pollingCount, viewSource), OngoingOrderStatusPresenter.NoOpAction)
      }
    }
  }
}
