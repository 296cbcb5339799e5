package app.core

import org.greenrobot.eventbus.EventBus

/**
 * Receive-money QR screen: renders the QR code for the stored QR id, keeps it in the view's
 * bitmap store and shows it; the view offers a retry when rendering fails.
 */
class ReceiveMoneyPresenter(
    val view: BitmapStore,
    val eventBus: EventBus,
    val source: String?,
    val qrId: String
) {

    fun generateQrCode() {
        view.close()
        val bitmap = view.getThumbnail(qrId)
        if (bitmap == null) {
            view.trimToSize()
            return
        }
        view.saveBitmap(bitmap, qrId)
        view.removeBitmap(bitmap)
        view.clearAll()
    }
}
