package app.core

import com.obvaria.food.model.Discovery
import com.obvaria.food.network.response.OpenStatus
import com.obvaria.food.network.response.RestaurantInfoV2
import com.obvaria.food.ui.checkout.CheckOutContract
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obvaria.food.ui.restaurant.RestaurantParams
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter of the checkout screen: shows the cart of [workflow], keeps it in sync with the
 * restaurant's menu and forwards the view's actions.
 */
class CheckOutPresenter(
    @JvmField val localConfig: LocalConfig,
    @JvmField val workflow: CheckoutPresenter,
    @JvmField val featureConfig: FeatureConfig
) : CheckOutContract.Presenter() {

  /** The list of cart items on the screen, set by the view once it is laid out. */
  var dishListView: DishListView? = null

  var restaurantSubscription: Subscription? by SubscriptionHolder()
  var cartSubscription: Subscription? by SubscriptionHolder()
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  private var traySubscription: Subscription? by SubscriptionHolder()

  /** The last restaurant request, kept so that [refreshRestaurant] can repeat it. */
  private var restaurantRequest: Triple<String, List<CheckoutItem>, Discovery>? = null

  private val checkOutView: CheckOutContract.View
    get() = view

  override fun onAttach(view: CheckOutContract.View) = attach(view)

  override fun onDetach() = detach()

  /** The view is gone for good: nothing may reach it any more. */
  override fun onDestroyView() {
    restaurantSubscription?.unsubscribe()
    cartSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
  }

  override fun unsubscribe() {
    showDataSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
    super.unsubscribe()
  }

  /** Shows the cart again, e.g. after its prices changed. */
  override fun onViewAttached() = refreshCheckout()

  /** Follows the cart while the view is shown: every change is rendered. */
  override fun onViewDetached() {
    cartSubscription = workflow.cartService.getCartStream()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ applyCartState() }, SilentAction)
  }

  override fun onPlaceOrder() {
    checkOutView.setLoading(true)
  }

  override fun createViewState(): DishActionPresenter =
      DishActionPresenter(DishActions(workflow), com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved.ITEM_REVIEW, UserActionRef1(this)::invoke)

  /** The listener the cart list reports its dish actions to. */
  override fun dishListListener(): DishActionPresenter = createViewState()

  /** Keeps [block]'s subscription as the one showing data, replacing the previous one. */
  fun executeAndSubscribe(block: () -> Subscription) {
    showDataSubscription = block()
  }

  fun onUserAction(action: UserAction) {
    when (action) {
      is CuisineAction.Retry -> refreshRestaurant()
      is CuisineAction -> traySubscription?.unsubscribe()
      else -> Unit
    }
  }

  /** Actions from the dish detail tray are handled like the screen's own. */
  fun onDishDetailUserAction(action: UserAction) = onUserAction(action)

  /** Renders the cart as it is now. */
  fun refreshCheckout() {
    applyCartState()
    showCartEmpty()
  }

  /** Keeps the restaurant's open status for the payment summary. */
  fun updateOpenStatus(openStatus: OpenStatus?) {
    val paymentPresenter = workflow.paymentPresenter
    paymentPresenter.state = CheckoutPaymentPresenter.State.`copy$default`(paymentPresenter.state,
        null, null, false, false, null, null, openStatus, 63)
  }

  /**
   * Puts the menu items of [info] named by [items] in the cart; emits whether any of them was
   * found on the menu.
   */
  fun filterMenuItems(info: RestaurantInfoV2, items: List<CheckoutItem>, discovery: Discovery): Observable<Boolean> =
      Observable.fromCallable {
        val ids = items.map { it.dishId }.toSet()
        val menuItems = info.items.filter { it.id in ids }
        if (menuItems.isNotEmpty()) {
          workflow.cartService.replaceItems(menuItems, info.restaurant.toCartRestaurant(), discovery)
        }
        menuItems.isNotEmpty()
      }

  /** Shows the cart's promo dishes, or the empty state when the cart has no items. */
  fun applyCartState() {
    val cartService = workflow.cartService
    if (cartService.cart.items.isNotEmpty()) {
      checkOutView.renderDishes(cartService.promoDishes)
    }
  }

  /** Leaves the checkout when the cart has no items left. */
  fun showCartEmpty() {
    if (workflow.cartService.cart.items.isEmpty()) {
      checkOutView.resetCart()
    }
  }

  /** Repeats the last restaurant request, if there was one. */
  fun refreshRestaurant() {
    restaurantRequest?.let { (restaurantId, items, discovery) -> fetchRestaurant(restaurantId, items, discovery) }
  }

  /** Shows [error] in a tray; the tray's answer comes back as a user action. */
  fun handleError(error: Throwable) {
    traySubscription = checkOutView.onActionSelected(ErrorDialogState(error)).subscribe { onUserAction(it) }
  }

  /** Loads the restaurant, then puts [items] of its menu in the cart. */
  fun fetchRestaurant(restaurantId: String, items: List<CheckoutItem>, discovery: Discovery) {
    restaurantRequest = Triple(restaurantId, items, discovery)
    restaurantSubscription = workflow.repository.getRestaurant(RestaurantParams(restaurantId, discovery), null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RestaurantLoadedAction(this, items, discovery), {
          checkOutView.hideProgress()
          handleError(it)
        })
  }
}
