/*
 * Runs one payment to a merchant, starting from a scanned code, a deep link or a recurring
 * reference, and moving through amount entry, review, PIN and a result screen. onCreate reads the
 * intent extras and builds a PaymentPresenter, passing this activity in as one of its arguments.
 * It then branches through presenter.view into either a merchant details request, a reference
 * details request or a direct amount submission. The presenter reports back through the overrides
 * here, which rebuild confirmationModel, payableAmount and the promotions, then put an amount card
 * or a review card on a StackCard. Those lateinit fields must be set by an earlier callback before
 * the review card is built or a PIN result is handled.
 */
package com.obvaria.gopay.payment


import app.core.cloneWithQueryParam
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.common.promos.Promotion
import com.obvaria.gopay.payment.model.CreatePaymentResponse
import com.obvaria.gopay.payment.model.KartakuDetailsResponse
import com.obvaria.gopay.payment.model.MerchantDetailsResponse
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataItemDescriptionTextStyle
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataModel
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.CashBackDetailsDataItem
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.ReceiversImage
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem
import com.obvaria.gopay.transactionstatus.success.GoPayTransactionSuccessActivity
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.utils.GoPayUtils
import app.core.AppUtils
import app.core.ContactsStore
import app.core.DialogCardFactory2
import app.core.EnterMerchantAmountView
import app.core.ErrorResult
import app.core.FullScreenLoader
import app.core.DepsProvider
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import app.core.MerchantHeaderView
import app.core.MerchantHeaderViewModel
import app.core.PaymentPresenter
import app.core.createDefaultPaymentMethod
import app.core.PaymentView
import app.core.PinActivationDialog
import app.core.ReviewPaymentView
import app.core.ScanMerchantView
import app.core.ScanResultCallback
import app.core.TitleHeaderView
import app.core.TransferConfirmListener
import app.core.TransferConfirmPresenter
import org.greenrobot.eventbus.EventBus

class GoPayPaymentActivity : GoPayBaseActivity(), ScanMerchantView, ScanResultCallback,
    TransferConfirmListener {

    /**
     * Field injection: these stay uninitialised until the injector call in onCreate, so nothing
     * may read them before that call.
     */
    @Inject
    lateinit var analytics: GoPayAnalyticsSubscriber
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var goPayService: GoPayRepository
    @Inject
    lateinit var preferences: KycUploadProgressStore
    @Inject
    lateinit var userService: LanguageResolver

    private var activityName: String? = null
    /**
     * An absent "callback_url" extra parses to an empty Uri rather than null, so toString and
     * cloneWithQueryParam later work on an empty value.
     */
    private lateinit var callbackUrl: Uri
    private var campaign: String? = null
    /**
     * Set by showMerchantDetails, showMerchantDetailsWithTimeout, showExploreData,
     * showKartakuData, onPaymentCreated and navigateToConfirmation; the card builders and
     * showMessage throw UninitializedPropertyAccessException if none of these ran first.
     */
    private lateinit var confirmationModel: ConfirmationDataModel
    private var deepLink: String? = null
    private var flowName: String? = null
    /**
     * Created only in showPaymentScreen; showKartakuDetails throws if it runs before any loader
     * was created.
     */
    private lateinit var fullScreenLoader: FullScreenLoader
    private var group: String? = null
    /**
     * Kept as text; showInsufficientBalance parses it with toLong, so the "" default left by a
     * missing "Amount" extra throws NumberFormatException there.
     */
    private lateinit var payableAmount: String
    private var paymentType: String? = null
    private lateinit var presenter: PaymentPresenter
    /**
     * The same list instance is handed to every ReviewPaymentView; setPromotions clears and
     * refills it in place instead of reassigning the field.
     */
    private var promotions: ArrayList<Promotion> = ArrayList()
    /**
     * Changed only when setPromotions receives a non-empty list, so an empty or null list keeps
     * the previous id.
     */
    private var recommendedPromotionId: String = ""
    private var receiverId: String? = null
    /**
     * Assigned by showReviewPaymentView and showMessage; the PIN result in onActivityResult and
     * the retry in onMerchantTransferFailure read it, and they fail if no review card was built.
     */
    private lateinit var reviewPaymentTransferView: ReviewPaymentView
    private var scanDataExploreResponse: ScanDataExploreResponseData? = null
    private var set: String? = null
    private var source: String? = null
    /**
     * Starts as an empty placeholder card so onBackPressed can call canPop before any real card
     * exists; each card builder replaces it, and showMessage pushes onto it.
     */
    private lateinit var stackcard: StackCard
    private var referenceId: String? = null
    private var transferSource: String? = null
    private lateinit var voucherID: String
    /**
     * Replaced in onCreate by the "transaction_start_time" extra, falling back to the current
     * time, and later passed on to the result screen's transaction details.
     */
    private var transactionStartTime: Long = System.currentTimeMillis()

    // region Lifecycle Methods
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        setContentView(com.obvaria.app.kilatrewrite.R.layout.layout_activity_transparent)

        // Placeholder card with a bare View and an empty header; showEnterAmountView or
        // showReviewPaymentView replace it with a real one.
        stackcard = StackCard(this, View(this), "")

        source = intent.getStringExtra("DeepLinkRouterActivity.source")
        // The campaign fields are read only when the source is exactly "Deep Link"; in every other
        // case they stay null.
        if ("Deep Link" == source){
            campaign = intent.getStringExtra("GoPayTransferActivity.Campaign")
            group = intent.getStringExtra("GoPayTransferActivity.Group")
            set = intent.getStringExtra("GoPayTransferActivity.Set")
            transferSource= intent.getStringExtra("GoPayTransferActivity.Source")
            deepLink = intent.getStringExtra("GoPayTransferActivity.DeepLink")
        }
        activityName = intent.getStringExtra("ActivityName")
        flowName = intent.getStringExtra("flow_name")
        voucherID = intent.getStringExtra("voucher_id") ?: ""
        payableAmount = intent.getStringExtra("Amount") ?: ""
        scanDataExploreResponse = intent.getParcelableExtra("scan_data_explore_response")
        transactionStartTime = intent.getLongExtra("transaction_start_time", System.currentTimeMillis())
        callbackUrl = Uri.parse(intent.getStringExtra("callback_url") ?: "")

        // Built after all extras are read, so it receives the final source, scan data, amount and
        // callback URL.
        presenter = PaymentPresenter(
            analytics, goPayService, goPaySdk,
            activityName, this, source,
            scanDataExploreResponse, payableAmount, goPayRemoteConfig,
            callbackUrl)

        // Routing: a recurring payment goes to hideLoading, which reads "ReferenceId". Scan data
        // of type "qr-payment-with-given-amount" submits presenter.amount at once. Other scan data
        // opens amount entry, and no scan data at all falls back to the "RecieverId" lookup in
        // showEmptyState.
        if (presenter.isRecurringPayment){
            presenter.view.hideLoading()
        } else {
            if (presenter.scanData != null){
                if (presenter.paymentType == "qr-payment-with-given-amount"){
                    presenter.view.showToast(presenter.amount)
                } else presenter.view.showExploreData(presenter.scanData)
            }
            else{
                presenter.view.showEmptyState()
            }
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only RESULT_OK for request 1024 is handled. The "pin_entered_by_user" string is stored
        // as presenter.pendingTransactionId, and the payment is paid with the current review
        // card's token and method. A missing extra does nothing.
        if(resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1024 -> {
                    intent?.getStringExtra("pin_entered_by_user")?.let {
                        with(reviewPaymentTransferView) {
                            presenter.pendingTransactionId = it
                            presenter.pay(paymentToken, paymentMethod)
                        }
                    }
                }
            }
        }
    }

    public override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops the presenter's pending subscriptions from
        // calling back into a destroyed activity.
        presenter.subscriptions.unsubscribe()
        super.onDestroy()
    }

    public override fun onBackPressed() {
        // Back first pops a pushed card, such as review over amount entry, and closes the activity
        // only when nothing is left to pop.
        if (stackcard.canPop()) {
            stackcard.pop()
        } else {
            super.onBackPressed()
        }
    }

    public override fun finish() {
        super.finish()
        // Zero animation resources remove the exit transition for this transparent screen.
        overridePendingTransition(0, 0)
    }
    // endregion

    // region Merchant Specific View Methods
    override fun hideKeyboard() {
        // Starts the PIN flow, labelled by whether the payment is recurring; onDone reaches this
        // when the PIN status is true.
        goPaySdk.startPinFlow(this,
            if (presenter.isRecurringPayment) "GoPay.Kartaku Pay"
            else "GoPay.Merchant Pay", "")
    }

    override fun trackTransferEvent(name: String?, value: String?) {
        // Only value is forwarded; the name argument is ignored.
        goPaySdk.startPinFlow(this, "GoPay.Transfer", value)
    }

    override fun showEmptyState() {
        // The extra key is read exactly as "RecieverId". A present id becomes
        // presenter.merchantName and is looked up through showAlert; a missing id shows the
        // not-found dialog, which finishes the activity.
        receiverId = intent.getStringExtra("RecieverId")
        if (receiverId != null) {
            presenter.merchantName = receiverId
            presenter.view.showAlert(receiverId!!)
        } else {
            presenter.view.showUserNotFoundDialog()
        }
        paymentType = "Merchant"
    }

    override fun showMerchantDetails(merchantDetailsResponse: MerchantDetailsResponse) {
        paymentType = "Merchant"
        val merchantId = merchantDetailsResponse.data.qrId
        val merchantName = merchantDetailsResponse.data.name
        // A null or blank source becomes "", so the model never holds null here.
        val source = if (this.source.isNullOrBlank()) "" else this.source.toString()
        val merchantAddress = app.core.formattedAddress(merchantDetailsResponse.data.address)

        // Amount 0 because the user has not entered one yet; showEnterAmountView collects it next.
        confirmationModel = ConfirmationDataModel(
            3,
            merchantId, merchantName, 0, merchantAddress, source, "", "", null, null, null, 1792)
        showEnterAmountView()
    }

    /**
     * Same model as showMerchantDetails but with the given amount, so amount entry is skipped and
     * the review card opens directly.
     */
    override fun showMerchantDetailsWithTimeout(merchantDetailsResponse: MerchantDetailsResponse, amount: Long) {
        paymentType = "Merchant"
        val merchantId = merchantDetailsResponse.data.qrId
        val merchantName = merchantDetailsResponse.data.name
        val source = if (this.source.isNullOrBlank()) "" else this.source.toString()
        val merchantAddress = app.core.formattedAddress(merchantDetailsResponse.data.address)

        confirmationModel = ConfirmationDataModel(
            3,
            merchantId, merchantName, amount, merchantAddress, source, "", "", null, null, null, 1792)
        showReviewPaymentView()
    }

    /**
     * No merchant id is available from scan data. With data null, the name becomes "", the amount
     * 0 and the address "".
     */
    override fun showExploreData(data: ScanDataExploreResponseData?) {
        paymentType = "Merchant"
        val merchantId = ""
        val merchantName = data?.activityData?.receiver?.name ?: ""
        val transferAmount = data?.activityData?.amount ?: 0L
        val source = if (this.source.isNullOrBlank()) "" else this.source.toString()
        val merchantAddress = data?.activityData?.receiver?.address?.let { app.core.formattedAddress(it) } ?: ""

        confirmationModel = ConfirmationDataModel(
            3,
            merchantId, merchantName, transferAmount, merchantAddress, source, "", "", null, null, null, 1792)
        showEnterAmountView()
    }

    override fun onMerchantDetailFailure(error: GoPayError, merchantReceiverId: String?) {
        // Retry repeats the merchant details lookup with the same receiver id, or shows not-found
        // when it is null; cancel returns RESULT_CANCELED and closes.
        app.core.showRetryDialog(this, error.messageTitle, error.message ?: "", {
            if (merchantReceiverId != null) {
                presenter.merchantName = merchantReceiverId
                presenter.view.showAlert(merchantReceiverId)
            } else {
                presenter.view.showUserNotFoundDialog()
            }
        }, {
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
    }

    override fun showNoNetwork() {
        // Both callbacks are empty, so this dialog only informs and leaves the current screen as
        // it was.
        app.core.createNoNetworkDialog(this, {}, {}).show()
    }

    override fun showNoInternetConnection() {
        // Unlike showNoNetwork, dismissing this dialog closes the activity.
        DialogCardFactory2.createNoNetworkDialog(this) {
            finish()
        }.show()
    }

    override fun getReferenceId(): String {
        // A fixed sentence is returned, and showUserNotFoundDialog reports it as the ErrorResult
        // value.
        return "Make sure you're scanning a QR code from GoPay."
    }

    override fun hideLoading() {
        // The recurring-payment entry point from onCreate. The reference id is copied to the
        // presenter and its details are requested through showUrl; a missing "ReferenceId" extra
        // shows not-found.
        referenceId = intent.getStringExtra("ReferenceId")
        presenter.referenceId = referenceId
        if (referenceId != null) {
            presenter.view.showUrl(referenceId!!)
        } else {
            presenter.view.showUserNotFoundDialog()
        }
        paymentType = "Kartaku"
    }

    override fun onKartukuDetailFailure(goPayError: GoPayError, referenceId: String?) {
        // Retry resets the presenter's reference id and asks for its details again; cancel closes
        // with RESULT_CANCELED.
        app.core.showRetryDialog(this, goPayError.messageTitle, goPayError.message ?: "", {
            presenter.referenceId = referenceId
            if (referenceId != null) {
                presenter.view.showUrl(referenceId)
            } else {
                presenter.view.showUserNotFoundDialog()
            }
        }, {
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
    }

    override fun showMerchantLoading() {
        // onDone reaches this when the PIN status is false, installing a PIN activation dialog
        // labelled by payment type.
        goPaySdk.setPinActivationDialog(
            PinActivationDialog(
                this, if (presenter.isRecurringPayment)
                    "GoPay.Kartaku Pay"
                else
                    "GoPay.Merchant Pay", false))
    }

    override fun onDone() {
        // The PIN status decides the next step: start the PIN flow if it is true, otherwise set up
        // PIN activation.
        if (presenter.goPaySdk.getPinStatus().pinStatus) {
            presenter.view.hideKeyboard()
        } else {
            presenter.view.showMerchantLoading()
        }
    }

    override fun onResult(amount: String) {
        // Amount entry and the given-amount QR path in showToast both end in
        // presenter.submitAmount.
        presenter.submitAmount(amount)
    }

    override fun showToast(amount: String) {
        presenter.submitAmount(amount)
    }

    override fun showInsufficientBalance() {
        // Parses the stored amount; see payableAmount for what a non-numeric value does here.
        val amount = payableAmount.toLong()
        AppUtils.showInsufficientGoPayBalance(this, amount, app.core.getBalanceForAnalytics(goPaySdk)) {
            // The dialog's action leads to showToastMessage, which opens the top-up screen.
            presenter.view.showToastMessage()
        }
    }

    override fun showUserNotFoundDialog() {
        app.core.showSingleActionDialog(this,
            title = "Uh... code won't scanned",
            message = "Make sure you're scanning a QR code from GoPay.",
            dismissCallback = {
                finish()
            })
        // The error is logged with the fixed getReferenceId text and this activity's class name.
        presenter.analytics.onGoPayError(ErrorResult(presenter.view.getReferenceId(), GoPayPaymentActivity::class.java.name))
    }

    override fun close() {
        finish()
    }
    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like back, including popping a pushed card, and then
        // still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // region Merchant Response Handling Methods
    private fun showEnterAmountView() {
        // Replaces the whole StackCard with an amount-entry card whose header comes from
        // confirmationModel, so that model must be set first.
        val paymentView = EnterMerchantAmountView(this)
        val merchantHeaderViewModel = MerchantHeaderViewModel(
            confirmationModel.receiverName,
            confirmationModel.receiverNumber,
            confirmationModel.receiverDetails)
        val merchantHeaderView = MerchantHeaderView(this, merchantHeaderViewModel, 0)
        stackcard = StackCard(this, paymentView, merchantHeaderView)

        stackcard.show()

        // A user dismiss hands control to presenter.navigateAfterPayment instead of simply
        // closing.
        stackcard.userDismissListener = {
            presenter.navigateAfterPayment()
        }
    }

    private fun showReviewPaymentView() {
        // A fresh review view is created on each call, so it picks up the current model,
        // promotions and voucher.
        reviewPaymentTransferView = createReviewPaymentTransferView()
        stackcard = StackCard(this, reviewPaymentTransferView,
            TitleHeaderView(this, "Review Payment", 0))
        // The review view keeps a reference to its parent card, so it must be wired before the
        // card is shown.
        reviewPaymentTransferView.setparentStackView(stackcard)

        stackcard.show()

        stackcard.userDismissListener = {
            presenter.navigateAfterPayment()
        }

        // The review event is sent after the card is shown, using the model the card was built
        // from.
        presenter.sendMerchantTransferReview(confirmationModel)
    }
    // endregion

    // region Review Payment Methods
    private fun createReviewPaymentTransferView(): ReviewPaymentView {
        // Snapshot of current state: confirmationModel, voucherID and callbackUrl are read now,
        // while promotions is the shared list that setPromotions refills.
        return ReviewPaymentView(
            context = this,
            source = source,
            goPayService = goPayService,
            goPaySdk = goPaySdk,
            analytics = analytics,
            userService = userService,
            preferences = preferences,
            dataModel = confirmationModel,
            goPayNavigation = goPayRemoteConfig,
            isRecurring = presenter.isRecurringPayment,
            promotions = promotions,
            recommendedPromotionId = recommendedPromotionId,
            voucherId = voucherID,
            scanDataExploreResponse = scanDataExploreResponse,
            callbackUrl = callbackUrl,
            transferReference = presenter.transferReference)
    }

    // endregion

    // region Network Success/Failure response methods
    override fun showCallbackError(url: String) {
        // Opens the terms screen with the given URL as its promo terms content, labelled "Promo
        // detail".
        val termsAndConditionsIntent = Intent(this, GoPayNavigation.getTermsConditionActivityClass())
        termsAndConditionsIntent.putExtra("Source", "Scanner")
        termsAndConditionsIntent.putExtra("title_terms_and_conditions", "Promo detail")
        termsAndConditionsIntent.putExtra("promo_terms_condition", url)
        startActivity(termsAndConditionsIntent)
    }

    override fun navigateToSuccess(confirmationDataModel: ConfirmationDataModel,
                                   transactionID: String, sourceType: String, promotion: Promotion?, paymentMethod: String) {
        // Discount 0L and most optional fields are left empty. callbackUrl is passed as text and
        // the receiver's KYC status fills the status slot.
        val successIntent = Intent(this@GoPayPaymentActivity, GoPayTransferSuccessActivity::class.java)
        val model = GoPayTransferSuccessModel(transactionID,
            confirmationDataModel.transferAmount,
            0L,
            confirmationDataModel.receiverName,
            confirmationDataModel.receiverNumber,
            confirmationDataModel.receiverDetails,
            promotion,
            false,
            null, "", true,
            /* callbackUrl */ callbackUrl.toString(), null,
            /* source */ source, null,
            /* status */ confirmationDataModel.receiverKycStatus,
            paymentMethod, null, null, 0)

        successIntent.putExtra("success_model", model)
        startActivity(successIntent)
        // RESULT_OK is set before finish so the caller receives it, and the success screen is
        // started first so it appears as this activity closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToPending(confirmationDataModel: ConfirmationDataModel,
                                   transactionID: String, source: String, promotion: Promotion?, paymentMethod: String) {
        // The same promotion gives both the discount shown in rows and the cashback carried in
        // cashBackDetails.
        val discountAmount = PaymentPresenter.getDiscountAmount(promotion)
        val cashBackDetails = CashBackDetailsDataItem(discountAmount,
           PaymentPresenter.getCashbackAmount(promotion))

        val transactionDetails = TransactionStatusDataItem(
            this.source ?: "",
            transactionID,
            ReceiversImage(null, null),
            confirmationDataModel.receiverName,
            confirmationDataModel.transferAmount.toString(),
            confirmationDataModel.receiverDetails,
            confirmationDataModel.receiverNumber,
            confirmationDataModel.extraText,
            cashBackDetails,
            arrayListOf("GOPAY_OFFLINE_STATIC", "GOPAY_OFFLINE_DYNAMIC"),
            callbackUrl,
            transactionStartTime,
            flowName)

        // Falls back to the GoPay logo when no icon is known for the payment method
        val paymentMethodResponse =
            createDefaultPaymentMethod(applicationContext, RegexUtil.appTypeName(applicationContext), paymentMethod)
        val icon = paymentMethodResponse?.paymentMethodLogo ?: com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_logo

        // Worked numbers: transfer 45000 with discount 5000 gives an amount row of 50000, a
        // discount row of 5000 and a total of 45000. With no discount, no discount row is added,
        // and amount and total are both the transfer amount.
        val paymentDetailsItems = arrayListOf<PaymentDetailsItemDataModel>().apply {
            add(PaymentDetailsItemDataModel("Payment Method", "", null,
                PaymentDetailsDataItemDescriptionTextStyle(0, 0, false, icon, 0, 0x43), false, 4))
            add(RegexUtil.statusRow(applicationContext, "Successful"))
            add(RegexUtil.dateRow(applicationContext))
            add(RegexUtil.timeRow(applicationContext))
            add(RegexUtil.amountRow(
                applicationContext, confirmationDataModel.transferAmount + PaymentPresenter.getDiscountAmount(promotion)))
            if (discountAmount > 0) add(RegexUtil.discountRow(
                applicationContext, discountAmount))
            add(RegexUtil.totalRow(applicationContext,
                confirmationDataModel.transferAmount))
        }

        val paymentDetails = PaymentDetailsDataModel(
            false,
            false,
            cashBackDetails,
            0
        )

        val successIntent = Intent(this, GoPayTransactionSuccessActivity::class.java)
        successIntent.putParcelableArrayListExtra("paymentDetailsItems", paymentDetailsItems)
        successIntent.putExtra("paymentDetails", paymentDetails)
        successIntent.putExtra("transactionDetails", transactionDetails)
        // The "go_pay_pin" extra carries the receiver KYC status from the model.
        successIntent.putExtra("go_pay_pin", confirmationDataModel.receiverKycStatus)
        startActivity(successIntent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToConfirmation(updatedConfirmationDataModel: ConfirmationDataModel) {
        // The new model replaces the old one and payableAmount follows it; for example, a
        // transferAmount of 25000 gives "25000".
        confirmationModel = updatedConfirmationDataModel
        payableAmount = confirmationModel.transferAmount.toString()
    }

    override fun onMerchantTransferFailure(error: GoPayError) {
        // Retry submits again through TransferConfirmPresenter with the current review card's
        // presenter and method. Cancel does nothing, so the review stays open.
        app.core.showRetryDialog(this, error.messageTitle, error.message ?: "", {
            reviewPaymentTransferView.let {
                TransferConfirmPresenter.submitPayment(it.presenter, it.paymentMethod)
            }
        }, {
        })
    }

    override fun showError(error: GoPayError, message: String?) {
        // The message argument is ignored; title and text come from the error itself.
        app.core.showSingleActionDialog(this, error.messageTitle, error.message ?: "")
    }

    // region TransferConfirmListener: calls from the review card
    override fun onPaymentError(error: GoPayError) {
        // Review card payment errors reuse the retry dialog from onMerchantTransferFailure.
        onMerchantTransferFailure(error)
    }

    override fun onGoPayFailure(error: GoPayError) {
        showError(error, error.message)
    }

    override fun showMessage(msg: String, btnLabel: String) {
        app.core.showSingleActionDialog(this, "", msg, buttonText = btnLabel)
    }

    override fun showInfoMessage(msg: String, btnLabel: String) {
        app.core.showSingleActionDialog(this, "", msg, buttonText = btnLabel)
    }

    override fun showTitledMessage(title: String, message: String) {
        app.core.showSingleActionDialog(this, title, message)
    }

    // endregion

    // region ScanMerchantView: calls from the details and create-payment callbacks
    override fun finishScreen() {
        finish()
    }

    /** A flaky connection offers the no-internet dialog. */
    override fun refresh() {
        showNoInternetConnection()
    }

    /**
     * Same no-internet dialog as refresh, which closes the activity when dismissed.
     */
    override fun showRetry() {
        showNoInternetConnection()
    }

    override fun showGoPayError(error: GoPayError, amount: String) {
        // Delegates so a failed create-payment call offers a retry with the same amount.
        createPaymentFailure(error, amount)
    }

    override fun showPaymentError(error: GoPayError, referenceId: String?) {
        // Delegates to the reference-details retry dialog.
        onKartukuDetailFailure(error, referenceId)
    }

    /** Leaving the review with a callback URL returns a failure result to the caller. */
    override fun hideRetry() {
        onCancelCallback()
    }

    override fun showLoading() {
        // Puts the full-screen loader over the content.
        showPaymentScreen()
    }
    // endregion

    override fun onCancelCallback() {
        // The caller's callback URL receives the query parameter result=failure before the
        // redirect, and the activity then closes.
        val failedCallbackUrl = callbackUrl.cloneWithQueryParam("result=failure")
        app.core.redirectToUri(this, failedCallbackUrl)
        finish()
    }


    override fun showUrl(referenceId: String) {
        // Requests details for the reference; the result returns through showKartakuData or
        // onKartukuDetailFailure.
        presenter.getKartakuDetails(referenceId)
    }

    override fun showAlert(receiverId: String) {
        // Requests merchant details; the result returns through showMerchantDetails or
        // onMerchantDetailFailure.
        presenter.getMerchantDetails(receiverId)
    }

    override fun showKartakuData(kartakuDetailsResponse: KartakuDetailsResponse.KartakuDetailsDataResponse) {
        paymentType = "Kartaku"
        // amount is kept as text and also parsed with toLong for the model, so a non-numeric
        // amount throws.
        payableAmount = kartakuDetailsResponse.amount
        confirmationModel = ConfirmationDataModel(3,
            kartakuDetailsResponse.referenceId,
            kartakuDetailsResponse.name,
            kartakuDetailsResponse.amount.toLong(),
            app.core.formattedAddress(kartakuDetailsResponse.address),
            if (source.isNullOrBlank()) "" else source.toString(),
            "", "", null, null, null, 1792)
        // Promotions are stored before the review view is built, so the new card receives them.
        setPromotions(kartakuDetailsResponse.promotions, kartakuDetailsResponse.recommendedPromotionId)
        showReviewPaymentView()
    }

    override fun showPaymentScreen() {
        // Each call adds a new loader and overwrites the field, so after two calls
        // showKartakuDetails removes only the newer one.
        fullScreenLoader = FullScreenLoader(this)
        val container = findViewById<ViewGroup>(android.R.id.content)
        container.addView(fullScreenLoader)
    }

    override fun showKartakuDetails() {
        // Removes the loader added by showPaymentScreen from the content container.
        val container = findViewById<ViewGroup>(android.R.id.content) as ViewGroup
        container.removeView(fullScreenLoader)
    }

    override fun onPaymentCreated(it: CreatePaymentResponse) {
        // Stores the created payment in the model without showing a card; hidePaymentScreen opens
        // the review afterwards.
        paymentType = "Merchant"
        payableAmount = it.data.amount.toString()
        confirmationModel = ConfirmationDataModel(
            3,
            it.data.referenceId ?: "",
            scanDataExploreResponse?.activityData?.receiver?.name ?: "",
            it.data.amount,
            scanDataExploreResponse?.activityData?.receiver?.address?.let { app.core.formattedAddress(it) }
                ?: "",
                if (source.isNullOrBlank()) "" else source.toString(),
            "", "", null, null, null, 1792)
        // A null recommended id becomes "" before it reaches setPromotions.
        setPromotions(it.data.promotions, it.data.recommendedPromotionId ?: "")
    }

    override fun createPaymentFailure(
        error: GoPayError,
        amount: String) {
        // Retry submits the same amount text again; cancel closes with RESULT_CANCELED.
        app.core.showRetryDialog(this, error.messageTitle, error.message ?: "", {
            presenter.submitAmount(amount)
        }, {
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
    }

    private fun setPromotions(promotions: List<Promotion>?, recommendedPromotionId: String) {
        // Example: two promotions with id "p1" give a list of 2 and id "p1"; a later null call
        // empties the list but keeps "p1".
        this.promotions.clear()
        if (promotions != null && promotions.isNotEmpty()) {
            this.recommendedPromotionId = recommendedPromotionId
            for (promotion in promotions) {
                this.promotions.add(promotion)
            }
        }
    }

    override fun hidePaymentScreen() {
        // Opens the review card as a new StackCard, replacing any card that was showing.
        showReviewPaymentView()
    }

    override fun showToastMessage() {
        // An implicit intent with no matching activity makes startActivity throw
        // ActivityNotFoundException.
        val intent = Intent("gojek.gopay.intent.view_top_up")
        startActivity(intent)
    }

    override fun showMessage(amount: String) {
        val price = GoPayUtils.digitsOnly(amount)
        // The cleaned text is parsed with toLong, so anything that does not parse as a Long throws
        // here.
        confirmationModel.transferAmount = price.toLong()
        payableAmount = confirmationModel.transferAmount.toString()
        reviewPaymentTransferView = createReviewPaymentTransferView()
        reviewPaymentTransferView.setparentStackView(stackcard)
        // The review card is pushed onto the amount card, so back pops to amount entry instead of
        // closing.
        stackcard.push(reviewPaymentTransferView,
            TitleHeaderView(this, "Review Payment", 0))
        presenter.sendMerchantTransferReview(confirmationModel)
    }

    override fun showBillAlreadyPaid(title: String, message: String) {
        // A fixed drawable resource id is passed as the dialog image, and dismissing the dialog
        // closes the activity.
        app.core.showSingleActionDialog(this, title, message,
            2131231999, dismissCallback = {
                finish()
            })
    }

    override fun showPayingYourself(title: String, message: String) {
        // Same dialog pattern as showBillAlreadyPaid but with a different image resource;
        // dismissing it also closes the activity.
        app.core.showSingleActionDialog(this, title, message,
            2131232186, dismissCallback = {
                finish()
            })
    }
}
