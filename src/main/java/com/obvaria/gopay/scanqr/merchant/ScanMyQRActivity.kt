/*
 * Shows the user's payment code as a QR code and a CODE_128 barcode on a full-brightness window
 * with FLAG_SECURE set, with a countdown, renew buttons and an expired card. onCreate injects
 * dependencies, builds a ScanQrPresenter with this activity as its QrView, sizes the codes from
 * the screen height and asks the presenter for a first code. The presenter then calls back into
 * the QrView methods here to show loading, start PIN flows, draw bitmaps, start the timer and
 * report errors. A PIN returned through onActivityResult starts a new fetch with that PIN. The
 * timer's remaining seconds are shared by renew clicks, the enlarged preview and the flips between
 * the code card and the expired card.
 */
package com.obvaria.gopay.scanqr.merchant

import afu.org.checkerframework.checker.regex.RegexUtil
import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.AppUtils
import app.core.ContactsStore
import app.core.Dismissible
import app.core.FullScreenLoader
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.InstructionNetworkClient
import app.core.InstructionStepView
import app.core.LanguageResolver
import app.core.PinActivationDialog
import app.core.QrCodePreview
import app.core.QrView
import app.core.RetryPolicy
import app.core.ScanQrPresenter
import app.core.ScreenShotContentObserver
import app.core.TermsAndConditionsView
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.events.GoPayInfoPageShownEvent
import com.obvaria.gopay.instructions.model.InstructionStep
import com.obrivia.app.R
import com.google.zxing.BarcodeFormat
import app.core.BarcodeEncoder
import android.graphics.BitmapFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.gojek_go_pay_activity_scan_my_qr.*

class ScanMyQRActivity : GoPayBaseActivity(), QrView {

  // Built in onCreate and registered only between onResume and onPause, so screenshots are
  // reported to the presenter only while the screen is in the foreground.
  private lateinit var screenShotContentObserver: ScreenShotContentObserver

  @Inject
  lateinit var networkService: GoPayRepository

  @Inject
  lateinit var instructionService: InstructionNetworkClient

  @Inject
  lateinit var userService: LanguageResolver

  @Inject
  lateinit var goPaySdk: ContactsStore

  @Inject
  lateinit var analytics: GoPayAnalyticsSubscriber

  // Assigned in onCreate after injection, because its constructor takes the injected services.
  private lateinit var presenter: ScanQrPresenter
  // The enlarged code overlay that showCodeWithType adds to the content view. While it is non-null
  // and not detached, back removes it instead of leaving the screen.
  private var tokenDialog: QrCodePreview? = null
  private var progressView: FullScreenLoader? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    screenShotContentObserver = ScreenShotContentObserver(Handler(), contentResolver) {
      presenter.takeScreenshot()
    }
    (applicationContext as DepsProvider).goPayInjector().inject(this)

    setContentView(2131493521)

    setupToolbar(toolBar as Toolbar)
    supportActionBar?.setHomeAsUpIndicator(
        BitmapDrawable(
            resources,
            BitmapFactory.decodeResource(resources, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_closenew)
      ))
    val window = window
    val layoutParams = window.attributes
    // Sets brightness to its maximum (1f) for this window only, so scanners can read the code.
    layoutParams.screenBrightness = 1f
    window.attributes = layoutParams

    // Must run after inject(), because reading the lateinit services before they are set would
    // throw.
    presenter = ScanQrPresenter(this, networkService, instructionService, userService, analytics)

    // Smaller codes on short screens (screen height in dp)
    (when {
      // getTimeRemaining returns the height in dp. For example, 1100 px at density 2.0 gives 550
      // dp, so the barcode becomes 50 dp and the QR 70 by 70 dp, and the expire image is hidden.
      // 1280 px at 2.0 gives 640 dp, which takes the else branch and keeps the layout sizes.
      presenter.view.getTimeRemaining() < 570 -> {
        presenter.view.setDimensions(50, 70, 70)
        hideExpireImage()
      }
      presenter.view.getTimeRemaining() < 600 -> {
        presenter.view.setDimensions(80, 120, 120)
      }
      else -> true
    }).apply {
      // apply runs after whichever branch was taken, so the first fetch always starts after any
      // resize, with a null PIN and true.
      presenter.fetchQrCode(null, true)
    }
    scanMyQrRenew.setOnClickListener {
      // Passes the seconds left on the countdown. The expired-card button below passes -1 instead.
      presenter.renewWithEvent(scanMyQRTimer.remainingSeconds, "PayByCodeScreen")
    }
    scanMyQrRenewExpired.setOnClickListener {
      presenter.renewWithEvent(-1L, "ExpiredCard")
    }
    scanMyQRCode.setOnClickListener {
      // The value 1 tags the QR code and 2 tags the barcode when telling the presenter which code
      // was tapped.
      presenter.onCodeExpand(1)
    }

    scanMyBarCode.setOnClickListener {
      presenter.onCodeExpand(2)
    }
    scanMyQRTnC.setClickListener(object : TermsAndConditionsView.TermsClickListener {
      override fun onTermsClicked() {
        analytics.onInfoPageShown(GoPayInfoPageShownEvent("Terms And Condition", "PayByCodeScreen"))
        startActivity(Intent(this@ScanMyQRActivity, GoPayNavigation.getTermsConditionActivityClass()).apply {
          putExtra("Source", "Show My Code")
        })
      }
    })
    progressView = FullScreenLoader(this)
    findViewById<ViewGroup>(android.R.id.content).addView(progressView)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK)
      when (requestCode) {
        // Only request code 1024 with non-null data is handled. The PIN extra goes to fetchQrCode,
        // whose second argument is true only when the countdown's remaining seconds are negative.
        1024 -> data?.let {
          val pin_entered_by_user = data.getStringExtra("pin_entered_by_user")
          presenter.fetchQrCode(pin_entered_by_user, presenter.view.getCodeExpandCount() < 0)
        }
      }
    else {
      // A cancelled result closes the screen only once the timer has gone below zero; otherwise
      // the current code stays. The PIN activation dialog's dismissal also lands here.
      if (scanMyQRTimer.remainingSeconds < 0) {
        finish()
      }
    }
  }

  override fun onDestroy() {
    // Releases the presenter before the activity itself is torn down.
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    screenShotContentObserver.register()
  }

  override fun onPause() {
    super.onPause()
    screenShotContentObserver.unregister()
  }

  override fun onBackPressed() {
    if (tokenDialog != null && !tokenDialog!!.isDetached) {
      findViewById<ViewGroup>(android.R.id.content).removeView(tokenDialog)
    } else
      super.onBackPressed()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(2131558417, menu)
    // The help icon is decoded and scaled to 24 by 24 dp, converted with the system display
    // metrics.
    menu?.findItem(R.id.scanMyQRHelp)?.icon = BitmapDrawable(
        resources,
        AppUtils.scaleBitmap(BitmapFactory.decodeResource(resources, 2131232105),
            Resources.getSystem().dpToPx(24f)
            ,Resources.getSystem().dpToPx(24f)))
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    return if (item?.itemId == R.id.scanMyQRHelp) {
      presenter.analytics.onInfoPageShown(GoPayInfoPageShownEvent("Pay by Code HowTo", "PayByCodeScreen"))
      presenter.navigateToInstruction()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun showPlaceholder() {
    // With a PIN already set, the PIN flow starts. Otherwise an activation dialog is set, and its
    // dismissal is fed into onActivityResult as RESULT_CANCELED so the timer check there decides
    // whether to finish.
    if (goPaySdk.isPinSet()) {
      goPaySdk.startPinFlow(this, "Show My Code", "")
    } else
      goPaySdk.setPinActivationDialog(PinActivationDialog(this, "Show My Code", false).apply {
        actionHandler = object : Dismissible {
          override fun onDismiss() {
            onActivityResult(0, Activity.RESULT_CANCELED, null)
          }
        }
      })
  }

  override fun showMessage(errorTitle: String, errorMessage: String) {
    // Only errorMessage is passed on; errorTitle is not used.
    goPaySdk.startPinFlow(this, "GoPay.Transfer", errorMessage)
  }

  override fun generateBitmap(referenceId: String): Bitmap {
    // Encodes referenceId at scanMyQRCode's current pixel size, so the bitmap matches the view
    // that showQrBitmap fills.
    return BarcodeEncoder.encode2(referenceId, BarcodeFormat.QR_CODE, scanMyQRCode.getWidth(), scanMyQRCode.getHeight())
  }

  override fun showQrBitmap(bitmap: Bitmap) {
    scanMyQRCode.setImageBitmap(bitmap)
  }

  override fun decodeBitmap(referenceId: String): Bitmap {
    // Same as the QR case, but as a CODE_128 barcode sized to scanMyBarCode.
    return BarcodeEncoder.encode2(referenceId, BarcodeFormat.CODE_128, scanMyBarCode.getWidth(), scanMyBarCode.getHeight())
  }

  override fun showBarcodeBitmap(bitmap: Bitmap) {
    scanMyBarCode.setImageBitmap(bitmap)
  }

  override fun setTimeout(time: Long) {
    // On each tick, 10 or fewer seconds switches the timer text to the error style, and more
    // seconds switches it back. setTextAppearance(int) needs API 23, so older devices keep one
    // style.
    scanMyQRTimer.startCountdown(time)
    scanMyQRTimer.counterUpdateListener = { time ->
      when {
        time <= 10 -> {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanMyQRTimer.setTextAppearance(com.obvaria.asphalt.R.style.AsphaltText_H4_Error)
          }
        }
        else -> {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanMyQRTimer.setTextAppearance(com.obvaria.asphalt.R.style.AsphaltText_H4_Default)
          }
        }
      }
    }
    // On timeout, the presenter marks the code expired and resetView flips to the expired card.
    scanMyQRTimer.timeOutListener = {
      presenter.onExpired()
      presenter.view.resetView()
    }
  }

  override fun setExpiry(amount: Long) {
    // Makes the whole root visible, then shows the formatted limit.
    scanMyQrRoot.visibility = View.VISIBLE
    val formattedAmount = AppUtils.formatCurrency(amount.toString())
    val shownAmount = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_scan_my_qr_maxm_amount, formattedAmount)
    scanMyQRAmountLimit.setText(SpannableString(shownAmount)
        .apply {
          // Bolds the last formattedAmount.length characters. For example, a 9-character amount in
          // a 20-character string bolds characters 11 to 20, so the bold is right only if the
          // string ends with the amount.
          setSpan(StyleSpan(Typeface.BOLD), shownAmount.length - formattedAmount.length, shownAmount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        })
  }

  override fun showLoading() {
    progressView?.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    progressView?.visibility = View.GONE
  }

  override fun showCode(referenceId: String) {
    // Refreshes the open preview with the current remaining seconds. With no preview open, the
    // safe call does nothing.
    tokenDialog?.setToken(referenceId, scanMyQRTimer.remainingSeconds, -1)
  }

  override fun showInstruction(steps: InstructionStep) {
    InstructionStepView(this, steps, "", { }, false)
        .apply {
          FullScreenCard(this@ScanMyQRActivity, this).show()
        }
  }

  // Retry calls navigateToInstruction, and the other action does nothing.
  override fun showErrorState() {
    AppUtils.showSingleActionDialog(this,
        "Oops, something's wrong",
        "Don't worry, we're fixing this. We'll be back for you soon!",
        com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration, "Retry", { presenter.navigateToInstruction()
    }, {})
  }

  override fun getTimeRemaining(): Float {
    // Returns display height in pixels divided by density, that is, the height in dp that onCreate
    // compares with 570 and 600.
    return resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.density
  }

  override fun setDimensions(barCodeHeight: Int, QrCodeWidth: Int, QrCodeHeight: Int) {
    // The barcode width is always 247 dp. The logo is one sixth of the QR size in integer
    // division, so a 70 dp QR gets an 11 dp logo. All sizes use the system display metrics.
    scanMyBarCode.layoutParams.width = Resources.getSystem().dpToPx(247f)
    scanMyBarCode.layoutParams.height = Resources.getSystem().dpToPx(barCodeHeight.toFloat())
    scanMyQRCode.layoutParams.width = Resources.getSystem().dpToPx(QrCodeWidth.toFloat())
    scanMyQRCode.layoutParams.height = Resources.getSystem().dpToPx(QrCodeHeight.toFloat())
    scanMyQRCodeLogo.layoutParams.width = Resources.getSystem().dpToPx((QrCodeWidth / 6).toFloat())
    scanMyQRCodeLogo.layoutParams.height = Resources.getSystem().dpToPx((QrCodeHeight / 6).toFloat())
  }

  fun hideExpireImage() {
    scanMyQrExpireImage.visibility=View.GONE
  }

  // This screen has no empty state; the placeholder and error states cover it.
  override fun showEmptyState() {
  }

  // Returns the countdown's remaining seconds; onActivityResult tests whether this is below zero.
  override fun getCodeExpandCount(): Long {
    return scanMyQRTimer.remainingSeconds
  }

  // Retry renews with the seconds left; the other action finishes the screen only when
  // shouldFinish is true.
  override fun showErrorDialog(title: String, message: String, shouldFinish: Boolean) {
    AppUtils.showServerErrorDialog(this, title, message, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
        "Retry",
        { presenter.renewWithEvent(scanMyQRTimer.remainingSeconds, "PayByCodeScreen") },
        { if (shouldFinish) finish() })
  }

  override fun showCodeWithType(referenceNo: String, code_type: Int) {
    // Each call builds a new preview and adds it to the content view. tokenDialog then refers to
    // the newest one, which back removes.
    tokenDialog = QrCodePreview(this, View.OnClickListener { presenter.renewWithEvent(scanMyQRTimer.remainingSeconds, "PayByCodeScreen") })
    findViewById<ViewGroup>(android.R.id.content).addView(tokenDialog)
    tokenDialog?.setToken(referenceNo, scanMyQRTimer.remainingSeconds, code_type)
  }

  override fun showRetry() {
    // Builds the no-network dialog with null arguments and shows it at once.
    with(AppUtils) { this@ScanMyQRActivity.createNoNetworkDialog(null, null).apply { show() } }
  }

  override fun setCodeVisible(shouldFinish: Boolean) {
    // The settings action opens system settings and, like the dismiss action, finishes only when
    // shouldFinish is true.
    AppUtils.showServerErrorDialog(this, getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title),
        getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description),
        com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network,
        getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_button_text),
        { with(AppUtils) { this@ScanMyQRActivity.openSettings() }; if (shouldFinish) finish() },
        { if (shouldFinish) finish() })
  }

  override fun resetView() {
    val mSetRightOut = AnimatorInflater.loadAnimator(this, 2130837504)
    val mSetLeftIn = AnimatorInflater.loadAnimator(this, 2130837505)

    val scale = resources.displayMetrics.density
    // Scales the camera distance by density so the 3D flip looks alike across screens; at density
    // 2.0 it is 16000. Elevations are zeroed so the shadows do not draw during the flip, and the
    // expired card gets 2 dp back when its animator ends.
    val cameraDist = 8000 * scale
    scanMyQrCodeExpiredCard.cameraDistance = cameraDist
    scanMyQrCodeCard.cameraDistance = cameraDist
    scanMyQrCodeExpiredCard.cardElevation = 0f
    scanMyQrCodeCard.cardElevation = 0f
    mSetRightOut.setTarget(scanMyQrCodeExpiredCard)
    mSetLeftIn.setTarget(scanMyQrCodeCard)
    mSetRightOut.start()
    mSetLeftIn.start()
    mSetRightOut.addListener(object : RetryPolicy.UrlAnimationListener() {
      override fun onAnimationEnd(animation: Animator?) {
        scanMyQrCodeExpiredCard.cardElevation = Resources.getSystem().dpToPx(2f).toFloat()
      }
    })
  }

  override fun onDismiss() {
    // This is the reverse flip from the expired card back to the code card. Only the code card's
    // elevation returns to 2 dp, when its in animation ends, while the expired card stays at 0.
    val mSetRightOut = AnimatorInflater.loadAnimator(this, 2130837507)
    val mSetLeftIn = AnimatorInflater.loadAnimator(this, 2130837506)
    mSetLeftIn.setTarget(scanMyQrCodeCard)
    mSetRightOut.setTarget(scanMyQrCodeExpiredCard)
    scanMyQrCodeExpiredCard.cardElevation = 0f
    scanMyQrCodeCard.cardElevation = 0f
    mSetLeftIn.start()
    mSetRightOut.start()
    mSetLeftIn.addListener(object : RetryPolicy.UrlAnimationListener() {
      override fun onAnimationEnd(animation: Animator?) {
        scanMyQrCodeCard.cardElevation = Resources.getSystem().dpToPx(2f).toFloat()
      }
    })
  }
}

// Converts dp to whole pixels using these resources' display metrics
private fun Resources.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
