package app.core

import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.obrivia.app.R
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayPhoneNumberConfirmed
import com.obvaria.gopay.events.GoPayQrScanned
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.scanqr.model.ScanDataExploreRequest
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponse
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import rx.subscriptions.CompositeSubscription

/**
 * Presenter of the v2 QR scanner screen: starts the scanner, sends each scanned code to the
 * explore API and routes the answer (payment, parking ticket, link), and turns a picked contact or
 * typed number into a P2P transfer. [optionsHandler] is the pay tile with the contact cards.
 */
class ScanQrPresenter2(val view: ScanQrView,
                       val preferences: KycUploadProgressStore,
                       val goPayService: GoPayRepository,
                       val analytics: GoPayAnalyticsSubscriber,
                       val userService: LanguageResolver,
                       private val goPaySdk: ContactsStore,
                       private val source: String,
                       private val goPayRemoteConfig: GoPayNavigation,
                       private val scanMode: String,
                       val optionsHandler: GoPayTile) {

    val compositeSubscription = CompositeSubscription()

    /** Source reported with contact/number events; the screen sets "Scanner" once a code is read. */
    var analyticsSource: String = source

    /** Camera access is granted: shows the scanner, and the pay-via-number onboarding once. */
    fun start() {
        view.showToolbarDefault()
        view.showCameraPermissionGiven()
        view.showScanner()
        if (!preferences.preferences.getBoolean("P2P_REDESIGN_ONBOARDING_SHOWN", false)) {
            view.stopScanner()
            view.showPayViaNumberOnboading(R.string.go_pay_got_it)
            preferences.preferences.edit().putBoolean("P2P_REDESIGN_ONBOARDING_SHOWN", true).apply()
        }
    }

    fun onNoCameraPermission() {
        view.showToolbar()
        view.showCameraPermissionNotGiven()
    }

    fun getSupportedFormats(): List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)

    /** A code read by the camera: links open directly, anything else goes to the explore API. */
    fun onBarcodeScanned(result: String?, barcodeFormat: BarcodeFormat) {
        analytics.onGoPayQrScannedEvent(GoPayQrScanned(analyticsSource, scanMode, result ?: "", view.getPayTitle()))
        if (result.isNullOrBlank()) {
            view.showDialogOnQRScanFailureFromCamera(result)
            return
        }
        if (view.isWebUrl(result)) {
            view.openUrl(result)
            return
        }
        view.showFullScreenLoader()
        compositeSubscription.add(goPayService.exploreScannedData(ScanDataExploreRequest(barcodeFormat.name, result),
                object : ErrorHandlingCallback<ScanDataExploreResponse>(view) {
                    override fun onSuccess(response: ScanDataExploreResponse) {
                        view.hideFullScreenLoader()
                        val data = response.data
                        when {
                            data == null -> view.showDialogOnQRScanFailureFromCamera(result)
                            data.nextActivityName?.contains("parking", true) == true -> view.showDetails(data)
                            else -> view.showMerchantDetails(data, data.nextActivityName)
                        }
                    }

                    override fun onError(error: GoPayError): Boolean {
                        view.hideFullScreenLoader()
                        return super.onError(error)
                    }
                }))
    }

    /** Reads a QR code from a picked gallery image; an image without one shows the gallery failure. */
    fun onGalleryImageSelected(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        } catch (e: Exception) {
            null
        }
        view.hideFullScreenLoader()
        if (text == null) {
            view.showDialogOnScanFailureFromGallery()
        } else {
            onBarcodeScanned(text, BarcodeFormat.QR_CODE)
        }
    }

    fun onPhoneNumberConfirmed(phoneNumber: String) {
        analytics.onGoPayPhoneNumberConfirmedEvent(GoPayPhoneNumberConfirmed(phoneNumber))
        payToContact(phoneNumber, "")
    }

    /** Opens the P2P transfer for a phone number (launch mode 1: transfer to a number). */
    fun payToContact(phoneNumber: String, name: String, image: Uri? = null, phoneType: String = "") {
        view.onConfirm(ConfirmationDataModel(1, "", name, 0L, phoneType, analyticsSource, phoneType,
                phoneNumber, image, null, null, 0))
    }

    fun trackScanFailure(result: String?) {
        analytics.onGoPayQrScannedEvent(GoPayQrScanned(analyticsSource, "Unrecognized", result ?: "", view.getPayTitle()))
    }

    fun trackAppUpdateShown(dataType: String) {
        analytics.onGoPayQrScannedEvent(GoPayQrScanned(analyticsSource, "AppUpdate", dataType, view.getPayTitle()))
    }
}
