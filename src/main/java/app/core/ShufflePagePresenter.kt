/*
 * Presents the shuffle page: it turns user actions and lifecycle events from the view into
 * navigation, cart and note updates, analytics calls and data reloads, all through the injected
 * ShuffleLoader. subscribe must run first, because it builds the ActionHandler from the view's
 * shuffleParams and routes view.lifecycleState into handleUserAction. Page data always reaches the
 * view as view.onModelChanged over workflow.getStoredData, and this is re-run after every cart or
 * note change. A tray subscription tracks an open dish tray or note editor until it reports back
 * or isFiltered closes it.
 */
package app.core


import rx.schedulers.Schedulers
import afu.org.checkerframework.checker.regex.RegexUtil
import android.net.Uri
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.restaurant.RestaurantParams
import com.obvaria.food.ui.restaurants.RestaurantsParams
import com.obvaria.food.ui.shuffle.ShufflePageContract
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obvaria.food.viewmodels.DishListItem
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.core.DishAction.ActionDishAtPosition
import app.core.HomeEvent.HideLoadingAction
import app.core.HomeEvent.RetryAction
import app.core.HomeEvent.ShowLoadingAction
import app.core.DishAction.ActionDishTapped
import app.core.DishAction.ActionEditNote
import app.core.FilterState.Contentful
import app.core.UserActions.ActionClicked
import app.core.UserActions.ActionSeeAllTriggered

class ShufflePagePresenter @Inject constructor(
  private val workflow: ShuffleLoader
): ShufflePageContract.Presenter() {
  /**
   * Set only in subscribe, so addDishToCart and onEditNoteDismissed must not run before it.
   */
  private lateinit var actionHandler: ActionHandler
  /**
   * Holds the fetch started by the latest RetryAction.
   */
  private var fetchSubscription: Subscription? by SubscriptionHolder()
  /**
   * Holds the one-shot active-filter read made when a restaurant card is clicked.
   */
  private var filterReadSubscription: Subscription? by SubscriptionHolder()
  /**
   * Holds the latest onModelChanged subscription, set by retry, loadPage and subscribeShowData.
   */
  private var showDataSubscription: Subscription? by SubscriptionHolder()
  /**
   * Holds the subscription of the error dialog shown when a retry fetch fails.
   */
  private var errorSubscription: Subscription? by SubscriptionHolder()
  /**
   * Holds the open dish tray or note editor; isFiltered reads it to tell whether one is still
   * open.
   */
  private var traySubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    super.subscribe()
    // Captures the view's shuffleParams as they are at subscribe time.
    actionHandler = ActionHandler(workflow, view.shuffleParams)
    view.showRetry()
    // Lifecycle events share the dispatcher used for taps, so the same when branches handle both.
    subscriptions.add(view.lifecycleState.subscribe(::handleUserAction))
    subscribeShowData()
  }

  /**
   * Cancels only the five delegated fields; subscriptions added to the shared subscriptions set,
   * such as the lifecycle stream and add-to-cart calls, are not touched here.
   */
  override fun unsubscribeAll() {
    fetchSubscription?.unsubscribe()
    filterReadSubscription?.unsubscribe()
    showDataSubscription?.unsubscribe()
    errorSubscription?.unsubscribe()
    traySubscription?.unsubscribe()
  }

  fun handleUserAction(action: UserAction) {
    when (action) {
      is ShowLoadingAction -> view.setOverlayAlpha(0f)
      is RetryAction -> {
        // Read at the moment of the retry, so a retry picks up any change to the view's params.
        val displayParams = view.shuffleParams.displayParams
        // Each retry assigns a new fetch subscription here. An error goes to the view as an
        // ErrorDialogState instead of reaching the data path.
        fetchSubscription =
          workflow.getShuffleData(displayParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showEmptyState() }
            .doOnNext { view.onRefresh() }
            .flatMap { Observable.fromCallable<ListState> { ListState.NoOpListState(workflow.store.getTitle(displayParams)) } }
            .subscribe( { paginationState ->
              showDataSubscription = view.onModelChanged(paginationState).subscribe()
            }, { throwable ->
              errorSubscription = view.onActionSelected(ErrorDialogState(throwable)).subscribe()
            })
      }
      is HideLoadingAction -> {
        view.setOverlayAlpha(8f)
        view.setRefreshing(false)
      }
      is HomeEvent.ShowMiniCartAction -> view.setRefreshing(true)
      is ActionPillClicked -> workflow.store.setPillSearchText(action.text)
      is ActionCategoryClicked -> {
        // For a code of "abc" the url is "gofood/consumer/v3/restaurants?collection=abc"; the same
        // url is used to build the no-filter display params.
        val url = String.format("gofood/consumer/v3/restaurants?%s", "collection=${action.code}")
        view.navigateToPage(Page.RESTAURANTS, {
          it.putParcelable(
            "restaurants_params", RestaurantsParams(
              url = url,
              displayParams = ShuffleDisplayParams.noFilterFactory(url),
              discovery = workflow.store.getDiscovery(view.shuffleParams.displayParams),
              eventSource = SourceOfDiscovery.RESTAURANT_LIST.value
            )
          )
        }, 0)
      }
      is ActionImageBannerCardClicked -> view.showImage(Uri.parse(action.actionUrl))
      is ActionSeeAllTriggered -> view.showImage(Uri.parse(action.deeplink))
      is ActionClicked -> {
        // Tracked before the deep link is opened, using the card's parent and own positions.
        workflow.analyticsService.shuffleAnalytics.trackCardClicked(
          action.card, action.parentPosition, action.position
        )
        view.showImage(Uri.parse(RegexUtil.itemDeepLink(action.card, action.position)))
      }
      is ActionExploreMoreClicked -> {
        val url = action.url
        view.navigateToPage(Page.RESTAURANTS, {
          it.putParcelable(
            "restaurants_params", RestaurantsParams(
              url = url,
              displayParams = ShuffleDisplayParams.noFilterFactory(url),
              discovery = workflow.store.getDiscovery(view.shuffleParams.displayParams),
              eventSource = SourceOfDiscovery.RESTAURANT_LIST.value
            )
          )
        }, 0)
      }
      is RestaurantCardClicked -> {
        val shuffleParams = view.shuffleParams
        // If the store holds a restaurant id for the current display params, its order call is
        // cancelled before the params are saved.
        workflow.store.getRestaurantId(shuffleParams.displayParams)?.let { workflow.repository.cancelOrderCall(it) }
        workflow.store.saveParams(shuffleParams)
        val id = action.restaurantId
        val params = view.shuffleParams
        // first() takes one filter state and then completes. On error the restaurant still opens,
        // with no filters.
        filterReadSubscription = workflow.checkActiveFilter(
          params.filterType
        ).first().subscribe(
          { filterState ->
            openRestaurantHome(
              params,
              id,
              action.position,
              when (filterState) {
                is Contentful -> when {
                  // Filters are passed only for a Contentful state with a selected choice; every
                  // other state gives null.
                  filterState.hasSelectedChoice -> filterState.getSelectedFilters()
                  else -> null
                }
                else -> null
              }
            )
          },
          { openRestaurantHome(params, id, action.position, null) })
      }
      is DishAction -> when (val dishAction = action) {
        is ActionDishTapped -> {
          view.hideLoading()
          // Replaces any earlier tray; the result goes to onDishDetailUserAction.
          traySubscription = view.observeDishRemoved(dishAction.dish)
            .subscribe(::onDishDetailUserAction)
        }
        is ActionDishAtPosition -> addDishToCart(
          dish = dishAction.dish,
          quantity = dishAction.position,
          source = SourceOfDishAddedOrRemoved.DISH_LIST
        )
        is ActionEditNote -> {
          view.hideLoading()
          traySubscription = view.observeDishAdded(dishAction.dish)
            .subscribe(::onEditNoteDismissed)
        }
      }
    }
  }

  /** Card actions from the page's list are handled like the page's own actions. */
  override fun selectDish(action: UserAction) = handleUserAction(action)

  /**
   * Shows the stored data at once, with no fetch.
   */
  override fun loadPage() {
    showDataSubscription = view.onModelChanged(workflow.getStoredData(view.shuffleParams.displayParams)).subscribe()
  }

  override fun getSourceName() = workflow.getSourceName(view.shuffleParams.displayParams)

  override fun getSelection() =
    workflow.getSelection(view.shuffleParams.displayParams)

  // Dismisses the dish tray if it is still open and reports whether it was.
  override fun isFiltered(): Boolean {
    var isFiltered = false
    traySubscription?.takeIf { !it.isUnsubscribed }
      ?.let { subscription ->
        subscription.unsubscribe()
        isFiltered = true
        Unit
      }
    return isFiltered
  }

  /**
   * Any action from the tray closes it, and only AddItemToCart adds to the cart, at the dish's
   * quantity plus one, so 2 becomes 3.
   */
  private fun onDishDetailUserAction(action: UserAction) {
    if (action is AddItemToCart) {
      addDishToCart(
        dish = action.dish,
        quantity = action.dish.quantity + 1,
        source = SourceOfDishAddedOrRemoved.SKU_DETAILS
      )
    }
    clearTraySubscription()
  }

  private fun clearTraySubscription() {
    traySubscription?.unsubscribe()
    traySubscription = null
  }

  /**
   * The loading calls run before the tray is cleared. The note update then goes through
   * actionHandler, and the list is reloaded from stored data.
   */
  private fun onEditNoteDismissed(action: ActionEditNote) {
    view.hideLoading()
    view.showLoading()
    clearTraySubscription()
    actionHandler.updateNote(dish = action.dish.smDishId, note = action.note)
    subscribeShowData()
  }

  private fun addDishToCart(
    dish: DishListItem.DishItem,
    quantity: Int,
    source: SourceOfDishAddedOrRemoved
  ) {
    // This goes into the shared subscriptions set, so unsubscribeAll does not cancel it.
    // previousRestaurantCallback hands view::observeLoading to the handler.
    subscriptions.add(
      actionHandler.addToCart(
        dishItem = dish,
        index = quantity,
        isLiked = dish.likesInfo.isLiked,
        sourceOfAction = source,
        previousRestaurantCallback = view::observeLoading
      ).doOnNext { isSucceed ->
        subscribeShowData()
        // Each result reloads the list, and a false result also scrolls the view to the top.
        if (!isSucceed) {
          view.scrollToTop()
        }
      }
        .subscribe())
  }

  private fun openRestaurantHome(
    params: ShuffleParams,
    restaurantId: String?,
    position: Int,
    selectedFilters: String?
  ) {
    // A null restaurant id is sent as an empty string. The discovery and search id come from the
    // store for the given display params.
    view.navigateToPage(Page.RESTAURANT_HOME, {
      it.putParcelable(
        "restaurant_params", RestaurantParams(
          restaurantId ?: "",
          workflow.store.getDiscovery(params.displayParams),
          null, 0, 0, DeepLinkFlag.DEFAULT,
          workflow.store.getSearchId(params.displayParams),
          position, 0, null, null,
          selectedFilters
        )
      )
    }, 0)
  }

  /**
   * Does the same as loadPage; used after cart and note changes and in subscribe.
   */
  private fun subscribeShowData() {
    showDataSubscription = view.onModelChanged(workflow.getStoredData(view.shuffleParams.displayParams)).subscribe()
  }

}
