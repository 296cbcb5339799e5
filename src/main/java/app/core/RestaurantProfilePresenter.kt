/*
 * Presents a restaurant profile screen by connecting its view to a restaurant state manager and
 * sending every user action through one dispatcher, onUserAction. After subscribe(), view
 * lifecycle states go straight to the dispatcher, and the shared restaurant state is loaded on the
 * io scheduler and delivered on the main thread. Each state emission starts a merged stream of the
 * view's model-change actions and actionSubject, which receives actions from the presenter
 * returned by getDishActionPresenter. The dispatcher records analytics, calls view methods, and
 * writes one-shot flags back into the store state, such as the deep-link flag, the
 * merchant-selected flag and the share coach-mark flag. unsubscribe() releases the held streams,
 * and the next subscribe() starts them again.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class RestaurantProfilePresenter @Inject constructor(
    private val restaurantWorkflow: RestaurantStateManager
) : RestaurantProfileContract.Presenter() {

    /**
     * Each holder keeps one subscription, so a new assignment replaces the previous one;
     * unsubscribe() releases all five.
     */
    private var fetchSubscription by SubscriptionHolder()
    private var shareableLinkFetchSubscription by SubscriptionHolder()
    private var showDataSubscription by SubscriptionHolder()
    private var traySubscription by SubscriptionHolder()
    private var actionsSubscription by SubscriptionHolder()

    /**
     * A PublishSubject keeps no past values, so dish actions pushed while showDataSubscription is
     * not active never reach onUserAction.
     */
    private val actionSubject: PublishSubject<UserAction> = PublishSubject.create()

    override fun subscribe() {
        // View actions are held like the others, so unsubscribe() below releases them and the
        // next attach subscribes again.
        actionsSubscription = view().lifecycleState.subscribe(::onUserAction)

        // A failure of the state stream does not stop the screen: the error handler below switches
        // the dispatcher over to the error dialog's actions.
        fetchSubscription =
            restaurantWorkflow.refCountedState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // This runs on each state emission, so only the merged stream built from
                        // the latest emitted model stays held in showDataSubscription.
                        showDataSubscription =
                            Observable.merge(view().onModelChanged(it), actionSubject)
                                .subscribe(::onUserAction)
                    },
                    {
                        // Actions chosen in the error dialog go to the same dispatcher as normal
                        // screen actions.
                        traySubscription = view().onActionSelected(ErrorDialogState(it))
                            .subscribe(::onUserAction)
                    })
    }

    /**
     * Only the five held subscriptions are released here; the change-restaurant tray stays in
     * subscriptions.
     */
    override fun unsubscribe() {
        // Each holder is empty before the first subscribe(), so calling unsubscribe() early does
        // nothing.
        fetchSubscription?.unsubscribe()
        shareableLinkFetchSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
        actionsSubscription?.unsubscribe()
    }

    // Offers switching restaurants; a confirmed switch continues to the manual order
    private fun subscribeChangeRestaurantTray() {
        // The result goes into subscriptions rather than a held slot, so each CHANGE_RESTAURANT
        // option or ChangeRestaurant action adds one more subscription. The empty error handler
        // drops failures without telling the user.
        subscriptions.add(
            view().observeFavourite(
                restaurantWorkflow.store.state.restaurantInfo.restaurant,
                restaurantWorkflow.cartService
            ).subscribe(
                {
                    // Only a true result shows progress, and false leaves the screen as it is.
                    if (it) {
                        view().showProgress()
                    }
                },
                {
                }
            )
        )
    }

    /**
     * The result is true whenever the restaurant's item list is non-empty, whatever those items
     * are.
     */
    override fun isFavourite() = restaurantWorkflow.store.state.restaurantInfo.items.isNotEmpty()

    override fun shareChannel(shareChannel: String) {
        restaurantWorkflow.apply {
            // A null restaurant name is reported as an empty string, the same way as in
            // trackOpenShareMerchant.
            analyticsService.trackShareMerchantSuccess(
                SourceOfDiscovery.RESTAURANT_PAGE.value,
                store.state.restaurantInfo.restaurant.id,
                store.state.restaurantInfo.restaurant.name ?: "", shareChannel
            )
        }
    }

    override fun getRestaurantId() = restaurantWorkflow.store.state.restaurantInfo.restaurant.id

    /**
     * Cuisine texts are joined with a comma and a space, so "Thai" and "Noodles" give "Thai,
     * Noodles", and an empty list gives "".
     */
    override fun getCuisine() = restaurantWorkflow.store.state.restaurantInfo.restaurant.cuisines.joinToString(", ") { it.text }

    /**
     * The callback passed last pushes dish actions into actionSubject. The PropertyDelegate reads
     * and updates the favourites tray status through the state manager.
     */
    override fun getDishActionPresenter() = DishActionPresenter(
        DishActionsHandler(restaurantWorkflow),
        if (restaurantWorkflow.store.state.restaurantParams.isFromDeepLink == 1) {
            // DEEP_LINK is chosen only when isFromDeepLink equals exactly 1, and any other value
            // counts as the restaurant page.
            SourceOfDishAddedOrRemoved.DEEP_LINK
        } else {
            SourceOfDishAddedOrRemoved.RESTAURANT_PAGE
        },
        PropertyDelegate(
            restaurantWorkflow::isMyFavoritesTrayShown,
            restaurantWorkflow::updateMyFavoritesTrayStatus
        ), {
            actionSubject.onNext(it)
        }
    )

    @Suppress("ComplexMethod")
    fun onUserAction(userAction: UserAction) {
        when (userAction) {
            is CartTrayAction.Loaded -> {
                // Tracking runs before the deep link opens, so the merchant-selected event is sent
                // first.
                track(userAction.voucherProperties)
                view().apply {
                    // Kotlin evaluates arguments left to right, so the dish id is read before the
                    // second argument sets the flag to INVALIDATED. With a valid flag and dish id
                    // 42, the call gets (42, SHOW_SKU). Any later Loaded action then gets (null,
                    // INVALIDATED).
                    openDeepLink(
                        restaurantWorkflow.store.let {
                            if (it.state.deepLinkFlag == DeepLinkFlag.INVALIDATED) null
                            else it.state.restaurantParams.dishId
                        },
                        restaurantWorkflow.store.let { store ->
                            if (store.state.deepLinkFlag == DeepLinkFlag.INVALIDATED) DeepLinkFlag.INVALIDATED
                            else (store.state.restaurantParams.dishId?.let {
                                // If a dish id is present it overrides the flag from the params.
                                // Without one, the params' own deepLinkFlag is passed on.
                                DeepLinkFlag.SHOW_SKU
                            } ?: store.state.restaurantParams.deepLinkFlag).also {
                                // the deep link is handled only once
                                store.state = store.state.copy(deepLinkFlag = DeepLinkFlag.INVALIDATED)
                            }
                        }
                    )
                }
            }

            is RestaurantProfileAction.FabClicked -> {
                restaurantWorkflow.apply {
                    analyticsService.trackFabSelected(
                        SourceOfDiscovery.RESTAURANT_PAGE,
                        store.state.restaurantInfo.restaurant
                    )
                }
            }

            is RestaurantProfileAction.OptionSelected -> {
                // Every option except CHANGE_RESTAURANT is handled by opening its own link.
                if (userAction.option == RestaurantOption.CHANGE_RESTAURANT) {
                    subscribeChangeRestaurantTray()
                } else {
                    view().openLink(userAction.option.link)
                }
            }

            is MapEvents.MapButtonClick -> {
                view().showError()
            }

            is MapEvents.Search -> {
                restaurantWorkflow.apply {
                    // The search is reported with 0 as its numeric argument and the in-restaurant
                    // search type.
                    analyticsService.trackSearch(
                        SourceOfDiscovery.RESTAURANT_PAGE.value,
                        SourceOfDiscovery.SEARCH_TYPE_IN_RESTAURANT_PAGE,
                        0,
                        store.state.restaurantInfo.restaurant
                    )
                }
                view().hideProgress()
            }

            is MapEvents.Share -> {
                restaurantWorkflow.apply {
                    analyticsService.trackOpenShareMerchant(
                        SourceOfDiscovery.RESTAURANT_PAGE.value,
                        store.state.restaurantInfo.restaurant.id,
                        store.state.restaurantInfo.restaurant.name ?: ""
                    )
                }
                // loads the shareable restaurant and opens the share screen, errors are ignored
                shareableLinkFetchSubscription =
                    restaurantWorkflow.fetchShareableRestaurant(view().restaurantParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(view()::onRetry)
                        .doOnTerminate(view()::hideMenu)
                        .subscribe(view()::shareRestaurant, {})
            }

            is SkuAction.DetailsViewed -> {
                restaurantWorkflow.apply {
                    analyticsService.trackSkuDetailsViewed(
                        userAction.dishName,
                        userAction.skuUuid,
                        userAction.viewSource.value,
                        store.state.restaurantInfo.restaurant
                    )
                }
            }

            is CartAction.ChangeRestaurant -> {
                // This opens the same tray as the CHANGE_RESTAURANT option.
                subscribeChangeRestaurantTray()
            }

            is RestaurantProfileAction.ManualOrderClicked -> {
                view().showProgress()
            }

            is RestaurantProfileAction.SectionSelected -> {
                view().showTitle(userAction.sectionId)
            }

            is RestaurantProfileAction.DiscoveryClicked -> {
                // The discovery parameters are passed together with the joined cuisine string from
                // getCuisine().
                view().openDiscovery(
                    restaurantWorkflow.store.state.restaurantParams.discovery,
                    getCuisine()
                )
            }

            is DisabledItemAction.SearchClicked -> {
                restaurantWorkflow.apply {
                    // This is the same tracking as MapEvents.Search, but with DISABLED_INPUT_ITEM
                    // as the source.
                    analyticsService.trackSearch(
                        SourceOfDiscovery.DISABLED_INPUT_ITEM.value,
                        SourceOfDiscovery.SEARCH_TYPE_IN_RESTAURANT_PAGE,
                        0,
                        store.state.restaurantInfo.restaurant
                    )
                }
                view().hideProgress()
            }

            is DisabledItemAction.Closed -> {
                view().hideDisabledItemInfo()
            }

            is ShareCoachMarkShown -> {
                // Nothing is stored or hidden when sharing is disabled. Otherwise the seen-flag is
                // saved to preferences, and the store flag is cleared so the current state no
                // longer asks for the coach mark.
                if (view().isSharingEnabled()) {
                    restaurantWorkflow.apply {
                        foodPreference.setBoolean("has_seen_merchant_share_coach_mark", true)
                        store.state = store.state.copy(shouldDisplayShareCoachmark = false)
                    }
                    view().hideShareCoachMark()
                }
            }
        }
    }

    private fun trackMerchantSelectedEvent(voucherProperties: VoucherProperties) {
        // The event is built and sent by the state manager. This presenter only decides when to
        // send it.
        restaurantWorkflow.trackMerchantSelectedEvent(voucherProperties)
    }

    // the merchant selection is reported once, then the flag is cleared
    private fun track(voucherProperties: VoucherProperties) {
        if (restaurantWorkflow.store.state.shouldSendMerchantSelectedEvent) {
            trackMerchantSelectedEvent(voucherProperties)
            restaurantWorkflow.store.state = restaurantWorkflow.store.state.copy(shouldSendMerchantSelectedEvent = false)
        }
    }
}
