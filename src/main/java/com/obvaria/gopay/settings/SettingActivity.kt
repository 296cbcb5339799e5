/*
 * Builds a settings screen for bank accounts, PIN, KYC upgrade, debit cards, linked accounts,
 * devices, fingerprint login and payment options. onCreate injects the fields, builds
 * PaySettingsPresenter with this activity as its first argument, posts a KycBankDetails event
 * saying how the screen was reached, and wires click listeners. Those listeners read state through
 * the presenter and then call this activity's open methods. A status refresh is requested on
 * create, on every resume and in onChanged. The activity is registered as a goPaySdk callback only
 * between onResume and onPause.
 */
package com.obvaria.gopay.settings


import app.core.showUpgradeToKycDialog
import app.core.setKycSource
import android.support.v4.content.ContextCompat

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.obrivia.app.R
import app.core.ContactsStore
import app.core.PaySettingsPresenter
import app.core.EmptyBase
import app.core.FingerprintAvailability
import app.core.GoPayNavigation
import app.core.Inject
import app.core.InjectorProvider
import app.core.KycBankDetails
import app.core.KycUploadProgressStore
import app.core.PaymentWidgetView3
import app.core.PinActivationDialog
import app.core.PreferenceStore
import app.core.show
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.bank.info.BankListActivity
import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity
import com.obvaria.gopay.bca.card.GoPayBcaCardActivity
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.kyc.KycUploadActivity
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerprintIDStatusChanged
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity
import kotlinx.android.synthetic.main.activity_settings.*
import org.greenrobot.eventbus.EventBus

class SettingActivity : GoPayBaseActivity(), PaymentWidgetView3, ContactsStore.ContactsCallback {
  /**
   * Carries the KycBankDetails, EmptyBase and fingerprint-status events posted here, and is also
   * handed to the presenter and the KYC upgrade dialog.
   */
  @Inject
  lateinit var eventBus: EventBus
  /**
   * Supplies KYC status, the default bank account, PIN state and the PIN flows; this activity
   * registers itself on it while resumed.
   */
  @Inject
  lateinit var goPaySdk: ContactsStore
  /**
   * Records "Settings" as the KYC entry source before the upgrade dialog opens.
   */
  @Inject
  lateinit var goPayPreferences: KycUploadProgressStore
  /**
   * Only passed to the presenter here; the terms screen class is obtained through the
   * GoPayNavigation type, not this instance.
   */
  @Inject
  lateinit var gopayRemoteConfig: GoPayNavigation
  @Inject
  lateinit var goPaySdkPreferences: PreferenceStore
  @Inject
  lateinit var goPayUserAuthenticationUtils: FingerprintAvailability
  @Inject
  lateinit var analyticsSubscriber: GoPayAnalyticsSubscriber

  /**
   * Built in onCreate from the injected fields, so it cannot exist before injection; the click
   * handlers reach goPaySdk and the view through it.
   */
  private lateinit var presenter: PaySettingsPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (applicationContext as InjectorProvider).injector.inject(this)
    setContentView(R.layout.activity_settings)
    setupToolbar(tool_bar)
    supportActionBar?.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_backnew)
    presenter = PaySettingsPresenter(this, goPaySdk, gopayRemoteConfig, goPaySdkPreferences, goPayPreferences, eventBus, analyticsSubscriber)

    val source = intent.getStringExtra("DeepLinkRouterActivity.source")
    val i = intent
    val kycStatus = goPaySdk.getLastKnownKycStatus().kycStatus
    val bankCode = goPaySdk.getDefaultAccountName()
    // With the literal on the left, a missing source extra is null and simply takes the else
    // branch.
    if ("Deep Link" == source) {
      // The campaign, group, set, channel and deep link extras are forwarded only for the "Deep
      // Link" source.
      val campaign = i.getStringExtra("GoPayTransferActivity.Campaign")
      val group = i.getStringExtra("GoPayTransferActivity.Group")
      val set = i.getStringExtra("GoPayTransferActivity.Set")
      val channel = i.getStringExtra("GoPayTransferActivity.Source")
      val deeplink = i.getStringExtra("GoPayTransferActivity.DeepLink")
      eventBus.post(KycBankDetails(source, kycStatus, bankCode, campaign, group, set, channel, deeplink))
    } else {
      // Every other source, including null, sends only the source, KYC status and account name.
      eventBus.post(KycBankDetails(source, kycStatus, bankCode))
    }

    // Because Android calls onResume right after onCreate, the first launch requests a refresh
    // twice.
    presenter.refreshStatus()

    addnow_layout.setOnClickListener {
      val settingsPresenter = presenter
      settingsPresenter.settingView.openEventBusPost()
      // without a saved bank account the first-time setup is opened
      val bankAccount = settingsPresenter.goPaySdk.getDefaultAccountNumber()
      if (bankAccount.isNullOrEmpty()) {
        settingsPresenter.settingView.openAddBankAccount()
      } else {
        settingsPresenter.settingView.openBankList()
      }
    }

    txt_set_pin.setOnClickListener {
      val settingsPresenter = presenter
      // A PIN that already exists leads to the change flow; otherwise the set-PIN dialog opens.
      if (settingsPresenter.goPaySdk.isPinSet()) {
        settingsPresenter.settingView.openChangePinFlow()
      } else {
        settingsPresenter.settingView.openSetPinFlow()
      }
    }

    txt_forgot_pin.setOnClickListener {
      presenter.settingView.openForgotPinFlow()
    }

    txt_terms.setOnClickListener {
      presenter.settingView.openKycUpload()
    }

    txt_manage_debit_cards.setOnClickListener {
      presenter.settingView.openBcaCardActivity()
    }

    complete_kyc.setOnClickListener {
      val settingsPresenter = presenter
      // The dialog opens only when submission is allowed and the status is SET_NOW or REJECTED in
      // any letter case. For example, "rejected" with canSubmitKyc true opens it, while "PENDING"
      // does nothing. The status is fetched from the store once per check.
      if (settingsPresenter.goPaySdk.getLastKnownKycStatus().canSubmitKyc
          && ("SET_NOW".equals(settingsPresenter.goPaySdk.getLastKnownKycStatus().kycStatus, ignoreCase = true)
          || "REJECTED".equals(settingsPresenter.goPaySdk.getLastKnownKycStatus().kycStatus, ignoreCase = true))) {
        settingsPresenter.settingView.showUpgradeNowDialog()
      }
    }

    textLinkedAccounts.setOnClickListener {
      val settingsPresenter = presenter
      settingsPresenter.settingView.openLinkedAccounts()
      // Analytics is recorded after the navigation call.
      settingsPresenter.analyticsSubscriber.onSelectLinkedAppsSettings()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Up navigation behaves like Back, yet the superclass result is still returned.
      android.R.id.home -> onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun openBankList() {
    startActivity(Intent(this, BankListActivity::class.java))
  }


  override fun openAddBankAccount() {
    val intent = Intent(this, AddNewBankAccountActivity::class.java)
    // Marks this as the first bank setup, used when no default account number exists.
    intent.putExtra(firstBankSetUpExtra, true)
    intent.putExtra("source", 223)
    startActivity(intent)
  }

  override fun onResume() {
    super.onResume()
    presenter.refreshStatus()
    // Paired with removeCallback in onPause, so store changes reach onChanged only while the
    // screen is in the foreground.
    goPaySdk.addCallback(this)
  }

  override fun onPause() {
    super.onPause()
    goPaySdk.removeCallback(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // This request code only refreshes widget visibility; the result code and data are ignored,
      // and super is not called.
      1024 -> {
        presenter.refreshWidgetVisibility()
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  override fun openKycUpload() {
    // The terms screen is told it was opened from "Settings" through the "Source" extra.
    startActivity(Intent(this, GoPayNavigation.getTermsConditionActivityClass()).apply { putExtra("Source", "Settings") })
  }

  override fun openEventBusPost() {
    eventBus.post(EmptyBase())
  }

  override fun openSetPinFlow() {
    // Setting a PIN goes through a dialog object handed to the store, while changing or resetting
    // a PIN goes through direct store calls.
    goPaySdk.setPinActivationDialog(PinActivationDialog(this, "GoPay.Settings", true))
  }

  override fun openChangePinFlow() {
    goPaySdk.openPinChange(this, "GoPay.Settings")
  }

  override fun openForgotPinFlow() {
    goPaySdk.openPinReset(this, "GoPay.Settings")
  }

  /**
   * Any store change triggers a full status refresh rather than a partial update.
   */
  override fun onChanged() {
    presenter.refreshStatus()
  }

  override fun showForgotPin() {
    txt_forgot_pin.visibility = View.VISIBLE
  }

  override fun hideForgotPin() {
    txt_forgot_pin.visibility = View.GONE
  }

  override fun showKycApproved() {
    txt_kyc_status.text = "Approved"
    txt_kyc_status.setTextColor(ContextCompat.getColor(this, R.color.red_OLD))
  }

  override fun showKycPending() {
    txt_kyc_status.text = "Pending"
    txt_kyc_status.setTextColor(ContextCompat.getColor(this, R.color.red_OLD))
  }

  override fun showKycUpgrade() {
    txt_kyc_status.text = "Upgrade GoPay"
    txt_kyc_status.setTextColor(ContextCompat.getColor(this, R.color.red_OLD))
  }

  override fun showKycRejected() {
    txt_kyc_status.text = "Rejected"
    // Rejected is the only KYC state that gets its own colour.
    txt_kyc_status.setTextColor(ContextCompat.getColor(this, R.color.gopay_rejected_kyc_color))
  }

  override fun showChangePinLabel() {
    txt_set_pin.text = "Change PIN"
  }

  override fun showSetPinLabel() {
    txt_set_pin.text = "Set PIN"
  }

  override fun showBankingSetNow() {
    txt_banking_status.text = "Set now"
    txt_banking_status.setTextColor(ContextCompat.getColor(this, R.color.red_OLD))
  }

  override fun showBankingStatus(s: String) {
    txt_banking_status.text = s
    // A known account name uses the secondary colour, while "Set now" uses the alert colour.
    txt_banking_status.setTextColor(ContextCompat.getColor(this, R.color.background_secondary))
  }

  override fun showUpgradeNowDialog() {
    goPayPreferences.setKycSource("Settings")
    // The trailing lambda stores the source again and starts KycUploadActivity with "Settings" as
    // its source extra.
    showUpgradeToKycDialog(eventBus, goPaySdk, "GoPay Settings") {
      goPayPreferences.setKycSource("Settings")
      startActivity(Intent(this, KycUploadActivity::class.java).apply { putExtra("DeepLinkRouterActivity.source", "Settings") })
    }
  }

  override fun showManageDebitCards() {
    txt_manage_debit_cards.visibility = View.VISIBLE
  }

  override fun hideManageDebitCards() {
    txt_manage_debit_cards.visibility = View.GONE
  }

  override fun openBcaCardActivity() {
    startActivity(Intent(this, GoPayBcaCardActivity::class.java))
  }

  override fun showYourDevices() {
    yourDevices.visibility = View.VISIBLE
    // Calling this again replaces the listener rather than adding a second one.
    yourDevices.setOnClickListener {
      presenter.settingView.openActiveSessions()
    }
  }

  override fun openActiveSessions() {
    // The intent may be null, and the screen starts only when it is not.
    val activeSessionsIntent = RegexUtil.intentForClass(this, "com.obvaria.app.authui.profile.session.ActiveSessionsActivity")
    activeSessionsIntent?.putExtra("source", "GoPay Settings")
    activeSessionsIntent?.let { startActivity(it) }
  }

  /**
   * Checks that a fingerprint is enrolled on the device, whereas the next method checks whether
   * fingerprint login is turned on.
   */
  override fun canAuthenticateUser(): Boolean {
    return goPayUserAuthenticationUtils.hasFingerprintEnrolled(applicationContext)
  }

  override fun hasUserAuthentication(): Boolean {
    return goPayUserAuthenticationUtils.isFingerprintLoginEnabled(applicationContext)
  }

  override fun setupFingerprintRow(isChecked: Boolean) {
    fingerprintRow.visibility = View.VISIBLE
    // The switch state is set before the listener is attached, so restoring the saved value does
    // not start the PIN flow or clear any keys.
    fingerprintSwitch.setCheckedWithoutInvokingListener(isChecked)
    fingerprintSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      val settingsPresenter = presenter
      if (isChecked) {
        // Turning the switch on only starts the PIN entry flow.
        settingsPresenter.settingView.startFingerprintFlow()
      } else {
        // Turning the switch off reports "Disabled" before the stored keys, profile hash and PIN
        // entries are cleared, each through its own edit and apply.
        settingsPresenter.eventBus.post(GoPayFingerprintIDStatusChanged("GoPay Settings", "Disabled"))
        // forget the stored fingerprint credentials
        val preferences = settingsPresenter.gopaySdkPreference
        preferences.saveUserKeys(null, null)
        val editor = preferences.preferences.edit()
        editor.putString("user_profile_info_hash", null)
        editor.apply()
        val editor2 = preferences.preferences.edit()
        editor2.putString("user_pin", null)
        editor2.apply()
      }
    }
  }

  override fun startFingerprintFlow() {
    // No second argument is passed; only the source label identifies the caller.
    goPaySdk.openPinFromSource(this, null, "GoPay Settings")
  }

  override fun showFingerprintNewTag() {
    fingerprintIdNewTag.visibility = View.VISIBLE
  }

  override fun hideFingerprintNewTag() {
    fingerprintIdNewTag.visibility = View.GONE
  }

  override fun setupPaymentOptions() {
    // The listener is attached before the row is shown, so the row is never visible without a
    // handler.
    txt_manage_payment_options.setOnClickListener(object : DebounceClickListener() {
      override fun doClick(v: View) {
        val settingsPresenter = presenter
        settingsPresenter.settingView.openPaymentWidgetSettings()
        settingsPresenter.analyticsSubscriber.onSelectPaymentWidgetSettings()
      }
    })
    txt_manage_payment_options.show()
  }

  override fun openPaymentWidgetSettings() {
    val intent = Intent(this, GoPayPaymentWidgetSettingsActivity::class.java)
    // Opens the widget settings with the SETTINGS_V2 flag set to true.
    intent.putExtra("SETTINGS_V2", true)
    startActivity(intent)
  }

  override fun setLinkedAccountsVisible(visible: Boolean) {
    // Hidden uses GONE, so the row takes no layout space.
    textLinkedAccounts.visibility = if (visible) View.VISIBLE else View.GONE
  }

  // This screen has no card list or Pay iMali row to update.
  override fun refreshCards() {
  }

  override fun showPayImali(enabled: Boolean) {
  }

  override fun openLinkedAccounts() {
    // Resolved only by action string; if no activity handles it, startActivity throws
    // ActivityNotFoundException.
    val intent = Intent("gojek.gopay.intent.view_linked_accounts")
    startActivity(intent)
  }

  companion object {
    /**
     * Extra key that AddNewBankAccountActivity receives from openAddBankAccount.
     */
    private val firstBankSetUpExtra = "firstBankSetUp"
  }
}
