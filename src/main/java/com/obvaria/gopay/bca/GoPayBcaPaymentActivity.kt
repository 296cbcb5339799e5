/*
 * Hosts the BCA card flow, which either registers a new card or updates a card's daily top-up
 * limit, and gates it on the READ_PHONE_STATE permission. onCreate injects dependencies and builds
 * a BcaCardPresenter with this activity as its view. It then either asks for the permission or
 * calls fetchAccessToken. The presenter calls back into this activity to show progress dialogs, to
 * add a BcaAddCardView or UpdateLimitView to the container, and to report results.
 * submitCardDetails registers a card when the presenter has no card details and otherwise updates
 * the limit. The nested composite factory hands message lookups to the first delegate that
 * supports the type.
 */
package com.obvaria.gopay.bca

import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView

import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest
import com.obrivia.app.R

import android.support.v4.app.ActivityCompat
import app.core.AppUtils
import app.core.BcaAddCardView
import app.core.BcaCardApi
import app.core.BcaCardPresenter
import app.core.BcaCardRegisterView
import app.core.BcaCardService
import app.core.BcaViewListener
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.MessageInfo
import app.core.MessageInfoFactory
import app.core.UpdateLimitView

import kotlinx.android.synthetic.main.activity_gopay_bca.*

import org.greenrobot.eventbus.EventBus

class GoPayBcaPaymentActivity : GoPayBaseActivity(), BcaViewListener, BcaCardRegisterView {

  companion object {

    /**
     * Uses code 2880, the same value as permissionRequestCode. onRequestPermissionsResult matches
     * the answer by permission name, not by this code.
     */
    fun requestPhoneStatePermission(activity: GoPayBcaPaymentActivity) {
      ActivityCompat.requestPermissions(activity, arrayOf(READ_PHONE_STATE),
          2880)
    }
  }

  private lateinit var presenter: BcaCardPresenter
  @Inject lateinit var goPayBcaService: BcaCardApi
  @Inject lateinit var goPayPreferences: KycUploadProgressStore
  @Inject lateinit var eventBus: EventBus
  @Inject lateinit var goPayWidgetService: BcaCardService
  private val permissionRequestCode = 2880

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (applicationContext as DepsProvider).goPayInjector().inject(this)
    setContentView(R.layout.activity_gopay_bca)
    setupToolbar(tool_bar)
    supportActionBar?.setHomeAsUpIndicator(
        resources.getDrawable(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_backnew))
    // Is null when the intent has no "card_details" extra. It is handed to the presenter, whose
    // cardDetails later picks between registering and updating.
    val goPayBcaCardDetails: BcaCardDetails? = intent.getParcelableExtra("card_details")
    presenter = BcaCardPresenter(this, goPayBcaCardDetails, goPayBcaService, goPayPreferences,
        eventBus, goPayWidgetService)
    // Here isFormValid means "READ_PHONE_STATE granted". If it is granted, finishScreen starts
    // fetchAccessToken straight away; if not, the dialog asks for it first.
    if (presenter.view.isFormValid().not()) {
      presenter.view.showPermissionDialog()
    } else {
      presenter.view.finishScreen()
    }

  }

  /**
   * Checks permission state only; no form fields are inspected.
   */
  override fun isFormValid(): Boolean {
    return AppUtils.getPermissionState(this, READ_PHONE_STATE) ==
        PackageManager.PERMISSION_GRANTED
  }

  override fun finishScreen() {
    presenter.fetchAccessToken()
  }


  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Respond to the action bar's Up/Home button
        onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun showPermissionDialog() {
    val permissionDialogCard = SingleActionDialogCard(this@GoPayBcaPaymentActivity,
        getString(R.string.go_pay_bca_permission_dialog_title),
        getString(R.string.go_pay_bca_permission_dialog_description),
        R.drawable.ic_go_pay_security_icon,
        getString(R.string.go_pay_bca_permission_dialog_positive_text),
        { requestPhoneStatePermission(this) })
    // Dismissing the dialog without tapping the action closes the activity.
    permissionDialogCard.userDismissListener = { finish() }
    permissionDialogCard.show()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
      grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Each returned permission is checked on its own. A cancelled request with an empty array does
    // nothing, so the activity stays open without a token fetch. A denial opens settings and
    // finishes only on API 23 and above; below that nothing happens.
    for (i in permissions.indices) {
      if (permissions[i] == READ_PHONE_STATE
          && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        presenter.fetchAccessToken()
      } else {
        // Without the permission, send the user to the app's settings screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          // The "package:" URI points the settings screen at this app's own details page.
          intent.data = Uri.parse("package:" + packageName)
          startActivity(intent)
          finish()
        }
      }
    }
  }

  override fun showRegisterSuccess() {
    // Only SecurityException is caught, and it shows the permission dialog again. A null
    // presenter.userDetails throws NullPointerException from the !! calls and is not caught.
    try {
      findViewById<TextView>(R.id.txt_tool_bar).text =
          getString(R.string.go_pay_registration_screen_toolbar_tile)
      // The environment string comes from the presenter, which is given the go_pay_bca_prod
      // resource value.
      val view =
          BcaAddCardView(this,
              presenter.getBcaEnvironment(resources.getString(R.string.go_pay_bca_prod)))

      findViewById<RelativeLayout>(R.id.layout_bca_container).addView(view)
      view.setUserDetails(presenter.userDetails!!.accessToken,
          presenter.userDetails!!.apiKey, presenter.userDetails!!.apiSeed,
          presenter.userDetails!!.customerIdMerchant, presenter.userDetails!!.merchantId)
      // Sets this activity as the listener, so the view's submitCardDetails, goBack and similar
      // calls land here.
      view.setListener(this@GoPayBcaPaymentActivity)
    } catch (ec: SecurityException) {
      showPermissionDialog()
    }

  }

  override fun hideProgress() {
    try {
      // Rebuilds the options menu before the limit-update view is added.
      invalidateOptionsMenu()
      findViewById<TextView>(R.id.txt_tool_bar).text =
          getString(R.string.go_pay_updation_screen_toolbar_tile)
      val view =
          UpdateLimitView(this,
              presenter.getBcaEnvironment(resources.getString(R.string.go_pay_bca_prod)))

      findViewById<RelativeLayout>(R.id.layout_bca_container).addView(view)

      // Unlike the register path, this needs presenter.cardDetails as well; it passes its
      // externalId and throws if the card is null.
      view.setUserDetailsWithCard(presenter.userDetails!!.accessToken,
          presenter.userDetails!!.apiKey, presenter.userDetails!!.apiSeed,
          presenter.userDetails!!.customerIdMerchant, presenter.userDetails!!.merchantId,
          presenter.cardDetails!!.externalId)
      view.setListener(this@GoPayBcaPaymentActivity)
    } catch (sec: SecurityException) {
      showPermissionDialog()
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the presenter's disposables when the activity is destroyed.
    presenter.disposables.unsubscribe()
  }

  override fun goBack() {
    // Clears the five keys written by submitCardDetails before reporting RESULT_OK.
    removeSharedPref()
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun removeSharedPref() {
    val sharedPref = goPayPreferences.preferences
    with(sharedPref.edit()) {
      remove("xcoID")
      remove("bankID")
      remove("credentialType")
      remove("credentialNo")
      remove("maxLimit")
      apply()
    }
  }

  override fun onFailedToSendCardRegistrationDetailsToServer(
      cardRegisterRequest: BcaCardRegisterRequest, error: GoPayError) {
    // Retry resends the same request object, and cancel finishes the activity.
    app.core.showRetryDialogForError(this, error, {
      presenter.registerCard(cardRegisterRequest)
    }, { finish() })
  }

  override fun submitCardDetails(bankIds: String?, xcoids: String?, credentialType: String?,
      credentialNo: String?) {
    if (presenter.cardDetails == null) {
      // The request fields are copied to preferences before the network call, so they persist even
      // if registration fails. goBack removes them again.
      val registerRequest =
          BcaCardRegisterRequest(presenter.paymentSource, bankIds, xcoids, credentialType,
              credentialNo, null, 32)
      with(goPayPreferences.preferences.edit()) {
        putString("bankID", registerRequest.bankId)
        putString("xcoID", registerRequest.externalId)
        putString("credentialNo", registerRequest.credentialNumber)
        putString("credentialType", registerRequest.credentialType)
        putString("maxLimit", registerRequest.dailyLimit)
        apply()
      }
      presenter.registerCard(registerRequest)
    } else {
      // credentialNo travels as the second argument. On failure it comes back to
      // onFailedToUpdateCardDetails as maxLimit for the retry.
      presenter.updateDailyTopUpLimit(presenter.cardDetails?.cardId, credentialNo)
    }
  }

  override fun closeScreen() {
    finish()
  }

  override fun showStep(limit: Int) {
    val intent = Intent()
    // The caller reads the new limit from the "new_updated_daily_limit" extra.
    intent.putExtra("new_updated_daily_limit", limit)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onFailedToUpdateCardDetails(cardId: String?, maxLimit: String?,
      error: GoPayError) {
    app.core.showRetryDialogForError(this, error, {
      presenter.updateDailyTopUpLimit(cardId, maxLimit)
    }, { finish() })
  }

  override fun showProgress() {
    // showProgress, showCardForm and clearForm all open the base class's shared dialog and differ
    // only in the message; clearForm passes an empty one.
    showDialog(getString(R.string.go_pay_bca_please_wait),
        getString(R.string.go_pay_bca_card_registration_progress_message))
  }

  override fun showCardForm() {
    showDialog(getString(R.string.go_pay_bca_please_wait),
        getString(R.string.go_pay_bca_limit_update_progress_message))
  }

  override fun retry() {
    // Nulling the field after dismissing keeps a later check from treating the old dialog as still
    // showing. showEmptyState repeats the same steps.
    if (dialog?.isShowing == true) {
      dialog?.dismiss()
      dialog = null
    }
  }

  override fun clearForm() {
    showDialog(getString(R.string.go_pay_bca_please_wait), "")
  }

  override fun showEmptyState() {
    if (dialog?.isShowing == true) {
      dialog?.dismiss()
      dialog = null
    }
  }

  override fun showFailedToFetchSdkCredentials(error: GoPayError) {
    // Retry fetches the access token again, and cancel closes the screen.
    app.core.showRetryDialogForError(this, error, {
      presenter.fetchAccessToken()
    }, { finish() })
  }

  override fun showNoInternetConnection(givePermission: (() -> Unit)?) {
    // Calls the AppUtils extension on this activity with a null first argument. givePermission
    // becomes the dialog's callback, and dismissing the dialog finishes the activity.
    val noNetworkCard = with(AppUtils) { this@GoPayBcaPaymentActivity.createNoNetworkDialog(null, givePermission) }
    noNetworkCard.userDismissListener = { finish() }
    noNetworkCard.show()
  }

  /**
   * The primary constructor is private, so every instance comes from the vararg constructor and
   * factories is always set before use.
   */
  class CompositeMessageInfoFactory private constructor() : MessageInfoFactory {

    constructor(vararg factories: MessageInfoFactory) : this() {
      this.factories = factories
    }

    private lateinit var factories: Array<out MessageInfoFactory>

    /**
     * Returns true if any delegate supports the type, and false for an empty factories array.
     */
    override fun isSupported(type: Class<*>): Boolean {
      for (factory in factories) {
        if (factory.isSupported(type)) {
          return true
        }
      }
      return false
    }

    /**
     * Delegates are tried in the order given, and the first one that supports the type wins. For
     * example, with factories (A, B) both supporting a type, A answers. If none supports it,
     * UnsupportedOperationException is thrown.
     */
    override fun messageInfoFor(type: Class<*>): MessageInfo {
      for (factory in factories) {
        if (factory.isSupported(type)) {
          return factory.messageInfoFor(type)
        }
      }
      throw UnsupportedOperationException("No factory is available for message type: ${type.name}")
    }
  }

}
