/*
 * Holds the state of the opened restaurant screen and streams ScreenState updates to the UI
 * through one subject. loadRestaurant records the params and coach-mark flag, then hands out the
 * ref-counted subject; subscribing starts a combined cart-and-restaurant load that writes
 * RestaurantStore and pushes built view states. Social info, cart edits and analytics read the
 * same store.state and add their Rx work to the shared CompositeSubscription. clearState resets
 * store, subject and subscriptions before another restaurant, and retry reloads with the stored
 * params. Because subject and subscriptions are replaced, observables obtained earlier stay
 * attached to the old subject.
 */
package app.core



import com.obvaria.food.viewmodels.copy
import com.obvaria.food.analytics.events.MerchantSelectedEvent
import rx.functions.Func2
import rx.schedulers.Schedulers
import com.obvaria.food.cart.Cart
import com.obvaria.food.conversations.ShareableRestaurantInfo
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.network.response.RestaurantInfoV2
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.restaurant.RestaurantParams
import com.obvaria.food.viewmodels.DishListItem
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RestaurantStateManager @Inject constructor(private val repository: PoiMetadataAdapter.FoodRepository, val socialWorkflow: SocialShareUseCase, val cartService: CartService, val analyticsService: AnalyticsService, private val poiWorkflow: DestinationLocationController, val store: RestaurantStore, val featureConfig: FeatureConfig, val foodPreference: FoodPreference) {

    /**
     * Hot subject the UI observes; as a PublishSubject it replays nothing, so states emitted
     * before a subscriber attaches never reach it.
     */
    var publishSubject = PublishSubject.create<ScreenState>()
    /**
     * Counts live subscribers of refCountedState.
     */
    val refCount = AtomicInteger(0)
    /**
     * Collects every stream started here so all of them can be cancelled together; once
     * unsubscribed, a CompositeSubscription immediately cancels anything added later.
     */
    var subscriptions = CompositeSubscription()

    fun loadRestaurant(restaurantParams: RestaurantParams): Observable<ScreenState> {
        store.state = store.state.copy(
                restaurantParams = restaurantParams
        )
        // Reads the state written just above, so both copies keep the new restaurantParams.
        store.state = store.state.copy(
                shouldDisplayShareCoachmark = shouldShowShareCoachMark(restaurantParams.deepLinkFlag)
        )
        return refCountedState()
                .doOnSubscribe {
                    // Runs once per subscriber, so each subscription to the returned observable
                    // starts another combined load feeding the same subject.
                    subscriptions.add(combineRestaurantState(restaurantParams)
                            .subscribe(publishSubject))
                }
    }

    /**
     * Forgets the previous restaurant before another one loads: a fresh store state, subject and
     * subscription list.
     */
    fun clearState() {
        store.state = RestaurantStore.State()
        // Cancels the old restaurant's streams before the subject and store are replaced, so they
        // stop pushing updates.
        subscriptions.unsubscribe()
        publishSubject = PublishSubject.create<ScreenState>()
        // A fresh set is needed because the cancelled one would unsubscribe anything added to it.
        subscriptions = CompositeSubscription()
    }

    /** Loads the same restaurant again, e.g. after a failed fetch. */
    fun retry(): Observable<ScreenState> {
        // Keeps the current subscriptions unless they were already cancelled, which the next line
        // checks.
        publishSubject = PublishSubject.create<ScreenState>()
        if (subscriptions.isUnsubscribed) subscriptions = CompositeSubscription()
        // Reuses the stored params; after clearState these are the default state's params.
        return loadRestaurant(store.state.restaurantParams)
    }

    /** Share info for the loaded restaurant: its data and the share link that came with it, read when subscribed. */
    fun fetchShareableRestaurant(restaurantParams: RestaurantParams): Observable<ShareableRestaurantInfo?> =
            Observable.just(restaurantParams).map(ShareInfoMapper(this))

    /**
     * Each social result is written to the store and the state it returns is published; any error
     * goes to SocialInfoHandler instead.
     */
    fun loadSocialInfo(restaurantId: String) {
        subscriptions.add(
                socialWorkflow.socialRepository.getSocialDetails(restaurantId)
                        .map { it.socialInfo }
                        .subscribe(
                                { socialInfo -> publishSubject.onNext(store.updateSocialInfo(socialInfo)) },
                                SocialInfoHandler(this)
                        )
        )
    }

    /**
     * Every subscription increments refCount and every unsubscribe decrements it; after an
     * unsubscribe, the shared subscriptions are cancelled when the count then reads 1.
     */
    fun refCountedState(): Observable<ScreenState> {
        return publishSubject
                .doOnSubscribe { refCount.set(refCount.incrementAndGet()) }
                .doOnUnsubscribe { refCount.set(refCount.decrementAndGet()) }
                .doOnUnsubscribe {
                    if (refCount.get() == 1) {
                        subscriptions.unsubscribe()
                    }
                }
    }

    /**
     * Emits only after both the cart stream and the restaurant fetch have produced a value, then
     * again on every later emission of either. Each emission rewrites the store with restaurant
     * info, share link, cart, item copies built from accent-stripped name and description, and
     * promo dishes. Store writes run on the io scheduler.
     */
    private fun combineRestaurantState(restaurantParams: RestaurantParams) =
            Observable.combineLatest(
                    cartService.getCartStream(),
                    repository.getRestaurant(restaurantParams, poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()),
                    Func2 { cart: Cart, responseV2: RestaurantInfoV2 ->
                        store.state = store.state.copy(
                                restaurantInfo = responseV2,
                                restaurantShareLink = responseV2.restaurant.shareableMessage,
                                cart = cart,
                                accentLessItems = responseV2.items.map { it.copy(
                                        it.name.stripAccents(), it.description?.stripAccents()) },
                                promoDishes = RestaurantStore.filterNonPromotedItems(responseV2.items)
                        )
                        // Built from the state written just above.
                        return@Func2 store.buildViewState()
                    })
                    .doOnCompleted(CartRefreshAction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())

    /**
     * Converts the in-stock promo dishes into dish items and sets them as the restaurant's promo
     * dishes; when none are in stock, an empty list is still sent.
     */
    fun syncCartItems() {
        store.state.restaurantInfo.restaurant.id.let { restaurantId ->
            store.state.promoDishes.filter { it.inStock }
                    .map {
                        store.createDishItem(it, null, null)
                    }.let { dishItemList ->
                        cartService.setPromoDishes(restaurantId, dishItemList)
                    }
        }
    }

    /** Puts [dish] into the cart with [quantity], crediting the restaurant's discovery source. */
    fun addToCart(dish: DishListItem.DishItem, quantity: Int) {
        // Manual items are keyed by manualItemId, menu dishes by smDishId.
        val id = if (dish.isManualItem) dish.manualItemId else dish.smDishId
        // The updater lambda returns the passed dish with the requested quantity.
        cartService.addDish(id, store.state.restaurantInfo.restaurant.toCartRestaurant(), store.state.restaurantParams.discovery, null) { dish.copy(quantity = quantity) }
    }

    fun updateNote(smDishId: Int, note: String) = cartService.setDishNote(smDishId, note)

    /** Whether the my-favourites tray was already shown once; it is offered only the first time. */
    fun isMyFavoritesTrayShown(): Boolean = socialWorkflow.socialRepository.isAutoShareEnabled

    fun updateMyFavoritesTrayStatus(shown: Boolean) = socialWorkflow.socialRepository.setAutoShareEnabled2(shown)

    /** The manual items already in the cart, or one fresh empty row when there are none. */
    /** Reports the opened restaurant once, with the vouchers its cart tray showed. */
    fun trackMerchantSelectedEvent(voucherProperties: VoucherProperties) {
        // All values come from the current store, so this must run after the restaurant has
        // loaded; a null selected voucher leaves the voucher fields null.
        val restaurant = store.state.restaurantInfo.restaurant
        val params = store.state.restaurantParams
        val voucher = voucherProperties.voucherSelected
        // Mask: isRedesign, merchantStatus, distance, the item counts, the facebook/appsflyer
        // fields, promo types/id and the two feature flags take their defaults.
        analyticsService.restaurantProfileAnalyticsService.eventBus.post(MerchantSelectedEvent(
                params.discovery?.source, false, restaurant.id, restaurant.name, null, null, null, null, null, null, null,
                null, null, null, 0, null, null, null, voucherProperties.vouchersShown, voucherProperties.noOfVouchers,
                voucher?.isApplied, voucher?.code, voucher?.type, null, null, restaurant.brand?.id, restaurant.brand?.name,
                false, false, params.reorderStatus, params.filterSelected, 2 or 16 or 32 or 64 or 128 or 256 or 512 or 1024 or
                2048 or 4096 or 8192 or 16384 or 32768 or 65536 or 131072 or 8388608 or 16777216 or 134217728 or 268435456))
    }

    /**
     * Reads cartService.cart at call time, not the cart copy kept in store.state.
     */
    fun createOtherDishes(): List<DishListItem.DishItem> =
            cartService.cart.items.filter { it.isManualItem }.let { if (it.isEmpty()) listOf(createOtherDish()) else it }

    /**
     * seqNum 0 gives manualItemId and smDishId 1; seqNum 2 gives 3.
     */
    fun createOtherDish(seqNum: Int = 0): DishListItem.DishItem =
            // The "other" (manually entered) item: its position is the manual item id.
            DishListItem.DishItem.getEmpty().copy(manualItemId = seqNum + 1, isManualItem = true, name = "Order Manually", smDishId = seqNum + 1, inStock = true)

    /**
     * All three must hold: the feature is enabled, the seen flag is not stored as true (a missing
     * key counts as unseen), and the deep link flag is DEFAULT or INVALIDATED.
     */
    private fun shouldShowShareCoachMark(deepLinkFlag: DeepLinkFlag): Boolean {
        return featureConfig.isShareCoachMarkEnabled &&
                !foodPreference.sharedPreference.getBoolean("has_seen_merchant_share_coach_mark", false) &&
                (deepLinkFlag == DeepLinkFlag.DEFAULT || deepLinkFlag == DeepLinkFlag.INVALIDATED)
    }

    // Ids shorter than two characters get the empty cart state.
    fun resolveCartState(restaurantId: String): ScreenState.CartUpdate =
            if (restaurantId.length < 2) ScreenState.CartUpdate.Empty else store.toCartState(restaurantId)

}
