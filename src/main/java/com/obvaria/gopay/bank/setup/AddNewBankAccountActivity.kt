/*
 * Collects a new bank account (bank name and code from a picker screen, plus account name and
 * number typed in) and hands submission to an AddBankAccountPresenter, for which this activity
 * acts as the view. onCreate injects dependencies, reads the launch extras and builds the
 * presenter from them. It then wires the input listeners. Four after-text-change watchers keep the
 * submit button enabled only while every field is filled. The picker's result fills the bank
 * fields in onActivityResult, and the presenter reports back through showLoading, hideLoading,
 * showError and showSuccess.
 */
package com.obvaria.gopay.bank.setup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.bank.name.BankNameActivity
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.sdk.network.GoPayError
import android.support.v4.app.NotificationManagerCompat
import app.core.AddBankAccountPresenter
import app.core.AddBankAccountView
import app.core.ContactsStore
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.Inject
import app.core.InjectorProvider
import app.core.LanguageResolver
import app.core.RetryPolicy
import app.core.addAfterTextChangedListener
import app.core.showRetryDialog
import app.core.showSingleActionDialog
import kotlinx.android.synthetic.main.activity_add_new_bank_account.*
import org.greenrobot.eventbus.EventBus

class AddNewBankAccountActivity : GoPayBaseActivity(), AddBankAccountView {

    private var numberOfBanks: Int = 0
    private lateinit var presenter: AddBankAccountPresenter
    /**
     * Defaults to 4 when the launch intent has no extras or no "source" int, and is passed
     * unchanged to the presenter.
     */
    private var sourceType = 4
    private var source: String? = null
    private var bankList = ""
    private val bankNameKey = "bank_name"
    private val bankCodeKey = "bank_code"
    private val bankRequestCode = 2000
    private lateinit var bankNameWatcher: TextWatcher
    private lateinit var bankCodeWatcher: TextWatcher
    private lateinit var accountNameWatcher: TextWatcher
    private lateinit var accountNumberWatcher: TextWatcher

    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var goPaySdk: GoPayRepository
    @Inject lateinit var goPayService: ContactsStore
    @Inject lateinit var userService: LanguageResolver


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as InjectorProvider).getInjector().inject(this)
        setContentView(2131492891)
        setupToolbar(tool_bar)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_go_pay_backnew)
        // Each default applies only to its missing key. With no extras at all, every field keeps
        // its initializer, so source stays null rather than "Withdraw".
        intent.extras?.let {
            sourceType = it.getInt("source", 4)
            source = it.getString("DeepLinkRouterActivity.source", "Withdraw")
            numberOfBanks = it.getInt("number_of_banks", 0)
            bankList = it.getString("banks_name", "")
        }

        presenter = AddBankAccountPresenter(this, goPayService, eventBus, numberOfBanks, bankList,
            userService, goPaySdk, sourceType)

        // Only an activity opened from the KYC notification posts the NullState event and removes
        // notification 1235 from the tray.
        if ("KYC Notification" == source) {
            eventBus.post(RetryPolicy.NullState())
            NotificationManagerCompat.from(this).cancel(1235)
        }

        // The two bank fields are not focusable, so tapping them opens the picker rather than the
        // keyboard, and their text comes only from onActivityResult.
        input_bank_code_name.isFocusable = false
        input_bank_name.isFocusable = false
        button_submit.isEnabled = false
        // IME "done" on the account number hides the keyboard and consumes the event. Any other
        // action returns false and keeps the default handling.
        input_account_number.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val inputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        input_bank_name.setOnClickListener {
            openBankPicker()
        }
        input_bank_code_name.setOnClickListener {
            openBankPicker()
        }
        button_submit.setOnClickListener({
            // Account name may only contain letters, spaces and dots
            if (!input_account_name.text.toString().matches(Regex("^[a-zA-Z.\\ ]+\$"))) {
                // The regex requires at least one character, so an empty name also fails it. For
                // example "abc def." passes, while "abc-def" fails on the hyphen and shows the
                // invalid-name dialog instead of submitting.
                presenter.view.clearForm()
            } else {
                presenter.addBankAccount()
            }
        })
        // The button starts disabled; the watchers below take over from the first text change.
        disableSubmitButton()

        bankNameWatcher = input_bank_name.addAfterTextChangedListener {
            refreshSubmitButton(this)
        }
        bankCodeWatcher = input_bank_code_name.addAfterTextChangedListener {
            refreshSubmitButton(this)
        }
        accountNameWatcher = input_account_name.addAfterTextChangedListener {
            refreshSubmitButton(this)
        }
        accountNumberWatcher = input_account_number.addAfterTextChangedListener {
            refreshSubmitButton(this)
        }

        text_terms_condition.text = " Terms & conditions"
        text_terms_condition.setOnClickListener {
            val intent =
                Intent(this, GoPayNavigation.getTermsConditionActivityClass())
            intent.putExtra("Source", "Bank Account")
            startActivity(intent)
        }

    }
    /**
     * Hides the keyboard first so it does not stay over the picker, then waits for the result
     * under bankRequestCode.
     */
    fun openBankPicker() {
        val inputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        val intent = Intent(this, BankNameActivity::class.java)
        startActivityForResult(intent, bankRequestCode)
    }

    override fun showError(goPayError: GoPayError) {
        // A null error message becomes an empty string. Retry resubmits through the presenter, and
        // the second action does nothing.
        showRetryDialog(this, goPayError.getMessageTitle(), goPayError.message ?: "",
            { presenter.addBankAccount() }, {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes, or cancelled picks, leave the form unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == bankRequestCode) {
            data?.extras?.let {
                val bankName: String = it.getString(bankNameKey)
                input_bank_name.setText(bankName)
                val bankCode: String = it.getString(bankCodeKey)
                // The bank code row is revealed only once a bank has been picked.
                layout_bank_code.visibility = View.VISIBLE
                input_bank_code_name.setText(bankCode)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // After going back for the home button, the call still falls through to the superclass
            // handler.
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSuccess() {
        // Reports RESULT_OK to whoever started this screen for a result, then closes it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading() {
        layout_progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        layout_progress.visibility = View.GONE
    }

    override fun getAccountNumber(): String {
        return input_bank_code_name.text.toString()
    }

    override fun getHolderName(): String {
        return input_bank_name.text.toString()
    }

    override fun getAccountName(): String {
        return input_account_name.text.toString()
    }

    override fun getBankCode(): String {
        return input_account_number.text.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watchers assigned in onCreate so they stop calling refreshSubmitButton on
        // this activity.
        input_bank_name.removeTextChangedListener(bankNameWatcher)
        input_bank_code_name.removeTextChangedListener(bankCodeWatcher)
        input_account_name.removeTextChangedListener(accountNameWatcher)
        input_account_number.removeTextChangedListener(accountNumberWatcher)
    }

    override fun clearForm() {
        // Does not touch the fields. It only shows a one-button dialog explaining the allowed
        // characters.
        showSingleActionDialog(this, "Invalid bank account name",
            "You can only use alphabet, space, and dot in bank account name.",
            R.drawable.server_error_illustration, "OKAY")
    }

    private fun disableSubmitButton() {
        button_submit.isEnabled = false
        // Both flags are cleared so the button neither looks active nor reacts to taps.
        button_submit.isClickable = false
    }

    /**
     * Always disables first, then re-enables only if all four fields are non-empty. For example,
     * with bank, code and account name filled but an empty account number, the button stays
     * disabled. Whitespace counts as filled.
     */
    private fun refreshSubmitButton(activity: AddNewBankAccountActivity) {
        activity.disableSubmitButton()
        if (!activity.input_bank_name.text.toString().isEmpty() &&
            !activity.input_bank_code_name.text.toString().isEmpty() &&
            !activity.input_account_name.text.toString().isEmpty() &&
            !activity.input_account_number.text.toString().isEmpty()) {
            activity.button_submit.isEnabled = true
            activity.button_submit.isClickable = true
        }
    }

}
