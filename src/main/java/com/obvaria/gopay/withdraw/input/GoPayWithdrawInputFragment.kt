/*
 * Drives the withdrawal amount screen: the user types an amount, picks one of the loaded bank
 * accounts, and submits. Dependencies are injected in onCreateView. onViewCreated then wires the
 * amount field and the submit button, and builds a BankAccountPresenter2 with this fragment as its
 * first argument, which loads the accounts. The fragment answers presenter callbacks by toggling
 * the progress bar, the submit button and the account list, and by showing snackbars and dialogs.
 * It hands confirmation, progress, success and errors to withdrawNavigator. The account list and
 * the selected account are shared state between the list callbacks and the submit click.
 */
package com.obvaria.gopay.withdraw.input


import app.core.addAmountWatcher
import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.BankAccount
import app.core.BankAccountAdapter2
import app.core.BankAccountPresenter2
import app.core.BankAccountsView
import app.core.ContactsStore
import app.core.DepsProvider
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.TripleLabelData
import app.core.WithdrawView
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.utils.GoPayUtils
import com.google.gson.Gson
import com.obrivia.app.R
import org.greenrobot.eventbus.EventBus

class GoPayWithdrawInputFragment : GojekFragmentBase(), BankAccountsView, BankAccountAdapter2.AccountListener {

    @Inject
    lateinit var goPayService: GoPayRepository
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var goPayRemoteConfigService: GoPayNavigation
    @Inject
    lateinit var goPayPreferences: KycUploadProgressStore

    /**
     * Set from outside the fragment; while it is null, every navigator hand-off below does
     * nothing.
     */
    var withdrawNavigator: WithdrawView? = null
    /**
     * Created in onViewCreated after injection; onAmountChanged and the click handlers read it, so
     * they must not run before that.
     */
    lateinit var presenter: BankAccountPresenter2
    /**
     * Null until showBankAccounts runs; showAccountDetails reports its size, or 0 while it is
     * null.
     */
    private var bankAccounts: List<BankAccount>? = null
    /**
     * Starts as the first loaded account and changes on item clicks; the submit click serializes
     * it and setDefaultAccount receives it.
     */
    private var selectedBankAccount: BankAccount? = null
    private var bankAccountAdapter: BankAccountAdapter2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().applicationContext as DepsProvider).goPayInjector().inject(this)
        return inflater.inflate(R.layout.fragment_withdraw_input, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view!!.findViewById<EditText>(R.id.input_withdraw_amount).addAmountWatcher() { s: String ->
            onAmountChanged(
                this,
                s
            )
        }
        view!!.findViewById<EditText>(R.id.input_withdraw_amount).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action hides the keyboard and is consumed; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GoPayUtils.hideKeyboard(textView?.context, view!!.findViewById(R.id.input_withdraw_amount))
                    return true
                }
                return false
            }
        })

        val submitButton = view!!.findViewById<TextView>(R.id.button_submit)
        // Stays disabled until onAmountChanged sees a positive amount.
        submitButton.isEnabled = false
        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                val selectedBankAccount = getSelectedBankAccount(this@GoPayWithdrawInputFragment)
                val amountEditText = view!!.findViewById<EditText>(R.id.input_withdraw_amount)
                val amountText = amountEditText.text.toString()
                val amount = BankAccountPresenter2.parseAmount(amountText)

                // Checks run in order and the first failing one wins. With a balance of 50000,
                // typing 60000 shows the over-balance snackbar even if no PIN is set. Typing 5000
                // against a minimum of 10000 shows the minimum-amount error.
                when {
                    amount > presenter.balance -> presenter.view.hideDefaultAccount()
                    // The minimum is read from remote config under this key, with 10000 as the
                    // second argument, once for the test and again for the message.
                    amount < presenter.goPayRemoteConfigService.remoteConfigService.config.getLong(
                        "feature_pay_withdraw_minimum_amount",
                        10000L
                    ) -> presenter.view.showErrorMessage(
                        presenter.goPayRemoteConfigService.remoteConfigService.config.getLong(
                            "feature_pay_withdraw_minimum_amount",
                            10000L
                        ).toString()
                    )
                    // Without a PIN, the fragment asks the navigator for showProgress instead of
                    // confirming.
                    !presenter.goPaySdk.isPinSet() -> presenter.view.showEmptyState()
                    else -> {
                        // The chosen account travels to the confirmation step as Gson JSON,
                        // alongside the parsed amount and the account count.
                        val gson = Gson()
                        val json = gson.toJson(selectedBankAccount)
                        presenter.view.showAccountDetails(amount, json)
                    }
                }
            }
        })

        presenter = BankAccountPresenter2(this, goPayService, eventBus, goPaySdk, goPayRemoteConfigService)
        presenter.loadBankAccounts()
    }

    override fun showAccountSelected(updatedAmount: String) {
        view!!.findViewById<EditText>(R.id.input_withdraw_amount).setText(updatedAmount)
    }

    override fun hideDefaultAccount() {
        // Reached from the submit check when the amount exceeds presenter.balance.
        showSnackbar(
            view!!.findViewById(R.id.input_withdraw_amount),
            "You're withdrawing more than your GoPay balance.",
            com.obvaria.app.kilatrewrite.R.string.go_pay_dialog_ok
        )
    }

    override fun showErrorMessage(minimumWithdrawAmount: String) {
        showSnackbar(
            view!!.findViewById(R.id.input_withdraw_amount),
            getString(
                com.obvaria.app.kilatrewrite.R.string.go_pay_withdraw_minimum_amount_error_message,
                GoPayUtils.formatRupiah(minimumWithdrawAmount)
            ),
            com.obvaria.app.kilatrewrite.R.string.go_pay_withdrawal_error_dialog_button_okay
        )
    }

    override fun showAccountDetails(amount: Long, bankAccountDetails: String) {
        withdrawNavigator?.showConfirmation(amount, bankAccountDetails, bankAccounts?.size ?: 0)
    }

    override fun showEmptyState() {
        withdrawNavigator?.showProgress()
    }

    override fun hideEmptyState() {
        // Called by onAmountChanged when the amount is not positive.
        val button = view!!.findViewById<TextView>(R.id.button_submit)
        button.isEnabled = false
        button.isClickable = false
    }

    override fun showAddAccountButton() {
        // Called by onAmountChanged when the amount is positive.
        val button = view!!.findViewById<TextView>(R.id.button_submit)
        button.isEnabled = true
        button.isClickable = true
    }

    override fun onCancel() {
        withdrawNavigator?.onCancel()
    }

    override fun showLoading() {
        // Loading hides the whole input layout, so nothing can be typed or submitted until
        // hideLoading runs.
        view!!.findViewById<ProgressBar>(R.id.withdraw_input_progress_bar).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.layout_withdraw_inputs).visibility = View.GONE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.withdraw_input_progress_bar).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.layout_withdraw_inputs).visibility = View.VISIBLE
    }

    override fun showBlockingError(messageTitle: String, message: String, isBlocking: Boolean) {
        withdrawNavigator?.showBlockingError(messageTitle, message, isBlocking)
    }

    override fun onItemClick(position: Int) {
        // List positions are one higher than account indexes, so position 3 selects
        // bankAccounts[2].
        selectedBankAccount = bankAccounts?.get(position - 1)
        // With no adapter, the current index counts as 0. Choosing an account other than the
        // highlighted one offers to make it the default.
        if (bankAccountAdapter?.selectedPosition ?: 0 != position - 1) {
            presenter.view.showNoDefaultAccount()
        }
        bankAccountAdapter?.selectedPosition = position - 1
        bankAccountAdapter?.notifyDataSetChanged()
    }

    override fun showNoDefaultAccount() {
        app.core.showAreYouSureDialog(
            requireActivity(),
            "Set as default?",
            "This one will be your default account.",
            "Yes",
            "No"
        ) {
            // Uses the account chosen by the click that opened the dialog.
            presenter.setDefaultAccount(getSelectedBankAccount(this))
        }
    }

    override fun showDefaultAccount(accountNumber: String, accountName: String) {
        // The origin comes from the first account of the current list, read before the list is
        // cleared and reloaded below.
        val destination = selectedBankAccount?.bankShortName ?: ""
        val origin = bankAccounts?.get(0)?.bankShortName ?: ""
        presenter.eventBus.post(TripleLabelData("Withdraw", origin, destination))
        (bankAccountAdapter?.listOfBankAccount as? MutableList<BankAccount>)?.clear()
        bankAccountAdapter?.notifyDataSetChanged()
        presenter.loadBankAccounts()
        // The new default's number and name are saved under fixed keys; apply writes them
        // asynchronously.
        goPayPreferences.preferences.edit().putString("default_account_number", accountNumber)
            .apply()
        goPayPreferences.preferences.edit().putString("default_account_name", accountName)
            .apply()
    }

    override fun showErrorDialog(messageTitle: String, message: String) {
        // Retry repeats setDefaultAccount with the current selection; the other choice closes the
        // activity.
        app.core.showRetryDialog(
            requireActivity() as GoPayBaseActivity,
            messageTitle, message,
            { presenter.setDefaultAccount(getSelectedBankAccount(this)) },
            { requireActivity().finish() }
        )
    }

    override fun showRetryError(messageTitle: String, message: String) {
        // Retry reloads the account list; the other choice closes the activity.
        app.core.showRetryDialog(
            requireActivity() as GoPayBaseActivity,
            messageTitle, message,
            { presenter.loadBankAccounts() },
            { requireActivity().finish() }
        )
    }

    override fun showNoBankAccounts() {
        withdrawNavigator?.showSuccess()
    }

    override fun onAddMoreClick() {
        withdrawNavigator?.showSuccess()
    }

    override fun showBankAccounts(listOfBankAccounts: List<BankAccount>) {
        this.bankAccounts = listOfBankAccounts
        // Requires a non-empty list, since index 0 is read; the first account stays selected until
        // an item click changes it.
        this.selectedBankAccount = listOfBankAccounts[0]
        // A new adapter replaces the old one on each load.
        bankAccountAdapter = BankAccountAdapter2(listOfBankAccounts, this, goPayRemoteConfigService)
        view!!.findViewById<RecyclerView>(R.id.layout_bank_list).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = bankAccountAdapter
        }
    }

    private fun showSnackbar(view: View, message: String, actionText: Int) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        // The action only dismisses the snackbar; its label comes from a string resource.
        snackbar.setAction(actionText) { snackbar.dismiss() }
        snackbar.show()
    }

    override fun onDestroyView() {
        // Pending presenter subscriptions are dropped before the view goes away, so no callback
        // reaches view!! on a destroyed view.
        presenter.disposables.clear()
        super.onDestroyView()
    }

    companion object {
        // Drops a leading zero from the typed amount, then enables the submit button only for a positive amount.
        fun onAmountChanged(fragment: GoPayWithdrawInputFragment, s: String) {
            val presenter = fragment.presenter
            var amount = s
            // The flag guards re-entry: if setting the text fires the watcher again, that nested
            // call skips the stripping. removePrefix drops a single zero, so "0500" becomes "500"
            // and "005" becomes "05".
            if (!presenter.isFormattingAmount && amount.startsWith("0")) {
                presenter.isFormattingAmount = true
                amount = amount.removePrefix("0")
                presenter.view.showAccountSelected(amount)
            }
            // Reset on every call, so the next edit is checked again.
            presenter.isFormattingAmount = false
            if (BankAccountPresenter2.parseAmount(amount) > 0L) {
                presenter.view.showAddAccountButton()
            } else {
                presenter.view.hideEmptyState()
            }
        }

        fun getSelectedBankAccount(fragment: GoPayWithdrawInputFragment) : BankAccount? {
            // Null until showBankAccounts runs.
            return fragment.selectedBankAccount
        }
    }
}
