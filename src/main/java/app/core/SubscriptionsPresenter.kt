/*
 * Loads subscription status off the main thread and hands the result to the view, or shows an
 * error dialog whose user actions lead to a refresh or a reload. The three subscriptions are held
 * in SubscriptionHolder-delegated properties, and unsubscribe cancels all three.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.subscriptions.SubscriptionsContract
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
class SubscriptionsPresenter @Inject constructor(
    private val workflow: SubscriptionStatusLoader
) : SubscriptionsContract.SubscriptionsPresenter() {

  private var fetchSubscription: Subscription? by SubscriptionHolder()
  private var traySubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    super.subscribe()
    subscribeToWorkflow()
  }

  override fun unsubscribe() {
    fetchSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
  }

  private fun subscribeToWorkflow() {
    // The load runs on the io scheduler and delivers on the main thread. Each call assigns a new
    // fetch subscription, including calls made as retries.
    fetchSubscription = workflow.loadSubscriptionStatus(view.subscriptionsParams)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { showDataSubscription = view.onModelChanged(it).subscribe() },
            { traySubscription = view.onActionSelected(ErrorDialogState(it)).subscribe(::onUserAction) }
        )
  }

  private fun onUserAction(t: UserAction) {
    if (t is CuisineAction) {
      when (t) {
        is CuisineAction.Select, CuisineAction.Clear -> {
          traySubscription?.unsubscribe()
          view.onRefresh()
        }
        is CuisineAction.Dismiss -> {
          view.showLoading()
          subscribeToWorkflow()
        }
        is CuisineAction.Retry -> {
          subscribeToWorkflow()
        }
        else -> Unit
      }
    }
  }
}
