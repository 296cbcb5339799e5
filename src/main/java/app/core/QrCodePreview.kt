package app.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.BarcodeFormat

/**
 * Full-screen overlay showing the pay-by-code token enlarged: type 1 as a QR code, 2 as a
 * barcode, any other type keeps the current code. Tapping the renew text calls renewListener;
 * tapping elsewhere removes the overlay.
 */
class QrCodePreview(context: Context, private val renewListener: View.OnClickListener) : FrameLayout(context) {

    private val codeImage = ImageView(context)
    private val timerText = TextView(context)
    private val renewText = TextView(context)
    private var codeType = 1

    /** True once the overlay has been taken off the screen. */
    val isDetached: Boolean
        get() = parent == null

    init {
        setBackgroundColor(Color.WHITE)
        isClickable = true
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        renewText.text = "Renew code"
        renewText.setOnClickListener(renewListener)
        content.addView(codeImage)
        content.addView(timerText)
        content.addView(renewText)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { (parent as? android.view.ViewGroup)?.removeView(this) }
    }

    fun setToken(token: String, remainingSeconds: Long, type: Int) {
        if (type == 1 || type == 2) {
            codeType = type
        }
        val size = resources.displayMetrics.widthPixels * 3 / 4
        codeImage.setImageBitmap(
            if (codeType == 2) BarcodeEncoder.encode2(token, BarcodeFormat.CODE_128, size, size / 3)
            else BarcodeEncoder.encode2(token, BarcodeFormat.QR_CODE, size, size))
        timerText.text = ScanQrPresenter.formatSeconds(Math.max(remainingSeconds, 0L))
    }
}
