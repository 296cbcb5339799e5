/*
 * Builds and drives a voucher-buying bottom sheet whose layout is inflated once in the constructor
 * and then updated as balance and purchase results arrive. showPurchaseSheet picks a points or
 * GoPay presenter from the request, shows the loading state, fetches the balance and checks
 * whether multi-purchase is allowed. Each balance result goes through submitPurchase, which
 * renders price and balance, stores the resulting BalanceState on the CTA tag and rebinds the
 * texts; every stepper change repeats this with freshly read balances. A CTA tap branches on that
 * stored state to gamification, top-up or a purchase, and the purchase ends in a success dialog or
 * in handleResult's error dialogs.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obrivia.app.R

/**
 * Every view lookup searches the single bottomSheetView tree. When onVoucherSelected is non-null,
 * it replaces navigation after a successful purchase, and it makes generic error dialogs finish
 * the host activity when they are dismissed.
 */
class VoucherPurchaseCard(
    private val context: Context,
    private val goPaySdk: ContactsStore,
    private val rewardsClient: VoucherRepository,
    private val eventTracker: VoucherAnalytics,
    private val rewardsApi: PointsBalanceRepository,
    private val source: String?,
    private val fireBaseRemoteConfig: LocalizedStringProvider,
    private val onVoucherSelected: ((String?) -> Unit)?,
    private val purchaseListener: PurchaseListener?,
    private val userService: LanguageResolver
) {
    /**
     * Compared with each new stepper count to decide when to show the maximum-reached toast.
     * showPurchaseSheet sets it from request.position.
     */
    var quantity: Int = -1
    /**
     * Holds the wall-clock millis of the latest CTA tap; -1 means no tap has happened yet.
     */
    var lastClickTime = -1L
    var purchaseCard: DialogCard? = null
    /**
     * Must be assigned by showPurchaseSheet before any method or listener that reads it runs,
     * because reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var voucherPurchasePresenter: RewardsPurchaseModels.PurchasePresenter
    /**
     * Sent as PurchaseCredentials with every purchase; showPurchaseSuccess resets it to null.
     */
    var voucherCode: String? = null
    private lateinit var bottomSheetView: View
    /**
     * Receives an empty string for unknown errors and the error title for message errors.
     */
    var voucherSelectListener: ((String?) -> Unit)? = null
    /**
     * Set when a purchase starts waiting. It is dismissed on success and at the end of every
     * handleResult branch.
     */
    private var progressDialog: BaseBottomSheetDialog? = null
    /**
     * Read by showPurchaseSuccess, so it must be assigned before a purchase can succeed.
     */
    lateinit var transactionSuccessBody: RewardsPurchaseModels.TransactionCompleteModel

    init {
        // Inflated without a parent. The DialogCard hosts it, and all later findViewById calls
        // search this same tree.
        bottomSheetView =
                LayoutInflater.from(context).inflate(R.layout.dialog_layout_buy_voucher_new, null)
        purchaseCard = DialogCard(context, bottomSheetView)
        // A user dismissal resets the stepper and drops pending presenter work through clear().
        purchaseCard?.userDismissListener = { clear() }
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener {
            lastClickTime = System.currentTimeMillis()
            // submitPurchase stores this state, so a balance must have been rendered before the
            // cast can succeed.
            val state = it.tag as RewardsPurchaseModels.BalanceState
            when (state) {
                is RewardsPurchaseModels.BalanceState.PendingBalance -> {
                    // PendingBalance opens gamification, BalanceChecking notifies the listener,
                    // and InsufficientBalance opens top-up. Each of these then closes the sheet,
                    // while the two remaining states start the purchase and leave the sheet open.
                    context.openGamification("Buy Popup")
                    dismissPurchaseDialogCard()
                }
                is RewardsPurchaseModels.BalanceState.BalanceChecking -> {
                    purchaseListener?.onTopUp()
                    dismissPurchaseDialogCard()
                }
                is RewardsPurchaseModels.BalanceState.InsufficientBalance -> {
                    context.openTopup()
                    dismissPurchaseDialogCard()
                }
                is RewardsPurchaseModels.BalanceState.BalanceCached,
                is RewardsPurchaseModels.BalanceState.SufficientBalance ->
                    resetAfterPurchase()
            }
        }
        // After a failed balance fetch, this restores the loading state and reruns the fetch
        // through bindVoucherDetails.
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_retry).setOnClickListener {
            showLoading()
            bindVoucherDetails()
        }
        // Each count change enables the CTA only for non-zero counts and shows the cost only for
        // positive ones. For example, a count of 0 disables the CTA and hides the cost. It then
        // reads the wallet balance and the points and tokens balances again and rerenders, so the
        // price follows the count.
        bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).setOnCountChangeListener {
            bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta)
                    .setEnabled(it != 0)
            if (quantity == it) {
                // Casts context to Activity, so this sheet needs an Activity context.
                showToast(context as Activity, ToastDuration.SHORT, "Maximum amount of vouchers reached")
            }
            if (it > 0) {
                bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                        .visibility = View.VISIBLE
            } else {
                bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                        .visibility = View.GONE
            }
            submitPurchase(
                RewardsPurchaseModels.UserBalanceModel(
                    goPaySdk.getBalance(),
                    BalanceSnapshot(
                        rewardsApi.getPointsBalance(), rewardsApi.getTokensBalance()
                    )
                )
            )
        }
        bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper)
                .setUserService(userService)
        // The CTA shows a loader from creation until the first successful render hides it.
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).showLoader()
    }

    /**
     * Shows the payment method name and then fetches the balance. On success, the result goes
     * through submitPurchase. On failure, pricing and progress are hidden, the error panel is
     * filled, and the sponsor area leaves its loading state just as a successful render does.
     */
    private fun bindVoucherDetails() {
        bottomSheetView.findViewById<TextView>(R.id.txt_voucher_type)
                .setText(voucherPurchasePresenter.getPaymentMethodName())
        voucherPurchasePresenter.fetchBalance(
            {
                submitPurchase(it)
            },
            {
                hidePricing()
                showErrorState(it)
                hideProgress()
                bottomSheetView.findViewById<RelativeLayout>(R.id.layout_sponsor_name).visibility =
                    View.VISIBLE
                bottomSheetView.findViewById<LinearLayout>(R.id.layout_sponsor_progress)
                    .visibility = View.GONE
            }
        )
    }

    private fun hideError() {
        bottomSheetView.findViewById<RelativeLayout>(R.id.layout_error).visibility =
                View.GONE
    }

    private fun showProgress() {
        bottomSheetView.findViewById<LinearLayout>(R.id.layout_progress).visibility =
                View.VISIBLE
    }

    private fun hideProgress() {
        bottomSheetView.findViewById<LinearLayout>(R.id.layout_progress).visibility =
                View.GONE
    }

    private fun hidePricing() {
        bottomSheetView.findViewById<RelativeLayout>(R.id.layout_pricing).visibility =
                View.GONE
    }

    private fun hideStepper() {
        bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).visibility =
                View.GONE
    }

    /**
     * The texts depend on the request position and on the BalanceState currently in the CTA tag,
     * so this must run again whenever the tag changes.
     */
    private fun bindPurchaseTexts() {
        val purchaseTexts = VoucherMessages.getVoucherPurchasePrompt(
            context, fireBaseRemoteConfig, voucherPurchasePresenter.purchaseRequest.position,
            bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).tag
        )
        bottomSheetView.findViewById<TextView>(R.id.txtPurchaseTitle)
                .setText(purchaseTexts.title)
        bottomSheetView.findViewById<TextView>(R.id.txtPurchaseMsg)
                .setText(purchaseTexts.body)
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta)
                .setText(purchaseTexts.ctaText)
    }

    /**
     * The order matters. The presenter must exist before showLoading, because bindPurchaseTexts
     * reads its purchaseRequest. The fetch and the multi-purchase check then start before the card
     * is shown.
     */
    fun showPurchaseSheet(request: RewardsPurchaseModels.PurchaseRequest, voucherPosition: Int) {
        // payWithPoints set to true selects the points strategy; false selects the GoPay
        // presenter. Both receive the same arguments.
        voucherPurchasePresenter = if (request.payWithPoints) {
            GoPointsPurchaseStrategy(request, goPaySdk, rewardsClient, rewardsApi, fireBaseRemoteConfig, eventTracker, source, voucherPosition)
        } else {
            GoPayPurchasePresenter(request, goPaySdk, rewardsClient, rewardsApi, fireBaseRemoteConfig, eventTracker, source, voucherPosition)
        }
        quantity = request.position
        showLoading()
        bindVoucherDetails()
        refreshPricing()
        purchaseCard?.show()
    }

    /**
     * Sends the voucher code and the current stepper count. The success callback shows the success
     * dialog and the error callback goes to handleResult. The third callback replaces the sheet
     * with a non-cancelable progress dialog.
     */
    fun setupPresenter() {
        voucherPurchasePresenter.purchase(RewardsPurchaseModels.PurchaseCredentials(voucherCode),
            bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).count,
            {
                showPurchaseSuccess(it)
            },
            {
                handleResult(it)
            },
            {
                dismissPurchaseDialogCard()
                showProgressDialog()
            }
        )
    }

    /**
     * Disables the CTA, shows its loader, hides pricing and errors, and shows progress. It is used
     * before each balance fetch.
     */
    fun showLoading() {
        bindPurchaseTexts()
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).setEnabled(false)
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).showLoader()
        hidePricing()
        hideError()
        showProgress()
    }

    /**
     * A null drawableRes falls back to server_error_illustration. The button runs action, while a
     * user dismissal resets the state and also closes the purchase sheet.
     */
    private fun showActionDialog(
        title: String,
        description: String,
        cta: String,
        drawableRes: Int?,
        action: () -> Unit
    ) {
        val dialog = SingleActionDialogCard(
            context = context,
            title = title,
            description = description,
            drawableResId = drawableRes ?: R.drawable.server_error_illustration,
            buttonText = cta,
            buttonClickListener = action
        )
        dialog.userDismissListener = {
            clear()
            dismissPurchaseDialogCard()
        }
        dialog.show()
    }

    /**
     * If multi-purchase is enabled, the stepper is shown. Otherwise the stepper is hidden, the
     * cost is shown and the CTA is enabled whatever the count is. It runs both when the sheet
     * opens and after every balance render.
     */
    fun refreshPricing() {
        voucherPurchasePresenter.checkMultiPurchaseEnabled({ showStepper() }, {
            hideStepper()
            bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                .visibility = View.VISIBLE
            bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).isEnabled = true
        })
    }

    /**
     * A ServerFailure gets the points-not-loaded message and any other failure gets the GoPay
     * message. The CTA stays disabled and the stepper hidden until a retry renders a balance.
     */
    private fun showErrorState(it: RewardsPurchaseModels.PurchaseFailure) {
        bottomSheetView.findViewById<RelativeLayout>(R.id.layout_error).visibility =
                View.VISIBLE
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).hideLoader()
        hideStepper()
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).setEnabled(false)
        bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).setText("Buy Voucher")
        bottomSheetView.findViewById<TextView>(R.id.txt_balance_error)
                .setText(
                    if (it is RewardsPurchaseModels.PurchaseFailure.ServerFailure) {
                        VoucherMessages.getGoPointsNotLoadedMessage(context)
                    } else {
                        VoucherMessages.getGoPayNotLoadedMessage(context)
                    }
                )
    }

    /**
     * The presenter turns the balance and the current stepper count into a BalanceState and passes
     * it back. Each state then sets the badge, the cost text and the low-balance line.
     */
    private fun submitPurchase(it: RewardsPurchaseModels.UserBalanceModel) {
        voucherPurchasePresenter.renderBalance(it,
            bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).count) {
            showPricing()
            hideProgress()
            hideError()
            showSponsorName()
            hideSponsorProgress()
            bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).hideLoader()
            when (it) {
                is RewardsPurchaseModels.BalanceState.BalanceChecking -> {
                    bottomSheetView.findViewById<ImageView>(R.id.ic_payment_badge)
                            .setImageResource(R.drawable.ic_error_badge)
                    bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                            .setText(context.formatCurrency(it.amount).toString())
                    bottomSheetView.findViewById<TextView>(R.id.txt_low_balance).apply {
                        text = VoucherMessages.formatBalanceFromResource(context, it.balance)
                        visibility = View.VISIBLE
                    }
                }
                is RewardsPurchaseModels.BalanceState.PendingBalance -> {
                    bottomSheetView.findViewById<ImageView>(R.id.ic_payment_badge)
                            .setImageResource(R.drawable.ic_error_badge)
                    bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                            .setText(context.formatCurrency(it.requiredAmount).toString())
                    bottomSheetView.findViewById<TextView>(R.id.txt_low_balance).apply {
                        text = VoucherMessages.formatBalanceFromResource(context, it.availableAmount)
                        visibility = View.VISIBLE
                    }
                }
                is RewardsPurchaseModels.BalanceState.BalanceCached -> {
                    bottomSheetView.findViewById<ImageView>(R.id.ic_payment_badge)
                            .setImageResource(R.drawable.ic_error_badge)
                    bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                            .setText(context.formatCurrency(it.balance).toString())
                    bottomSheetView.findViewById<TextView>(R.id.txt_low_balance).apply {
                        visibility = View.GONE
                    }
                }
                is RewardsPurchaseModels.BalanceState.InsufficientBalance -> {
                    bottomSheetView.findViewById<ImageView>(R.id.ic_payment_badge)
                            .setImageResource(R.drawable.ic_check_mark_badge)
                    bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                            .setText(
                                String.format(
                                    "Rp%1\$s",
                                    it.requiredAmount
                                            .toString()
                                            .formatAmount()
                                )
                            )
                    bottomSheetView.findViewById<TextView>(R.id.txt_low_balance).apply {
                        text = VoucherMessages.formatBalanceSpannable(context, it.availableAmount)
                        visibility = View.VISIBLE
                    }
                }
                is RewardsPurchaseModels.BalanceState.SufficientBalance -> {
                    bottomSheetView.findViewById<ImageView>(R.id.ic_payment_badge)
                            .setImageResource(R.drawable.ic_check_mark_badge)
                    bottomSheetView.findViewById<TextView>(R.id.txt_voucher_cost)
                            .setText(
                                String.format(
                                    "Rp%1\$s",
                                    it.requiredAmount
                                            .toString()
                                            .formatAmount()
                                )
                            )
                    bottomSheetView.findViewById<TextView>(R.id.txt_low_balance).apply {
                        visibility = View.GONE
                    }
                    bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta)
                            .setText("Buy Voucher")
                }
            }
            // The CTA's click handler reads the current balance state back from the tag
            bottomSheetView.findViewById<AsphaltButton>(R.id.btn_cta).tag = it
            // Runs after the tag is set, so the title, body and CTA label are chosen for the new
            // state.
            bindPurchaseTexts()
            refreshPricing()
        }
    }

    private fun showSponsorName() {
        bottomSheetView.findViewById<RelativeLayout>(R.id.layout_sponsor_name).visibility =
                View.VISIBLE
    }

    private fun hideSponsorProgress() {
        bottomSheetView.findViewById<LinearLayout>(R.id.layout_sponsor_progress).visibility =
                View.GONE
    }

    private fun showPricing() {
        bottomSheetView.findViewById<RelativeLayout>(R.id.layout_pricing).visibility =
                View.VISIBLE
    }

    fun showStepper() {
        bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).visibility =
                View.VISIBLE
    }

    /**
     * Shared by the CTA and by the retry actions in handleResult. It clears the error and progress
     * panels and then starts a purchase.
     */
    fun resetAfterPurchase() {
        hideError()
        hideProgress()
        setupPresenter()
    }

    /**
     * The voucherCode parameter shadows the field. The field is cleared, while the parameter
     * decides where the button navigates.
     */
    fun showPurchaseSuccess(voucherCode: String?) {
        this.voucherCode = null
        progressDialog?.dismiss()
        purchaseCard?.dismiss()
        SingleActionDialogCard(
                context = context,
                title = transactionSuccessBody.title,
                description = transactionSuccessBody.body,
                buttonText = transactionSuccessBody.ctaText,
                drawableResId = R.drawable.ic_reward_success,
                buttonClickListener = {
                    dismissPurchaseDialogCard()
                    when {
                        // An empty or null code opens My Vouchers and finishes an Activity
                        // context. With a code, onVoucherSelected takes it and the activity stays
                        // open; without that callback, voucher details open and the activity
                        // finishes.
                        voucherCode.isNullOrEmpty() -> {
                            context.openMyVouchers()
                            if (context is Activity) {
                                context.finish()
                            }
                        }
                        onVoucherSelected != null -> onVoucherSelected.invoke(voucherCode)
                        else -> {
                            context.openVoucherDetails(voucherCode, source)
                            if (context is Activity) {
                                context.finish()
                            }
                        }
                    }
                }
        ).apply {
            userDismissListener = {
                dismissPurchaseDialogCard()
            }
            show()
        }
    }

    /**
     * Maps each error view to a UI response. Whichever branch runs, the progress dialog is
     * dismissed afterwards.
     */
    fun handleResult(it: RewardsPurchaseModels.PurchaseErrorView) {
        when (it) {
            is RewardsPurchaseModels.PurchaseErrorView.UnknownErrorView -> voucherSelectListener?.invoke(
                    ""
            )
            is RewardsPurchaseModels.PurchaseErrorView.MessageErrorView -> {
                voucherSelectListener?.invoke(it.title)
                purchaseCard?.dismiss()
            }
            is RewardsPurchaseModels.PurchaseErrorView.AccountBlockedErrorView -> {
                val title = it.title
                val description = it.description
                showActionDialog(
                    title = title,
                    description = description,
                    cta = "OK, Got It",
                    drawableRes = it.drawableRes,
                    action = {
                        clear()
                    }
                )
            }
            is RewardsPurchaseModels.PurchaseErrorView.ServerErrorView -> {
                val title = it.title
                val description = it.description
                showActionDialog(
                    title = title,
                    description = description,
                    cta = "OK, Got It",
                    drawableRes = it.drawableRes,
                    action = {
                        clear()
                    }
                )
            }

            is RewardsPurchaseModels.PurchaseErrorView.GenericErrorView,
            is RewardsPurchaseModels.PurchaseErrorView.PromoErrorView,
            is RewardsPurchaseModels.PurchaseErrorView.RateLimitErrorView -> {
                val title = it.title
                val description = it.description
                val drawableRes = it.drawableRes
                // Generic, promo and rate-limit errors share a custom layout inside a DialogCard.
                // Dismissing it finishes the host AppCompatActivity only when onVoucherSelected is
                // set.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_balance_app, null)
                view.findViewById<TextView>(R.id.txtTitle).text = title
                view.findViewById<TextView>(R.id.txtMessage).text = description
                view.findViewById<ImageView>(R.id.imgError).setImageResource(drawableRes)
                DialogCard(context, view).apply {
                    userDismissListener = {
                        if (onVoucherSelected != null) {
                            (this@VoucherPurchaseCard.context as AppCompatActivity).finish()
                        }
                    }
                }.show()
            }

            is RewardsPurchaseModels.PurchaseErrorView.EmptyErrorView -> {
                // Retry reruns the purchase with the same code and stepper count.
                showActionDialog(
                    title = "Something went wrong",
                    description = "You’re almost there! Tap retry and you’ll be right where you were.",
                    cta = "Retry",
                    drawableRes = R.drawable.server_error_illustration,
                    action = {
                        resetAfterPurchase()
                    }
                )
            }
            is RewardsPurchaseModels.PurchaseErrorView.NetworkErrorView -> {
                // Uses request code 1. Retry reruns the purchase, and dismissing resets the
                // stepper and subscriptions.
                CurrencyFormatter3.showNoNetworkDialogWithRequestCode(
                    context, 1,
                    retryClicked = {
                        resetAfterPurchase()
                    },
                    dismissListener = {
                        clear()
                    }
                )
            }
        }
        progressDialog?.dismiss()
    }

    /**
     * Non-cancelable, so back or outside taps cannot close it while the purchase is pending. The
     * reference is kept so later results can dismiss it.
     */
    private fun showProgressDialog() {
        BaseBottomSheetDialog(context).apply {
            setContentView(R.layout.amount_progress)
            setCancelable(false)
            progressDialog = this
        }.show()
    }

    // Resets the chosen amount and drops the presenter's pending work
    private fun clear() {
        bottomSheetView.findViewById<PurchaseStepper>(R.id.btn_stepper).setCount(0)
        // Clears the repository's subscriptions as well as the presenter's own, so pending balance
        // or purchase work is dropped.
        voucherPurchasePresenter.rewardsApi.subscriptions.clear()
        voucherPurchasePresenter.subscriptions.clear()
    }

    private fun dismissPurchaseDialogCard() {
        purchaseCard?.dismiss()
    }

    // Amounts are grouped with the shared formatter (1234567 -> "1.234.567").
    private fun String.formatAmount() = CurrencyFormatter3.formatNumericString(this)

    // Points amounts with their plural label, e.g. "1.500 points".
    private fun Context.formatCurrency(value: Long) = CurrencyFormatter3.formatPointsAmount(this, value)

    /**
     * onTopUp is called when the CTA is tapped in the BalanceChecking state, just before the sheet
     * closes.
     */
    interface PurchaseListener {
        fun onTopUp()
    }
}
