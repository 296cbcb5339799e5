/*
 * Runs the screen where a payment method is picked or a card is added, and reports the outcome to
 * the starting activity as a GoPayPaymentMethodResult extra. onCreate reads the intent extras,
 * then the card list is built as the root of a StackCard, and an add-card view can be pushed above
 * it. Adding a card opens a verification web activity, whose token comes back through
 * onActivityResult to the add-card presenter; cancelling pops back to the list and reloads it.
 * Whether a priceModel extra is present decides if leaving reports cancellation or the list's
 * availability flag.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods

import afu.plume.RegexUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.core.SimpleCallback
import app.core.CurrencyFormatter
import app.core.CurrencyFormatterImpl
import app.core.FinishActivityAction
import app.core.FullScreenLoader
import app.core.BcaCardService
import app.core.CardRegisterPresenter
import app.core.ContactsStore
import app.core.DepsProvider
import app.core.PaymentMethodsView3
import app.core.MidtransRepository
import app.core.PaymentMethodNames
import app.core.PriceFormatter2
import app.core.TitleViews
import app.core.TransactionStatusPresenter.Companion.showErrorDialog
import app.core.TransactionStatusPresenter.Companion.showNoInternetConnectionDialog
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView
import com.obvaria.gopay.sdk.widget.paymentMethods.cardlist.IGoPayPaymentMethodsListView
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayMethodDetails
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentMethodResult
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentWidgetModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard.VerifyMidtransCardDetailsWebActivity
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import javax.inject.Inject

internal class GoPayPaymentMethodsActivity : AppCompatActivity(),
    PaymentMethodsView3, SimpleCallback {

    @Inject
    lateinit var goPayWidgetService: BcaCardService

    @Inject
    lateinit var gopayWidgetMidtransService: MidtransRepository

    @Inject lateinit var goPaySdk: ContactsStore

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    private lateinit var appType: String
    private lateinit var paymentIntent: String
    /**
     * True only when the widget_model.v2 extra is present; it picks the exit path in onBackPressed
     * and in the list's dismiss listener.
     */
    private var hasPriceModel: Boolean = false
    private var priceModel: PriceModel? = null
    private var serviceType: Int = 0
    private var widgetModel: GoPayPaymentWidgetModel? = null
    private var widgetView: FullScreenLoader? = null

    lateinit var iGoPayPaymentMethodsListView: IGoPayPaymentMethodsListView
    private lateinit var addCardView: IGoPayWidgetAddCardView
    private lateinit var stackCard: StackCard
    private lateinit var presenter: ConversationsUser.ViewHolder

    companion object {
        private var priceFormatter: PriceFormatter2 = CurrencyFormatterImpl(null)

        /**
         * Only widget_model is put in the intent, so an activity opened here has no priceModel and
         * leaves through finishWithResult. The returned 2301 is the request code the caller should
         * match in onActivityResult.
         */
        fun start(activity: Activity, widgetModel: GoPayPaymentWidgetModel): Int {
            activity.startActivityForResult(Intent(activity, GoPayPaymentMethodsActivity::class.java)
                .putExtra("widget_model", widgetModel), 2301)
            // The formatter lives in the companion and starts with the same default, so opening this
            // activity without calling start still gives the list view a formatter to read.
            priceFormatter = CurrencyFormatterImpl(null)
            return 2301
        }

        private fun finishWithResult(activity: GoPayPaymentMethodsActivity, isAnyPaymentMethodAvailable: Boolean) {
            activity.setResultAndFinish(Activity.RESULT_OK, isAnyPaymentMethodAvailable, null)
        }

        private fun isV2(activity: GoPayPaymentMethodsActivity) = activity.hasPriceModel

        /**
         * Unlike the other exits, this one attaches no result intent.
         */
        private fun finishCanceled(activity: GoPayPaymentMethodsActivity) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    override fun showPaymentModel(type: PaymentModelType?) {
    }

    override fun finish() {
        super.finish()
        // Zero resource ids turn off the exit animation for every path that finishes this
        // activity.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // An open add-card card is closed first; only back on the root list leaves the screen.
        if (stackCard.canPop()) {
            stackCard.pop()
        } else {
            if (isV2(this)) {
                finishCanceled(this)
            } else {
                finishWithResult(this, iGoPayPaymentMethodsListView.presenter.isAnyPaymentMethodsAvailable())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_go_pay_payment_methods)
        (applicationContext as DepsProvider).goPayInjector2().inject(this)
        supportActionBar?.hide()
        widgetModel = intent.getParcelableExtra("widget_model")
        priceModel = intent.getParcelableExtra("widget_model.v2")
        appType = intent.getStringExtra("app_type") ?: ""
        serviceType = intent.getIntExtra("service_type", 0)
        paymentIntent = intent.getStringExtra("payment_intent_type") ?: ""
        hasPriceModel = priceModel != null
        // A fresh start lets ConversationsUser.ViewHolder trigger hideContent through its view. A
        // restored start builds the list directly and pushes the add-card card on top right away.
        if (savedInstanceState == null) {
            presenter = ConversationsUser.ViewHolder(this)
            presenter.view.hideContent()
        } else {
            hideContent()
            showError()
            widgetView = FullScreenLoader(this)
        }
    }

    override fun hideContent() {
        // Built from the injected services and the values read in onCreate, so this must run after
        // those are set.
        iGoPayPaymentMethodsListView = IGoPayPaymentMethodsListView(this,
            widgetModel,
            priceModel,
            goPayWidgetService,
            goPaySdk,
            this,
            hasPriceModel,
            "GojekSingapore",
            serviceType,
            paymentIntent,
            priceFormatter
        )
        stackCard = StackCard(this, iGoPayPaymentMethodsListView, TitleViews.createTitleView(this, "Select a payment method"))
        stackCard.show()
        // Dismissing the list leaves the screen the same way as pressing back on the root card.
        stackCard.userDismissListener = {
            if (isV2(this)) {
                finishCanceled(this)
            } else {
                finishWithResult(this, iGoPayPaymentMethodsListView.presenter.isAnyPaymentMethodsAvailable())
            }
        }

    }

    override fun showError() {
        addCardView = IGoPayWidgetAddCardView(this, goPayWidgetService, gopayWidgetMidtransService, this)
        stackCard.push(addCardView, TitleViews.createTitleView(this, "Add card"))
        // This listener replaces the list's listener, so dismissing while the add-card card is on
        // top finishes with no result, which Android reports as RESULT_CANCELED.
        stackCard.userDismissListener = {
            this.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1061 -> {
                // Request code 1061 matches the one used in onResult. addCardView must already
                // exist from showError, and only a successful result with data passes its TOKEN_ID
                // extra to the card presenter for registration.
                if (resultCode == RESULT_OK && data != null) {
                    (addCardView.presenter.value as CardRegisterPresenter).registerCard(data.getStringExtra(VerifyMidtransCardDetailsWebActivity.TOKEN_ID))
                }
            }
        }
    }

    override fun onResult(url: String, tokenId: String) {
        startActivityForResult(
            VerifyMidtransCardDetailsWebActivity.createIntent(this, url, tokenId),
            1061
        )
    }

    override fun onCancel() {
        if (stackCard.canPop()) {
            stackCard.pop()
        }
        // After the add-card card closes, the list reloads: BCA cards when cardsEnabled is false,
        // otherwise all payment options.
        val listPresenter = iGoPayPaymentMethodsListView.presenter
        if (!listPresenter.cardsEnabled) {
            listPresenter.fetchBcaCards()
        } else {
            listPresenter.fetchPaymentOptions()
        }
    }

    override fun setLoading(loading: Boolean) {
        // The loading flag is passed as the availability flag with result code 0 and no details,
        // so this call ends the activity.
        setResultAndFinish(0, loading, null)
    }

    override fun setListener(retryCallback: () -> Unit) {
        showNoInternetConnectionDialog(retryCallback, FinishActivityAction(this))
    }

    override fun showMessage(title: String?, message: String?) {
        showErrorDialog(title,message,null)
    }

    override fun updateModel(cardsEnabled: Boolean, card: PaymentModelType) {
        // The selected card's credential number is masked and also used to pick the card icon.
        // card must be a CardTypeModel, or the cast throws.
        setResultAndFinish(4, cardsEnabled, GoPayMethodDetails(2, RegexUtil.maskCardNumber((card as CardTypeModel).paymentOption.metadata?.credential_number), RegexUtil.selectedIconForCardNumber(card.paymentOption.metadata?.credential_number)))
    }

    private fun setResultAndFinish(resultCode: Int, isAnyPaymentMethodAvailable: Boolean, details: GoPayMethodDetails?) {
        val intent = Intent()
        // resultCode goes into the result object, and PaymentMethodNames maps it to a name, while
        // the Activity result itself is RESULT_OK in every case.
        intent.putExtra("PAYMENT_METHOD_RESULT", GoPayPaymentMethodResult(resultCode, PaymentMethodNames.getName(resultCode), isAnyPaymentMethodAvailable, details))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
