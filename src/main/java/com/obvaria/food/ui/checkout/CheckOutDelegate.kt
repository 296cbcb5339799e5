/*
 * Connects the checkout screen's views to its presenter. It implements the view contract, so the
 * presenter pushes dish lists, payment summaries, loading shimmers and button states into it. User
 * and tray actions flow back as Rx streams merged from view-level observables. The annotated
 * lifecycle methods set up listeners and initial visibility on create, call the presenter's
 * onAttach and onViewDetached on start, onDetach on stop and onDestroyView on destroy. Views are
 * looked up by id on each call, and feature and local config flags choose which of two payment
 * selector and summary layouts are visible.
 */
package com.obvaria.food.ui.checkout


import app.core.ErrorDialogState
import afu.org.checkerframework.checker.regex.RegexUtil
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.util.DiffUtil
import android.support.v7.widget.Toolbar
import kotlinx.android.synthetic.main.layout_dishes_cross_sell.view.dishesCrossSell
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.cart.CartRestaurant
import com.obvaria.food.model.Discovery
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.components.FullSizedDeliveryLocationView
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.VoucherSource
import com.obrivia.app.R
import app.core.BackHandler
import app.core.CheckOutPresenter
import app.core.CrossSellAdapter
import app.core.DishDiffCallback
import app.core.DishListAdapter
import app.core.DishesCrossSellView
import app.core.ErrorType
import app.core.FeatureConfig
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.GutterLayout
import app.core.InflatedLinearLayout
import app.core.LocalConfig
import app.core.OrderItemsHeaderView
import app.core.PayLaterTncView
import app.core.PaymentOptionView2
import app.core.PaymentOptionViewModel
import app.core.PaymentSummaryDetailV2
import app.core.PaymentLabel
import app.core.RatingLocaleSpec
import app.core.TextPair
import app.core.UserAction
import app.core.PaymentSummaryRow
import app.core.PriceBreakdownView2
import app.core.PaymentSummaryView2
import app.core.OrderSummaryView2
import app.core.PlaceOrderButtonViewV2
import app.core.PriceBreakdownView
import app.core.ReOpenTray
import app.core.RestaurantAction
import app.core.TrayAction
import app.core.IllustrationSpec
import app.core.TrayActions
import app.core.createPositiveNegativeTray
import app.core.hide
import app.core.highLight
import app.core.showChangeRestoTray
import app.core.show
import app.core.rxClick
import app.core.showInSingleActionTray
import app.core.TrayFactory.Companion.showDialogCard
import app.core.TrayFactory.Companion.showDismissibleTray
import app.core.showRestaurantClosedTray
import javax.inject.Inject
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.Single

/**
 * Wraps the activity it draws into; its annotated lifecycle methods run only if it is registered
 * as an observer of that activity's lifecycle.
 */
class CheckOutDelegate(private val activity: CheckOutActivity) : CheckOutContract.View {
  /**
   * The four lateinit fields are expected to be filled by bindCheckOut in init; reading one before
   * that throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: CheckOutContract.Presenter
  @Inject
  lateinit var featureConfig: FeatureConfig
  @Inject
  lateinit var localConfig: LocalConfig
  @Inject
  lateinit var router: FoodRouter

  /**
   * Runs during construction, so injection happens before any contract method; the cast throws
   * ClassCastException if the application does not implement GoFoodDepsProvider.
   */
  init {
    (activity.application as GoFoodDepsProvider)
        .foodBaseComponent().checkOutComponent(CheckOutModule()).bindCheckOut(this)
  }

  /**
   * Handles only ItemsViewState and ignores every other state; it always returns
   * Observable.never(), so user actions come from getLifecycleState and the show methods instead.
   */
  override fun onModelChanged(model: CheckOutContract.ViewState): Observable<out UserAction> {
    if (model is CheckOutContract.ViewState.ItemsViewState) {
      with(activity) {
        val listItemsInCart = findViewById<DishListView>(R.id.listItemsInCart)
        val dishesAdapter = listItemsInCart.adapter as DishListAdapter

        dishesAdapter.setDishes(model.items)

        // The toast needs an activity resolved from the list's context; if none is found, the
        // toast is skipped but presenter.onViewAttached still runs.
        if (model.isPriceChanged) {
          RegexUtil.findActivity(listItemsInCart.context)?.let {
            showToast(it, ToastDuration.SHORT, listItemsInCart.context.getString(2131887011), 2131231589)
          }
          presenter.onViewAttached()
        }

        // The toolbar and its title are set again on each items state, so a changed restaurant
        // name shows up on the next render.
        setSupportActionBar(findViewById<Toolbar>(R.id.itemReviewToolBar))
        configureActionBar()
        // An empty or whitespace-only restaurant name falls back to the generic shopping cart
        // title.
        val title = if (model.restaurant.name.isBlank())
          getString(R.string.gf_shopping_cart) else model.restaurant.name
        supportActionBar?.title = title
      }
    }
    return Observable.never()
  }

  @Suppress("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    val dishListView = activity.findViewById<DishListView>(R.id.listItemsInCart)
    // The list listener is set here, before onStart attaches the presenter, so dish events have a
    // handler from the first frame.
    dishListView.setListener(presenter.dishListListener())

    val nestedScrollView = activity.findViewById<NestedScrollView>(R.id.nestedPaymentScrollView)
    activity.setScrollAnchor(nestedScrollView)

    activity.findViewById<FullSizedDeliveryLocationView>(R.id.deliveryLocationView)
        .setSource(PoiSelectionSource.BOOKING_SCREEN)

    // With merged=false and the card view enabled, the payment method view is visible; with
    // merged=true it is gone whatever the card flag says.
    val isPaymentSelectorMerged = featureConfig.isPaymentSelectorMergedEnabled()
    val paymentMethodView = activity.findViewById<PaymentOptionView2>(R.id.paymentMethodView)
    paymentMethodView.visibility =
        if (!isPaymentSelectorMerged && localConfig.isPaymentCardViewEnabled()) View.VISIBLE else View.GONE
    // The gutter copies the payment method view's visibility, so it never shows as an empty
    // spacer.
    activity.findViewById<GutterLayout>(R.id.gutterListItemsInCart).visibility =
        if (paymentMethodView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    val placeOrderButtonViewV2 = activity.findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2)
    placeOrderButtonViewV2.showRedesignPaymentSelectorMerged = isPaymentSelectorMerged
    placeOrderButtonViewV2.shouldShownPaymentCardView = localConfig.isPaymentCardViewEnabled()

    // Exactly one summary pair is visible: the V2 summary and V2 place-order button when the flag
    // is on, otherwise the older breakdown and order summary.
    val isPaymentSummaryV2 = featureConfig.isPaymentSummaryV2Enabled()
    activity.findViewById<PriceBreakdownView2>(R.id.paymentSummaryView).visibility =
        if (!isPaymentSummaryV2) View.VISIBLE else View.GONE
    activity.findViewById<OrderSummaryView2>(R.id.placeOrderButtonView).visibility =
        if (!isPaymentSummaryV2) View.VISIBLE else View.GONE
    activity.findViewById<PaymentSummaryView2>(R.id.paymentSummaryViewV2).visibility =
        if (isPaymentSummaryV2) View.VISIBLE else View.GONE
    placeOrderButtonViewV2.visibility = if (isPaymentSummaryV2) View.VISIBLE else View.GONE

    // Starts the screen with shimmers running and both place-order buttons disabled until the
    // presenter delivers data.
    onDestroyView2()

    // Both casts throw ClassCastException if the injected presenter is not a CheckOutPresenter;
    // the cross-sell view and presenter get direct references to each other here.
    activity.findViewById<DishesCrossSellView>(R.id.crossSellView)
        .attachPresenter(presenter as CheckOutPresenter)
    (presenter as CheckOutPresenter).dishListView = activity.findViewById(R.id.listItemsInCart)
  }

  @Suppress("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    // The presenter is attached first and then notified through onViewDetached, in that order,
    // every time the activity starts.
    presenter.onAttach(this)
    presenter.onViewDetached()
  }

  @Suppress("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    // Paired with onAttach in onStart, so the presenter is attached only while the activity is
    // started.
    presenter.onDetach()
  }

  @Suppress("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    presenter.onDestroyView()
  }

  /**
   * An empty list hides the cross-sell section and leaves its adapter unchanged; a non-empty list
   * shows it and updates the adapter in place.
   */
  override fun renderDishes(promoDishesFromCart: List<DishListItem.DishItem>) {
    val hasCrossSell = promoDishesFromCart.isNotEmpty()
    val crossSellView = activity.findViewById<DishesCrossSellView>(R.id.crossSellView)
    crossSellView.visibility = if (hasCrossSell) View.VISIBLE else View.GONE
    if (hasCrossSell) {
      with(crossSellView.dishesCrossSell.adapter as CrossSellAdapter) {
        // The old list is captured before reassignment, so the diff compares previous and new
        // dishes; detectMoves=false reports reordering as removals and insertions.
        val oldList = dishes
        dishes = promoDishesFromCart
        val diff = DiffUtil.calculateDiff(DishDiffCallback(oldList, dishes), false)
        // Dispatching the diff instead of rebinding everything lets the adapter animate only the
        // rows that changed.
        diff.dispatchUpdatesTo(this)
      }
    }
  }

  /**
   * The deep-link flag takes precedence. Otherwise a parcelable under "checkout_params" is used.
   * If neither exists, params are built from the "source" extra, the intent's discovery and the
   * auto-review flag, which defaults to false.
   */
  override fun getCheckOutParams(): CheckOutParams {
    with(activity.intent) {
      return when {
        getBooleanExtra("is_deep_link_flag", false) -> {
          with(RegexUtil.getDeepLinkParams(extras)) {
            CheckOutParams(
                SourceOfDiscovery.DEEP_LINK.value,
                Discovery(SourceOfDiscovery.DEEP_LINK.value, this.url),
                this, null, false, null)
          }
        }

        else ->
          getParcelableExtra<CheckOutParams>("checkout_params")
              ?: CheckOutParams(
                  getStringExtra("source"),
                  Discovery.FROM_INTENT(this),
                  null, null, getBooleanExtra("intent_auto_review", false), null
              )
      }
    }
  }

  /**
   * The cart list, the voucher bar and the delivery location view, in that order, may consume the
   * back press; returns true when one of them did.
   */
  fun handleBackPressed(): Boolean =
      listOf(R.id.listItemsInCart, R.id.voucherBarView, R.id.deliveryLocationView).any {
        (activity.findViewById<View>(it) as? BackHandler)?.handleBackPressed() == true
      }

  /**
   * Resetting the cart closes the whole checkout screen.
   */
  override fun resetCart() {
    activity.finish()
  }

  /**
   * Merges the header's add-more actions with the delivery location view's actions into one stream
   * for the presenter.
   */
  override fun getLifecycleState(): Observable<out UserAction> {
    val addMoreActions = activity.findViewById<OrderItemsHeaderView>(R.id.orderItemsHeaderView).actions()
    return Observable.merge(
        addMoreActions,
        activity.findViewById<FullSizedDeliveryLocationView>(R.id.deliveryLocationView).actions())
  }

  override fun clearCart() {
    // Leaves the screen by routing through the activity's own back handling instead of calling
    // finish directly.
    activity.onBackPressed()
  }

  /**
   * Merges the terms view's confirm clicks with the dialog card's own stream, so the presenter
   * sees both the activate tap and the tray's outcome.
   */
  override fun showPaymentOptions(payLaterIntroViewModel: PaymentOptionViewModel): Observable<out TrayAction> {
    val viewBinder = PayLaterTncView(activity)
    return Observable.merge(
        viewBinder.bind(payLaterIntroViewModel),
        activity.showDialogCard(viewBinder, ReOpenTray.Never).toObservable())
  }

  override fun showDishesLoaded() {
    showToast(activity, ToastDuration.SHORT, activity.getString(R.string.gf_order_item_added))
  }

  override fun showPriceChanged() {
    showToast(activity, ToastDuration.SHORT, activity.getString(2131887054))
  }

  /**
   * The when has a single branch, so every ErrorType handled here must be an ErrorDialogState that
   * builds its own error stream.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> {
    // Any TextPair that is not an ErrorDialogState yields a stream that never emits.
    return when (error) {
      is ErrorDialogState -> error.createErrorObservable(activity)
      else -> Observable.never()
    }
  }

  /**
   * Intentionally empty; a refresh request has no view-side effect here.
   */
  override fun onRefresh() {
  }

  override fun navigateToPage(page: Page, block: (Bundle.() -> Unit)?, requestCode: Int) {
    // The requestCode lets the activity tell results from this page apart from the settings
    // screen, which uses 1.
    router.launchForResult(activity, page, block, requestCode)
  }

  override fun showPaymentInfo(paymentInfo: PaymentSummaryRow): Observable<out UserAction> {
    return activity.findViewById<PaymentOptionView2>(R.id.paymentMethodView)
        .observeActions(paymentInfo)
  }

  /**
   * Hides only the pay-later banner inside the payment method view.
   */
  override fun hideProgress() {
    activity.findViewById<PaymentOptionView2>(R.id.paymentMethodView)
        .findViewById<LinearLayout>(R.id.payLaterBanner).hide()
  }

  override fun showPaymentSummary(paymentSummary: PaymentLabel.PaymentBreakdown): Observable<out TrayAction> {
    // The older breakdown view and the order summary are bound to the same breakdown, and their
    // actions are merged.
    return Observable.merge(
        activity.findViewById<PriceBreakdownView2>(R.id.paymentSummaryView).bind(paymentSummary),
        activity.findViewById<OrderSummaryView2>(R.id.placeOrderButtonView).bind(paymentSummary)
    )
  }

  override fun showPaymentSummaryV2(paymentSummaryV2: PaymentSummaryDetailV2): Observable<out TrayAction> {
    return activity.findViewById<PaymentSummaryView2>(R.id.paymentSummaryViewV2).bind(paymentSummaryV2)
  }

  override fun showCartEvent(cartEvent: PaymentLabel): Observable<out TrayAction> {
    return activity.findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2).bind(cartEvent)
  }

  override fun showCartSummary(paymentSummaryDetailsViewModel: RatingLocaleSpec): Observable<out UserAction> {
    // A new tray view is built on every call, so its bindings never carry over from an earlier
    // tray.
    val tray = PriceBreakdownView(activity)

    return Observable.merge(
        tray.bindViewModel(paymentSummaryDetailsViewModel),
        activity.showDialogCard(tray, ReOpenTray.Never).toObservable())
  }

  override fun showPaymentOptionsList(paymentOptions: List<PaymentSummaryRow.PaymentMethodRow>): Observable<out UserAction> {
    // A fresh container is built on each call; the bind extension below adds one row per payment
    // method.
    val container = InflatedLinearLayout(activity)

    return Observable.merge(
        container.bind(paymentOptions),
        activity.showDialogCard(container, ReOpenTray.Never).toObservable())
  }

  override fun navigateToTopUp() {
    router.launchTopUp(activity)
  }

  /**
   * Unlike the other trays, which always pass ReOpenTray.Never, this one lets the caller choose
   * the reopen behaviour.
   */
  override fun showHighDemandTray(reOpenTray: ReOpenTray): Observable<TrayAction> {
    activity.run {
      return showDismissibleTray(
          IllustrationSpec.getDrawableIdNow(Illustration.FOOD_SPOT_HERO_SURGE_PRICE, this),
          getString(R.string.gf_high_demand_title),
          getString(2131886925),
          getString(R.string.gf_cta_got_it),
          reOpenTray)
    }
  }

  override fun showDisclaimerTray(): Observable<TrayAction> {
    activity.run {
      return showDismissibleTray(
          2131231604,
          getString(R.string.gf_disclaimer_title),
          getString(R.string.gf_disclaimer_body),
          getString(R.string.gf_cta_got_it),
          ReOpenTray.Never)
    }
  }

  override fun showVoucherUnavailableTray(): Observable<TrayAction> {
    activity.run {
      return showDismissibleTray(
          IllustrationSpec.getDrawableIdNow(Illustration.DEALS_SPOT_HERO_UNABLE_TO_USE_VOUCHER, this),
          getString(2131887071),
          getString(2131887070),
          getString(R.string.gf_cta_got_it),
          ReOpenTray.Never)
    }
  }

  /**
   * Uses the same booking-screen source that onCreate sets on this view, and passes the optional
   * restaurant id through.
   */
  override fun showAddressPicker(restaurantId: String?): Completable {
    return activity.findViewById<FullSizedDeliveryLocationView>(R.id.deliveryLocationView)
        .presenter.buildRequest(PoiSelectionSource.BOOKING_SCREEN, restaurantId)
  }

  override fun showVoucherBar(restaurant: CartRestaurant): Observable<TrayAction> {
    restaurant.run {
      // The cast is unchecked because the voucher bar's stream type is widened to TrayAction here.
      @Suppress("UNCHECKED_CAST")
      return VoucherBar.createActionStream(activity.findViewById<VoucherBar>(R.id.voucherBarView),
          id, brand.id, source = VoucherSource.CONFIRMATION) as Observable<TrayAction>
    }
  }

  /**
   * Despite its name, this method only toggles the voucher bar gutter's visibility; the
   * place-order buttons are controlled by setButtonsEnabledOn and setButtonsEnabledOff.
   */
  override fun setPlaceOrderEnabled(enabled: Boolean) {
    activity.findViewById<GutterLayout>(R.id.gutterVoucherBar).visibility =
        if (enabled) View.VISIBLE else View.GONE
  }

  override fun showSettings() {
    // Request code 1 identifies the system settings screen in the activity's result handling.
    activity.startActivityForResult(Intent("android.settings.SETTINGS"), 1)
  }

  /**
   * Turns on shimmers for the payment method price, the V2 summary and the order summary, turns
   * them off for the breakdown and the V2 button, then disables ordering; called from onCreate and
   * showLoadingList.
   */
  override fun onDestroyView2() {
    with(activity) {
      findViewById<PaymentOptionView2>(R.id.paymentMethodView).showPriceShimmer()
      findViewById<PriceBreakdownView2>(R.id.paymentSummaryView).hideShimmer()
      findViewById<PaymentSummaryView2>(R.id.paymentSummaryViewV2).showShimmer()
      findViewById<OrderSummaryView2>(R.id.placeOrderButtonView).showShimmer()
      findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2).hideShimmer()
    }
    setButtonsEnabledOff()
  }

  /**
   * Hides the shimmers but does not re-enable the place-order buttons; setButtonsEnabledOn has to
   * be called separately.
   */
  override fun showLoadingState() {
    with(activity) {
      findViewById<PaymentOptionView2>(R.id.paymentMethodView)
          .findViewById<AsphaltShimmer>(R.id.shimmerTxtPrice).hide()
      findViewById<PriceBreakdownView2>(R.id.paymentSummaryView)
          .findViewById<AsphaltShimmer>(R.id.shimmerTotalPrice).hide()
      with(findViewById<PaymentSummaryView2>(R.id.paymentSummaryViewV2)) {
        findViewById<AsphaltShimmer>(R.id.shimmerTotalPayment).hide()
        // Clears the V2 summary's own loading flag along with hiding its shimmer.
        loading = false
      }
      with(findViewById<OrderSummaryView2>(R.id.placeOrderButtonView)) {
        findViewById<AsphaltShimmer>(R.id.shimmerTotalPriceSummary).hide()
        findViewById<AsphaltShimmer>(R.id.shimmerBtnViewDetails).hide()
        findViewById<AsphaltShimmer>(R.id.shimmerYouSaved).hide()
      }
      findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2).hideLoadingState()
    }
  }

  /**
   * Swaps the cart list for its shimmer, blocks add-more while loading, and puts the payment areas
   * back into their loading state.
   */
  override fun showLoadingList() {
    activity.findViewById<AsphaltShimmer>(R.id.listItemsInCartShimmer).show()
    activity.findViewById<DishListView>(R.id.listItemsInCart).hide()
    activity.findViewById<OrderItemsHeaderView>(R.id.orderItemsHeaderView).addMoreView.isEnabled = false

    onDestroyView2()
  }

  /**
   * Reverses the list part of showLoadingList only; the payment shimmers stay until
   * showLoadingState runs.
   */
  override fun hideLoadingList() {
    activity.findViewById<AsphaltShimmer>(R.id.listItemsInCartShimmer).hide()
    activity.findViewById<DishListView>(R.id.listItemsInCart).show()
    activity.findViewById<OrderItemsHeaderView>(R.id.orderItemsHeaderView).addMoreView.isEnabled = true
  }

  override fun setButtonsEnabledOn() {
    // Both layouts use the same btnPlaceOrder id, so each lookup is scoped to its parent view to
    // reach the right button.
    activity.findViewById<OrderSummaryView2>(R.id.placeOrderButtonView)
        .findViewById<AsphaltButton>(R.id.btnPlaceOrder).isEnabled = true
    activity.findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2)
        .findViewById<AsphaltButton>(R.id.btnPlaceOrder).isEnabled = true
  }

  override fun setButtonsEnabledOff() {
    // Mirrors setButtonsEnabledOn, so both layouts always end up with the same enabled state.
    activity.findViewById<OrderSummaryView2>(R.id.placeOrderButtonView)
        .findViewById<AsphaltButton>(R.id.btnPlaceOrder).isEnabled = false
    activity.findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2)
        .findViewById<AsphaltButton>(R.id.btnPlaceOrder).isEnabled = false
  }

  override fun setLoading(loading: Boolean) {
    //Set loader for placeOrderButtons
    activity.findViewById<OrderSummaryView2>(R.id.placeOrderButtonView).apply {
      // Both layouts get the same loader state, whichever one is currently visible.
      if (loading) {
        findViewById<AsphaltButton>(R.id.btnPlaceOrder).showLoader()
      } else {
        findViewById<AsphaltButton>(R.id.btnPlaceOrder).hideLoader()
      }
    }

    activity.findViewById<PlaceOrderButtonViewV2>(R.id.placeOrderButtonViewV2).apply {
      if (loading) {
        findViewById<AsphaltButton>(R.id.btnPlaceOrder).showLoader()
      } else {
        findViewById<AsphaltButton>(R.id.btnPlaceOrder).hideLoader()
      }
    }
  }

  override fun scrollToBottom() {
    // FOCUS_DOWN makes the scroll view jump to the end of its content.
    activity.findViewById<NestedScrollView>(R.id.nestedPaymentScrollView).fullScroll(View.FOCUS_DOWN)
  }

  override fun scrollToItem(dishItem: DishListItem.DishItem) {
    val listItemsInCart = activity.findViewById<DishListView>(R.id.listItemsInCart)
    val adapter = listItemsInCart.adapter as DishListAdapter
    // The adapter's dish index is used directly as the list's child index, both for focusing and
    // for highlighting.
    val dishIndex = adapter.indexOfDish(dishItem.dishId)
    activity.findViewById<NestedScrollView>(R.id.nestedPaymentScrollView).apply {
      listItemsInCart.getChildAt(dishIndex).let {
        // Requesting focus for the child makes the nested scroll view scroll that row into view.
        requestChildFocus(it, it)
      }
    }
    val targetPosition = (listItemsInCart.adapter as DishListAdapter).indexOfDish(dishItem.dishId)
    // Repeats the index lookup and highlights the same row it just scrolled to.
    listItemsInCart.getChildAt(targetPosition).highLight()
  }

  /**
   * Returns false when the intent is null, the extra is missing, or the extra is false.
   */
  override fun isCartEditable(): Boolean =
      activity.intent?.getBooleanExtra("is_from_restaurant_profile_page", false) == true

  override fun showNoNetwork(): Observable<TrayAction> =
      showRestaurantClosedTray(activity, TrayActions.RestaurantClosed)

  override fun showDishNotFound(restaurantId: String, discovery: Discovery, isRestoOpen: Boolean): Observable<out UserAction> =
      activity.run {
        // For an open restaurant, two buttons appear: view restaurant or go back. For a closed
        // one, a single-action tray appears, and dismissing it also opens the restaurant.
        if (isRestoOpen) {
          showActionTray(
              title = "Uh-oh, thats not in the kitchen",
              subtitle = "The dish you\u2019re looking for isn\u2019t available. Let\u2019s try something else!",
              illustration = Illustration.FOOD_SPOT_HERO_RESTO_CLOSED_AND_DISHES_SOLD_OUT,
              positiveTitle = getString(R.string.gf_cta_view_resto),
              positiveAction = RestaurantAction.OpenRestaurant(restaurantId, discovery),
              negativeTitle = getString(R.string.gf_cta_go_back),
              negativeAction = TrayAction.ActionClose.INSTANCE,
              dismissAction = TrayAction.ActionClose.INSTANCE)
        } else {
          showInSingleActionTray(
              activity,
              "Uh-oh, thats not in the kitchen",
              "The dish you\u2019re looking for isn\u2019t available. Let\u2019s try something else!",
              Illustration.FOOD_SPOT_HERO_RESTO_CLOSED_AND_DISHES_SOLD_OUT,
              getString(R.string.gf_cta_view_resto),
              dismissAction = RestaurantAction.OpenRestaurant(restaurantId, discovery)
          ).toObservable()
        }
      }

  override fun showDishSearchNotFound(restaurantId: String, discovery: Discovery, isRestoOpen: Boolean): Observable<out UserAction> =
      activity.run {
        // Same branching as showDishNotFound, but with the search-not-found illustration and
        // wording.
        if (isRestoOpen) {
          showActionTray(
              title = "Uh-oh, thats not in the kitchen",
              subtitle = "We couldn\u2019t find the dish you\u2019re looking for. Let\u2019s try something else!",
              illustration = Illustration.FOOD_SPOT_HERO_SEARCH_NOT_FOUND,
              positiveTitle = getString(R.string.gf_cta_view_resto),
              positiveAction = RestaurantAction.OpenRestaurant(restaurantId, discovery),
              negativeTitle = getString(R.string.gf_cta_go_back),
              negativeAction = TrayAction.ActionClose.INSTANCE,
              dismissAction = TrayAction.ActionClose.INSTANCE)
        } else {
          showInSingleActionTray(
              activity,
              "Uh-oh, thats not in the kitchen",
              "We couldn\u2019t find the dish you\u2019re looking for. Let\u2019s try something else!",
              Illustration.FOOD_SPOT_HERO_SEARCH_NOT_FOUND,
              getString(R.string.gf_cta_view_resto),
              dismissAction = RestaurantAction.OpenRestaurant(restaurantId, discovery)
          ).toObservable()
        }
      }

  private fun showActionTray(
      title: String,
      subtitle: String,
      illustration: Illustration,
      positiveTitle: String,
      positiveAction: UserAction,
      negativeTitle: String,
      negativeAction: UserAction,
      dismissAction: UserAction): Observable<out UserAction> {
    // Both holders are filled inside the create block, so a card exists only while it has a
    // subscriber.
    var emitter: Emitter<UserAction>? = null
    var card: PositiveNegativeDialogCard? = null
    // Each subscription builds and shows a new card; the emitter passed to it carries the chosen
    // positive, negative or dismiss action downstream.
    return Observable.create<UserAction>({
      emitter = it
      card = createPositiveNegativeTray(
          activity,
          title,
          subtitle,
          illustration,
          positiveTitle,
          positiveAction,
          negativeTitle,
          negativeAction,
          emitter,
          dismissAction)
      // LATEST backpressure keeps only the newest action if the subscriber falls behind, and
      // unsubscribing dismisses the card.
      card?.show()
    },
        Emitter.BackpressureMode.LATEST
    ).doOnUnsubscribe { card?.dismiss() }
  }

  override fun observePaymentSelection(): Single<Boolean> =
      showChangeRestoTray(activity)

  override fun clearDeepLinkExtras() {
    // Removing these extras makes a later getCheckOutParams call skip the deep-link branch and
    // fall back to the parcelable or intent fields.
    activity.intent?.run {

      if (hasExtra("deep_link_uri")) {
        removeExtra("deep_link_uri")
      }

      if (hasExtra("is_deep_link_flag")) {
        removeExtra("is_deep_link_flag")
      }
    }
  }
}

/**
 * Shows the pay-later option's title and terms in the tray; tapping the activate button confirms.
 */
private fun PayLaterTncView.bind(payLaterOption: PaymentOptionViewModel): Observable<TrayAction> {
  findViewById<TextView>(R.id.txtPayLaterTncTitle).text = payLaterOption.getTitle(context)
  findViewById<TextView>(R.id.txtPayLaterTncDescription).text = payLaterOption.getStyledText(context)
  // Every tap maps to the same confirm action; closing the tray is handled by the dialog stream
  // merged in showPaymentOptions.
  return findViewById<AsphaltButton>(R.id.activatePaylater).rxClick().map { TrayAction.ActionConfirm.INSTANCE }
}

/**
 * Adds one payment option row per payment method, in list order, and merges the rows' actions.
 */
private fun InflatedLinearLayout.bind(paymentMethods: List<PaymentSummaryRow.PaymentMethodRow>): Observable<UserAction> =
    Observable.merge(paymentMethods.map { paymentMethod ->
      PaymentOptionView2(context).also { addView(it) }.observeActions(paymentMethod)
    })
