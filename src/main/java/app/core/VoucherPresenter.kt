/*
 * Drives a voucher bar. VoucherLoadAction runs as an Rx emitter source: it installs a listener
 * that forwards user actions to the subscriber. It then either refreshes voucher info for the same
 * restaurant or fetches deals, and renders the result into the bar. Trays and a full-screen
 * voucher list are opened as observables whose emitted actions loop back into onUserAction, which
 * toggles vouchers, diffs the list adapter and notifies the listener. These paths share the
 * controller's store state, the loading flag and the tray subscription, and the view must be
 * assigned before any of them runs.
 */
package app.core

import android.support.v7.util.DiffUtil
import android.support.transition.TransitionManager

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.view.ViewGroup
import com.obvaria.asphalt.theming.Illustration
import app.core.TrayFactory.Companion.showDismissibleTray
import app.core.TrayFactory.Companion.showFullScreenCard
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obvaria.food.viewmodels.VoucherSource
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1

class VoucherPresenter @Inject constructor(
  val voucherWorkflow: VoucherController
) {
  /**
   * Each slot is delegated to SubscriptionHolder; traySubscription is reassigned by every tray or
   * list that is shown, so unsubscribeTray reaches only the latest one.
   */
  var traySubscription: Subscription? by SubscriptionHolder()
  var displaySummarySubscription: Subscription? by SubscriptionHolder()
  var barClickSubscription: Subscription? by SubscriptionHolder()
  var apiSubscription: Subscription? by SubscriptionHolder()

  /**
   * Set by VoucherLoadAction to push actions into that load's emitter; while null, notifyListener
   * only performs the failed-redeem check.
   */
  private var listener: ((UserAction) -> Unit)? = null
  /**
   * Prevents overlapping loads: a load starts only when getAndSet flips it from false, and it is
   * cleared on every notification of the load's stream.
   */
  private val loadingFlag = AtomicBoolean(false)
  lateinit var view: VoucherBar

  /** Unsubscribe the tray if running. Returns true if tray was closed */
  fun unsubscribeTray(): Boolean {
    // Gives true only when a subscription exists and is still active; a null or
    // already-unsubscribed tray gives false.
    traySubscription?.run {
      return if (!isUnsubscribed) {
        unsubscribe()
        true
      } else false
    }
    return false
  }

  private fun showAutoAppliedTray() {
    // The cast requires the bar to sit in an Activity context and throws otherwise.
    val activity = view.context as Activity
    val title = activity.getString(2131887054)
    val message = activity.getString(2131887053)
    val illustration = Illustration.FOOD_SPOT_HERO_SPEND_MORE_TO_USE_THE_VOUCHER
    val buttonText = activity.getString(2131886951)
    val tray = TrayFactory.singleActionTray(activity, title,
      message, illustration, buttonText).toObservable()
    // Whatever the tray emits is routed through onUserAction like every other user action.
    traySubscription = tray.subscribe(::onUserAction)
  }

  fun onUserAction(event: UserAction) {
    when (event) {
      is DealsResult.ShowVoucherList -> {
        // A fresh VoucherListView replaces any previous one on each open, and the toggle branch
        // later reads its adapter, so toggling relies on the list having been opened.
        val vouchers = voucherWorkflow.store.mapDeals()
        view.voucherList = VoucherListView(view.context)
        // LATEST backpressure keeps only the newest undelivered action if the subscriber falls
        // behind.
        val slideInViews = Observable.create(VoucherListCall<Emitter<UserAction>>(view.voucherList, vouchers.toMutableList()), Emitter.BackpressureMode.LATEST)
        val activity = view.context as Activity
        val allBiz = activity.showFullScreenCard(view.voucherList, ReOpenTray.Default)
        // Actions from the list items and from the full-screen card share one subscription, so
        // either source can trigger a toggle or a dismissal.
        val display = Observable.merge(slideInViews, allBiz)
        traySubscription = display.subscribe(::onUserAction)
      }
      is HomeAction.ToggleAppliedVoucher -> {
        val voucherOrder = voucherWorkflow.toggleVoucher(event.voucher.code, null)
        // Starting the delayed transition before binding animates the summary change inside the
        // bar.
        TransitionManager.beginDelayedTransition(view as ViewGroup, null)
        view.bindSummary(voucherOrder.summary)
        val adapter = view.voucherList.findViewById<android.support.v7.widget.RecyclerView>(R.id.listVoucher).adapter as VoucherAdapter
        // The old list is captured before the swap so DiffUtil can compare old against new; with
        // detectMoves true, reordered vouchers are dispatched as moves instead of removals plus
        // insertions.
        val current = adapter.vouchers
        adapter.vouchers = voucherOrder.vouchers
        DiffUtil.calculateDiff(VoucherDiffCallback(current, adapter.vouchers), true).dispatchUpdatesTo(adapter)
        // The listener receives the new voucher properties before the list is closed.
        notifyListener()
        unsubscribeTray()
      }
      is TrayAction.ActionDismissed -> {
        unsubscribeTray()
      }
    }
  }

  private fun notifyListener() {
    listener?.invoke(HomeAction.LoadVoucherCompleted(voucherWorkflow.buildVoucherProperties()))
    if (voucherWorkflow.store.state.shouldShowFailedToRedeemVoucher) {
      // Posting with a 100 ms delay opens the tray after the current binding work rather than
      // during it.
      view.postDelayed({ showVoucherNotApplicable() }, 100)
    }
  }

  /**
   * Display VoucherInfo returned from VoucherWorkflow
   *
   * @param voucherInfo Summary of current payment and available vouchers to display
   */
  private fun renderVoucherInfo(voucherInfo: VoucherInfo) {
    view.bindSummary(voucherInfo.summary)
    // Uses the same 100 ms post as the failed-redeem tray, so the summary is bound before the tray
    // appears.
    if (voucherInfo.showAutoApplyTray) {
      view.postDelayed({ showAutoAppliedTray() }, 100)
    }
    notifyListener()
  }

  private fun showVoucherNotApplicable() {
    // Unlike showAutoAppliedTray, a missing Activity or a null tray yields Observable.never(), so
    // the subscription stays open and emits nothing instead of throwing.
    val activity = RegexUtil.findActivity(view.context)
    val tray = activity?.run {
      val imageId = IllustrationSpec.getDrawableIdNow(Illustration.FOOD_SPOT_HERO_VOUCHER_CANT_BE_APPLIED, activity)
      val title = activity.getString(2131887068)
      val body = activity.getString(2131887067)
      val cta = activity.getString(2131886860)
      val tray = activity.showDismissibleTray(imageId, title, body, cta, ReOpenTray.Default)
      tray ?: Observable.never()
    } ?: Observable.never()
    traySubscription = tray.subscribe(::onUserAction)
  }

  class EmptyDealsMapper : Func1<Any?, Any?> {
    /**
     * Maps any input, including null, to the show-list action.
     */
    override fun call(t: Any?): Any? = DealsResult.ShowVoucherList.INSTANCE
  }

  class VoucherLoadAction(val presenter: VoucherPresenter,
                          val source: VoucherSource,
                          val merchantUuid: String?,
                          val category: String?,
                          val code: String?) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>) {
      val function = object : (UserAction) -> Unit {
        override fun invoke(p1: UserAction) = p1.let {
          (emitter as Emitter<UserAction>).onNext(it)
        }
      }
      presenter.listener = function
      // Only a subscriber arriving while no load runs performs a load; a concurrent subscriber
      // still replaces the listener but gets no load of its own.
      if (!presenter.loadingFlag.getAndSet(true)) {
        val voucherStore = presenter.voucherWorkflow
        // Auto-apply is enabled and the source is recorded on every load, before the branch is
        // chosen.
        voucherStore.store.setAutoApply()
        voucherStore.store.state = voucherStore.store.state.copy(source = source)
        val stateMachine = voucherStore.store
        // Both ids must be non-empty and equal. For example, "a" against "a" reuses the state,
        // while null or "" on either side forces a fetch.
        val sameRestaurant = !merchantUuid.isNullOrEmpty()
              && !stateMachine.state.restaurantUuid.isNullOrEmpty()
              && merchantUuid == stateMachine.state.restaurantUuid
        val lambda = when (sameRestaurant) {
          true -> {
            // same restaurant: keep the current state and only re-apply the given code
            if (!code.isNullOrBlank()) {
              stateMachine.applyVoucher(code)
            }
            // The callable defers the refresh until subscription, and the flag passed is true
            // whether or not a code was applied.
            Observable.fromCallable { stateMachine.refreshVoucherInfo(true) }
          }
          // A null merchant or category is passed to the fetch as an empty string.
          false -> DealsObservableFactory.create(FetchDealsLambda(voucherStore.repository.dealRepository, merchantUuid.orEmpty(), category.orEmpty()))
            .map(DealsMapFunction(voucherStore, merchantUuid, code))
            .doOnNext(DealsSuccessAction(voucherStore))
            .doOnError(DealsErrorAction(voucherStore))
        }
        presenter.apiSubscription = lambda
          .doOnEach {
            presenter.view.isClickable = true
            presenter.loadingFlag.set(false)
          }
          .subscribe({
            presenter.renderVoucherInfo(it as VoucherInfo)
          }, {
            // On error the listener still receives the current properties, which by then reflect
            // the reset done by DealsErrorAction.
            presenter.notifyListener()
          })
      }
    }
  }

  /**
   * Keeps the fetched deals as the restaurant's deals, re-applies the given code and derives the
   * voucher info; with a code the first deal is not auto-applied over it.
   */
  class DealsMapFunction(private val voucherWorkflow: VoucherController,
                         private val merchantUuid: String?,
                         private val code: String?) : Func1<com.obvaria.food.network.response.DealResponse, VoucherInfo> {
    override fun call(response: com.obvaria.food.network.response.DealResponse): VoucherInfo {
      val store = voucherWorkflow.store
      // The merchant stored here becomes the restaurant that the next load compares against.
      store.state = store.state.copy(deals = response.deals, restaurantUuid = merchantUuid)
      if (!code.isNullOrBlank()) {
        store.applyVoucher(code)
      }
      // The flag mirrors whether a code was applied: "SAVE" gives true, while null or blank gives
      // false.
      return store.refreshVoucherInfo(!code.isNullOrBlank())
    }
  }

  /** Once the auto-apply tray is due it counts as shown, so later loads do not show it again. */
  class DealsSuccessAction(private val voucherWorkflow: VoucherController) : Action1<VoucherInfo> {
    override fun call(info: VoucherInfo) {
      if (info.showAutoApplyTray) {
        voucherWorkflow.store.state = voucherWorkflow.store.state.copy(autoApplyTrayIsShown = true)
      }
    }
  }

  /** A failed load leaves no stale voucher info behind. */
  class DealsErrorAction(private val voucherWorkflow: VoucherController) : Action1<Throwable> {
    override fun call(error: Throwable) {
      voucherWorkflow.store.resetVoucherInfo()
    }
  }

  object NoOpAction : Action1<Any?> {
    override fun call(t: Any?) {
    }
  }

  class VoucherInfoRenderAction(private val presenter: VoucherPresenter) : Action1<Any?> {
    override fun call(info: Any?) {
      // The value must be a VoucherInfo; any other value fails the cast.
      presenter.view.bindSummary((info as VoucherInfo).summary)
    }
  }
}
