package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.promos.Promotion
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obrivia.app.R

/**
 * Review card of a merchant or kartaku payment. Built in code by the hosting activity, which must
 * implement TransferConfirmListener: navigation and dialogs of the flow are handed to it.
 * Confirming asks for the PIN (request code 1024); the activity then calls presenter.pay.
 */
@SuppressLint("ViewConstructor")
class ReviewPaymentView(
    context: Context,
    private val source: String?,
    goPayService: GoPayRepository,
    goPaySdk: ContactsStore,
    analytics: GoPayAnalyticsSubscriber,
    private val userService: LanguageResolver,
    private val preferences: KycUploadProgressStore,
    private val dataModel: ConfirmationDataModel,
    goPayNavigation: GoPayNavigation,
    isRecurring: Boolean,
    private val promotions: ArrayList<Promotion>,
    recommendedPromotionId: String,
    voucherId: String,
    scanDataExploreResponse: ScanDataExploreResponseData?,
    callbackUrl: Uri,
    transferReference: String?) : FrameLayout(context), TransferConfirmView {

  private val listener = context as TransferConfirmListener

  /** Recurring (kartaku) payments take the kartaku route; the reference is also the analytics session id. */
  val presenter = TransferConfirmPresenter(transferReference, this, dataModel, goPayService, goPaySdk,
      analytics, isRecurring, promotions, recommendedPromotionId, voucherId, goPayNavigation,
      scanDataExploreResponse, callbackUrl, transferReference)

  /** Token sent with the payment; empty unless a payment method hands one over. */
  var paymentToken: String = ""

  /** Payment method reported with the payment events. */
  var paymentMethod: String = ""

  private var parentStackCard: StackCard? = null

  init {
    inflate(context, R.layout.gopay_review_payment_view, this)
    findViewById<TextView>(R.id.review_payment_merchant).text = dataModel.receiverName
    setAmountToTransfer(dataModel.transferAmount.toString())
    showTransferTitle(presenter.paymentTitle)
    findViewById<View>(R.id.review_payment_confirm).setOnClickListener {
      SetPinDialogs.startGoPayPinForResult(context, source ?: "", 6, "", 8)
    }
    // The recommended promotion is applied up front when the list holds it.
    val recommended = promotions.indexOfFirst { it.promotionId == recommendedPromotionId }
    if (recommended >= 0) {
      presenter.selectPromotion(recommended)
    }
  }

  fun setparentStackView(stackCard: StackCard) {
    this.parentStackCard = stackCard
  }

  override fun setAmountToTransfer(amount: String) {
    findViewById<TextView>(R.id.review_payment_amount).text = amount
  }

  override fun setMerchantDetails(merchantDetails: MerchantHeaderViewModel) {
    findViewById<TextView>(R.id.review_payment_merchant).text = merchantDetails.name
  }

  override fun setPaymentInfo() {
    setAmountToTransfer(dataModel.transferAmount.toString())
  }

  override fun showTransferTitle(paymentTitle: String) {
    findViewById<TextView>(R.id.review_payment_title).text = paymentTitle
  }

  override fun showProgress() {
    findViewById<View>(R.id.review_payment_progress).visibility = View.VISIBLE
    findViewById<View>(R.id.review_payment_confirm).isEnabled = false
  }

  override fun hideProgress() {
    findViewById<View>(R.id.review_payment_progress).visibility = View.GONE
    findViewById<View>(R.id.review_payment_confirm).isEnabled = true
  }

  override fun getPromoAmountText(promo: Promotion): String = promo.title ?: promo.description ?: ""

  override fun showPromoDetails(promotion: Promotion) {
    val promoText = findViewById<TextView>(R.id.review_payment_promo)
    promoText.text = getPromoAmountText(promotion)
    promoText.visibility = View.VISIBLE
  }

  override fun showPromoSelection(promo: Promotion) {
    showPromoDetails(promo)
  }

  override fun showPaymentOptions() {
    findViewById<View>(R.id.review_payment_confirm).visibility = View.VISIBLE
  }

  override fun showOnlinePaymentFlow() {
    showPaymentOptions()
  }

  override fun updateConfirmationData(confirmationData: ConfirmationDataModel) {
    listener.navigateToConfirmation(confirmationData)
  }

  override fun showConfirmation(confirmationData: ConfirmationDataModel, invoiceID: String, paymentTitle: String, promotion: Promotion?) {
    listener.navigateToSuccess(confirmationData, invoiceID, paymentTitle, promotion, presenter.callbackReference)
  }

  override fun showOfflinePaymentPending() {
    listener.navigateToPending(dataModel, presenter.callbackReference ?: "", presenter.paymentTitle,
        presenter.selectedPromotion, presenter.callbackReference)
  }

  override fun returnToCallbackUrl() {
    context.startActivity(Intent(Intent.ACTION_VIEW, presenter.callbackUrl))
    listener.close()
  }

  override fun showInsufficientBalance() {
    (context as? ScanMerchantCallback)?.showInsufficientBalance()
  }

  override fun showNetworkError() {
    listener.showTitledMessage(context.getString(R.string.gopay_review_payment_network_title),
        context.getString(R.string.gopay_review_payment_network_message))
  }

  override fun showRetryableError(error: GoPayError) {
    listener.onPaymentError(error)
  }

  override fun showRetryError(error: GoPayError) {
    listener.onGoPayFailure(error)
  }

  override fun showBlockedError(errTitle: String, errDescription: String) {
    listener.showBlockingError(errTitle, errDescription, true)
  }

  /** A wrong PIN asks for it again, showing the error on the PIN screen. */
  override fun showPinError(errTitle: String, errDescription: String) {
    SetPinDialogs.startGoPayPinForResult(context, source ?: "", 6, errDescription, 0)
  }

  override fun showBlockingError(str: String, str2: String, z: Boolean) {
    listener.showBlockingError(str, str2, z)
  }

  override fun onCancel() {
    listener.onCancel()
  }

  override fun result(message: String, detail: String) {
    listener.showInfoMessage(message, detail)
  }

  override fun onComplete() {
    listener.close()
  }

  override fun showTitledMessage(title: String, message: String) {
    listener.showTitledMessage(title, message)
  }

  override fun onDone() {
    listener.onDone()
  }
}
