/*
 * Shows a QR code for a stored id, loading it from a private file named by that id or having the
 * presenter generate it when no file can be decoded. The activity passes itself to
 * ReceiveMoneyPresenter as its BitmapStore. onCreate then calls back into it through
 * presenter.view. getBitmap and saveBitmap read and write the PNG file, and getThumbnail encodes a
 * string into a QR bitmap. close, clearAll and removeBitmap switch between the progress bar, the
 * logo and the image. Injection has to run before the presenter is built, because the presenter
 * takes the injected bus and the stored id.
 */
package com.obvaria.gopay.receivemoney

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.core.BitmapStore
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.Logger
import app.core.ReceiveMoneyPresenter
import app.core.ReceiveMoneyViewedEvent
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.android.synthetic.main.go_pay_receive_money_activity_layout.*
import org.greenrobot.eventbus.EventBus
import java.io.InputStream
import java.util.Hashtable

class ReceiveMoneyActivity : GoPayBaseActivity(), BitmapStore {
  @Inject lateinit var goPayPreferences: KycUploadProgressStore

  private lateinit var presenter: ReceiveMoneyPresenter

  @Inject lateinit var eventBus: EventBus

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (applicationContext as DepsProvider).goPayInjector().inject(this)
    setContentView(R.layout.go_pay_receive_money_activity_layout)
    setupToolbar(tool_bar)
    val supportActionBar = supportActionBar

    if (supportActionBar != null) {
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_go_pay_backnew)
    }
    val source = intent.getStringExtra("DeepLinkRouterActivity.source")
    // When no qr_id is stored, an empty id is used.
    val qrID = goPayPreferences.preferences.getString("qr_id", "")
    presenter = ReceiveMoneyPresenter(this, eventBus, source, qrID)
    // show the stored QR code, or generate a new one when none is saved
    val bitmap = presenter.view.getBitmap(presenter.qrId)
    if (bitmap == null) {
      presenter.generateQrCode()
    } else {
      presenter.view.removeBitmap(bitmap)
      presenter.view.clearAll()
    }
    // The viewed event is posted only when the intent's source extra equals this exact literal, so
    // a missing extra never matches.
    if ("GOJEK Receive" == presenter.source) {
      presenter.eventBus.post(ReceiveMoneyViewedEvent(presenter.source))
    }
  }

  /**
   * Shows a retry dialog whose positive action asks the presenter to generate the code again, and
   * whose other action does nothing.
   */
  override fun trimToSize() {
    app.core.showRetryDialog(
        this, "Unable to load",
        "We were unable to load GoPay QR code.",
        { presenter.generateQrCode() },
        {})
  }

  /**
   * Encodes the string as a QR matrix at a requested 500 by 500 with error correction level Q,
   * then paints each module black or white. Returns null when the writer rejects the input with
   * IllegalArgumentException.
   */
  override fun getThumbnail(uuid: String): Bitmap? {
    var bitmap: Bitmap? = null
    val hintMap = Hashtable<EncodeHintType, Any>()
    hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q)
    val bitMatrix: BitMatrix
    try {
      bitMatrix = MultiFormatWriter().encode(uuid,
          BarcodeFormat.QR_CODE, 500, 500, hintMap)
    } catch (e: IllegalArgumentException) {
      return bitmap
    }
    val width = bitMatrix.width
    val height = bitMatrix.height
    val pixels = IntArray(width * height)

    for (y in 0 until height) {
      // The pixels are stored row by row, so module (3, 2) of a 500-wide matrix lands at index 2 *
      // 500 + 3 = 1003.
      val offset = y * width
      for (x in 0 until width) {
        pixels[offset + x] = if (bitMatrix.get(x, y))
          ContextCompat.getColor(this, R.color.go_pay_qr_black)
        else
          ContextCompat.getColor(this, R.color.go_pay_color_white)
      }
    }
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, 500, 0, 0, width, height)
    return bitmap
  }

  /**
   * Shows the progress bar and hides the logo; clearAll does the reverse.
   */
  override fun close() {
    pb_balance_data.visibility = View.VISIBLE
    img_qr_logo.visibility = View.GONE
  }

  override fun clearAll() {
    pb_balance_data.visibility = View.GONE
    img_qr_logo.visibility = View.VISIBLE
  }

  override fun removeBitmap(bitmap: Bitmap) {
    img_qr_code_image.setImageBitmap(bitmap)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Opens the file named qrID in app-private storage and decodes it as ARGB_8888. Any exception,
   * such as no file being saved yet, is printed and yields null, which onCreate treats as the cue
   * to generate a new code.
   */
  override fun getBitmap(qrID: String): Bitmap? {
    var fileIn: InputStream? = null
    try {
      fileIn = this.openFileInput(qrID)
      val options = BitmapFactory.Options()
      options.inPreferredConfig = Bitmap.Config.ARGB_8888
      val qrImage = BitmapFactory.decodeStream(fileIn, null, options)
      return qrImage
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // The finally block closes the stream on both the success and the failure path, even after
      // the early return.
      fileIn?.close()
    }
    return null
  }

  /**
   * Writes the bitmap as PNG, which is lossless, so the quality of 100 has no effect. MODE_PRIVATE
   * replaces any existing file of that name, and failures are logged and swallowed.
   */
  override fun saveBitmap(bitmap: Bitmap, qrID: String) {
    try {
      val out = this.openFileOutput(qrID, Context.MODE_PRIVATE)
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
      out.close()
    } catch (e: Exception) {
      app.core.ErrorLogger.logError("GOJEK_APP", e)
      e.printStackTrace()
    }
  }
}
