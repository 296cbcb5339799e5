/*
 * Presents the subscriptions page. Subscribe loads the subscription status off the main thread and
 * shows it, and the view's actions then drive selection, retry, dismissal and tray clearing. Load
 * failures and purchase failures both open an error dialog whose actions feed back into the same
 * handler. A successful purchase starts listening to the page data stream. Four subscription
 * fields track these streams, and unsubscribe stops all of them.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
class SubscriptionsPagePresenter @Inject constructor(
  private val workflow: SubscriptionStatusLoader
) : SubscriptionsPageContract.SubscriptionsPagePresenter() {

  private var fetchSubscription: Subscription? by SubscriptionHolder()
  private var traySubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  private var purchaseSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    super.subscribe()
    fetchSubscription()
  }

  override fun unsubscribe() {
    fetchSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
    purchaseSubscription?.unsubscribe()
  }

  override fun canLoadMore(): Boolean {
    // Returns true only when a tray subscription exists and is still active, and unsubscribes it
    // in that case. A missing or finished one gives false.
    traySubscription?.takeIf { !it.isUnsubscribed }?.let {
      it.unsubscribe()
    } ?: return false

    return true
  }

  override fun load() {
    // Rebuilds the view state from the loader's current state without fetching again.
    showSubscription(workflow.state.buildViewState())
  }

  override fun handleEvent(paymentWidgetPurchaseModel: PaymentWidgetPurchaseModel) {
    purchaseSubscription = workflow.purchaseSubscription(paymentWidgetPurchaseModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              // traySubscription is set to the page data stream only after the purchase succeeds.
              this.traySubscription = (view as SubscriptionsPageContract.View)
                  .getPageData()
                  .subscribe { onUserAction(it) }
            },
            { this.onPurchaseError(it) })
  }

  private fun fetchSubscription() {
    fetchSubscription = workflow.loadSubscriptionStatus(view.params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { this.onSubscriptionLoaded(it) },
            { this.onPurchaseError(it) }
        )
  }

  private fun onSubscriptionLoaded(state: SubscriptionState) {
    showSubscription(state)
  }

  private fun showSubscription(state: SubscriptionState) {
    showDataSubscription = view.onModelChanged(state)
        .subscribe { onUserAction(it) }
  }

  private fun onPurchaseError(throwable: Throwable) {
    traySubscription = (view as SubscriptionsPageContract.View)
        .onActionSelected(ErrorDialogState(throwable))
        .subscribe { onUserAction(it) }
  }

  private fun onUserAction(userAction: UserAction) {
    when (userAction) {
      is TrayAction.ActionDismissed -> clearTray()
      is SubscriptionSelection.Selected -> {
        // Records the selection in the loader's state before rebuilding, so the shown page
        // reflects the chosen subscription.
        workflow.state.select(userAction.subscription.subscriptionId)
        val viewState = workflow.state.buildViewState()
        view.showPage(viewState)
      }
      is CuisineAction -> handleCuisineAction(userAction)
    }
  }

  private fun handleCuisineAction(action: CuisineAction) {
    // Retry runs the full status fetch again, which reopens the error dialog if it fails.
    when (action) {
      is CuisineAction.Retry -> fetchSubscription()
      is CuisineAction.Dismiss -> view.showEmptyState()
      is CuisineAction.Select, CuisineAction.Clear -> clearTray()
      else -> Unit
    }
  }

  private fun clearTray() {
    traySubscription?.unsubscribe()
    (view as SubscriptionsPageContract.View).onRefresh()
  }
}
