/*
 * Shows a restaurant's details over a map and hands the user's actions back to an injected
 * presenter. onAttach injects the presenter through the application's dependency component, and
 * onCreateView keeps the inflated root in parentView. onStart registers the map with the fragment
 * lifecycle, loads it at the presenter's position and attaches the presenter, and onStop undoes
 * those steps. When the presenter calls bindViewModel, recenter clicks are subscribed to directly.
 * Back clicks are returned as an observable that runs PostDelayed with a tray runnable on
 * subscribe and RemoveCallbacks on unsubscribe, mapping each click through DismissMapper.
 */
package com.obvaria.food.ui.restaurantprofile

import app.core.TextPair
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ErrorDialogState
import app.core.RestaurantDetails
import app.core.StoreInfoView
import app.core.UserAction
import app.core.rxClick
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.restaurant.RestaurantDetailsView.PostDelayed
import com.obvaria.food.ui.restaurant.RestaurantDetailsView.RemoveCallbacks
import com.obvaria.food.ui.restaurant.DismissMapper
import com.obvaria.food.ui.components.FoodMap
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_restaurant_details.*
import kotlinx.android.synthetic.main.fragment_restaurant_details.view.*
import kotlinx.android.synthetic.main.layout_restaurant_details.view.foodMap
import rx.Observable
import com.obvaria.food.ui.restaurant.RestaurantDetailsView.RecenterAction
import com.obvaria.food.ui.restaurant.RestaurantDetailsView.TrayShowRunnable

class RestaurantDetailsPage : Fragment(), RestaurantDetailsContract.View {

  @Inject
  lateinit var presenter: RestaurantDetailsContract.Presenter

  /**
   * Set only in onCreateView; reading it earlier, as in bindViewModel or onStop, throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var parentView: View

  /**
   * Injection runs here so the presenter exists before onStart uses it; the cast throws
   * ClassCastException if the application is not a GoFoodDepsProvider.
   */
  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
        .foodBaseComponent().restaurantProfileComponent(RestaurantProfileModule()).visitRestaurantDetailsPage(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    parentView = inflater.inflate(R.layout.fragment_restaurant_details, container, false)
    return parentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    asAppCompatActivity(context)?.configure()
  }

  override fun onStart() {
    super.onStart()
    // The map observes the fragment lifecycle from here until onStop removes it, so each start and
    // stop pair adds and removes it once.
    lifecycle.addObserver(detailsView.foodMap)
    FoodMap.loadMap(detailsView.foodMap, presenter.getPosition())
    // Attaching comes after the map is loaded, so anything the presenter starts on attach finds
    // the map already set up.
    presenter.attach(this)
  }

  fun onViewReady() {
  }

  /**
   * Refresh just backs out of the page, and becomes Unit when no activity is attached.
   */
  override fun onRefresh() =
    activity?.onBackPressed() ?: Unit

  /**
   * Teardown runs before super.onStop: the map observer comes off first, then the presenter stops
   * driving the view, then the view releases its own resources.
   */
  override fun onStop() {
    lifecycle.removeObserver(parentView.detailsView.foodMap)
    presenter.detach()
    parentView.detailsView.release()
    super.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * This page offers no error actions, so the stream never emits.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> =
    Observable.never()

  override fun getLifecycleState(): Observable<out UserAction> =
    Observable.never()

  override fun navigateToPage(page: Page, arguments: (Bundle) -> Unit, navOptions: Int) {
  }

  override fun bindViewModel(viewModel: RestaurantDetails): Observable<out UserAction> {
    val detailsView = parentView.detailsView
    // Each bind stores a fresh main-looper handler on the view, replacing any earlier one.
    detailsView.viewHandler = Handler(detailsView.context.mainLooper)

    val infoView = StoreInfoView(detailsView.context, null, 0, viewModel.info, 6)
    val runnable = TrayShowRunnable(detailsView, infoView, viewModel)

    // Initiate actions
    detailsView.reCenterSubscription = detailsView.btnRecenter
        .rxClick()
        .subscribe(RecenterAction(detailsView, viewModel))
    // This stream is returned without a subscription, so PostDelayed runs only when the caller
    // subscribes and RemoveCallbacks only when it unsubscribes, tying the tray runnable to that
    // subscription; the recenter subscription above is instead kept on the view.
    val onDismissedAction = detailsView.btnBack
        .rxClick()
        .doOnSubscribe(PostDelayed(detailsView, runnable))
        .doOnUnsubscribe(RemoveCallbacks(detailsView, runnable))
        .map(DismissMapper)
    return onDismissedAction
  }
}
