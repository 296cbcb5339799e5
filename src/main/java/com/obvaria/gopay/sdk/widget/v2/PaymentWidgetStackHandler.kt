/*
 * Drives a stacked card sheet where the user picks a payment option and, when needed, adds and
 * verifies a card. onMoreOptionsClicked must run first, because it builds the methods list and the
 * StackCard that later callbacks push onto, pop or dismiss; until then, stackCard is null and
 * those calls do nothing. The list view reports back through the interface methods this class
 * overrides. Final choices leave through onResult and previews through onSelectPaymentOption,
 * while card verification hands a token from a web view back to the add-card presenter.
 */
package com.obvaria.gopay.sdk.widget.v2

import app.core.TransactionStatusPresenter.Companion.showNoInternetConnectionDialog
import app.core.TransactionStatusPresenter.Companion.showErrorDialog
import android.app.Activity
import android.webkit.WebView
import com.obvaria.asphalt.stackcard.StackCard
import app.core.DepsProvider
import com.obvaria.gopay.sdk.widget.PaymentWidgetWebView
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.IGoPayPaymentMethodsListView
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import app.core.BcaCardService
import app.core.CardRegisterPresenter
import app.core.ContactsStore
import app.core.Inject
import app.core.MidtransRepository
import app.core.PaymentMethodsView3
import app.core.PaymentWidgetUtils
import app.core.PriceFormatter2
import app.core.ViewProperties
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import app.core.SimpleCallback
import app.core.TitleViews
import app.core.TransactionStatusPresenter

internal class PaymentWidgetStackHandler(
    private val activity: Activity,
    private val appType: String,
    private val paymentIntent: String,
    private val onResult: (PaymentOption?) -> Unit,
    private val onSelectPaymentOption: (PaymentOption?) -> Unit
) :
    PaymentMethodsView3, SimpleCallback {

    /**
     * Both are set together in onMoreOptionsClicked; onCancel reads the list view's presenter to
     * refresh it.
     */
    private var paymentMethodsListView: IGoPayPaymentMethodsListView? = null
    private var stackCard: StackCard? = null

    /**
     * These lateinit services are filled by the injector in init, so they are ready before any
     * method can use them.
     */
    @Inject
    internal lateinit var goPaySdk: ContactsStore

    @Inject
    internal lateinit var goPayWidgetService: BcaCardService

    @Inject
    internal lateinit var midtransNetworkService: MidtransRepository

    private var addCardView: IGoPayWidgetAddCardView? = null

    /**
     * The application context must implement DepsProvider, or this cast throws during
     * construction.
     */
    init {
        (activity.applicationContext as DepsProvider).goPayInjector2().inject(this)
    }

    fun isShowing(): Boolean = stackCard?.isShowing() == true

    /**
     * Returns true when the press was consumed: it pops one page if more than the root is stacked,
     * else closes the whole sheet. False lets the caller handle the press itself.
     */
    fun handleBackPress(): Boolean {
        if ((stackCard?.isShowing()) == true) {
            stackCard?.run {
                if (canPop()) {
                    this.pop()
                } else {
                    dismiss()
                }
            }
            return true
        }
        return false
    }

    /**
     * Opens the payment-methods sheet for the given price; a fullscreen CTA config shows it as a
     * full card.
     */
    fun onMoreOptionsClicked(
        priceModel: PriceModel,
        serviceType: Int,
        priceFormatter: PriceFormatter2,
        viewProperties: ViewProperties?
    ) {
        // This handler is passed in so the list's events arrive at the overrides below.
        val listView = IGoPayPaymentMethodsListView(activity, null, priceModel, goPayWidgetService, goPaySdk, this,
            true, appType, serviceType, paymentIntent, priceFormatter)
        paymentMethodsListView = listView
        stackCard = StackCard(activity, listView, TitleViews.createTitleView(activity, "Payment methods"),
            viewProperties?.isFullscreenView ?: false).also { it.show() }
    }

    override fun hideContent() {
    }

    override fun showError() {
        // A new add-card view is built on each call and kept in addCardView, so onResult can later
        // reach its presenter with the card token.
        addCardView = IGoPayWidgetAddCardView(activity, goPayWidgetService, midtransNetworkService, this)
        addCardView?.apply {
            stackCard?.push(this, TitleViews.createTitleView(activity, "Add card"))
        }
    }

    override fun setListener(retryCallback: () -> Unit) {
        // Retry goes to the caller's callback, while the second action closes the entire sheet.
        activity.showNoInternetConnectionDialog(retryCallback) {
            stackCard?.dismiss()
        }
    }

    override fun showMessage(title: String?, message: String?) {
        activity.showErrorDialog(title, message, null)
    }


    /**
     * Each recognised model type forwards its own paymentOption, and any other type reports null.
     * The sheet is closed afterwards in every case.
     */
    override fun updateModel(selected: Boolean, paymentModelType: PaymentModelType) {
        when (paymentModelType) {
            is CardTypeModel -> {
                onResult(paymentModelType.paymentOption)
            }
            is PayLaterModel -> {
                onResult(paymentModelType.paymentOption)
            }
            is GoPayWalletModel -> {
                onResult(paymentModelType.paymentOption)
            }
            is PayLahModel -> {
                onResult(paymentModelType.paymentOption)
            }
            else -> onResult(null)
        }
        stackCard?.dismiss()
    }

    // Reports cash as the chosen payment option and closes the stack.
    override fun setLoading(loading: Boolean) {
        val paymentOption = PaymentOption(100, true, "CASH", "", "", null, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_cash)
        onResult(paymentOption)
        stackCard?.dismiss()
    }

    override fun showPaymentModel(type: PaymentModelType?) {
        // A null type forwards null without calling getPaymentOption.
        onSelectPaymentOption(type?.let { PaymentWidgetUtils.getPaymentOption(it) })
    }

    override fun onResult(url: String, tokenId: String) {
        // Runs only while a sheet exists; with no StackCard nothing is built or loaded.
        stackCard?.apply {
            // When the callback fires, the verification page is popped to reveal the add-card
            // view, whose presenter then registers the card with the received token.
            val onReceiveResult: (String) -> Unit = { token: String ->
                stackCard?.pop()
                addCardView?.apply {
                    (presenter.value as CardRegisterPresenter).registerCard(token)
                }
            }

            val onResultWebView = PaymentWidgetWebView(activity)
            onResultWebView.apply {
                val webView = findViewById<WebView>(com.obrivia.app.R.id.webView)
                webView.settings.javaScriptEnabled = true

                // The callback path comes from remote config, falling back to
                // "/v2/token/callback/" when unset; CallbackWebViewClient watches for it and
                // passes the token on.
                val pathFromFirebase = gopaySdkRemoteConfigService.firebaseConfig
                    .getString("pay_widget_midtrans_callback_url_path", "/v2/token/callback/")

                webView.webViewClient = CallbackWebViewClient(pathFromFirebase, onReceiveResult)

                webView.loadUrl(url)
                push(this, TitleViews.createTitleView(activity, "Verify card"))
            }
        }
    }

    override fun onCancel() {
        // Refreshes the list before leaving: it re-fetches payment options when cards are enabled,
        // otherwise fetchBcaCards runs. Then the top page is popped.
        paymentMethodsListView?.presenter
            ?.let {
                if (it.cardsEnabled) {
                    it.fetchPaymentOptions()
                } else {
                    it.fetchBcaCards()
                }
            }
        stackCard?.pop()
    }

}
