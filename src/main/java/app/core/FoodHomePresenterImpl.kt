package app.core

import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.home.FoodHomeContract
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * Presenter of the food home page: loads the home cards through the home manager once the
 * location is resolved, binds them to the view and handles the view's actions. The launch
 * params (launch source, voucher, card template) live in the home cards store.
 */
class FoodHomePresenterImpl @Inject constructor(
    private val homeManager: HomeCardsController,
    private val analyticsService: AnalyticsService,
    private val cartService: CartService,
    private val featureConfig: FeatureConfig
) : FoodHomeContract.FoodHomePresenter() {

    private val locationStates = PublishSubject.create<LocationSettingsState>()

    private val loadSubscriptionHolder = SubscriptionHolder()

    private var loadSubscription: Subscription? by loadSubscriptionHolder

    override fun getSearchState(): FoodHomeParams = homeManager.store.state.foodHomeParams

    override fun updateParams(param: FoodHomeParams) {
        homeManager.store.state = homeManager.store.state.copy(foodHomeParams = param)
    }

    override fun getStateStream(): Observable<LocationSettingsState> = locationStates

    /** True while a load of the home cards is running. */
    override fun isActive(): Boolean = loadSubscription?.isUnsubscribed == false

    override fun subscribe() {
        subscriptions.add(Observable.merge(view.getLifecycleState(), view.ongoingOrderActions())
            .subscribe({ onUserAction(it) }, {}))
    }

    override fun start() {
        if (!view.isCardListVisible()) {
            view.showShimmer()
        }
        refresh()
    }

    /** Resolves the location, then fetches the cards again; a failed location check asks the view for the location settings. */
    override fun refresh() {
        loadSubscription = view.getLocationState()
            .doOnError { locationStates.onNext(LocationSettingsState.Unavailable.INSTANCE) }
            .andThen(homeManager.fetchHomeScreen())
            .switchMap { view.bindModel(it) }
            .subscribe({ onUserAction(it) }, { view.hideContent() })
    }

    override fun unsubscribe() {
        loadSubscription?.unsubscribe()
        homeManager.loadLastCartSubscription?.unsubscribe()
        super.unsubscribe()
    }

    private fun onUserAction(action: UserAction) {
        when (action) {
            UserActions.MyRestoOrderList -> view.navigateToPage(Page.REORDER, null, 0)
            UserActions.SocialFeed -> view.navigateToPage(Page.USER_SOCIAL, null, 0)
            is SearchAction -> view.navigateToPage(Page.SEARCH, { it.putString("source", view.viewSource) }, 0)
            is OngoingOrderAction.ActionOngoingOrderStatusVisibility -> view.setScrollListenerEnabled(action.visible)
            is OngoingOrderAction.ActionShowOngoingOrderErrorTray ->
                subscriptions.add(view.ongoingOrderErrors(action.ongoingOrderErrorStatusType).subscribe({}, {}))
        }
    }
}
