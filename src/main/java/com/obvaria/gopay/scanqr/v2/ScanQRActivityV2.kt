/*
 * Runs a QR scanning screen that shows a live camera decoder when camera access is granted and a
 * permission prompt when it is not. Each decoded code, gallery image, contact pick or typed number
 * is handed to ScanQrPresenter2, which answers through the ScanQrView and SnapCardCallbacks
 * methods implemented here. Those callbacks open the next screen with the launch extras, show a
 * dialog, or re-arm the decoder. Because the decoder is armed for one result at a time, every path
 * back to scanning must call showScanner again. The flash flag, bar animator, loader view and
 * transaction timestamp are shared across these callbacks.
 */
package com.obvaria.gopay.scanqr.v2

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.tooltip.AsphaltToolTip
import com.obvaria.asphalt.tooltip.ToolTipData
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GoPayCodeSelectedEvent
import com.obvaria.gopay.events.GoPayInviteSent
import com.obvaria.gopay.events.GoPayPermissionAsked
import com.obvaria.gopay.events.GoPayPhoneNumberSelected
import com.obvaria.gopay.notice.GoPayNoticeActivity
import com.obvaria.gopay.scanqr.config.model.QrConfig
import com.obvaria.gopay.scanqr.merchant.ScanMyQRActivity
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obrivia.app.R
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import org.json.JSONObject
import app.core.BarcodeScanResult
import app.core.BarcodeResultCallback
import app.core.ZxingDecoderFactory
import app.core.BarcodeScannerView
import app.core.Inject
import app.core.Logger
import app.core.BeepPlayer
import app.core.FullScreenLoader
import app.core.InjectorProvider
import app.core.ScanQrView
import app.core.GoPayNavigation
import app.core.ScanQrPresenter2
import app.core.GoPayTile
import app.core.SnapCardCallbacks
import app.core.GoPayContact
import app.core.KycUploadProgressStore
import app.core.OrderServiceHost
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import app.core.QrConfigParser
import app.core.LanguageResolver
import app.core.DialogCardFactory2
import app.core.ContactsStore
import app.core.GoPayRepository

/**
 * Dialog and tooltip callbacks reach the scanner through presenter.view rather than calling this
 * activity's methods directly.
 */
class ScanQRActivityV2 : GoPayBaseActivity(), ScanQrView, SnapCardCallbacks {
    /**
     * Built in onCreate. Every callback below dereferences it, so none of them may run before
     * onCreate finishes.
     */
    private lateinit var presenter: ScanQrPresenter2
    private lateinit var launchMode: String
    /**
     * Holds the launching intent's extras, or an empty bundle when there are none. They are copied
     * into each outgoing payment, parking and browser intent.
     */
    private lateinit var extras: Bundle
    private lateinit var source: String
    /**
     * Assigned only by showFullScreenLoader. hideFullScreenLoader and the gallery error path read
     * it, so reaching them before any showFullScreenLoader call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fullScreenLoader: FullScreenLoader
    /**
     * Set in onCreateOptionsMenu. resetFlash reads it only while flashOn is true, and flashOn can
     * only become true through a click on this menu, so the menu is already set by then.
     */
    private lateinit var menu: Menu
    /**
     * True while the torch is on. It is flipped by the flash menu item and forced back to false by
     * resetFlash.
     */
    private var flashOn: Boolean = false
    private lateinit var beepManager: BeepPlayer
    /**
     * Null until the first bar animation starts. It is cancelled before being replaced, so at most
     * one animator drives the bar at a time.
     */
    private var scannerBarAnimator: ObjectAnimator? = null
    private var scanStartTime: Long = 0
    /**
     * Passed to decodeSingle, so it receives one result per arming. It tags the analytics source
     * as "Scanner" before routing the text and format through showBarcode. Result points are
     * ignored.
     */
    private val barcodeCallback: BarcodeResultCallback = object : BarcodeResultCallback {
        override fun onResult(result: BarcodeScanResult) {
            val text = result.result.text
            presenter.analyticsSource = "Scanner"
            showBarcode(text, result.result.barcodeFormat)
        }
        override fun onResultPoints(resultPoints: List<ResultPoint>) {}
    }
    private var scanMode: String = "Scanner"
    /**
     * Both activity request codes are handled alike in onActivityResult: RESULT_OK closes this
     * screen, and any other result toggles the shortcut controller.
     */
    private val scanRequestCode = 10001
    private val paymentRequestCode = 10002

    /**
     * This field and the other injected fields stay unset until the injector call in onCreate, and
     * the tile and presenter read them at construction.
     */
    @Inject
    lateinit var analytics: GoPayAnalyticsSubscriber
    @Inject
    lateinit var preferences: KycUploadProgressStore
    @Inject
    lateinit var launcher: OrderServiceHost
    @Inject
    lateinit var goPayService: GoPayRepository
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var userService: LanguageResolver
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation

    /**
     * Starts at construction time and is reset on every scan in showBarcode. It is forwarded as
     * the "transaction_start_time" extra on payment intents.
     */
    private var transactionStartTime: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below.
        setContentView(2131492956)
        (applicationContext as InjectorProvider).getInjector().inject(this)
        // Defaults to an empty string when absent. It is forwarded to the presenter and to the
        // transfer confirmation intents.
        source = intent.getStringExtra("DeepLinkRouterActivity.source") ?: ""
        extras = intent.extras ?: Bundle.EMPTY
        launchMode = intent.getStringExtra("launch_mode") ?: ""
        beepManager = BeepPlayer(this)
        // The activity itself receives the tile's card callbacks: onSelected, setLoading, onRetry,
        // onConfirm and the rest.
        val snapCardCallbacks = this
        val tile = GoPayTile(this, preferences, snapCardCallbacks, goPayRemoteConfig, analytics)
        presenter = ScanQrPresenter2(this, preferences, this.goPayService, this.analytics,
                this.userService, this.goPaySdk, source, goPayRemoteConfig, scanMode, tile)
        presenter.optionsHandler.shortcutController.view.refresh()

        // The same start-or-prompt choice is made again in onRequestPermissionsResult once the
        // user answers.
        if (presenter.view.hasCameraPermission()) {
            presenter.start()
        } else {
            presenter.onNoCameraPermission()
        }
        presenter.view.adjustScanTextMargin()
        supportActionBar?.setHomeAsUpIndicator(2131231701)

        // The answer arrives in onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST.
        findViewById<AsphaltButton>(R.id.camera_permission_button).setOnClickListener {
            this.requestCameraPermission()
        }

        // Sends the same event to the same screen as onScanMyQRSelected, but opens it at once
        // without waiting for the shortcut controller to expand.
        findViewById<FrameLayout>(R.id.scanMyQr).setOnClickListener {
            presenter.analytics.onPayByCodeSelected(GoPayCodeSelectedEvent())
            startActivity(Intent(this, ScanMyQRActivity::class.java))
        }
    }

    override fun stopScanner() {
        // Without camera permission the barcode view is not touched at all, so this is a no-op.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val scannerView = findViewById<BarcodeScannerView>(R.id.barcode_scanner)
            val barcodeView = scannerView.barcodeView
            barcodeView.stopDecoding()
        }
    }

    /**
     * Resumes the camera, installs a decoder for the presenter's current formats and arms a single
     * decode. The decode fires once, so dialog dismissals, onConfirm and onResume call this again
     * to keep scanning.
     */
    override fun showScanner() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            findViewById<BarcodeScannerView>(R.id.barcode_scanner).barcodeView.resume()
            val scannerView = findViewById<BarcodeScannerView>(R.id.barcode_scanner)
            val barcodeView = scannerView.barcodeView
            // A new factory is built on each call, so each arming uses whatever
            // getSupportedFormats returns at that moment.
            barcodeView.decoderFactory = ZxingDecoderFactory(
                    presenter.getSupportedFormats(), null, null, false)
            findViewById<BarcodeScannerView>(R.id.barcode_scanner).decodeSingle(barcodeCallback)
            scanStartTime = System.currentTimeMillis()
            // startScannerBarAnimation cancels and recreates the animator, so skipping it while
            // the bar is running keeps the bar from jumping back to its start.
            if (scannerBarAnimator?.isRunning == true) return
            startScannerBarAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.setHomeAsUpIndicator(2131231701)
        // Re-arms decoding and restarts the camera that onPause paused.
        presenter.view.showScanner()
        // A missing key reads as false. In that case decoding is stopped right after being armed
        // and the bar animation is recreated.
        if (!presenter.preferences.preferences.getBoolean("P2P_REDESIGN_ONBOARDING_SHOWN", false)) {
            presenter.view.stopScanner()
            presenter.view.hideScannerBarAnimation()
            presenter.view.startScannerBarAnimation()
        }
    }

    override fun adjustScanTextMargin() {
        val txtPointAtQrToScan = findViewById<TextView>(R.id.txt_point_at_qr_to_scan)
        val params = txtPointAtQrToScan.layoutParams as RelativeLayout.LayoutParams
        // Only the bottom margin is set. The float dimension is truncated, so 40.7 px becomes 40.
        // The cast requires a RelativeLayout parent.
        params.setMargins(0, 0, 0, (resources.getDimension(2131165545).toInt()))
        txtPointAtQrToScan.layoutParams = params
    }

    override fun onScanMyQRSelected() {
        // Navigation waits for the shortcut controller to expand, while the analytics event below
        // is sent immediately.
        presenter.optionsHandler.shortcutController.runWhenExpanded {
            startActivity(Intent(this, ScanMyQRActivity::class.java))
        }
        presenter.optionsHandler.analytics.onPayByCodeSelected(GoPayCodeSelectedEvent())
    }

    override fun showPayViaNumberOnboading(ctaText: Int) {
        // The tooltip is anchored on the phone image. Its dismiss callback re-arms the scanner and
        // may chain the code onboarding.
        AsphaltToolTip(
                this,
                R.id.image_go_pay_phone,
                null,
                ToolTipData("Use phone numbers to pay",
                        "No more memorizing your friends and family's phone numbers. Just tap a name and pay!",
                        2131232205, getString(ctaText)),
                {
                    presenter.view.showScanner()
                    // the code onboarding is shown only once
                    if (!presenter.preferences.preferences.getBoolean("SCAN_MY_QR_ONBOARDING_SHOWN", false)) {
                        presenter.view.showMyCodeOnboarding()
                        // apply writes in the background, but the in-memory value changes at once,
                        // so a second dismissal in the same session already reads true.
                        presenter.preferences.preferences.edit().putBoolean("SCAN_MY_QR_ONBOARDING_SHOWN", true).apply()
                    }
                },
                true,
                resources.getDimension(com.obvaria.app.kilatrewrite.R.dimen.go_pay_dimen_24dp)
        ).show()
    }

    override fun startScannerBarAnimation() {
        // Cancelling first keeps two animators from driving the same view.
        scannerBarAnimator?.cancel()
        findViewById<ImageView>(R.id.image_view_scanner_bar).visibility = View.VISIBLE
        // Moves between two dimension values for 3000 ms in each direction, reversing forever, so
        // one full sweep down and back takes 6 s.
        scannerBarAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.image_view_scanner_bar), "translationY",
                resources.getDimension(2131165566), resources.getDimension(2131165538)).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 3000L
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
            // The listener is added just after start(). The first repeat comes 3 s later, so no
            // repeat event is missed.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {
                    // flip the bar on every pass so it faces the direction of travel
                    presenter.view.setScannerBarRotation(if (findViewById<ImageView>(R.id.image_view_scanner_bar).rotation == 0f) 180f else 0f)
                }
            })
        }
    }

    override fun setScannerBarRotation(rotation: Float) {
        findViewById<ImageView>(R.id.image_view_scanner_bar).rotation = rotation
    }

    override fun showBarcode(result: String?, barcodeFormat: BarcodeFormat) {
        // Stamped first so that any payment intent built from this scan carries this scan's time.
        transactionStartTime = System.currentTimeMillis()
        // The torch is turned off before the presenter routes the result, because routing may open
        // another screen.
        resetFlash()
        presenter.onBarcodeScanned(result, barcodeFormat)
        beepManager.playBeep(2131820559)
    }

    override fun hideScannerBarAnimation() {
        scannerBarAnimator?.cancel()
        // GONE keeps the bar out of layout until startScannerBarAnimation makes it visible again.
        findViewById<ImageView>(R.id.image_view_scanner_bar).visibility = View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first entry is checked, since each request here asks for a single permission.
        // An empty result, from an interrupted request, runs neither branch below.
        val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // Request 101 shares the camera handling and also refreshes the shortcut view in both
            // outcomes.
            CAMERA_PERMISSION_REQUEST, 101 -> {
                if (permissionGranted) {
                    // request 101 also restarts the scanner
                    if (requestCode == 101) {
                        presenter.optionsHandler.shortcutController.view.refresh()
                    }
                    presenter.start()
                    presenter.analytics.onPermissionAsked(GoPayPermissionAsked("Camera", true))
                } else if (grantResults.isNotEmpty()) {
                    if (requestCode == 101) {
                        presenter.optionsHandler.shortcutController.view.refresh()
                    }
                    presenter.onNoCameraPermission()
                    presenter.analytics.onPermissionAsked(GoPayPermissionAsked("Camera", false))
                    Toast.makeText(this, "Please give access to your camera to start scaning QR codes for making payment.", Toast.LENGTH_SHORT).show()
                    // After a denial, a false rationale answer means the system will not prompt
                    // again, so the app's settings page is opened instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) showAppSettings()
                }
            }
            CONTACTS_PERMISSION_REQUEST -> {
                if (permissionGranted) {
                    // A grant reloads the contacts list.
                    presenter.optionsHandler.contactsController.getItems()
                    presenter.analytics.onPermissionAsked(GoPayPermissionAsked("Contacts", true))
                } else if (grantResults.isNotEmpty()) {
                    presenter.analytics.onPermissionAsked(GoPayPermissionAsked("Contacts", false))
                    if (grantResults.isNotEmpty() && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) showAppSettings()
                }
            }
        }
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    private fun showAppSettings() {
        // Opens the system details page for this app, addressed with a "package:" URI.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    /**
     * Like onConfirm, but it also carries the raw scanned text under EXTRA_QR_RESULT. The cast
     * throws if the model is not Parcelable.
     */
    override fun openConfirmationFor(data: String, confirmationDataModel: ConfirmationDataModel) {
        val intent = Intent(this, GoPayNavigation.getP2PTransferActivityClass())
        intent.putExtra("DeepLinkRouterActivity.source", source)
        intent.putExtra("confirmation_model", confirmationDataModel as Parcelable)
        intent.putExtra(EXTRA_QR_RESULT, data)
        // Shares scanRequestCode with onConfirm, so onActivityResult treats both results the same
        // way.
        startActivityForResult(intent, scanRequestCode)
    }

    override fun openUrl(deepLinkPath: String) {
        // A path starting with the http or https scheme goes to the browser; any other scheme goes
        // to the deep-link resolver.
        if (presenter.view.isWebUrl(deepLinkPath)) {
            presenter.view.openInBrowser(deepLinkPath)
        } else {
            presenter.view.openDeepLink(deepLinkPath)
        }
    }

    /**
     * URLUtil compares the scheme prefix without regard to case, so an upper-case scheme also
     * counts as a web URL.
     */
    override fun isWebUrl(deepLink: String) = URLUtil.isHttpUrl(deepLink) || URLUtil.isHttpsUrl(deepLink)

    override fun openDeepLink(deepLinkPath: String) {
        // Resolution uses an empty first argument and an empty bundle; the launch extras are not
        // passed here.
        val intents = launcher.dispatcher.resolveIntents("", this, deepLinkPath, Bundle())
        if (intents != null && intents.isNotEmpty()) {
            // The whole resolved list is launched as a back stack, then this screen closes. A null
            // or empty list leads to the update dialog, with the path used for tracking.
            startActivities(intents.toTypedArray())
            finish()
        } else {
            this.showAppUpdateDialog(deepLinkPath)
        }
    }

    override fun openInBrowser(deepLinkPath: String) {
        val intent = Intent()
        intent.data = Uri.parse(deepLinkPath)
        intent.action = Intent.ACTION_VIEW
        // The launch extras ride along on the view intent, and the screen closes once it is sent.
        intent.putExtras(extras)
        startActivity(intent)
        finish()
    }

    override fun showDialogOnQRScanFailureFromCamera(result: String?) {
        // The bar is hidden while the dialog is up. "SCAN AGAIN" re-arms decoding through
        // showScanner, since the last single decode was used up.
        hideScannerBarAnimation()
        PositiveNegativeDialogCard(this, "Unrecognized QR code",
                "Please scan the code again, otherwise pay to phone number.",
                2131232277,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_qr_use_phone_number, "Pay"),
                { presenter.optionsHandler.onPayViaNumberSelected() },
                "SCAN AGAIN",
                { presenter.view.showScanner() }).show()
        presenter.trackScanFailure(result)
    }

    override fun showDialogOnScanFailureFromGallery() {
        // Dismissal restarts only the bar animation. Tracking gets null because no text was
        // decoded.
        hideScannerBarAnimation()
        SingleActionDialogCard(this, "Unrecognized QR code",
                "Please scan the code again, otherwise pay to phone number.", 2131232277,
                "Got it", { startScannerBarAnimation() }).show()
        presenter.trackScanFailure(null)
    }

    override fun showAppUpdateDialog(dataType: String) {
        val card = SingleActionDialogCard(this, "Update the Rydex app",
                "Update your Rydex app to experience a hassle-free QR payment.",
                com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_update,
                "Update now",
                {
                    val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
                    try {
                        startActivity(playStoreIntent)
                    } catch (e: Exception) {
                        // no store app to handle the link
                    }
                    finish()
                })
        card.userDismissListener = { finish() }
        card.show()
        // The path or type that could not be handled is passed on to tracking.
        presenter.trackAppUpdateShown(dataType)
    }

    override fun getQrConfig(): QrConfig {
        // The JSON is parsed again on every call; nothing is cached.
        val qrConfigString = QrConfigParser.getQRConfig(this)
        return Gson().fromJson(qrConfigString, QrConfig::class.java)
    }

    override fun showVerificationPending() {
        // Opens the notice screen in its upgrade mode and leaves this screen open behind it.
        val intent = Intent(this, GoPayNoticeActivity::class.java)
        intent.putExtra(GoPayNoticeActivity.noticeTypeKey, GoPayNoticeActivity.typeUpgrade)
        startActivity(intent)
    }

    override fun hasCameraPermission() = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun showToolbar() {
        // Each permission layout has its own toolbar, so this one is used when camera access is
        // missing.
        setupToolbar(findViewById<Toolbar>(R.id.camera_permission_not_given_tool_bar))
    }

    override fun showToolbarDefault() {
        setupToolbar(findViewById<Toolbar>(R.id.tool_bar))
    }

    override fun showCameraPermissionGiven() {
        // This method and showCameraPermissionNotGiven toggle the same two layouts in opposite
        // ways, together with the scan hint.
        findViewById<RelativeLayout>(R.id.layout_on_camera_permission_given).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_on_camera_permission_not_given).visibility = View.GONE
        findViewById<TextView>(R.id.txt_point_at_qr_to_scan).visibility = View.VISIBLE
    }

    override fun showCameraPermissionNotGiven() {
        findViewById<RelativeLayout>(R.id.layout_on_camera_permission_not_given).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_on_camera_permission_given).visibility = View.GONE
        findViewById<TextView>(R.id.txt_point_at_qr_to_scan).visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // The check matches onResume's showScanner, which resumes the camera only under the same
        // permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            findViewById<BarcodeScannerView>(R.id.barcode_scanner).barcodeView.pause()
        }
    }

    override fun onDestroy() {
        // Paused without a permission check, before the subscriptions below are dropped.
        findViewById<BarcodeScannerView>(R.id.barcode_scanner).barcodeView.pause()
        super.onDestroy()
        hideScannerBarAnimation()
        val tile = presenter.optionsHandler
        // Drops the subscriptions held by both tile controllers and the presenter, so their
        // pending results do not reach a destroyed screen.
        tile.shortcutController.subscriptions.clear()
        tile.contactsController.subscriptions.clear()
        presenter.compositeSubscription.clear()
    }

    override fun showInviteSent(message: String?) {
        // A null message shows nothing. The dialog has an empty title.
        message?.let {
            app.core.showSingleActionDialog(this, "", it)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            scanRequestCode, paymentRequestCode -> {
                // Confirmation, payment and parking results all close the scanner on success.
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                } else {
                    presenter.optionsHandler.shortcutController.view.toggleState()
                }
            }
            GALLERY_REQUEST_CODE -> {
                // A cancelled pick or missing data does nothing, and the loader is never shown.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The loader goes up before the bitmap is read.
                    this.showFullScreenLoader()
                    try {
                        val selectedImage: Uri? = data.data
                        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selectedImage)
                        presenter.onGalleryImageSelected(bitmap)
                    } catch (e: Exception) {
                        val mainView = findViewById<ViewGroup>(android.R.id.content)
                        mainView.removeView(fullScreenLoader)
                        this.showDialogOnScanFailureFromGallery()
                        Logger.error(ScanQRActivityV2::class.java.simpleName, e)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131558414, menu)
        // The flash item is made visible only when the device has a flash and camera access is
        // granted.
        if (applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            menu.findItem(R.id.go_pay_menu_flash).isVisible = true
        }
        // Kept for resetFlash, which restores the flash icon outside this callback.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            R.id.go_pay_menu_flash -> {
                // The icon and torch follow the old flag, and the flag flips afterwards. For
                // example, with the flag false, the torch turns on and the flag becomes true.
                if (flashOn) {
                    item.setIcon(2131231685)
                    findViewById<BarcodeScannerView>(R.id.barcode_scanner).setTorchOff()
                } else {
                    item.setIcon(2131231686)
                    findViewById<BarcodeScannerView>(R.id.barcode_scanner).setTorchOn()
                }
                flashOn = !flashOn
                true
            }
            R.id.go_pay_menu_gallery -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // The picked image comes back to onActivityResult under GALLERY_REQUEST_CODE.
                startActivityForResult(Intent.createChooser(intent, "Select image"), GALLERY_REQUEST_CODE)
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun showDialogForFlash() {
        DialogCardFactory2.createSurgeDialog(this@ScanQRActivityV2).show()
    }

    override fun pauseScanner() {
        // Stops decoding and hides the bar without pausing the camera the way onPause does.
        stopScanner()
        hideScannerBarAnimation()
    }

    override fun getPayTitle() = "Pay"

    override fun showPayToNumberConfirmation(phoneNumber: String) {
        SingleActionDialogCard(this, "Unrecognized phone number",
                "The number you entered is not added in your contacts. Continue anyway?",
                com.obvaria.app.kilatrewrite.R.drawable.common_illustration_are_you_sure, "Proceed",
                { presenter.onPhoneNumberConfirmed(phoneNumber) }).show()
    }

    override fun onNetworkError() {
        // Whichever way the dialog closes, the callback re-arms decoding.
        app.core.showUnableToProcessWithCallbacks(this) {
            presenter.view.showScanner()
        }
    }

    override fun showError(message: String, messageTitle: String) {
        // Both the action and the dismissal re-arm the scanner, so scanning resumes however the
        // dialog is closed.
        app.core.showSingleActionDialog(this, messageTitle, message,
                action = { presenter.view.showScanner() },
                dismissCallback = { presenter.view.showScanner() })
    }

    override fun showFullScreenLoader() {
        // Hides the keyboard first so it does not sit over the loader.
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        // A new loader view is created on each call and added to the content root.
        // hideFullScreenLoader removes the one referenced last.
        fullScreenLoader = FullScreenLoader(this)
        val mainView = findViewById<ViewGroup>(android.R.id.content)
        mainView.addView(fullScreenLoader)
    }

    override fun hideFullScreenLoader() {
        val mainView = findViewById<ViewGroup>(android.R.id.content)
        mainView.removeView(fullScreenLoader)
    }

    override fun onConfirm(confirmationDataModel: ConfirmationDataModel) {
        // Same as openConfirmationFor, but without the raw QR text.
        val intent = Intent(this, GoPayNavigation.getP2PTransferActivityClass())
        intent.putExtra("DeepLinkRouterActivity.source", source)
        intent.putExtra("confirmation_model", confirmationDataModel as Parcelable)
        startActivityForResult(intent, scanRequestCode)
    }

    override fun resetFlash() {
        // Does nothing while the torch is off. Otherwise it restores the off icon, turns off the
        // torch and clears the flag before handing off to a result screen.
        if (flashOn) {
            menu.findItem(R.id.go_pay_menu_flash).setIcon(2131231685)
            findViewById<BarcodeScannerView>(R.id.barcode_scanner).setTorchOff()
            flashOn = false
        }
    }

    override fun showExploreResult(jsonObject: JSONObject, flowName: String) {
        resetFlash()
        val intent = Intent(this, GoPayNavigation.getPaymentActivityClass())
        intent.putExtras(extras)
        try {
            // A missing "data" object throws JSONException, which is caught and logged, and then
            // no screen opens. Missing keys inside it become empty strings, so
            // {"data":{"amount":"5000"}} sends AMOUNT "5000" and an empty RECEIVER_ID.
            intent.putExtra(RECEIVER_ID, jsonObject.getJSONObject("data").optString("receiverid"))
            intent.putExtra(REFERENCE_ID, jsonObject.getJSONObject("data").optString("tref"))
            intent.putExtra(ACTIVITY_NAME, jsonObject.optString("activity"))
            intent.putExtra(AMOUNT, jsonObject.getJSONObject("data").optString("amount"))
            intent.putExtra("transaction_start_time", transactionStartTime)
            intent.putExtra("flow_name", flowName)
            // Started for a result under paymentRequestCode, so success closes this screen.
            startActivityForResult(intent, paymentRequestCode)
        } catch (e: Exception) {
            Logger.error("RYDEX_APP", e)
        }
    }

    override fun showScanResult(scanDataExploreResponseData: ScanDataExploreResponseData) {
        resetFlash()
        val intent = Intent(this, GoPayNavigation.getPaymentActivityClass())
        intent.putExtras(extras)
        try {
            intent.putExtra("scan_data_explore_response", scanDataExploreResponseData as Parcelable)
            // With a null activityData or amount, valueOf receives null and the extra becomes the
            // text "null".
            intent.putExtra(AMOUNT, java.lang.String.valueOf(scanDataExploreResponseData.activityData?.amount))
            intent.putExtra("transaction_start_time", transactionStartTime)
            intent.putExtra("flow_name", "static")
            // Started without a result code, so this screen stays open and onActivityResult never
            // sees the outcome.
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error("RYDEX_APP", e)
        }
    }

    override fun showMerchantDetails(scanDataExploreResponseData: ScanDataExploreResponseData, activityName: String?) {
        resetFlash()
        val intent = Intent(this, GoPayNavigation.getPaymentActivityClass())
        intent.putExtras(extras)
        try {
            // Same handoff as showScanResult, with the given activity name added, which may be
            // null.
            intent.putExtra(ACTIVITY_NAME, activityName)
            intent.putExtra("scan_data_explore_response", scanDataExploreResponseData as Parcelable)
            intent.putExtra(AMOUNT, java.lang.String.valueOf(scanDataExploreResponseData.activityData?.amount))
            intent.putExtra("transaction_start_time", transactionStartTime)
            intent.putExtra("flow_name", "static")
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error("RYDEX_APP", e)
        }
    }

    override fun showDetails(scanDataExploreResponseData: ScanDataExploreResponseData) {
        resetFlash()
        // Opens the parking screen for a result under paymentRequestCode, so success closes the
        // scanner.
        val intent = Intent(this, GoPayNavigation.getParkingActivityClass())
        intent.putExtras(extras)
        try {
            intent.putExtra("scan_data_explore_response", scanDataExploreResponseData as Parcelable)
            startActivityForResult(intent, paymentRequestCode)
        } catch (e: Exception) {
            Logger.error("RYDEX_APP", e)
        }
    }

    override fun showNearbyHome(barcodeResult: String?) {
        val intent = Intent("gojek.gonearby.intent.home")
        // Limiting the implicit action to this app's package means only its own components can
        // receive it.
        intent.setPackage(applicationContext.packageName)
        // The scanned text is passed unchanged as "latlong", and the screen closes after
        // launching.
        intent.putExtra("latlong", barcodeResult)
        intent.putExtra("source", "Scan Qr")
        startActivity(intent)
        finish()
    }

    override fun showViewMerchant(barcodeResult: String?) {
        val intent = Intent("gojek.gonearby.intent.view_merchant")
        intent.setPackage(applicationContext.packageName)
        // The scanned text is passed unchanged as the merchant id. The screen closes like
        // showNearbyHome.
        intent.putExtra("merchant_id", barcodeResult)
        intent.putExtra("source", "Scan Qr")
        startActivity(intent)
        finish()
    }

    override fun showNearByNotEnabledMessage() {
        // Both the action and the dismissal re-arm the scanner.
        app.core.showSingleActionDialog(this, "Whoops, something's not right...",
                "Don't worry, we're on this. Try again after some time.",
                action = { presenter.view.showScanner() },
                dismissCallback = { presenter.view.showScanner() })
    }

    override fun showMyCodeOnboarding() {
        // A one-item tooltip anchored on the QR code image, popping upward.
        AsphaltToolTip(this, R.id.image_go_pay_qr_code, null, listOf(ToolTipData("GoPay code",
                "Now you can show your QR code and barcode to make payments instantly at the cashier.", 2131232208,
                "Done")), animatePopup = true, toolTipOffset = resources.getDimension(com.obvaria.app.kilatrewrite.R.dimen.go_pay_dimen_24dp),
                position = AsphaltToolTip.POSITION.UP).show()
    }

    override fun onSelected(contact: GoPayContact, selectionType: String) {
        val phoneNumber = contact.number
        val name = contact.name.toString()
        val image = contact.image
        val phoneType = contact.phoneType
        val status = app.core.getKycStatus(goPaySdk)
        // The status is compared without regard to case, so "pending" also opens the notice
        // screen. A null status goes on to payment.
        if (status?.equals("PENDING", true) == true) {
            presenter.view.showVerificationPending()
        } else {
            presenter.payToContact(phoneNumber, name, image, phoneType)
        }
        // Analytics is sent in both cases, tagged with the presenter's current source.
        presenter.analytics.onGoPayPhoneNumberSelectedEvent(GoPayPhoneNumberSelected(presenter.analyticsSource, contact.number, selectionType))
    }

    override fun showError(phoneNumber: String) {
        // Forwards to the same presenter call as "Proceed" in showPayToNumberConfirmation.
        presenter.onPhoneNumberConfirmed(phoneNumber)
    }

    override fun onResult(phoneNumber: String) {
        // As in P2PTransferActivity's invite: the invite carries the signed-in user's name.
        presenter.view.showInviteSent(presenter.userService.localeStore.sessionCache.name)
        // The event carries the invited number, not the name shown in the dialog.
        presenter.analytics.onGoPayInviteSentEvent(GoPayInviteSent(phoneNumber))
    }

    override fun setLoading(phoneNumber: String, needsConfirmation: Boolean) {
        // Numbers that need confirmation get the dialog first; others are paid at once with an
        // empty name.
        if (needsConfirmation) {
            presenter.view.showPayToNumberConfirmation(phoneNumber)
        } else {
            presenter.payToContact(phoneNumber, "")
        }
        // Typed numbers are always tracked with the "Manual" selection type.
        presenter.analytics.onGoPayPhoneNumberSelectedEvent(GoPayPhoneNumberSelected(presenter.analyticsSource, phoneNumber, "Manual"))
    }

    override fun onRetry() {
        // The picker covers the camera, so decoding is stopped until onConfirm re-arms it
        // with showScanner.
        presenter.view.stopScanner()
        presenter.view.hideScannerBarAnimation()
    }

    override fun onConfirm() {
        // Re-arms the decode that onRetry stopped.
        presenter.view.showScanner()
    }

    // Sent after onRetry while the onboarding flag is unset; restarts the bar animation as onResume does.
    override fun onCancel2() {
        presenter.view.startScannerBarAnimation()
    }

    // "Not now" on the options card needs nothing from the scanner.
    override fun onDestroy2() {
    }

    // Members of the shared scanner contract, mapped onto this screen's own scanner, loader and
    // dialogs; the ones this screen has no use for do nothing.
    override fun startCamera() = showScanner()

    /**
     * The remaining overrides forward to the methods above or do nothing.
     */
    override fun stopCamera() = stopScanner()

    override fun pauseCamera() = pauseScanner()

    /**
     * Same as startCamera: a fresh single decode is armed.
     */
    override fun resetScanner() = showScanner()

    override fun showLoading() = showFullScreenLoader()

    override fun hideLoading() = hideFullScreenLoader()

    override fun showNoNetwork() = onNetworkError()

    override fun showErrorMessage(str: String) = showError(str, "")

    /**
     * The arguments swap places: str becomes the title and str2 the message, so showAlert("Oops",
     * "Try later") shows the title Oops over Try later.
     */
    override fun showAlert(str: String, str2: String) = showError(str2, str)

    override fun showToast(str: String) = Toast.makeText(this, str, Toast.LENGTH_SHORT).show()

    override fun showMessage(str: String) = showToast(str)

    override fun showCameraPermission() = showCameraPermissionNotGiven()

    override fun showFlashlight() = showDialogForFlash()

    /**
     * Reflects only the menu-driven flag, not the torch hardware state.
     */
    override fun isFlashOn(): Boolean = flashOn

    override fun showExplore(scanDataExploreResponseData: ScanDataExploreResponseData) =
        showScanResult(scanDataExploreResponseData)

    override fun showJsonResult(jSONObject: JSONObject, str: String) = showExploreResult(jSONObject, str)

    override fun openConfirmation(confirmationDataModel: ConfirmationDataModel) = onConfirm(confirmationDataModel)

    override fun finishScreen() = finish()

    /**
     * Always empty.
     */
    override fun getScanInput(): String = ""

    /**
     * Rejects empty or whitespace-only text such as "  ", and accepts anything else.
     */
    override fun isValidCode(str: String): Boolean = str.isNotBlank()

    override fun setBrightness(i: Int) {}

    override fun setZoom(f: Float) {}

    override fun showCode(str: String) {}

    override fun showDetails() {}

    override fun showEmptyState() {}

    override fun showHint(str: String) {}

    override fun showPhoneNumber(str: String) {}

    override fun showReferenceNo(str: String) {}

    override fun showRetry() {}

    override fun hideRetry() {}

    override fun showStatus(str: String) {}

    override fun clearInput() {}

    override fun hideAlert() {}

    override fun hidePreview() {}

    /**
     * The permission codes 100, 102 and the literal 101, and the activity codes 103, 10001 and
     * 10002 share no values, so the when branches cannot collide.
     */
    companion object {
        const val ACTIVITY_NAME = "ActivityName"
        const val AMOUNT = "Amount"
        const val CAMERA_PERMISSION_REQUEST = 100
        const val CONTACTS_PERMISSION_REQUEST = 102
        const val EXTRA_QR_RESULT = "extra_qr_result"
        const val GALLERY_REQUEST_CODE = 103
        const val REFERENCE_ID = "ReferenceId"
        const val RECEIVER_ID = "RecieverId"
    }
}
