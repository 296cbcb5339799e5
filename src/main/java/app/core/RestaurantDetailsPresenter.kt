/*
 * Presents restaurant details. On subscribe it builds the model with RestaurantInfoMapper on the
 * io scheduler and passes it to the view on the main thread. It then listens to the view's actions
 * and refreshes on a scroll event. It also supplies the map position.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsContract
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
internal class RestaurantDetailsPresenter @Inject constructor(
  restaurantWorkflow: RestaurantStateManager,
  private val localConfig: LocalConfig
) : RestaurantDetailsContract.Presenter() {

  private val workflow: RestaurantStateManager = restaurantWorkflow
  private var fetchDataSubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    fetchDataSubscription = Observable
        .fromCallable(RestaurantInfoMapper(workflow))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The action stream is subscribed only after the model arrives, so showDataSubscription
          // stays null if the fetch fails or is stopped first.
          showDataSubscription = (view as RestaurantDetailsContract.View).onModelChanged(it)
              .subscribe { userAction -> onUserAction(userAction) }
        }, {})
  }

  private fun onUserAction(userAction: UserAction) {
    when (userAction) {
      is ViewPagerEvent.Scrolled -> view.onRefresh()
    }
  }

  override fun unsubscribe() {
    fetchDataSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
  }

  override fun getPosition(): LatLng {
    val latLng: LatLng? = workflow.store.state.restaurantInfo.restaurant.location?.asLatLng()

    // Falls back to the configured default location when the restaurant has no location.
    return latLng ?: localConfig.defaultLocation.asLatLng()
  }
}
