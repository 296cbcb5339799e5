/*
 * Renders a restaurant's home screen from presenter-supplied state and turns widget interactions
 * into a stream of UserAction values sent back to the presenter. onAttach injects the presenter,
 * router and featureConfig through the application's dependency component. onStart attaches the
 * presenter and sets up the RestaurantHomeView, and onStop detaches it. When the presenter pushes
 * a ScreenState into bindModel, it fills the app bar, dish list, mini cart and section fab, then
 * merges the callback observables of those widgets into one returned stream. Menu clicks travel
 * separately through actionListener, which exists only after getLifecycleState has been
 * subscribed; the remaining View methods handle navigation, sharing through an activity result and
 * the cart-change confirmation.
 */
package com.obvaria.food.ui.restaurantprofile

import app.core.TextPair
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversationsui.contacts.ConversationsContactsTrayActivity
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.conversations.ShareableRestaurantInfo
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.network.response.RestaurantV2
import com.obvaria.food.ui.checkout.CheckOutParams
import com.obvaria.food.ui.components.MiniCartView
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obvaria.food.ui.restaurant.RestaurantHomeView
import com.obvaria.food.ui.restaurant.BackEmitterAction
import com.obvaria.food.ui.restaurant.MapClickEmitterAction
import com.obvaria.food.ui.restaurant.LocationEmitterAction
import com.obvaria.food.ui.restaurant.RestaurantParams
import com.obrivia.app.R
import com.google.gson.Gson
import app.core.BackHandler
import app.core.CartService
import app.core.CoachMarkData
import app.core.OnboardStep
import app.core.ErrorState
import app.core.FeatureConfig
import app.core.FoodRouter
import app.core.ImageLoader
import app.core.Inject
import app.core.LoadingOverlay
import app.core.MapEvents
import app.core.NavOptions
import app.core.nullable
import app.core.RestaurantAppBar
import app.core.ScreenState
import app.core.SectionFabCallback1
import app.core.SectionFabCallback2
import app.core.SectionFabView
import app.core.TrayFactory
import app.core.UserAction
import android.support.v4.view.ViewCompat
import app.core.hide
import app.core.navigateTo
import rx.Emitter
import rx.Observable
import rx.Single
import rx.functions.Actions
import app.core.RestaurantAppBar.ShimmerHideAction

class RestaurantProfilePage : Fragment(), RestaurantProfileContract.View, BackHandler {

    /**
     * Set when the observable from getLifecycleState is subscribed; until then menu clicks in
     * onOptionsItemSelected are dropped by the safe call. Each new subscription overwrites it, so
     * only the latest subscriber receives actions.
     */
    private var actionListener: ((UserAction) -> Unit)? = null

    /**
     * Assigned in onCreateView and used as the navigation anchor by showProgress, hideProgress and
     * showError; reading it before onCreateView throws because it is lateinit.
     */
    private lateinit var parentView: View

    @Inject
    lateinit var presenter: RestaurantProfileContract.Presenter

    @Inject
    lateinit var router: FoodRouter

    /**
     * Kept from onCreateOptionsMenu so onRetry and hideMenu can reach the share item later; it
     * stays null until the menu has been created.
     */
    private var menu: Menu? by nullable()

    @Inject
    lateinit var featureConfig: FeatureConfig

    /**
     * Built on first use by onRetry, which needs an attached activity at that moment; the same
     * instance is reused as the share item's action view on every retry.
     */
    private val progressView: LoadingOverlay by lazy { LoadingOverlay(activity!!) }

    override fun onDestroyView2() {

    }

    /**
     * Nothing is emitted until a subscriber arrives and installs the listener; LATEST mode keeps
     * only the newest action when the subscriber falls behind.
     */
    override fun getLifecycleState(): Observable<UserAction> {
        return Observable.create<UserAction>({
            actionListener = { action -> it.onNext(action) }
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * Only HomeState changes the UI and yields callbacks; any other state returns a stream that
     * never emits or completes.
     */
    override fun bindModel(model: ScreenState): Observable<out UserAction> {
        return when (model) {
            is ScreenState.HomeState -> {
                val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
                val state = model
                // Captured once, so the mini cart click handler reports the restaurant id that was
                // current when this state was bound.
                val restaurantId = presenter.getRestaurantId()

                // toolbar and image widget
                val shimmer = view.findViewById<AsphaltShimmer>(R.id.shimmerRestaurantHome)
                // The page placeholder is hidden as soon as real state arrives, independent of the
                // image load below.
                shimmer.hide()

                val restaurantAppBar = view.findViewById<RestaurantAppBar>(R.id.restaurantAppBar)
                restaurantAppBar.title = state.appBarInfo.title
                val headerTransparentToolbar = restaurantAppBar.findViewById<Toolbar>(R.id.emptyToolbar)

                // The transparent header toolbar copies the app bar title so both show the same
                // text.
                headerTransparentToolbar.title = restaurantAppBar.title


                val imgRestaurant = restaurantAppBar.findViewById<ImageView>(R.id.imgRestaurant)
                // With an image URL, the image is loaded at the view's current size and its
                // shimmer is hidden only on success; load errors go to an empty action and are
                // ignored. Without a URL, the image shimmer is hidden at once.
                state.appBarInfo.imageUrl?.also {
                    restaurantAppBar.loadImageSubscription = ImageLoader.loadImage(imgRestaurant, it, imgRestaurant.width, imgRestaurant.height,
                            DarkRoomFitType.CROP, 2131231427, 96)
                        .doOnSuccess(ShimmerHideAction(restaurantAppBar))
                        .subscribe(Actions.empty<Any, Any, Any, Any, Any, Any, Any, Any, Any>(), Actions.empty<Throwable, Any, Any, Any, Any, Any, Any, Any, Any>())
                } ?: run {
                    val shimmerImgRestaurant = restaurantAppBar.findViewById<AsphaltShimmer>(R.id.shimmerImgRestaurant)
                    shimmerImgRestaurant.hide()
                }

                // A closed restaurant (isOpen false) gets a grayscale image; an open one passes
                // false.
                ImageLoader.applyGrayScale(imgRestaurant, !state.appBarInfo.isOpen)

                // The scroll range of the app bar feeds the offset calculator that fades the map
                // button; the bottom bar and map button are brought in after layout (posted).
                view.offsetCalculator.totalRange = restaurantAppBar.totalScrollRange

                // adding dishes to list
                val dishListView = view.findViewById<DishListView>(R.id.dishListView)
                dishListView.setItems(state.items)
                // paddingBottom is in dp and is converted to pixels with the system display
                // metrics; for example 56 dp at density 3 gives 168 px of bottom padding under the
                // last dish.
                dishListView.setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, state.paddingBottom.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt())

                // Posted so the fab animation runs after the current layout pass has measured the
                // views.
                view.post {
                    view.animateInFabs()
                }
                (view.context as AppCompatActivity).invalidateOptionsMenu()

                // mini cart
                val miniCartView = view.findViewById<MiniCartView>(R.id.miniCartView)

                // A mini cart tap emits LocationSelected on the home view's location emitter; if
                // that emitter is null the tap does nothing.
                miniCartView.setClickListener {
                    view.locationEmitter?.onNext(MapEvents.LocationSelected(restaurantId))
                }

                // fab button
                val fabSection = view.findViewById<SectionFabView>(R.id.layoutSectionFab)
                val sections = state.sections
                // The section fab is visible only when at least one item has the dish view type; a
                // list holding only non-dish rows hides it.
                val hasDishes = state.items.any { item -> item.viewType == DishView.dishType }
                fabSection.sections = sections
                fabSection.setVisibility(if (hasDishes) View.VISIBLE else View.GONE)

                // Both fab callback sources observe the same fab view and are merged into one
                // stream.
                val fabCallbacks  = Observable.merge(
                        Observable.create<UserAction>(SectionFabCallback1(fabSection), Emitter.BackpressureMode.LATEST),
                        Observable.create<UserAction>(SectionFabCallback2(fabSection), Emitter.BackpressureMode.LATEST)
                )

                val dishListViewCallback = Observable.create<UserAction>(DishListView.UserActionsOnSubscribe<UserAction>(view.findViewById<DishListView>(R.id.dishListView)), Emitter.BackpressureMode.LATEST)

                val appBarClickCallback = Observable.create<UserAction>(MapClickEmitterAction<Unit>(view), Emitter.BackpressureMode.LATEST)
                val appBarCallback = Observable.create<UserAction>(BackEmitterAction<Unit>(view), Emitter.BackpressureMode.LATEST)
                val appBarOffsetCallback = Observable.create<UserAction>(LocationEmitterAction<Unit>(view), Emitter.BackpressureMode.LATEST)

                // The coach mark view is added only when the delegate is not yet a child
                // (indexOfChild returns -1), so binding again does not add it twice; its action
                // subject is still returned on every bind.
                val coachMarkCallback = if (state.shouldDisplayShareCoachmark) {
                    if (view.indexOfChild(view.viewDelegate) == -1) {
                        view.viewDelegate.layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        view.addView(view.viewDelegate)
                        // The coach mark is anchored to the share menu item looked up inside the
                        // home view.
                        view.viewDelegate.showCoachMark(
                                OnboardStep(
                                        view.findViewById(R.id.action_share),
                                        CoachMarkData(
                                                view.context.getString(2131887018),
                                                view.context.getString(2131887017),
                                                view.context.getString(2131887019),
                                                2131231593,
                                                com.obvaria.app.initgps.R.color.gf_white,
                                                2131100011,
                                                2131100045),
                                        8,
                                        16
                                ))
                    }
                    view.viewDelegate.actionSubject
                } else {
                    // Without a coach mark this source completes immediately and contributes
                    // nothing to the merge.
                    Observable.empty<UserAction>()
                }


                // The merged stream completes only after all six sources complete, and an error
                // from any single source ends it.
                Observable.merge(fabCallbacks, dishListViewCallback, appBarClickCallback, appBarCallback, appBarOffsetCallback, coachMarkCallback)
            }
            else -> {
                Observable.never()
            }
        }
    }

    override fun onRefresh() {
    }

    override fun navigateToPage(page: Page, bundleBuilder: ((Bundle) -> Unit)?, requestCode: Int) {
    }

    /**
     * No action is offered for errors here; the returned stream never emits.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> {
        return Observable.never()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreate, so presenter and featureConfig are set by
        // the time onCreateOptionsMenu reads them; the cast fails if the application is not a
        // GoFoodDepsProvider.
        activity!!
                .application
                .let { it as GoFoodDepsProvider }
                .foodBaseComponent().restaurantProfileComponent(RestaurantProfileModule()).visitRestaurantProfilePage(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Each menu resource is inflated independently, so both, either or neither may be present
        // depending on the favourite state and the feature flag.
        if (presenter.isFavourite()) {
            inflater?.inflate(2131558408, menu)
        }
        if (featureConfig.isFeatureEnabled01()) {
            inflater?.inflate(2131558409, menu)
        }
        // Stored even when nothing was inflated, so later findItem calls simply return null.
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Search and share are forwarded as MapEvents, share carrying the presenter's cuisine; the
     * superclass result is returned, so the item is not marked handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            actionListener?.invoke(MapEvents.Search)
        } else if (item.itemId == R.id.action_share) {
            actionListener?.invoke(MapEvents.Share(presenter.getCuisine()))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        parentView = inflater.inflate(2131493268, container, false)
        return parentView
    }

    override fun onStart() {
        super.onStart()
        // Attach in onStart pairs with detach in onStop, so the presenter drives the view only
        // while it is started; setup follows attach so the dish action presenter is obtained from
        // an attached presenter.
        presenter.attach(this)
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        view.setup(presenter.getDishActionPresenter())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1001 is the request code used by shareRestaurant, so this branch handles the
            // contacts tray result.
            1001 -> when (resultCode) {
                Activity.RESULT_OK ->
                    data?.run {
                        // getStringExtra can return null here, and a null value is skipped;
                        // only a non-empty value replaces the
                        // restaurant id.
                        getStringExtra("SERVICE_NAME")?.let {
                            if (it.isNotEmpty()) {
                                presenter.shareChannel(it)
                            }
                        }

                    }
            }
        }
    }

    override fun onStop() {
        // The presenter is detached before the superclass stop runs.
        presenter.detach()
        super.onStop()
    }

    override fun onRetry() {
        // Only runs when the share item exists: it shows the progress view in place of the item,
        // and the app bar scrim is shown only for a non-zero scroll range, so a range of 0 hides
        // it.
        menu?.findItem(R.id.action_share)?.let { shareItem ->
            shareItem.actionView = progressView
            view!!.findViewById<RestaurantAppBar>(R.id.restaurantAppBar).apply {
                val scrollRange = totalScrollRange
                scrimVisible = scrollRange != 0
                setToolbarAlpha(scrollRange)
            }
        }
    }

    override fun hideMenu() {
        // Removes the progress view that onRetry placed on the share item.
        menu?.findItem(R.id.action_share)?.actionView = null
    }

    /**
     * Parameters are read from the hosting activity's intent through an extension function.
     */
    override fun getRestaurantParams(): RestaurantParams = activity!!.intent.getRestaurantParams()


    /**
     * Acts only when both dishId and deepLinkFlag are non-null: collapses the app bar, posts the
     * deep-link runnable so it runs after pending layout, and raises the delegate's elevation to
     * 12 dp in pixels (36 px at density 3).
     */
    override fun openDeepLink(dishId: String?, deepLinkFlag: DeepLinkFlag?) {
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        if (dishId != null && deepLinkFlag != null) {
            view.findViewById<RestaurantAppBar>(R.id.restaurantAppBar).setExpanded(false)
            view.findViewById<DishListView>(R.id.dishListView)
                    .post(DishListView.DeepLinkRunnable(view.findViewById<DishListView>(R.id.dishListView), deepLinkFlag, dishId))
            ViewCompat.setElevation(view.viewDelegate, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().getDisplayMetrics()).toInt().toFloat())
        }
    }

    override fun showTitle(id: String) {
        val homeView = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        // Scrolls the home view to the dish with the given id.
        homeView.scrollToDish(id)
    }

    override fun openLink(link: String) {
        // The link is parsed as a URI and opened through the router with the hosting activity.
        FoodRouter.openUri(activity!!, Uri.parse(link))
    }

    override fun openDiscovery(discovery: Discovery, categoryCode: String) {
        // The restaurants page receives the category code and the discovery source in its bundle.
        router.launch(context!!, Page.RESTAURANTS) {
            putString("category_code", categoryCode)
            putParcelable("discovery_source", discovery)
        }
    }

    override fun hideDisabledItemInfo() {
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        // Closes any open dish trays; the returned flag is not used here.
        view.findViewById<DishListView>(R.id.dishListView).presenter?.dismissAllTrays()
    }

    /**
     * Navigates to the manual order destination; the pop animations reuse the enter and exit
     * animations.
     */
    override fun showProgress() {
        parentView
                .navigateTo(R.id.actionManualOrder, Bundle(), NavOptions.Builder().apply {
                    enterAnim = 2130772001
                    exitAnim  = 2130771999
                    popEnterAnim = 2130772001
                    popExitAnim = 2130771999
                }.build())
    }

    override fun hideProgress() {
        view!!.findViewById<RestaurantHomeView>(R.id.mainPage).run {
            // The app bar is locked before navigating to the dish search destination.
            findViewById<RestaurantAppBar>(R.id.restaurantAppBar).locked = true
        }
        parentView.navigateTo(R.id.actionSearchDishes, Bundle())
    }

    override fun showError() {
        // Navigates to the details destination with its own exit animation.
        parentView
                .navigateTo(R.id.actionDetailsPage, Bundle(), NavOptions.Builder().apply {
                    enterAnim = 2130772001
                    exitAnim = 2130772000
                    popEnterAnim = 2130772001
                    popExitAnim = 2130772000
                }.build())
    }

    /**
     * Opens the contacts tray for result code 1001; the extension message carries the restaurant
     * info serialized with Gson and a label built from a string resource plus a fixed suffix.
     */
    override fun shareRestaurant(restaurantInfo: ShareableRestaurantInfo) {
        startActivityForResult( ConversationsContactsTrayActivity.createIntent(
                activity as Context,
                restaurantInfo.restaurantLink,
                ExtensionMessage(
                    "com.obvaria.food.conversations.RESTAURANT_SHARING_EXTENSION",
                    "",
                    1,
                    Gson().toJson(restaurantInfo),
                    "${getString(2131887020)} \uD83C\uDF74",
                    1L,
                    null
            )
        ), 1001)
    }

    /**
     * If the cart accepts items from this restaurant, true is emitted at once; otherwise the
     * change-restaurant tray is shown, the cart is cleared when its result is true, and that
     * result is passed on either way.
     */
    override fun observeFavourite(restaurant: RestaurantV2, cartService: CartService): Single<Boolean> {
        return (activity as Context).let {
            if (cartService.canAddFromRestaurant(restaurant.id)) {
                Single.just(true)
            } else {
                val cartItems = TrayFactory.showChangeRestoTray(it as Activity).doOnSuccess { if (it) cartService.clear() }
                cartItems
            }
        }
    }

    /**
     * The flag marks checkout as opened from this page, and the params carry the merchant
     * discovery source, the discovery and the optional location.
     */
    override fun goToCheckoutPage(discovery: Discovery, location: String?) {
        router.launch(context!!, Page.CHECKOUT) {
            putBoolean("is_from_restaurant_profile_page", true)
            putParcelable("checkout_params",
                CheckOutParams(
                        SourceOfDiscovery.MERCHANT.value,
                        discovery,
                        null,
                        location,
                        false,
                        null,
                        52))
        }
    }

    override fun showShareSheet() {
        // Launches the food home page without extra arguments.
        router.launch(context!!, Page.FOOD_HOME)
    }

    /**
     * Returns true (back consumed) when the section fab popup was showing and has been dismissed;
     * otherwise the dish list's dismissAllTrays decides, and a missing list presenter yields false
     * so back proceeds.
     */
    override fun handleBackPressed(): Boolean {
        var ret = true
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        val layoutSectionFab = view.findViewById<SectionFabView>(R.id.layoutSectionFab)
        val isFabVisible = layoutSectionFab.run {
            val actuallyVisible = this.popupWindow.let { it -> it?.isShowing ?: false }
            if (actuallyVisible) dismiss()
            actuallyVisible
        }
        if (!isFabVisible) {
            ret = view.findViewById<DishListView>(R.id.dishListView).presenter?.dismissAllTrays() ?: false
        }
        return ret
    }

    override fun isSharingEnabled(): Boolean {
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        // Sharing counts as enabled only while the delegate holds its cartView as a child.
        return view.viewDelegate.let { it.indexOfChild(it.cartView) != -1 }
    }

    override fun hideShareCoachMark() {
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        // Hides the coach mark that bindModel shows when shouldDisplayShareCoachmark is set.
        view.viewDelegate.hideCoachMark()
    }

    override fun showMenu() {
        val view = this.view!!.findViewById<RestaurantHomeView>(R.id.mainPage)
        view.viewDelegate.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
