package app.core

import com.obvaria.gopay.kyc.ImageComressionConfig
import org.greenrobot.eventbus.EventBus

/**
 * Drives the KYC capture screen for one document type: actionCode 10090 is the ID photo, 10091 the
 * selfie and 10092 the passport signature.
 */
class ImageCapturePresenter(
    val view: KycImageView,
    val preferences: KycUploadProgressStore,
    val actionCode: Int,
    val eventBus: EventBus,
    val goPaySdk: ContactsStore,
    val goPayRemoteConfig: GoPayNavigation
) {
    var retryCount = 0
    var imagePath = ""
    /** File size of the captured image before compression, for the submitted events. */
    var imageDetail = 0
    /** File size of the captured image after compression. */
    var captureDetail = 0

    /** Starts a fresh capture for this document type. */
    fun resetAction() {
        retryCount = 0
        handleAction(false)
    }

    /**
     * With the frame enhancement switched on the framed camera opens, otherwise the plain one;
     * the signature always goes through the system camera.
     */
    fun handleAction(retaking: Boolean) {
        val framed = goPayRemoteConfig.remoteConfigService.provider.getBoolean("feature_pay_kyc_frame_enhancement", false)
        when (actionCode) {
            10090 -> if (framed) view.launchIdCamera(retaking) else view.launchIdCameraAlt(retaking)
            10091 -> if (framed) view.launchSelfieCamera(retaking) else view.launchSelfieCameraAlt(retaking)
            10092 -> view.launchImageCapture(CameraFacing.FRONT)
        }
    }

    /** Compresses the captured file, then shows it; the two sizes are kept for the events. */
    fun loadImage(path: String) {
        imagePath = path
        view.showFullScreenLoader()
        view.compressImage(path, ImageComressionConfig()) { original, compressed ->
            imageDetail = original
            captureDetail = compressed
            view.hideFullScreenLoader()
            view.showCapturedImage(path)
        }
    }
}
