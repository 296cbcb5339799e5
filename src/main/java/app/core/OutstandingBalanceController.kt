/*
 * Drives the outstanding-balance card. It builds a payment widget and the card, then fetches the
 * balance for the configured region. When the user picks a supported payment method, it settles
 * the outstanding orders and passes each progress event to OrderProgressAction. All Rx work goes
 * into one CompositeSubscription. On dismissal, that subscription is unsubscribed before the
 * settler is reset and the listener is told.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.animation.TranslateAnimation
import com.obvaria.app.ride.api.OutstandingBalanceResponse
import rx.subscriptions.CompositeSubscription

class OutstandingBalanceController(
    priceFormatter: FareFormatter,
    private val analyticsTracker: AnalyticsTracker2,
    paymentType: BookingTypes.PaymentType2,
    serviceType: Int,
    private val activity: Activity,
    private val appType: AppType,
    private val settleOutstandingBalance: OutstandingBalanceSettler,
    private val outstandingBalanceFetcher: OutstandingBalanceFetcher
) : OutstandingBalanceCard.OutstandingBalanceListener {

    var listener: OutstandingBalanceListener? = null

    interface OutstandingBalanceListener {
        fun onComplete()
    }

    /**
     * After onDismiss unsubscribes it, anything added later is unsubscribed at once, so this
     * controller cannot load or settle again.
     */
    private val subscriptions = CompositeSubscription()
    // Assigned at the end of init; the widget callbacks built before it only run later.
    lateinit var view: OutstandingBalanceCard

    private val widgetModel: PaymentWidgetContainer

    /**
     * Stays null until the first fetch emits, and order clicks before then do nothing.
     */
    var outstandingBalance: OutstandingBalanceResponse? = null

    init {
        val appTypeName = appType.appTypeName()
        // The widget must exist before the card, since the card takes it as a constructor
        // argument.
        widgetModel = PaymentWidgetContainer(appType.clientId, appTypeName, activity, object : PaymentWidgetEventListener {
            override fun onPromoClicked() {
                // Promo clicks are not expected in this flow, and reaching this throws.
                throw IllegalStateException("Promos are not available in outstanding balance flows")
            }

            override fun onRetryClicked() {
                loadOutstandingBalance()
            }

            override fun onPaymentMethodChange(paymentMethod: String, token: String, isSelected: Boolean) {
                //do nothing
            }

            // Clicks with unsupported methods are ignored, so only supported methods ever reach settlement.
            override fun onOrderClicked(paymentMethod: String, token: String, isSupported: Boolean) {
                if (!isSupported) {
                    return
                }
                RideScreenManager.RideState.TextStateTwo(token)
                analyticsTracker.trackObScreenPaymentAction()
                outstandingBalance?.let {
                    view.showLoading()
                    val container = view.paymentWidgetContainer
                    container.visibility = View.VISIBLE
                    // Slides the widget container down by its own height over 300 ms, and
                    // fillAfter keeps it there once the animation ends.
                    val anim = TranslateAnimation(0f, 0f, 0f, container.height.toFloat())
                    anim.duration = 300
                    anim.fillAfter = true
                    container.startAnimation(anim)
                    // Each settlement event goes to OrderProgressAction. Errors are thrown again
                    // by RethrowErrorAction rather than shown on the card.
                    subscriptions.add(
                        settleOutstandingBalance.settleOrders(it.orders, token)
                            .subscribe(
                                OrderProgressAction(this@OutstandingBalanceController),
                                RethrowErrorAction
                            )
                    )
                }
            }
        })
        view = OutstandingBalanceCard(
            activity = activity,
            priceFormatter = priceFormatter,
            paymentType = paymentType,
            analyticsTracker = analyticsTracker,
            paymentWidget = widgetModel,
            formatType = serviceType
        )
    }

    fun loadOutstandingBalance() {
        subscriptions.add(
            outstandingBalanceFetcher.fetch(appType.config.region)
                .doOnNext {
                    // The balance is cached in doOnNext, before the subscriber displays it, so a
                    // later order click sees the same value.
                    outstandingBalance = it
                }
                .subscribe(
                    {
                        view.showOutstandingBalance(it)
                    },
                    { view.handleError(it) })
        )
    }

    /**
     * The card's done callback fetches the balance again.
     */
    override fun onDone() {
        loadOutstandingBalance()
    }

    override fun onDismiss() {
        subscriptions.unsubscribe()
        settleOutstandingBalance.reset()
        listener?.onComplete()
    }
}
