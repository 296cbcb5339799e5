/*
 * Shows the subscription offers and a payment widget for buying one. onAttach injects the
 * presenter and config. onViewCreated attaches the presenter, builds the widget container and
 * stores it in paymentWidget. The presenter then pushes SubscriptionState through onModelChanged
 * for the first render and through showPage for refreshes. Only NotSubscribed shows the widget and
 * fills the list; the other states hide it. Widget retry and order events go back to the
 * presenter, which is detached in onDestroyView. Since paymentWidget is lateinit, the back, error
 * and render paths need onViewCreated to have completed.
 */
package com.obvaria.food.ui.subscriptions.content



import app.core.ReOpenTray
import app.core.UserAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.subscriptions.SubscriptionsModule
import com.obvaria.food.ui.subscriptions.SubscriptionsParams
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obrivia.app.R
import app.core.BackHandler
import app.core.ErrorDialogState
import app.core.Inject
import app.core.LocalConfig
import app.core.PaymentWidgetContainer
import app.core.PaymentWidgetEventListener
import app.core.PaymentWidgetPurchaseModel
import app.core.PriceInfo
import app.core.SubscriptionInfo
import app.core.SubscriptionListView
import app.core.SubscriptionState
import app.core.TextPair
import app.core.TrayAction
import app.core.hide
import app.core.show
import app.core.TrayFactory.Companion.showDismissibleTray
import rx.Observable

class SubscriptionsPage : Fragment(), SubscriptionsPageContract.View, BackHandler {

  private lateinit var paymentWidget: PaymentWidgetContainer

  @Inject
  lateinit var presenter: SubscriptionsPageContract.SubscriptionsPagePresenter

  @Inject
  lateinit var localConfig: LocalConfig

  private var rootView: View? = null

  /**
   * Both the arguments and the parcelable are force-unwrapped, so the fragment must be opened with
   * a "subscriptions_params" bundle, as SubscriptionsActivity does for NotSubscribed.
   */
  override fun getParams(): SubscriptionsParams =
      arguments!!.getParcelable<SubscriptionsParams>("subscriptions_params")!!

  /**
   * Injection runs here so that presenter and localConfig are set before onViewCreated uses them.
   */
  override fun onAttach(context: Context?) {
    super.onAttach(context)
    val activity = requireActivity()
    (activity.application as GoFoodDepsProvider)
        .foodBaseComponent()
        .subscriptionsComponent(SubscriptionsModule())
        .injectPage(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    this.rootView = inflater.inflate(R.layout.food_fragment_subscriptions_page, container, false)
    return rootView!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as FoodRedesignActivity).configureActionBar()
    requireActivity().title = "Beli paket langganan GoFood!"
    presenter.attach(this)

    val widget = PaymentWidgetContainer(
        localConfig.locale.appType,
        localConfig.locale.paymentWidgetIntent,
        requireActivity(),
        object : PaymentWidgetEventListener {

          // This reads the paymentWidget field, which is assigned at the end of onViewCreated. It
          // resets the widget to state 0 and then asks the presenter to load again.
          override fun onRetryClicked() {
            paymentWidget.widget.presenter.setState(0)
            presenter.load()
          }

          override fun onPromoClicked() {
          }

          override fun onPaymentMethodChange(paymentMethod: String, token: String, isGopayCicilCheckedClicked: Boolean) {
          }

          // Payment method, token and the instalment flag are wrapped unchanged in one model; the
          // purchase itself is handled by the presenter.
          override fun onOrderClicked(paymentMethod: String, token: String, isGopayCicilCheckedClicked: Boolean) {
            presenter.handleEvent(
                PaymentWidgetPurchaseModel(paymentMethod, token, isGopayCicilCheckedClicked)
            )
          }
        })
    // The new widget starts in state 0, the same value a retry restores; an error dialog switches
    // it to 1.
    widget.widget.presenter.setState(0)

    // The widget view lives inside this frame, and onModelChanged shows or hides the frame.
    view.findViewById<FrameLayout>(R.id.paymentWidgetContainer).addView(widget.container)
    paymentWidget = widget
  }

  override fun onDestroyView() {
    super<Fragment>.onDestroyView()
    // Pairs with the attach in onViewCreated, so each created view has exactly one attach and one
    // detach.
    presenter.detach()
  }

  override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

  override fun showEmptyState() {
    requireActivity().startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
  }

  /**
   * Builds a dismissible tray with a voucher icon, title, message and button text, and returns the
   * tray's actions as a stream.
   */
  override fun getPageData(): Observable<TrayAction> =
      requireActivity().showDismissibleTray(
          R.drawable.food_ic_voucher_dialog_vocha,
          "Kamu resmi langganan 30 hari!",
          "Rasakan nikmatnya gratis ongkir sebulan plus gk kena tarif rame pas jam sibuk.",
          "Uhuy, mantep!",
          ReOpenTray.Default
      )

  /**
   * If the fragment is detached (activity is null) or the error is not an ErrorDialogState, it
   * returns a stream that never emits. Otherwise the widget is set to state 1 before the dialog
   * stream is created.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> {

    return activity?.let { activity ->
      when (error) {
        is ErrorDialogState -> {
          paymentWidget.widget.presenter.setState(1)
          error.createErrorObservable(activity)
        }
        else -> Observable.never()
      }
    } ?: Observable.never()
  }

  override fun onRefresh() {}

  override fun onDestroyView2() {
    // Inside SubscriptionsActivity, this back press reaches handleBackPressed below first.
    activity?.onBackPressed()
  }

  /**
   * Returning true stops the activity's default back handling. paymentWidget must already be set,
   * so this is valid only after onViewCreated.
   */
  override fun handleBackPressed(): Boolean {
    // The payment widget consumes the back press first; the presenter is asked only once injected.
    return if (paymentWidget.widget.stackHandler.handleBackPress()) true
    else if (this::presenter.isInitialized) presenter.canLoadMore()
    else false
  }

  override fun onModelChanged(model: SubscriptionState): Observable<out UserAction> {
    // Idle is matched by equality with its singleton; Subscribed by type.
    return when (model) {
      SubscriptionState.Idle.INSTANCE -> {
        view!!.findViewById<FrameLayout>(R.id.paymentWidgetContainer).hide()
        Observable.never()
      }
      is SubscriptionState.Subscribed -> {
        view!!.findViewById<FrameLayout>(R.id.paymentWidgetContainer).hide()
        Observable.never()
      }
      is SubscriptionState.NotSubscribed -> {
        view!!.findViewById<FrameLayout>(R.id.paymentWidgetContainer).show()
        renderPaymentWidget(model.activeSubscription)
        val subscriptionView = view!!.findViewById<SubscriptionListView>(R.id.subscriptionView)
        model.subscriptionsInfo.run { subscriptionView.updateItems(this) }
        // The list's detach stream becomes the user actions for this state.
        subscriptionView.getDetachStream()
      }
      else -> Observable.never()
    }
  }

  /**
   * Refresh path: the list is refreshed rather than replaced, and only NotSubscribed does
   * anything. For other states, the frame's visibility stays as it was.
   */
  override fun showPage(model: SubscriptionState) {
    if (model is SubscriptionState.NotSubscribed) {
      val subscriptionView = view!!.findViewById<SubscriptionListView>(R.id.subscriptionView)
      subscriptionView.refreshItems(model.subscriptionsInfo)
      renderPaymentWidget(model.activeSubscription)
    }
  }

  override fun navigateToPage(page: Page, callback: (Bundle) -> Unit, flag: Int) {}

  /**
   * Both prices are converted with toLong; for example, a selling price of 25000 becomes the Long
   * 25000. The buy button needs requireContext, so the fragment must be attached.
   */
  private fun renderPaymentWidget(subscriptionInfo: SubscriptionInfo) {
    // 13 is the widget's default set of service flags (1, 4 and 8).
    PaymentWidgetContainer.updateViewModel(paymentWidget,
        PriceInfo(
            PriceModel(
                null,
                Price(subscriptionInfo.sellingPrice.toLong(), null, false, subscriptionInfo.effectiveSellingPrice.toLong(), null),
                null
            ),
            13
        ), SubscriptionInfo.createBuyButton(requireContext()))
  }
}
