/*
 * Shows the parking ticket as a full-screen card over the parking activity and acts as the view
 * for a lazily built ScanDetailsPresenter. start() must run first, because it creates
 * ticketBottomSheet and the view methods that fill rows look their widgets up in that card's
 * viewReference. ActivityDataBinder, passed to show, drives the presenter, and the presenter calls
 * back into the show methods here to fill the rows and the barcode. A user dismissal reaches
 * cardDismissListener through CardDismissAction.
 */
package app.core

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity
import com.google.zxing.BarcodeFormat
import com.obrivia.app.R

class ParkingTicketCard(private val parkingActivity: ParkingActivity,
                        private val exploreResponse: ScanDataExploreResponseData,
                        private val analyticsSubscriber: GoPayAnalyticsSubscriber,
                        val cardDismissListener: () -> Unit) : ScanDetailsView {

  /**
   * Built on first access with this card as its view, so ActivityDataBinder and
   * PresenterStartAction share the same presenter instance.
   */
  val presenter by lazy {
    ScanDetailsPresenter(this, exploreResponse, analyticsSubscriber)
  }

  /**
   * Assigned only in start(); any method that reads it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var ticketBottomSheet: FullScreenCard

  /**
   * Shows the ticket card: its rows are filled once it has slid in, Pay starts the PIN flow and a
   * tap outside the card ends the activity.
   */
  fun start() {
    val content = LayoutInflater.from(parkingActivity).inflate(R.layout.gopay_parking_ticket_card, null)
    content.findViewById<View>(R.id.btn_pay).setOnClickListener { PresenterStartAction(this).invoke() }
    ticketBottomSheet = FullScreenCard(parkingActivity, content, null, true)
    // A user dismissal calls CardDismissAction.invoke, which forwards to cardDismissListener.
    ticketBottomSheet.userDismissListener = CardDismissAction(this)
    ticketBottomSheet.show(ActivityDataBinder(this))
  }

  /**
   * Fills the in-time row, showing both the label and the value before setting the text.
   */
  override fun showAmount(inTime: String) {
    val inTimeLabel = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.inTimeLabel)
    inTimeLabel.show()
    val inTimeValue = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.inTimeValue)
    inTimeValue.show()
    inTimeValue.text = inTime
  }

  /**
   * Fills the gate row in the same way as the in-time row.
   */
  override fun showError(gate: String) {
    val gateLabel = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.gateLabel)
    gateLabel.show()
    val gateValue = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.gateValue)
    gateValue.show()
    gateValue.text = gate
  }

  /**
   * Fills the date row in the same way.
   */
  override fun showMerchantName(date: String) {
    val dateLabel = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.dateLabel)
    dateLabel.show()
    val dateValue = ticketBottomSheet.viewReference.findViewById<TextView>(R.id.dateValue)
    dateValue.show()
    dateValue.text = date
  }

  override fun showReferenceId(orderId: String) {
    val referenceNumber =
        ticketBottomSheet.viewReference.findViewById<TextView>(R.id.parkingReferenceNumber)
    referenceNumber.show()
    referenceNumber.text = orderId
  }

  /**
   * Encodes the order id as CODE_128 at the parkingBarCode view's current width and height, so the
   * barcode size depends on how that view is measured at call time.
   */
  override fun loadQrImage(orderId: String): Bitmap {
    val barcodeEncoder = BarcodeEncoder()
    val bitmap =
        BarcodeEncoder.encodeMatrix(
            orderId,
            BarcodeFormat.CODE_128,
            ticketBottomSheet.viewReference.findViewById<CvvImageView>(
                    R.id.parkingBarCode)
                .width,
            ticketBottomSheet.viewReference.findViewById<CvvImageView>(
                    R.id.parkingBarCode)
                .height)
    return BarcodeEncoder.toBitmap(bitmap)
  }

  override fun showQrImage(bitmap: Bitmap) {
    val barCodeImageView =
        ticketBottomSheet.viewReference.findViewById<CvvImageView>(R.id.parkingBarCode)
    barCodeImageView.show()
    barCodeImageView.setImageBitmap(bitmap)
  }

  override fun hideContent() {
    // Hides only the barcode view and leaves the text rows as they are.
    ticketBottomSheet.viewReference.findViewById<CvvImageView>(R.id.parkingBarCode).hide()
  }

  // Loading state is owned by the hosting activity's presenter
  override fun hideLoading() {
    parkingActivity.parkingPresenter.view.hideLoading()
  }

  /**
   * Only installs the terms click handler, which opens the terms activity with the extra Source
   * set to Parking.
   */
  override fun showLoading() {
    ticketBottomSheet.viewReference.findViewById<TermsAndConditionsView>(R.id.parkingTnC)
        .clickListener = object : TermsAndConditionsView.TermsClickListener {
      override fun onTermsClicked() {
        parkingActivity.apply {
          startActivity(
              Intent(parkingActivity, GoPayNavigation.getTermsConditionActivityClass()).apply {
                putExtra("Source", "Parking")
              })
        }
      }
    }
  }
}
