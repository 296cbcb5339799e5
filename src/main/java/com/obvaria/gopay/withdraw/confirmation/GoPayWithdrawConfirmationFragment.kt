/*
 * Shows the confirmation step of a withdrawal and acts as the callback target for a
 * `WithdrawPresenter`. `newInstance` packs the amount, a JSON bank-account string and an account
 * count into arguments. Dependencies are injected in `onCreateView`, and `onViewCreated` unpacks
 * the arguments and builds the presenter with this fragment as its callbacks. The presenter's
 * callbacks then fill in fee and account fields, toggle the progress layout and confirm button,
 * and open dialogs. Cancel, done, error and message callbacks are passed on to the optional
 * `listener`, and `onDestroyView` clears the presenter's disposables.
 */
package com.obvaria.gopay.withdraw.confirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.utils.GoPayUtils
import com.obvaria.gopay.withdraw.model.ServiceChargeDataResponse
import com.obvaria.gopay.withdraw.model.WithdrawalResponse
import com.obrivia.app.R
import com.google.gson.Gson

import app.core.BankAccount
import app.core.ContactsStore
import app.core.GoPayRepository
import app.core.GoPayWithdrawCallbacks
import app.core.InjectorProvider
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import app.core.WithdrawPresenter
import app.core.WithdrawView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_withdraw_confirmation.view.*

import org.greenrobot.eventbus.EventBus

class GoPayWithdrawConfirmationFragment : GojekFragmentBase(), GoPayWithdrawCallbacks {

    /**
     * Set by the host; while it is null, the forwarded callbacks and the terms tap do nothing.
     */
    var listener: WithdrawView? = null
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPayPreferences: KycUploadProgressStore
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var goPayService: GoPayRepository
    @Inject
    lateinit var userService: LanguageResolver
    lateinit var presenter: WithdrawPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity!!.applicationContext as InjectorProvider).injector.inject(this)
        return inflater.inflate(R.layout.fragment_withdraw_confirmation, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys match those written by `newInstance`; `arguments!!` throws if the fragment was
        // built without arguments.
        val amount = arguments!!.getLong(amountKey)
        val selectedBankAccountDetails: String = arguments!!.getString(selectBankAccountDetailsKey)
        val numberOfBankAccounts = arguments!!.getInt(noOfBankAccountsKey)
        // Prefixes the layout's own text with "- "; the view is freshly inflated each time, so the
        // prefix is added once per view.
        view!!.text_bank_account_instruction1.text = "- ${view!!.text_bank_account_instruction1.text}"
        view!!.text_bank_account_instruction2.text = "- ${view!!.text_bank_account_instruction2.text}"
        // Both listeners touch `presenter` only when clicked, after it is assigned below.
        view!!.btn_confirm.setOnClickListener(ConfirmClickListener(this))
        view!!.text_terms_condition.setOnClickListener(TermsClickListener(this))
        // Gson parses the JSON passed to `newInstance`; malformed JSON makes Gson throw here.
        val selectedBankAccount: BankAccount = Gson().fromJson(selectedBankAccountDetails, BankAccount::class.java)
        presenter = WithdrawPresenter(this, amount, goPaySdk, goPayService, eventBus, numberOfBankAccounts, selectedBankAccount, userService)
    }

    override fun onCancel() {
        listener?.onCancel()
    }

    override fun onDone() {
        listener?.onDone()
    }

    override fun showBlockingError(messageTitle: String, message: String, isNetworkError: Boolean) {
        listener?.showBlockingError(messageTitle, message, isNetworkError)
    }

    override fun showTitledMessage(messageTitle: String?, message: String?) {
        listener?.showTitledMessage(messageTitle, message)
    }

    override fun onDestroyView() {
        // Clears pending presenter work before the view goes away, since the callbacks below
        // dereference `view!!`.
        presenter.disposables.clear()
        super.onDestroyView()
    }

    /**
     * With a null response, `response?.amount.toString()` yields the string "null", and that
     * string goes to `formatRupiah`.
     */
    override fun onServiceChargeLoaded(response: ServiceChargeDataResponse?) {
        view!!.text_in_hand_value.text =
                GoPayUtils.formatRupiah(response?.amount.toString())
        view!!.text_total_deduction_value.text =
                GoPayUtils.formatRupiah(response?.totalAmount.toString())
        view!!.text_transaction_fee_value.text =
                GoPayUtils.formatRupiah(response?.serviceCharge.toString())
    }

    override fun onComplete() {
        view!!.text_withdraw_error.visibility = View.VISIBLE
    }

    /**
     * Goes through `showTitledMessage`, so it reaches the host only when `listener` is set.
     */
    override fun result(message: String, detail: String) {
        showTitledMessage(message, detail)
    }

    override fun hideWithdrawError() {
        view!!.text_withdraw_error.visibility = View.GONE
    }

    /**
     * The positive action resubmits the withdrawal and the negative one finishes the activity; the
     * host activity must be a `GoPayBaseActivity` for the cast.
     */
    override fun onShowDetails(messageTitle: String, message: String) {
        app.core.showRetryDialog(activity as GoPayBaseActivity, messageTitle,
            message,
            { this.presenter.submitWithdrawal() },
            { this.activity!!.finish() })
    }

    /**
     * Paired with `onHide`: the confirm button stays disabled while progress is visible, which
     * blocks repeat submits.
     */
    override fun onShow() {
        view!!.btn_confirm.isClickable = false
        view!!.btn_confirm.isEnabled = false
        view!!.layout_progress.visibility = View.VISIBLE
    }

    override fun onHide() {
        view!!.layout_progress.visibility = View.GONE
        view!!.btn_confirm.isClickable = true
        view!!.btn_confirm.isEnabled = true
    }

    /**
     * Re-enables the button without touching the progress layout; `onRetry` is the reverse case.
     */
    override fun onDismiss() {
        view!!.btn_confirm.isClickable = true
        view!!.btn_confirm.isEnabled = true
    }

    override fun onRetry() {
        view!!.btn_confirm.isClickable = false
        view!!.btn_confirm.isEnabled = false
    }

    override fun clearWithdrawAmount() {
        // Removes the entry stored under "amountWithdraw".
        goPayPreferences.preferences.edit().apply {
            remove("amountWithdraw")
            apply()
        }
    }

    override fun onWithdrawSuccess(response: WithdrawalResponse) {
        // Refreshes the session before the dialog; "GOT IT" finishes the activity.
        goPaySdk.refreshSession()
        app.core.showAllSetDialog(activity!!,
                "Withdrawal under review", "We’ve received your withdrawal request and it’s currently in progress. Just sit back and chill. We’ll notify you once it’s done. :)", "GOT IT",
                {this.activity!!.finish()})
    }

    override fun onShowError(goPayError: GoPayError) {
        // Unlike `onShowDetails`, retry here fetches the service charge again rather than
        // resubmitting; a null title or message becomes "".
        app.core.showRetryDialog(this.activity as GoPayBaseActivity,
                goPayError.messageTitle ?: "", goPayError.message ?: "", { this.presenter.fetchServiceCharge() },
                { this@GoPayWithdrawConfirmationFragment.activity!!.finish() })
    }

    override fun onShowMessage(accountName: String?) {
        // A null name blanks the field so an earlier name is not left showing.
        if (accountName != null) {
            view!!.text_account_name.text = accountName
            return
        }
        view!!.text_account_name.text = ""
    }

    override fun onCompleteWithMessage(accountDetails: String) {
        view!!.text_bank_code_name.text = accountDetails
    }

    companion object {
        /**
         * These keys are shared by `newInstance` and `onViewCreated` and must stay in sync.
         */
        val selectBankAccountDetailsKey = "select_bank_account_details"
        val amountKey = "amount_to_withdraw"
        val noOfBankAccountsKey = "no_of_bank_accounts"

        /**
         * `selectedBankAccountDetails` must be JSON that Gson can map to `BankAccount`.
         */
        fun newInstance(amount: Long, selectedBankAccountDetails: String, noOfBankAccounts: Int): GoPayWithdrawConfirmationFragment =
            GoPayWithdrawConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putLong(amountKey, amount)
                    putString(selectBankAccountDetailsKey, selectedBankAccountDetails)
                    putInt(noOfBankAccountsKey, noOfBankAccounts)
                }
            }
    }
}
