/*
 * Runs the withdrawal screen: it injects its services, builds a presenter from them and hands
 * control to that presenter, which answers through the WithdrawView callbacks below. Those
 * callbacks stack an input fragment and then a confirmation fragment in one container, send the
 * user to KYC upload, add-bank or terms screens, or start a PIN flow. Both fragments are tagged
 * with their class names, so after recreation the activity can find them again and reattach itself
 * as their listener. Results from the add-bank screen and from PIN entry come back through
 * onActivityResult and resume the flow.
 */
package com.obvaria.gopay.withdraw


import android.app.Activity
import app.core.showUpgradeToKyc
import app.core.setKycSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import com.obvaria.conversationsui.notification.ConversationsNotificationPayloadModel
import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.kyc.KycUploadActivity
import com.obvaria.gopay.withdraw.confirmation.GoPayWithdrawConfirmationFragment
import com.obvaria.gopay.withdraw.input.GoPayWithdrawInputFragment
import com.obrivia.app.R
import app.core.ContactsStore
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import app.core.PinActivationDialog
import app.core.WithdrawView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the WithdrawView for the presenter and as the navigator/listener for both withdrawal
 * fragments.
 */
class GoPayWithdrawActivity : GoPayBaseActivity(), WithdrawView {
    companion object {
        @JvmStatic
        private fun startKycUpload(withdrawActivity: GoPayWithdrawActivity) {
            // The source is stored in preferences and also sent as an extra, so the KYC screen
            // gets it either way.
            withdrawActivity.goPayPreferences.setKycSource("Withdraw")
            val intent = Intent(withdrawActivity, KycUploadActivity::class.java)
            intent.putExtra("DeepLinkRouterActivity.source", "Withdraw")
            withdrawActivity.startActivityForResult(
                intent,
                16
            )
            // Finishing straight after the launch means no result for request 16 comes back here,
            // and onActivityResult has no branch for it.
            withdrawActivity.finish()
        }
    }

    private lateinit var presenter: ConversationsNotificationPayloadModel.Arguments

    @Inject
    lateinit var goPaySdk: ContactsStore

    @Inject
    lateinit var goPayService: GoPayRepository

    @Inject
    lateinit var userService: LanguageResolver

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var goPayPreferences: KycUploadProgressStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)

        setContentView(R.layout.activity_go_pay_withdraw)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setupToolbar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_backnew)
        // Built after injection because it takes the injected goPaySdk and eventBus; reading
        // lateinit fields earlier would throw.
        presenter =
            ConversationsNotificationPayloadModel.Arguments(this, this.goPaySdk, this.eventBus)
        (supportFragmentManager.findFragmentByTag(
            GoPayWithdrawConfirmationFragment::class.java.name
        ) as GoPayWithdrawConfirmationFragment?)?.listener = this
        (supportFragmentManager.findFragmentByTag(
            GoPayWithdrawInputFragment::class.java.name
        ) as GoPayWithdrawInputFragment?)?.withdrawNavigator = this
        // Runs last, so both fragment listeners are already wired when the presenter calls back.
        presenter.checkPreConditions()
    }

    override fun showSuccess() {
        // Request 111 matches the branch in onActivityResult that reopens the input fragment or
        // closes the screen.
        val intent = Intent(this, AddNewBankAccountActivity::class.java)
        intent.putExtra("source", 3)
        startActivityForResult(intent, 111)
    }

    override fun showSufficientBalance() {
        this.goPayPreferences.setKycSource("Withdraw")
        val eventBus = this.eventBus
        // The first lambda runs on accept and leaves for KYC upload; the second runs on dismissal
        // and just closes the screen.
        showUpgradeToKyc(eventBus, goPaySdk, "Withdraw", {
            GoPayWithdrawActivity.Companion.startKycUpload(this)
        }, {
            finish()
        })
    }

    /**
     * Shows the formatted balance text and hides the spinner that covered it while loading.
     */
    override fun showError(formattedBalance: String) {
        val textView = findViewById<TextView>(R.id.text_my_balance)
        textView.text = formattedBalance
        val progressBar = findViewById<ProgressBar>(R.id.pb_balance_data)
        progressBar.visibility = View.GONE
    }

    /**
     * The class-name tag lets onCreate and onActivityResult find this fragment again, and the
     * back-stack entry counts toward onBackPressed's limit.
     */
    override fun showProgress() {
        val fragmentName = GoPayWithdrawInputFragment::class.java.name
        val beginTransaction = supportFragmentManager.beginTransaction()
        val newInstance = GoPayWithdrawInputFragment()
        newInstance.withdrawNavigator = this
        beginTransaction.add(R.id.layout_withdraw_container, newInstance, fragmentName)
        beginTransaction.addToBackStack(fragmentName)
        beginTransaction.commit()
    }

    override fun showConfirmation(amount: Long, bankAccountDetails: String, noOfBankAccounts: Int) {
        // Hides the keyboard left open by the amount input before the confirmation fragment covers
        // it.
        val systemService = this.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
        val sFragmentName = GoPayWithdrawConfirmationFragment::class.java.name
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        val newInstance = GoPayWithdrawConfirmationFragment.newInstance(
            amount,
            bankAccountDetails,
            noOfBankAccounts
        )
        newInstance.listener = this
        beginTransaction.add(R.id.layout_withdraw_container, newInstance, sFragmentName)
        beginTransaction.addToBackStack(sFragmentName)
        // Unlike showProgress, this allows a commit after state is saved, so the transaction may
        // be dropped rather than throwing.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun hideProgress() {
        val intent = Intent(this, GoPayNavigation.getTermsConditionActivityClass())
        intent.putExtra("Source", "Withdraw")
        startActivity(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // PIN entered by the user for the pending withdrawal
                1024 -> {
                    // The PIN is stored in the confirmation presenter's errorMessage field before
                    // submission; if no confirmation fragment exists, the PIN is discarded.
                    val pinEnteredByUser = data?.getStringExtra("pin_entered_by_user")
                    val withdrawConfirmationFragment =
                        supportFragmentManager.findFragmentByTag(
                            GoPayWithdrawConfirmationFragment::class.java.name
                        ) as GoPayWithdrawConfirmationFragment?
                    if (withdrawConfirmationFragment != null) {
                        val withdrawConfirmationPresenter =
                            withdrawConfirmationFragment.presenter
                        withdrawConfirmationPresenter.errorMessage = pinEnteredByUser
                        withdrawConfirmationPresenter.submitWithdrawal()
                    }
                }
                111 -> {
                    // After a bank account is added, the input fragment is pushed and the snackbar
                    // is anchored to the balance view.
                    showProgress()
                    showSnackbar(
                        findViewById<TextView>(R.id.text_my_balance),
                        "Your bank information has been submitted!"
                    )
                }
            }
        } else if (requestCode == 111 && !goPaySdk.hasDefaultAccount()) {
            finish()
        }
    }

    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        // With one entry left (only the input fragment), popping would leave an empty container,
        // so the activity closes. With two (input plus confirmation), only the confirmation is
        // popped.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var z: Boolean
        // The toolbar's up arrow follows the same back-stack rule as the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            z = true
        } else {
            z = super.onOptionsItemSelected(item)
        }
        return z
    }

    override fun showTitledMessage(errorTitle: String, errorMessage: String) {
        // The title is not passed on; only errorMessage goes to the PIN flow under the
        // GoPay.Withdraw tag.
        this.goPaySdk.startPinFlow(this, "GoPay.Withdraw", errorMessage)
    }

    override fun onDone() {
        // Hands the next step back to the presenter, which decides the next screen from the
        // account status.
        presenter.checkAccountStatus()
    }

    override fun showInsufficientBalance() {
        this.goPaySdk.startPinFlow(this, "GoPay.Withdraw", "")
    }

    fun showPinActivationDialog() {
        // Registers the dialog with goPaySdk instead of showing it here.
        this.goPaySdk.setPinActivationDialog(PinActivationDialog(this, "GoPay.Withdraw", false))
    }
}
