/*
 * Hosts the food home screen as a fragment that renders view states given to bindModel and hands
 * the injected presenter streams of user actions. Dependencies are injected in onAttach, the
 * toolbar is set up and the presenter attached in onViewCreated, and each onStart subscribes to
 * the location settings stream and starts the presenter. onPause, onStop and onDestroyView dismiss
 * dialogs, unsubscribe and detach again. Actions travel through merged Observables: bindModel adds
 * an emitter that LayoutReadyAction uses after layout, and getLifecycleState adds an EmitterAction
 * stream that menu selections feed through actionCallback. Views are looked up through an id cache
 * that is emptied when the view is destroyed.
 */
package com.obvaria.food.ui.home


import app.core.TextPair
import app.core.ErrorDialogState
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ActionHolder
import app.core.CartService
import app.core.DeliveryLocationToolbar
import app.core.DialogCardFactory2
import app.core.DriverAction
import app.core.ErrorType
import app.core.FeatureConfig
import app.core.FoodHomeParams
import app.core.FoodHomeView
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.LocalConfig
import app.core.LocationSettingsState
import app.core.MarginScrollListener
import app.core.OngoingOrderAction
import app.core.PersistStore
import app.core.ReOpenTray
import app.core.ScreenDimens
import app.core.SearchPlaceholderView
import app.core.StringUtils
import app.core.SubscriptionHolder
import app.core.TrayAction
import app.core.MerchantNameSectionViewModel
import app.core.TrayFactory
import app.core.UserAction
import app.core.UserActions
import app.core.hide
import app.core.onVisibilityChange
import app.core.show
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.cart.Cart
import com.obvaria.food.model.Discovery
import com.obvaria.food.model.FoodAppState
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.checkout.CheckOutParams
import com.obvaria.food.ui.components.CompactDeliveryLocationView
import com.obvaria.food.ui.components.orders.OngoingOrderStatusView
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obvaria.food.viewmodels.VoucherSource
import com.obrivia.app.R
import kotlin.Pair
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.Single
import rx.Subscription
import java.util.HashMap

class HomePage : Fragment(), FoodHomeContract.View, ActionHolder {

    @Inject lateinit var router: FoodRouter
    @Inject lateinit var presenter: FoodHomeContract.FoodHomePresenter
    @Inject lateinit var localConfig: LocalConfig
    @Inject lateinit var featureConfig: FeatureConfig
    @Inject lateinit var persistStore: PersistStore
    /**
     * Set only by EmitterAction when its stream is subscribed, and each subscription replaces it.
     * While it is null, menu selections are dropped.
     */
    private var actionCallback: ((UserAction) -> Unit)? = null
    /**
     * The two listeners are separate instances with the same 66dp margin, converted with the
     * system display metrics. This lets updateScrollListener add or remove one without touching
     * the other.
     */
    private val startMargin = MarginScrollListener(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, Resources.getSystem().displayMetrics).toInt())
    private val endMargin = MarginScrollListener(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, Resources.getSystem().displayMetrics).toInt())
    /**
     * Captured when the stream created in bindModel is subscribed. LayoutReadyAction reads it
     * after layout to emit card-viewed actions.
     */
    private var emitter: Emitter<UserAction>? = null
    /**
     * Holds the location dialog that is currently shown, so onPause and onDestroyView can dismiss
     * it.
     */
    private var dialogCard: SingleActionDialogCard? = null
    private var locationListenerSubscription: Subscription? by SubscriptionHolder()
    private lateinit var socialActionView: View
    /**
     * Created lazily by findViewById and cleared in onDestroyView, so a recreated view never gets
     * entries from the old one.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Each creation stores a freshly constructed FoodAppState, serialized with the store's
        // gson, under the key "foodAppState".
        val foodAppState = FoodAppState()
        persistStore.preference.setString("foodAppState", persistStore.gson
                .toJson(foodAppState))
    }


    override fun onAttach(context: Context?) {
        super.onAttach(context)
        (activity!!.application as GoFoodDepsProvider).foodBaseComponent().foodHomeComponent(FoodHomeModule()).injectHomePage(this)
        activity!!.intent?.let {
            // Launch parameters are read from the hosting activity's intent, so the presenter has
            // them before onViewCreated attaches it.
            presenter.updateParams(RegexUtil.getFoodHomeParams(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131493262, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found on the host activity, so the host must be an AppCompatActivity
        // whose layout contains R.id.toolbar as a DeliveryLocationToolbar.
        val descriptor = (activity as AppCompatActivity).toolBar().apply {
            setSource(PoiSelectionSource.HOME_SCREEN)
            title = ""
            setLogo(localConfig.getBrand().getLogo())
        }

        // The feature flag chooses between the delivery-location header and a plain title.
        RegexUtil.runIfElse(featureConfig.isLocationViewEnabled(), descriptor::showDeliveryLocation, descriptor::showTitle)

        // Attached last, after the toolbar is configured, so anything the presenter does on attach
        // sees the final toolbar state.
        presenter.attach(this)
    }

    override fun onStart() {
        super.onStart()
        findViewById<OngoingOrderStatusView>(R.id.ongoingOrderStatusView)!!.run {
            // Inside run, presenter resolves to the status view's own presenter, which attaches
            // the view itself. onStop detaches it again.
            presenter.attach(this)
        }
        // The subscription is kept in a SubscriptionHolder delegate and unsubscribed in onPause.
        // Because onStart subscribes again, a resumed screen listens anew. A Satisfied state opens
        // the dialog from createGpsPermissionDialog, Unavailable opens the one from
        // createGpsActivationDialog, and any other state refreshes the presenter.
        locationListenerSubscription = presenter.getStateStream().subscribe({
            when (it) {
                is LocationSettingsState.Satisfied -> {
                    showGPSEnabledDialog()
                }
                is LocationSettingsState.Unavailable -> {
                    showLocationPermissionDialog()
                }
                else -> {
                    presenter.refresh()
                }
            }
        }, {
            // Errors of the location state stream are ignored.
        })
        presenter.start()
    }

    override fun onStop() {
        findViewById<OngoingOrderStatusView>(R.id.ongoingOrderStatusView)!!.presenter.detach()
        super.onStop()
    }

    override fun bindModel(model: FoodHomeContract.ViewState): Observable<UserAction> {
        val homeModel = model
        findViewById<AsphaltShimmer>(R.id.shimmerFoodHome)?.hide()
        // The start-margin listener is enabled only while the presenter reports it is not active.
        updateScrollListener(!presenter.isActive(), startMargin)

        val cardsActionStream = when (homeModel) {
            is FoodHomeContract.ViewState.HomeViewState -> {
                // socialActionView is assigned only in onCreateOptionsMenu, so this branch needs
                // the options menu to exist already. An empty recommendation string hides the
                // count badge.
                if (localConfig.isSocialEnabled()) {
                    homeModel.newRecommendation.let {
                        socialActionView.findViewById<TextView>(R.id.txtSocialCount).apply {
                            text = it
                            visibility = if (StringUtils.isEmpty(it)) View.GONE else View.VISIBLE
                        }
                    }
                }

                // The coach mark is shown only when both the view state and the feature flag allow
                // it.
                findViewById<FoodHomeView>(R.id.foodHomeView)!!.render(homeModel.cards,
                        homeModel.showLocationPickerCoachMark and featureConfig.isCoachMarkEnabled(), homeModel.foodHomeThemeImgUrl)
            }
            else -> Observable.never<UserAction>()
        }

        // Three sources are merged: card actions, voucher bar actions, and an emitter-backed
        // stream whose emitter is stored for LayoutReadyAction. Subscribing to the card stream
        // registers LayoutReadyAction's one-shot layout listener. LATEST backpressure keeps only
        // the newest pending action when the subscriber falls behind.
        return Observable.merge(
                cardsActionStream.doOnSubscribe(LayoutReadyAction(this)),
                VoucherBar.createActionStream(findViewById<VoucherBar>(R.id.voucherBar)!!,
                        source = VoucherSource.FOOD_HOME) as Observable<UserAction>,
                Observable.create<UserAction>({ emitter -> setEmitter(emitter) }, Emitter.BackpressureMode.LATEST))
    }

    override fun ongoingOrderActions(): Observable<UserAction> =
            findViewById<OngoingOrderStatusView>(R.id.ongoingOrderStatusView)!!
                    .userActions(presenter.getSearchState().launchSource, featureConfig.isOngoingOrderStatusEnabled())

    /**
     * DriverNotFound and DriverCancellation each open a tray naming the booking's restaurant; the
     * cancellation tray passes ReOpenTray.NoOp. Any other driver action yields a stream that never
     * emits.
     */
    override fun ongoingOrderErrors(ongoingOrderErrorStatusType: DriverAction): Observable<TrayAction> =
            when (ongoingOrderErrorStatusType) {
                is DriverAction.DriverNotFound -> TrayFactory.showDriverNotFoundTray(activity!!,
                        MerchantNameSectionViewModel(ongoingOrderErrorStatusType.booking.cart.restaurant.name)).toObservable()
                is DriverAction.DriverCancellation -> TrayFactory.showDriverCancelledTray(activity!!,
                        MerchantNameSectionViewModel(ongoingOrderErrorStatusType.booking.cart.restaurant.name),
                        ReOpenTray.NoOp).toObservable()
                else -> Observable.never()
            }

    /**
     * Builds the location request from this location view's source, with null as the second
     * argument.
     */
    private fun CompactDeliveryLocationView.buildRequest(): Completable = presenter.buildRequest(source, null)

    private fun AppCompatActivity.toolBar(): DeliveryLocationToolbar = this.findViewById(R.id.toolbar)

    override fun checkCartConflict(cart: Cart, cartService: CartService): Observable<Boolean> {
        // If the cart can take items from this restaurant, true is emitted without a tray.
        // Otherwise the change-restaurant tray decides: a true answer clears the cart first and is
        // then emitted, and false is emitted as is.
        return (if (cartService.canAddFromRestaurant(cart.restaurant.id)) {
            Single.just(true)
        } else {
            TrayFactory.showChangeRestoTray(context!! as Activity)
                    .doOnSuccess { if (it) cartService.clear() }
        }).toObservable()
    }

    override fun getViewSource(): String {
        return presenter.getSearchState().launchSource
    }


    override fun getLocationState(): rx.Completable {
        val toolbar = (activity as AppCompatActivity).toolBar()
        // A hidden location view means no location is needed, so the Completable finishes at once.
        return if (toolbar.locationView.visibility == View.VISIBLE)
            toolbar.locationView.run { buildRequest() } else Completable.complete()
    }

    override fun navigateToPage(page: Page, extras: ((Bundle) -> Unit)?, requestCode: Int) {
        // The launch source is switched to the homepage before the router opens the page for a
        // result.
        trackSource(SourceOfDiscovery.HOMEPAGE.value
        )
        router.launchForResult(activity as Context, page, extras, requestCode)
    }

    override fun onPause() {
        dialogCard?.dismiss()
        dialogCard = null
        // Stops the location-state listener that onStart subscribed, so dialogs cannot open while
        // the fragment is paused.
        locationListenerSubscription?.unsubscribe()
        super.onPause()
    }

    override fun onDestroyView() {
        dialogCard?.dismiss()
        dialogCard = null
        // Detaches the presenter attached in onViewCreated. The cache is cleared after super so
        // the next view hierarchy is looked up fresh.
        presenter.detach()
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLifecycleState(): Observable<UserAction> {
        // Merges search-box actions, toolbar location actions, menu actions bridged by
        // EmitterAction, and the visibility of the ongoing-order view. Visibility is mapped to
        // true when the emitted value is 0, the value of View.VISIBLE.
        return Observable.merge(
                findViewById<SearchPlaceholderView>(R.id.searchPlaceholder)!!.actions(),
                (activity as AppCompatActivity).toolBar().locationView.actionsSubject,
                Observable.create(EmitterAction(this), Emitter.BackpressureMode.LATEST),
                findViewById<OngoingOrderStatusView>(R.id.ongoingOrderStatusView)!!.onVisibilityChange().map {
                    OngoingOrderAction.ActionOngoingOrderStatusVisibility(it == 0)
                })
    }

    override fun setScrollListenerEnabled(enabled: Boolean) {
        updateScrollListener(enabled, endMargin)
    }

    // Removes the listener from the card list and adds it back only when enabled.
    private fun updateScrollListener(enabled: Boolean, listener: RecyclerView.OnScrollListener) {
        // Removing before adding means repeated calls with enabled true leave one registration,
        // not duplicates.
        findViewById<RecyclerView>(R.id.listFoodHome)!!.removeOnScrollListener(listener)
        if (enabled) {
            findViewById<RecyclerView>(R.id.listFoodHome)!!.addOnScrollListener(listener)
        }
    }

    override fun goToReviewOrder(sourceAndDiscovery: Pair<String, Discovery>, location: String?) {
        val launchSource = sourceAndDiscovery.first
        val discovery = sourceAndDiscovery.second
        // The checkout screen is launched first, and the launch source is recorded afterwards from
        // the same pair.
        router.launch(context!!, Page.CHECKOUT, {
            putParcelable("checkout_params",
                    CheckOutParams(launchSource, discovery,
                            null,
                            location,
                            false,
                            null,
                            52))
        })
        trackSource(launchSource)
    }

    override fun handleDeepLink(uri: Uri) {
        trackSource(SourceOfDiscovery.HOMEPAGE.value)
        // The URI is parsed and resolved into intents. Below Lollipop they are sent as a one-shot
        // PendingIntent; otherwise they start as an activity stack. If parsing or resolution gives
        // null, FoodRouter.openUri handles the URI instead.
        activity.let { activity ->
            router.parser.parseUri(uri.toString())?.let {
                router.resolveDeepLink(activity!!, it, uri.toString())
            }?.apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    PendingIntent.getActivities(activity, 0, toTypedArray(),
                            PendingIntent.FLAG_ONE_SHOT).send()
                } else activity!!.startActivities(toTypedArray())
            } ?: FoodRouter.openUri(activity!!, uri)
        }
    }

    /**
     * With no activity, or when the error is not an ErrorDialogState, a stream that never emits is
     * returned.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> = activity?.let {
        when (error) {
            is ErrorDialogState -> error.createErrorObservable(it)
            else -> Observable.never()
        } ?: Observable.never()
    } ?: Observable.never()

    override fun showShimmer() {
        findViewById<AsphaltShimmer>(R.id.shimmerFoodHome)!!.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        // The menu is inflated from a numeric resource id, and the social item's action view is
        // wired to run the same selection path as a normal tap.
        inflater?.inflate(2131558407, menu)
        val item = menu.findItem(R.id.action_social)
        socialActionView = item.actionView
        socialActionView.setOnClickListener({ onOptionsItemSelected(item) })
        item.isVisible = localConfig.isSocialEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both items become actions only while an EmitterAction subscription has set
            // actionCallback. The super result is returned in every case.
            R.id.action_my_resto -> actionCallback?.invoke(UserActions.MyRestoOrderList)
            R.id.action_social -> actionCallback?.invoke(UserActions.SocialFeed)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun openNetworkSettings() {
        (activity as Activity).startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
    }

    override fun back() {
        activity!!.onBackPressed()
    }

    override fun clearDeepLinkExtras() {
        // Both voucher extras are removed from the activity intent, so later reads of that intent
        // no longer see them.
        if (activity!!.intent.hasExtra("GO_POINTS_VOUCHER_ID")) {
            activity!!.intent.removeExtra("GO_POINTS_VOUCHER_ID")
        }
        if (activity!!.intent.hasExtra("voucher_id")) {
            activity!!.intent.removeExtra("voucher_id")
        }
    }

    override fun isCardListVisible(): Boolean {
        return findViewById<FoodHomeView>(R.id.foodHomeView)!!.hasItems()
    }

    override fun onOffsetChanged(offsetPixel: Int, offsetPercent: Int) {
        activity?.run {
            findViewById<DeliveryLocationToolbar>(R.id.toolbar)?.run {
                val view = locationView
                // Runs only when either offset is at most the screen width, and the percent is
                // clamped to that width. Below 125 the top container stays fully opaque, the
                // chevron stays transparent, and the bottom padding is base plus op times ratio2.
                // At 125 or above, the chevron alpha is f = op times ratio and the top alpha is 1
                // minus (f + 0.3). For example, offsetPercent 100 gives alpha 1 and 0 and padding
                // base plus 100 times ratio2.
                if (offsetPixel <= ScreenDimens.width() || offsetPercent <= ScreenDimens.width()) {
                    var f = 0.0f
                    val op = Math.min(offsetPercent, ScreenDimens.width()).toFloat()
                    if (offsetPercent >= 125) {
                        f = 0.0f + ((op) * ScreenDimens.ratio())
                    }
                    val tcv = if (offsetPercent >= 125) 1 - (f + 0.3f) else 1.0f
                    view.findViewById<LinearLayout>(R.id.llTopContainer).alpha = tcv
                    view.findViewById<ImageView>(R.id.imgBottomChevron).alpha = f
                    view.findViewById<RelativeLayout>(R.id.llBottomContainer).apply {
                        setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                ScreenDimens.base() + (op * ScreenDimens.ratio2()).toInt())
                    }
                }
            }
        }
    }


    override fun hideContent() {
        findViewById<RecyclerView>(R.id.listFoodHome)?.hide()
        findViewById<VoucherBar>(R.id.voucherBar)?.hide()
    }

    override fun hideCoachMark() {
        findViewById<FoodHomeView>(R.id.foodHomeView)!!.cartContainer.hideCoachMark()
    }

    override fun isCoachMarkShowing(): Boolean {
        return findViewById<FoodHomeView>(R.id.foodHomeView)!!
                .cartContainer.run {
            // The coach mark counts as showing while cartView is a child of the cart container.
            indexOfChild(cartView) != -1
        }
    }

    private fun trackSource(launchSource: String) {
        // Rebuilds the params from the current search state with only the launch source replaced,
        // then hands them back to the presenter.
        presenter.updateParams(FoodHomeParams.withLaunchSource(
                presenter.getSearchState(), launchSource))
    }

    override fun showChangeRestoTray(): Single<Boolean> =
            activity?.let {
                // Without an attached activity no tray can be shown, and false is returned.
                TrayFactory.showChangeRestoTray(it as Activity)
            } ?: Single.just(false)

    private fun setEmitter(it: Emitter<UserAction>) {
        emitter = it
    }

    internal fun getEmitter(): Emitter<UserAction>? {
        return emitter
    }

    internal fun scrollToCard() {
        // Scrolls only when the search state names a card template and the list already has items.
        presenter.getSearchState().cardTemplate?.let {
            if (findViewById<FoodHomeView>(R.id.foodHomeView)!!.hasItems()) {
                findViewById<FoodHomeView>(R.id.foodHomeView)!!.scrollToCard(it)
            }
        }
    }


    private fun showGPSEnabledDialog() {
        // Each dialog's action calls back(), which sends a back press to the activity. The dialog
        // is stored so the lifecycle methods can dismiss it.
        DialogCardFactory2.createGpsPermissionDialog(context!!, this::back).apply {
            show()
        }.also {
            dialogCard = it
        }
    }


    private fun showLocationPermissionDialog() {
        DialogCardFactory2.createGpsActivationDialog(context!!, this::back).apply {
            show()
        }.also {
            dialogCard = it
        }
    }

    internal fun setActionCallback(actionCallback: ((UserAction) -> Unit)?) {
        this.actionCallback = actionCallback
    }

    // Looks up a view of this fragment's layout and caches the result by id.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T? {
        // A null cache entry counts as a miss, so ids not found are searched again on each call.
        // With no fragment view, null is returned and nothing is cached.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T?
    }

}
