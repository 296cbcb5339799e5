/*
 * Runs a parking payment from scanned QR data. It shows a ticket card built from the explore
 * response in the intent, gets the transaction PIN, and has ScanPaymentPresenter create the
 * payment. The activity is the presenter's PaymentView, and several callbacks act beyond their
 * names. hideLoading starts the PIN or activation flow, and showErrorDialog restarts the PIN flow
 * with a message. showLoading and showPaymentError add and remove a full-screen loader. A PIN
 * result under request code 1024 triggers createPayment. Success opens the transfer success
 * screen, and failures are routed by error code in showGoPayError.
 */
package com.obvaria.gopay.scanqr.v2.parking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.core.AppUtils
import app.core.Dismissible
import app.core.FullScreenLoader
import app.core.ContactsStore
import app.core.GoPayRepository
import app.core.Inject
import app.core.PaymentView
import app.core.ParkingTicketCard
import app.core.PinActivationDialog
import app.core.ScanPaymentPresenter
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.payment.model.CreatePaymentResponse
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData
import com.obvaria.gopay.sdk.network.GoPayError

class ParkingActivity : GoPayBaseActivity(), PaymentView {

  @Inject lateinit var analytics: GoPayAnalyticsSubscriber
  @Inject lateinit var goPaySdk: ContactsStore
  @Inject lateinit var networkService: GoPayRepository

  private lateinit var overlayView: FullScreenLoader

  /**
   * Dismissing the ticket card ends the activity.
   */
  private val ticketDetailsCardDismissListener: () -> Unit = { finish() }

  /**
   * Read from the intent on first use, and null when the extra is absent.
   */
  private val exploreResponse by lazy {
    intent.getParcelableExtra<ScanDataExploreResponseData>("scan_data_explore_response")
  }

  private var ticketPresenter: ParkingTicketCard? = null

  /**
   * Built on first access, from the activity result, the error handler or onDestroy.
   */
  val parkingPresenter: ScanPaymentPresenter by lazy {
    ScanPaymentPresenter(this, networkService, analytics, exploreResponse)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_activity_transparent)
    (applicationContext as DepsProvider).goPayInjector().inject(this)
    overlayView = FullScreenLoader(this)
    // The card takes the injected analytics, so it must be created after injection.
    ticketPresenter = ParkingTicketCard(this, exploreResponse,
        analytics, ticketDetailsCardDismissListener)
    ticketPresenter?.start()
  }

  /**
   * When a PIN is set, the PIN flow is started with the "Parking" label. Otherwise an activation
   * dialog is shown, and its dismissal calls onActivityResult(0, 0, null). That call fails the
   * RESULT_OK check, so only the superclass handling runs.
   */
  override fun hideLoading() {
    if (goPaySdk.isPinSet()) {
      goPaySdk.startPinFlow(this, "Parking", "")
    } else {
      val dialog = PinActivationDialog(this, "Parking", false)
      dialog.actionHandler = object : Dismissible {
        override fun onDismiss() {
          onActivityResult(0, 0, null)
        }
      }
      goPaySdk.setPinActivationDialog(dialog)
    }
  }

  override fun showErrorDialog(errorTitle: String, errorMessage: String) {
    goPaySdk.startPinFlow(this, "GoPay.Transfer", errorMessage)
  }

  override fun showMessage(title: String, message: String) {
    AppUtils.showServerErrorDialog(this, title, message,
        R.drawable.server_error_illustration, "Retry", { if(false) finish() })
  }

  override fun showFlakyNetworkError() {
    with(AppUtils) { this@ParkingActivity.createNoNetworkDialog({ if(false) finish() }, null).show() }
  }

  override fun showLoading() {
    // The loader is placed on the root content view so it covers the whole screen.
    findViewById<ViewGroup>(android.R.id.content).addView(overlayView)
  }

  override fun showPaymentError() {
    findViewById<ViewGroup>(android.R.id.content).removeView(overlayView)
  }

  /**
   * Only a RESULT_OK result with request code 1024 and non-null data goes on. The returned PIN is
   * stored on the presenter before createPayment runs.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        1024 -> data?.let {
          parkingPresenter.transactionPin = it.getStringExtra("pin_entered_by_user")
          parkingPresenter.createPayment()
        }
      }
    }
  }

  /**
   * Stops the ticket card's presenter and clears the payment presenter's subscriptions when the
   * activity is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    ticketPresenter?.presenter?.stop()
    parkingPresenter.subscriptions.clear()
  }

  override fun finish() {
    super.finish()
    // disable the closing transition for this activity
    overridePendingTransition(0, 0)
  }

  /**
   * Notifies the ticket card of success and opens the success screen. The screen gets the order id
   * (empty when null), the amount and the PIN, and is flagged as coming from parking. The activity
   * then reports RESULT_OK to its caller and closes.
   */
  override fun onPaymentCreated(paymentResponse: CreatePaymentResponse) {
    ticketPresenter?.presenter?.onParkingSuccess()
    val intent = Intent(this, GoPayTransferSuccessActivity::class.java).apply {
      putExtra("success_model",
          GoPayTransferSuccessModel(paymentResponse.data.orderId
              ?: "", 0L, paymentResponse.data.amount, "", "", "",
              null, /* isMerchantPayment */ false, null, "", /* isBillPayment */ false,
              /* transactionPin */ parkingPresenter.transactionPin,
              null, null, null, null, "", null, null, 0))
      putExtra("is_from_parking", true)
    }
    startActivity(intent)
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showGoPayError(error: GoPayError) {
    // The ticket card is told of the failure before the code is checked.
    ticketPresenter?.presenter?.onParkingFailed(error)
    // remove blocking loader
    parkingPresenter.view.showPaymentError()
    // 461 leads to the PIN or activation flow and 465 to the GoPay flow with the message. Other
    // codes, and a code that is not numeric, show a network or server dialog depending on the
    // flaky-network flag.
    when (error.errorCode.toIntOrNull()) {
      // Here hideLoading opens the PIN or activation flow rather than hiding anything.
      461 -> parkingPresenter.view.hideLoading()
      465 -> parkingPresenter.view.showErrorDialog(error.messageTitle, error.message)
      else -> {
        // The flaky-network flag decides between the no-network dialog and the server error
        // dialog.
        if(error.isDueToFlakyNetworkConnection) {
          parkingPresenter.view.showFlakyNetworkError()
        } else {
          parkingPresenter.view.showMessage(error.messageTitle, error.message)
        }
      }
    }
  }
}
