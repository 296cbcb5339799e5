/*
 * Runs the wallet top-up screen, which has two tabs that share one container: a direct-debit card
 * form fragment and an instructions fragment for other methods. Onboarding, OTP and
 * device-verification fragments are laid over the top in a separate container. The injected
 * services feed a BcaTopUpPresenter that drives the screen through the many view and callback
 * interfaces this activity implements. A top-up moves from card loading to a fee fetch, then to a
 * confirmation sheet, then to submitTopUp with device info and a PIN or OTP, and ends in a success
 * screen or an error dialog. processingPaymentBottomSheet and transactionFailureDialog are
 * lateinit, so the methods that create them must run before the methods that read them.
 */
package com.obvaria.gopay.topup

import afu.org.checkerframework.checker.regex.RegexUtil
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.bca.GoPayBcaPaymentActivity
import com.obvaria.gopay.bca.network.BcaPhoneNumber
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GPAddPaymentMethod
import com.obvaria.gopay.events.GPAdjustLimit
import com.obvaria.gopay.events.GPAdjustLimitSuccess
import com.obvaria.gopay.events.GPBCAOnboardingShown
import com.obvaria.gopay.events.GPChangePaymentMethod
import com.obvaria.gopay.events.GPConfirmBankOTP
import com.obvaria.gopay.events.GPInfoPageShown
import com.obvaria.gopay.events.GPRegisterCardSuccess
import com.obvaria.gopay.events.GPResendBankOTP
import com.obvaria.gopay.events.GPRetryTopUp
import com.obvaria.gopay.events.GPTopUpConfirmPayment
import com.obvaria.gopay.events.GPTopUpProceed
import com.obvaria.gopay.events.GPTopUpShown
import com.obvaria.gopay.events.GPVerifyNewDevice
import com.obvaria.gopay.kyc.KycUploadActivity
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.topup.bca.GoPayBcaTopUpFragment
import com.obvaria.gopay.topup.otherMethods.v2.TopUpInstructionFragment
import com.obvaria.gopay.topup.otp.BcaDeviceVerificationRequiredFragment
import com.obvaria.gopay.topup.otp.BcaGetOTPFragment
import com.obvaria.gopay.topup.otp.BcaGetOTPTimer
import com.obvaria.gopay.topup.otp.BcaDeviceVerificationRequiredView
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessActivity
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessModel
import com.obvaria.gopay.transactionstatus.failure.TransactionFailureDialog
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import app.core.AnalyticsCallback
import app.core.AppUtils
import app.core.BcaCardApi
import app.core.BcaCardSelectListener
import app.core.BcaCardService
import app.core.BcaCardAdapter2
import app.core.BcaPhoneNumberAdapter
import app.core.BcaTopUpPresenter
import app.core.BottomSheetDialog
import app.core.DepsProvider
import app.core.GoPayNavigation
import app.core.KycUploadProgressStore
import app.core.ContactsStore
import app.core.GoPayTopUpView
import app.core.Inject
import app.core.LifecycleCallbacks
import app.core.PaymentCallbacks
import app.core.IndexListener
import app.core.PinActivationDialog
import app.core.SpannableTextUtils
import app.core.setKycSource
import org.greenrobot.eventbus.EventBus

class TopUpActivityNew : GoPayBaseActivity(), GoPayTopUpView, AnalyticsCallback,
    BcaCardSelectListener, IndexListener, PaymentCallbacks, LifecycleCallbacks, BcaDeviceVerificationRequiredView {

    /**
     * Filled by the injector call in onCreate; reading any of these injected fields before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var goPayBcaService: BcaCardApi
    @Inject
    lateinit var goPayWidgetService: BcaCardService
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation
    @Inject
    lateinit var goPayPreferences: KycUploadProgressStore

    /**
     * Built in onCreate only after injection, because its constructor takes the injected services.
     */
    private lateinit var presenter: BcaTopUpPresenter
    /**
     * Reassigned by showProcessingPayment and showSuccessSheet without dismissing the previous
     * sheet. showConfirmation, showNotifyLater, dismiss calls and showTopUpSuccess act on
     * whichever sheet was assigned last, and they throw if neither method has run yet.
     */
    private lateinit var processingPaymentBottomSheet: BottomSheetDialog
    /**
     * One instance lives for the whole activity. The tab switches show and hide it rather than
     * recreate it, so the form keeps its state, and getAmount and proceedWithPin read the amount
     * from its presenter.
     */
    private lateinit var topUpFragment: GoPayBcaTopUpFragment
    /**
     * Kept so onCardSelected can dismiss the card list once a card has been picked.
     */
    private var paymentMethodsCard: DialogCard? = null
    /**
     * Kept so onIndexChanged can dismiss the phone list once a number has been picked.
     */
    private var phoneNumbersCard: DialogCard? = null
    /**
     * Assigned only in showTitleAndMessage; the 1005 branch of onActivityResult reads it and
     * throws if that method never ran.
     */
    private lateinit var transactionFailureDialog: TransactionFailureDialog
    private lateinit var otherPaymentMethodsFragment: Fragment
    /**
     * Lazy, so it records the locale language at its first read (normally onResume) and keeps that
     * value. It is reapplied after returning from the card payment activity and before payment
     * steps.
     */
    private val appsLanguageBeforeOpeningBcaSdk by lazy { resources.configuration.locale.language }

    // Also the interface method of the same name, which must be public here.
    public override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBar(2131100074, false)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        setContentView(2131492960)

        setupToolbar(findViewById<Toolbar>(R.id.tool_bar))
        findViewById<TextView>(R.id.txt_tool_bar).text = "Top Up"
        supportActionBar?.setHomeAsUpIndicator(2131232008)

        topUpFragment = GoPayBcaTopUpFragment.newInstance(null)

        // Null when the screen is opened without a "tab" extra.
        val tab = intent.getStringExtra("tab")

        // The instruction fragment receives "deeplink" whenever a non-blank tab extra exists and
        // "---" otherwise. For example, tab = "instructions" gives "deeplink", while a missing tab
        // or "  " gives "---".
        otherPaymentMethodsFragment =
                TopUpInstructionFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "Deep Link",
                            if (tab.isNullOrBlank().not()) "deeplink" else "---"
                        )
                    }
                }

        presenter = BcaTopUpPresenter(
            this,
            goPayBcaService,
            goPaySdk,
            goPayPreferences,
            eventBus,
            goPayRemoteConfig,
            goPayWidgetService
        )

        // Onboarding wins until it has been marked as shown. After that, a tab equal to
        // "instructions" in any case (for example "Instructions") opens other methods, and any
        // other tab or a null tab opens instant top-up.
        with(presenter) {
            if (goPayPreferences.isTopUpOnboardingShown()) {
                tab?.run {
                    if (equals("instructions", true)) {
                        eventBus.post(
                            GPTopUpShown(
                                "Instant Top Up",
                                "Other Methods"
                            )
                        )
                        view.showOtherMethods()
                    } else {
                        view.showInstantTopUpOnly()
                    }

                } ?: view.showInstantTopUpOnly()
            } else {
                view.showOnboarding()
            }
        }

        // The two tab listeners post GPTopUpShown with the same two labels in opposite order
        // before switching tabs.
        findViewById<TextView>(R.id.txt_instant_top_up).setOnClickListener {
            presenter.apply {
                eventBus.post(
                    GPTopUpShown(
                        "Other Methods",
                        "Instant Top Up"
                    )
                )
                view.showInstantTopUp()
            }
        }

        findViewById<TextView>(R.id.txt_other_methods).setOnClickListener {
            presenter.apply {
                eventBus.post(
                    GPTopUpShown(
                        "Instant Top Up",
                        "Other Methods"
                    )
                )
                view.showOtherMethods()
            }
        }
    }

    /**
     * showFragment hides the main container, so the onboarding fragment covers the whole screen
     * until hideOnboarding runs.
     */
    override fun showOnboarding() {
        eventBus.post(GPBCAOnboardingShown("ACME Home Screen"))
        showFragment(TopupOnBoardingFragment(), TopupOnBoardingFragment::class.java.name)
    }

    /**
     * Besides removing the fragment, removeFragmentByTag makes the main container visible again.
     */
    override fun hideOnboarding() {
        removeFragmentByTag(TopupOnBoardingFragment::class.java.name)
    }

    override fun refreshTopUpFragment() {
        topUpFragment.resetForm()
    }

    /**
     * Restores the recorded language, which matters on return from other activities, and closes
     * any keyboard left open.
     */
    override fun onResume() {
        super.onResume()

        appsLanguageBeforeOpeningBcaSdk?.let {
            app.core.resetAppsLanguage(baseContext, it)
        }

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * Used for the first display. It adds the card fragment with a back-stack entry and hides the
     * other-methods fragment if present, and the isSelected flags mark which tab label is active.
     */
    override fun showInstantTopUpOnly() {
        findViewById<TextView>(R.id.txt_instant_top_up).isSelected = true
        findViewById<TextView>(R.id.txt_other_methods).isSelected = false

        supportFragmentManager.beginTransaction().apply {

            add(
                R.id.instant_top_up_container,
                topUpFragment,
                "GoPayBcaTopUpFragment"
            )
            addToBackStack("GoPayBcaTopUpFragment")

            supportFragmentManager.findFragmentByTag("GoPayOtherPaymentMethodsFragment")
                ?.run {
                    hide(this)
                }

            commit()
        }

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * Puts the card fragment in the container only if no fragment carries its tag yet; otherwise
     * it just shows the existing field instance. The other-methods fragment is hidden in the same
     * transaction.
     */
    override fun showInstantTopUp() {
        findViewById<TextView>(R.id.txt_instant_top_up).isSelected = true
        findViewById<TextView>(R.id.txt_other_methods).isSelected = false

        val transaction = supportFragmentManager.beginTransaction()
        val otherMethodsFragment =
            supportFragmentManager.findFragmentByTag("GoPayOtherPaymentMethodsFragment")

        if (supportFragmentManager.findFragmentByTag("GoPayBcaTopUpFragment")
            == null
        ) {
            transaction.replace(
                R.id.instant_top_up_container,
                topUpFragment,
                "GoPayBcaTopUpFragment"
            )
            transaction.addToBackStack("GoPayBcaTopUpFragment")
        } else {
            transaction.show(topUpFragment)
        }

        otherMethodsFragment?.run {
            transaction.hide(this)
        }

        transaction.commit()

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * The local topUpFragment declared here shadows the field, so in this method it means the
     * fragment found by tag, which may be null.
     */
    override fun showOtherMethods() {
        findViewById<TextView>(R.id.txt_instant_top_up).isSelected = false
        findViewById<TextView>(R.id.txt_other_methods).isSelected = true

        val transaction = supportFragmentManager.beginTransaction()
        val topUpFragment =
            supportFragmentManager.findFragmentByTag("GoPayBcaTopUpFragment")

        if (supportFragmentManager
                .findFragmentByTag("GoPayOtherPaymentMethodsFragment") == null
        ) {
            transaction.replace(
                R.id.instant_top_up_container,
                otherPaymentMethodsFragment,
                "GoPayOtherPaymentMethodsFragment"
            )
            transaction.addToBackStack("GoPayOtherPaymentMethodsFragment")
        } else {
            transaction.show(otherPaymentMethodsFragment)
        }

        topUpFragment?.run {
            transaction.hide(this)
        }

        transaction.commit()

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * Mirror of showInstantTopUpOnly for the other-methods tab; onSecondaryAction calls it after
     * onboarding.
     */
    override fun showOtherMethodsOnly() {
        findViewById<TextView>(R.id.txt_instant_top_up).isSelected = false
        findViewById<TextView>(R.id.txt_other_methods).isSelected = true

        supportFragmentManager.beginTransaction().apply {

            add(
                R.id.instant_top_up_container,
                otherPaymentMethodsFragment,
                "GoPayOtherPaymentMethodsFragment"
            )
            addToBackStack("GoPayOtherPaymentMethodsFragment")

            supportFragmentManager.findFragmentByTag("GoPayBcaTopUpFragment")
                ?.run {
                    hide(this)
                }

            commit()
        }

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    /**
     * Called by BcaCardAdapter2 from the list built in showPaymentMethods. The index is stored
     * before showCardDetails because that method reads cards[selectedCardIndex].
     */
    override fun onCardSelected(index: Int, bcaCardDetails: BcaCardDetails) {
        paymentMethodsCard?.dismiss()

        with(presenter) {
            selectedCardIndex = index
            view.showCardDetails()
        }
    }

    /**
     * Back closes the whole activity rather than popping the fragment entries added with
     * addToBackStack.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Clears the presenter's subscription set and ends its single subscription only if it is still
     * active, so a completed one is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(presenter) {
            subscriptions.clear()
            subscription?.let {
                if (!it.isUnsubscribed) {
                    it.unsubscribe()
                }
            }
        }
    }

    /**
     * Home finishes the activity, yet the superclass result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onScreen(source: String) {
        startAddPaymentMethod(source)
    }

    /**
     * The event reports -1 when there are no cards and the real count otherwise; 0 cards gives -1,
     * while 2 cards gives 2. Launch mode 1 and request code 10892 must match the 10892 branch in
     * onActivityResult.
     */
    override fun startAddPaymentMethod(source: String) {
        eventBus.post(
            GPAddPaymentMethod(
                source,
                if (presenter.cards.size == 0) -1 else presenter.cards.size,
                "BCA Direct Debit"
            )
        )

        val intent = Intent(this, GoPayBcaPaymentActivity::class.java)
        intent.putExtra("launch_mode", 1)
        startActivityForResult(intent, 10892)
    }

    /**
     * Builds a fresh sheet each time and keeps it in paymentMethodsCard. The adapter gets this
     * activity as its listener, so a tap reaches onCardSelected, and the current index is passed
     * in.
     */
    override fun showPaymentMethods() {
        val view = layoutInflater.inflate(2131493687, null)
        val card = DialogCard(this, view)
        paymentMethodsCard = card

        view.findViewById<TextView>(R.id.txt_add_new_card).setOnClickListener {
            card.dismiss()
            startAddPaymentMethod("Change Payment Method")
        }

        with(view.findViewById<RecyclerView>(R.id.rv_bca_card_list)) {
            layoutManager = LinearLayoutManager(this@TopUpActivityNew)
            adapter =
                    BcaCardAdapter2(
                        presenter.cards,
                        this@TopUpActivityNew,
                        presenter.selectedCardIndex
                    )
        }

        card.show()
        eventBus.post(
            GPChangePaymentMethod(
                presenter.cards.size
            )
        )
    }

    /**
     * Each branch runs only on RESULT_OK. The language reset at the end runs for 10892 and 20482
     * whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10892 -> {
                    // The event below reads cards.size + 1 at this point, so with 1 card loaded it
                    // posts 2.
                    presenter.loadCards()
                    AppUtils.showCustomToast(
                        this,
                        com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success,
                        resources.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_dd_card_registration_successful)
                    )
                    eventBus.post(
                        GPRegisterCardSuccess(
                            "", "", presenter.cards.size + 1, 3
                        )
                    )
                }
                20482 -> {
                    val message =
                        "You have successfully adjusted your daily limit to ${GoPayUtils.formatRupiah(
                            data?.getIntExtra(
                                "new_updated_daily_limit",
                                0
                            ).toString()
                        )}"
                    Snackbar.make(findViewById<Toolbar>(R.id.tool_bar), message, Snackbar.LENGTH_SHORT)
                        .show()
                    // The event gets -1 when no data came back and 0 when the extra is missing.
                    val newLimit = data?.getIntExtra("new_updated_daily_limit", 0)
                        ?: -1
                    eventBus.post(
                        GPAdjustLimitSuccess(
                            "", "", newLimit, 3
                        )
                    )
                }
                1024 -> {
                    data?.let {
                        // The entered PIN is stored as the presenter's referenceId, and the top-up
                        // is then resubmitted with an empty pin argument.
                        presenter.referenceId = it.getStringExtra("pin_entered_by_user")
                        proceedWithPin("")
                    }
                }
                // A non-empty custom_note is stored as feedback and the feedback area is marked as
                // received and disabled. An empty note changes nothing.
                1005 -> {
                    data?.run {
                        getStringExtra("custom_note")?.run {
                            transactionFailureDialog.apply {
                                if (isNotEmpty()) {
                                    feedback = this@run
                                    view.apply {
                                        findViewById<TextView>(R.id.error_good_feedback_text).apply {
                                            text = "Feedback received!"
                                            setTextColor(-14935012)
                                        }
                                        findViewById<View>(R.id.feedback_view).background = context.resources.getDrawable(2131231063)
                                        findViewById<View>(R.id.errorFeedbackLayout).isEnabled = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (requestCode == 10892 || requestCode == 20482) {
            appsLanguageBeforeOpeningBcaSdk?.let {
                app.core.resetAppsLanguage(baseContext, it)
            }
        }
    }

    override fun getAmount(): Long {
        return topUpFragment.presenter.amount
    }

    /**
     * Shared by the 1024 result and the retry action with "" and by submitOtp with the OTP. It
     * always takes the amount from the card fragment's presenter, not from a parameter.
     */
    private fun proceedWithPin(pin: String) {
        with(presenter) {
            submitTopUp(
                topUpFragment.presenter.amount,
                buildDeviceInfo(),
                pin
            )
        }
    }

    /**
     * The four card layouts are mutually exclusive, and each state method here turns one on and
     * the others off. view!! requires the fragment's view to exist. Inside apply, presenter is the
     * fragment's presenter, whose button state is refreshed after the waiting flag is set.
     */
    override fun showLoading() {
        topUpFragment.apply {
            view!!.findViewById<View>(R.id.progress_fetching_card_details).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.layout_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_failed_to_fetch_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_add_card).visibility = View.GONE
            presenter.awaitingCardDetails = true
            presenter.refreshButtonState()
        }
    }

    override fun showCardDetails() {
        // Captured before apply because inside the fragment's apply block presenter refers to the
        // fragment's own presenter.
        val topUpPresenter = this@TopUpActivityNew.presenter
        topUpFragment.apply {
            // selectedCardIndex must be inside cards, or this lookup throws.
            val details = topUpPresenter.cards[topUpPresenter.selectedCardIndex]
            cardDetails = details
            presenter.setCardDetails(details)
            view!!.findViewById<View>(R.id.layout_card_details).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.progress_fetching_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_failed_to_fetch_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_add_card).visibility = View.GONE
        }
    }

    override fun showCardFetchError() {
        topUpFragment.apply {
            view!!.findViewById<View>(R.id.layout_failed_to_fetch_card_details).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.progress_fetching_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_card_details).visibility = View.GONE
            view!!.findViewById<View>(R.id.layout_add_card).visibility = View.GONE
        }
    }

    /**
     * Only starts the fee fetch and logs the event; the confirmation arrives later through the
     * presenter.
     */
    override fun proceedToPayment(amount: Long, amountSource: String) {
        presenter.fetchTransactionFee(amount)
        eventBus.post(
            GPTopUpProceed(
                amount,
                amountSource,
                "BCA Direct Debit",
                "Instant Top Up"
            )
        )
    }

    /**
     * Retry resubmits through proceedWithPin with an empty pin, and the dismiss listener is set to
     * a no-op.
     */
    override fun showTopUpFailure(error: GoPayError) {
        with(error) {
            PositiveNegativeDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_topup_failed,
                "Retry",
                {
                    eventBus.post(GPRetryTopUp())
                    proceedWithPin("")
                },
                "Need Help?",
                { app.core.gotoNeedHelp(this@TopUpActivityNew, "Top Up Failed", eventBus) }
            ).apply {
                userDismissListener = {}
            }.show()
        }
    }

    /**
     * Dismisses the current processing sheet, opens the success activity with the model, returns
     * RESULT_OK to the caller and closes.
     */
    override fun showTopUpSuccess(totalDeduction: GoPayTopUpSuccessModel) {
        processingPaymentBottomSheet.dismiss()
        Intent(this@TopUpActivityNew, GoPayTopUpSuccessActivity::class.java).apply {
            putExtra("success_model", totalDeduction)
            startActivity(this)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each call creates and shows a new sheet with the total formatted by formatRupiah; later
     * calls that use processingPaymentBottomSheet act on this sheet.
     */
    override fun showProcessingPayment(totalDeduction: Long) {
        appsLanguageBeforeOpeningBcaSdk?.let {
            app.core.resetAppsLanguage(baseContext, it)
        }

        val view = layoutInflater.inflate(2131493691, null)
        processingPaymentBottomSheet = BottomSheetDialog(this, false)
        with(processingPaymentBottomSheet) {
            setContentView(view)
            view.findViewById<TextView>(R.id.txt_processing_payment_total_deduction).text =
                    GoPayUtils.formatRupiah(totalDeduction.toString())
            show()
        }
    }

    /**
     * Works on the sheet already showing. Both actions close the activity, and the help action
     * first opens the help screen.
     */
    override fun showNotifyLater() {
        processingPaymentBottomSheet.bottomSheet.apply {
            findViewById<View>(R.id.layout_notify_later).visibility = View.VISIBLE
            findViewById<View>(R.id.txt_notify_later).setOnClickListener { finish() }
            findViewById<View>(R.id.txt_need_help).setOnClickListener {
                app.core.gotoNeedHelp(this@TopUpActivityNew, "Instant Top Up", eventBus)
                finish()
            }
        }
    }

    override fun dismissProcessingPayment() {
        processingPaymentBottomSheet.dismiss()
    }

    override fun showErrorDialog(errorTitle: String, errorMessage: String) {
        goPaySdk.startPinFlow(this, "GoPay.Top Up", errorMessage)
    }

    /**
     * With a PIN already set this takes the PIN flow; otherwise it installs the activation dialog.
     */
    override fun refreshBalance() {

        presenter.apply {
            if (goPaySdk.isPinSet()) {
                view.showSetPinDialog()
            } else {
                view.showPinActivation()
            }
        }
    }

    override fun showSetPinDialog() {
        goPaySdk.startPinFlow(this, "GoPay.Top Up", "")
    }

    override fun showPinActivation() {
        goPaySdk.setPinActivationDialog(PinActivationDialog(this, "GoPay.Top Up", false))
    }

    override fun loadCards() {
        presenter.loadCards()
    }

    /**
     * The adapter reports the chosen row to onIndexChanged with its position in this same list.
     */
    override fun showPhoneNumbers(phoneNumbers: ArrayList<BcaPhoneNumber>) {
        val view = layoutInflater.inflate(2131493688, null)
        val card = DialogCard(this, view)
        phoneNumbersCard = card

        with(view.findViewById<RecyclerView>(R.id.rv_phone_number_list)) {
            layoutManager = LinearLayoutManager(this@TopUpActivityNew)
            adapter = BcaPhoneNumberAdapter(phoneNumbers, this@TopUpActivityNew)
        }

        card.show()
    }

    override fun showPhoneAndCode(bcaPhoneNumber: BcaPhoneNumber, otpToken: String?) {
        showOtpFragment(bcaPhoneNumber, otpToken)
    }

    /**
     * position indexes presenter.phoneNumbers, which must be the list that was shown. The OTP
     * request starts with no token.
     */
    override fun onIndexChanged(position: Int) {
        phoneNumbersCard?.dismiss()
        showOtpFragment(presenter.phoneNumbers[position], null)
    }

    /**
     * The "get_otp_view" tag is what resetResendTimer, showOtpError, hideOtpView and
     * showOtpLimitDialog look up later. The fragment calls back into this activity, and the
     * selected number is recorded before the OTP is requested.
     */
    private fun showOtpFragment(account: BcaPhoneNumber, otpToken: String?) {
        BcaGetOTPFragment.newInstance(account, otpToken).apply {
            showFragment(this, "get_otp_view")
            view = this@TopUpActivityNew
            with(this@TopUpActivityNew.presenter) {
                selectedPhoneNumber = account
                requestOtp(account)
            }
        }
    }

    override fun showRequestingOtp() {
        showDialog("Wait for a moment...", "Requesting OTP")
    }

    /**
     * Works on the inherited dialog field. It is cleared only when it was showing; a hidden dialog
     * keeps its reference.
     */
    override fun dismissPhoneNumbers() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                dialog = null
            }
        }
    }

    override fun showPhoneError(error: GoPayError, bcaPhoneNumber: BcaPhoneNumber) {
        app.core.showRetryDialogForError(
            this,
            error,
            {
                presenter.requestOtp(bcaPhoneNumber)
            },
            {
                finish()
            })
    }

    /**
     * Restarts the 60000 ms countdown, with the label starting at "00:59", and swaps the resend
     * link for the timer text. Nothing happens if the OTP fragment is gone.
     */
    override fun resetResendTimer() {
        (supportFragmentManager.findFragmentByTag("get_otp_view") as? BcaGetOTPFragment)?.apply {
            getView()!!.findViewById<TextView>(R.id.txt_resend_otp_timer).text = "00:59"
            getView()!!.findViewById<View>(R.id.txt_resend_otp).visibility = View.GONE
            getView()!!.findViewById<View>(R.id.txt_resend_otp_timer).visibility = View.VISIBLE
            timer = BcaGetOTPTimer(this, 60000)
            timer?.start()
        }
    }

    override fun showOtpError(error: String) {
        (supportFragmentManager.findFragmentByTag("get_otp_view") as? BcaGetOTPFragment)?.apply {
            showError(error)
        }
    }

    /**
     * The OTP goes through the pin argument of submitTopUp.
     */
    override fun submitOtp(otp: String) {
        eventBus.post(GPConfirmBankOTP())
        proceedWithPin(otp)
    }

    /**
     * SHOW_FORCED opens the keyboard even when the system would not open it on its own.
     */
    override fun showKeyboard(currentViewToFocus: View) {
        currentViewToFocus.requestFocus()
        (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(currentViewToFocus, InputMethodManager.SHOW_FORCED)
    }

    override fun showDeviceVerification() {
        showFragment(BcaDeviceVerificationRequiredFragment(), "device_verification_fragment")
    }

    /**
     * Used to resend: logs the event, closes the keyboard and requests a new OTP for the same
     * number.
     */
    override fun showPhoneNumber(bcaPhoneNumber: BcaPhoneNumber) {
        eventBus.post(GPResendBankOTP())

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
        presenter.requestOtp(bcaPhoneNumber)
    }

    /**
     * With more than one number the user picks from a list. Otherwise the first number is used
     * with an empty token, so the list must hold at least one entry or phoneNumbers[0] throws.
     */
    override fun verifyNewDevice() {
        with(presenter) {
            eventBus.post(GPVerifyNewDevice())
            if (phoneNumbers.size > 1) {
                view.showPhoneNumbers(phoneNumbers)
            } else {
                selectedPhoneNumber = phoneNumbers[0]
                view.showPhoneAndCode(phoneNumbers[0], "")
            }
        }
    }

    override fun hideDeviceVerification() {
        removeFragmentByTag("device_verification_fragment")
    }

    override fun hideOtpView() {
        removeFragmentByTag("get_otp_view")
    }

    /**
     * Builds "id||agent||"; for example, device id "123" with agent "UA" gives "123||UA||".
     * Creating a WebView requires the main thread.
     */
    @SuppressLint("MissingPermission")
    private fun buildDeviceInfo(): String {
        val userAgent = WebView(this).settings.userAgentString
        val deviceId =
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        return "${deviceId}||${userAgent}||"
    }

    /**
     * Launch mode 2 sends the selected card, and request code 20482 leads to the limit-adjusted
     * branch of onActivityResult.
     */
    private fun startBcaPaymentForCard() {
        val intent = Intent(this, GoPayBcaPaymentActivity::class.java)
        intent.putExtra("launch_mode", 2)
        intent.putExtra("card_details", presenter.cards[presenter.selectedCardIndex])
        startActivityForResult(intent, 20482)
    }

    /**
     * The KYC source is stored before the upload activity starts, and the same "Topup" value
     * travels as an extra.
     */
    private fun openKycUpload() {
        goPayPreferences.setKycSource("Topup")
        val intent = Intent(this, KycUploadActivity::class.java)
        intent.putExtra("DeepLinkRouterActivity.source", "Topup")
        startActivity(intent)
    }

    override fun showAdjustLimitDialog(error: GoPayError) {
        with(error) {
            PositiveNegativeDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                2131232060,
                "Adjust Limit",
                {
                    eventBus.post(GPAdjustLimit())
                    startBcaPaymentForCard()
                },
                "Later",
                {}
            ).show()
        }
    }

    /**
     * A case-insensitive KYC status of "SET_NOW" leads to the upgrade dialog; any other status
     * shows the daily-limit dialog.
     */
    override fun showSetNowOrLater(error: GoPayError) {
        with(presenter) {
            if (goPaySdk.getLastKnownKycStatus().kycStatus.equals("SET_NOW", true)) {
                view.showUpgradeDialog(error)
            } else {
                view.showDailyLimitDialog(error)
            }
        }
    }

    /**
     * The upgrade action opens KYC upload and closes this screen.
     */
    override fun showUpgradeDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                2131232129,
                "Upgrade For Free",
                {
                    openKycUpload()
                    finish()
                }
            ).show()
        }
    }

    /**
     * "Got it" removes the OTP fragment, which also brings back the main container.
     */
    override fun showOtpLimitDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                com.obvaria.app.kilatrewrite.R.drawable.common_illustration_error_rate_limit,
                "Got it",
                {
                    removeFragmentByTag("get_otp_view")
                }
            ).show()
        }
    }

    override fun showDailyLimitDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                com.obvaria.app.kilatrewrite.R.drawable.server_error_rate_limit_reached,
                "Got it",
                {}
            ).show()
        }
    }

    override fun showMonthlyLimitDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                2131232187,
                "Got it",
                {}
            ).show()
        }
    }

    override fun showCardBlockedDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                2131232027,
                "Got it",
                {}
            ).show()
        }
    }

    override fun showInsufficientBalanceDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                2131231698,
                "Got it",
                {}
            ).show()
        }
    }

    override fun showBlockingError(messageTitle: String, message: String, cancelable: Boolean) {
        SingleActionDialogCard(
            this@TopUpActivityNew,
            messageTitle,
            message,
            com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
            "Got it",
            {}
        ).show()
    }

    /**
     * Must run before a 1005 result arrives, because that branch reads the dialog it creates. The
     * activity is passed as the dialog's callback.
     */
    override fun showTitleAndMessage(messageTitle: String, message: String) {
        transactionFailureDialog = TransactionFailureDialog(
            this,
            messageTitle,
            "TOP UP",
            message,
            com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_topup_failed,
            this
        )
        transactionFailureDialog.setUpViews()
    }

    override fun showBcaTimeoutDialog(error: GoPayError) {
        with(error) {
            SingleActionDialogCard(
                this@TopUpActivityNew,
                messageTitle,
                message ?: "",
                com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_topup_failed,
                "Got it",
                {}
            ).show()
        }
    }

    override fun hideProcessing() {
        processingPaymentBottomSheet.dismiss()
    }

    /**
     * Creates the sheet that showConfirmation later fills. The close button and fee details stay
     * hidden until then, and the sheet starts non-cancelable.
     */
    override fun showSuccessSheet() {
        val view = layoutInflater.inflate(2131493693, null)
        processingPaymentBottomSheet = BottomSheetDialog(this, false).apply {
            setContentView(view)
            setCancelable(false)
            bottomSheet.background = RegexUtil.getDrawable(this@TopUpActivityNew, android.R.color.transparent)
        }

        view.findViewById<ImageView>(R.id.img_close_success_screen).visibility = View.GONE
        view.findViewById<View>(R.id.layout_transaction_fee_details).visibility =
                View.GONE
        processingPaymentBottomSheet.show()
    }

    /**
     * Fills the sheet from showSuccessSheet, so that method must have run first. The total shown
     * is amount + fee; 50000 and 1000 show as the formatted 51000. The sheet becomes cancelable
     * here.
     */
    override fun showConfirmation(amount: Long, transactionFee: Long) {
        val bottomSheet = processingPaymentBottomSheet.bottomSheet
        processingPaymentBottomSheet.setCancelable(true)
        with(bottomSheet) {
            findViewById<TextView>(R.id.txt_total_deduction).text = GoPayUtils.formatRupiah((amount + transactionFee).toString())
            findViewById<TextView>(R.id.txt_top_up_amount).text = GoPayUtils.formatRupiah(amount.toString())
            findViewById<TextView>(R.id.txt_convenience_fee).text = GoPayUtils.formatRupiah(transactionFee.toString())
            val descriptionView = findViewById<TextView>(R.id.txt_top_up_confirmation_description)

            eventBus.post(
                GPInfoPageShown(
                    "Terms and Conditions"
                )
            )

            val description = "All your transactions are secure and fast. By continuing, you agree to the"
            val descriptionWithTerms = "$description Terms & conditions"
            // the trailing "Terms & conditions" part becomes the clickable span
            SpannableTextUtils.createSpannableClick(
                descriptionView,
                descriptionWithTerms,
                description.length,
                descriptionWithTerms.length,
                createSpannableTextForTopUpConfirmationDescription()
            )

            findViewById<ImageView>(R.id.img_close_success_screen).setOnClickListener {
                processingPaymentBottomSheet.dismiss()
            }

            // The sheet is dismissed before submitting, and the top-up goes in with an empty pin.
            findViewById<TextView>(R.id.txt_confirm_and_pay).setOnClickListener {

                appsLanguageBeforeOpeningBcaSdk?.let {
                    app.core.resetAppsLanguage(baseContext, it)
                }

                processingPaymentBottomSheet.dismiss()
                presenter.submitTopUp(amount, buildDeviceInfo(), "")
            }

            findViewById<ImageView>(R.id.img_close_success_screen).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_transaction_fee_details).visibility = View.VISIBLE
            findViewById<View>(R.id.progress_payment_confirmation).visibility = View.GONE

            // slides the sheet content up from below
            ValueAnimator.ofInt((bottomSheet.measuredHeight + 300), 0).apply {
                addUpdateListener { bottomSheet.translationY = (it.animatedValue as Int).toFloat() }
                duration = 300
                start()
            }
            eventBus.post(
                GPTopUpConfirmPayment(
                    amount,
                    transactionFee,
                    "BCA Direct Debit",
                    "Instant Top Up"
                )
            )
        }
    }

    private fun createSpannableTextForTopUpConfirmationDescription(): () -> Unit = {}

    override fun showNoNetwork(action: () -> Unit) {
        with(AppUtils) { this@TopUpActivityNew.createNoNetworkDialog(null, action).show() }
    }

    /**
     * Retry refetches the fee for the same amount, and the other action closes the screen.
     */
    override fun showFeeError(error: GoPayError, amount: Long) {
        app.core.showRetryDialogForError(
            this,
            error,
            {
                presenter.fetchTransactionFee(amount)
            },
            {
                finish()
            })
    }

    /**
     * Marking onboarding as shown makes the next onCreate skip it. The instant tab opens and the
     * add-card flow starts at once.
     */
    override fun onPrimaryAction() {
        eventBus.post(
            GPTopUpShown(
                "BCA Onboarding",
                "Instant Top Up"
            )
        )
        goPayPreferences.setTopUpOnboardingShown()
        presenter.apply {
            view.hideOnboarding()
            view.showInstantTopUpOnly()
            view.startAddPaymentMethod("BCA Onboarding")
        }
    }

    override fun showTopUpRateLimit(messageTitle: String, message: String) {
        SingleActionDialogCard(
            this@TopUpActivityNew,
            messageTitle,
            message,
            com.obvaria.app.kilatrewrite.R.drawable.server_error_rate_limit_reached,
            "Got it",
            {}
        ).show()
    }

    /**
     * Like onPrimaryAction, but it opens the other-methods tab and starts no add-card flow.
     */
    override fun onSecondaryAction() {
        eventBus.post(
            GPTopUpShown(
                "BCA Onboarding",
                "Other Methods"
            )
        )
        goPayPreferences.setTopUpOnboardingShown()
        presenter.apply {
            view.hideOnboarding()
            view.showOtherMethodsOnly()
        }
    }

    override fun onDismiss() {
        eventBus.post(
            GPTopUpShown(
                "BCA Onboarding",
                "Instant Top Up"
            )
        )
        goPayPreferences.setTopUpOnboardingShown()
        presenter.apply {
            view.hideOnboarding()
            view.showInstantTopUpOnly()
        }
    }

    /**
     * Always hides the overlay container and shows the main one, even when no fragment has the tag
     * or other overlay fragments are still present.
     */
    fun removeFragmentByTag(tag: String) {
        setStatusBar(2131100074, false)
        supportFragmentManager.run {
            findFragmentByTag(tag)?.let {
                beginTransaction()
                    .remove(it)
                    .commit()
            }
        }

        findViewById<View>(R.id.onboarding_container).visibility = View.GONE
        findViewById<View>(R.id.topup_view_root_container).visibility = View.VISIBLE
    }

    /**
     * Adds with no back-stack entry and never replaces, so overlay fragments stack in the
     * container until each is removed by tag.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        setStatusBar(
            com.obvaria.app.initgps.R.color.home_status_bar_grey, true
        )
        findViewById<View>(R.id.onboarding_container).visibility = View.VISIBLE
        findViewById<View>(R.id.topup_view_root_container).visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .add(
                R.id.onboarding_container,
                fragment,
                tag
            )
            .commit()
    }

    // GoPayTopUpView's calls from the presenter and the OTP screen, joined onto this screen's steps.
    override fun showContent() = showLoading()
    override fun hideKeyboard() = showCardDetails()
    override fun hideKeyboard2() = super.hideKeyboard()
    override fun dismissDialog() = topUpFragment.showEmptyState()
    override fun showAccountLinked() = showCardFetchError()
    override fun showResult(function0: () -> Unit) = showNoNetwork(function0)
    override fun showConfirmDialog() = showSuccessSheet()
    /**
     * The min and max values arrive as showConfirmation's amount and fee, so (50000, 1000) shows a
     * total of 51000.
     */
    override fun setAmountRange(min: Long, max: Long) = showConfirmation(min, max)
    override fun resetForm() = hideProcessing()
    override fun showFailureWithAmount(goPayError: GoPayError, amount: Long) = showFeeError(goPayError, amount)
    /**
     * The amount becomes the total shown on a new processing sheet.
     */
    override fun setAmount(amount: Long) = showProcessingPayment(amount)
    override fun showSuccessDialog() = dismissProcessingPayment()
    override fun hideRetry() = showDeviceVerification()
    override fun showMessage(errorMessage: String) = showOtpError(errorMessage)
    override fun finishScreen() = showNotifyLater()
    override fun showCardUnavailable() = refreshBalance()
    override fun showTimeoutMessage(title: String, message: String) = showErrorDialog(title, message)
    override fun showLabelValue(label: String, value: String) = showTitleAndMessage(label, value)
    override fun showBcaError(goPayError: GoPayError) = showAdjustLimitDialog(goPayError)
    override fun showNetworkError(error: GoPayError) = showSetNowOrLater(error)
    override fun showLoadError(goPayError: GoPayError) = showMonthlyLimitDialog(goPayError)
    override fun showError(goPayError: GoPayError) = showCardBlockedDialog(goPayError)
    override fun showFailure(goPayError: GoPayError) = showBcaTimeoutDialog(goPayError)
    override fun showUnknownError(goPayError: GoPayError) = showTopUpFailure(goPayError)
    override fun showServerError(error: GoPayError) = showInsufficientBalanceDialog(error)
    override fun showEmptyState() = showRequestingOtp()
    override fun disableSubmit() = dismissPhoneNumbers()
    override fun clearInput() = resetResendTimer()
    override fun showDialogError(goPayError: GoPayError) = showOtpLimitDialog(goPayError)
    /**
     * The message text is submitted as the OTP.
     */
    override fun showWarning(message: String) = submitOtp(message)
    override fun refresh() = hideOtpView()
    override fun onOtpError() {}
    override fun onVerifyDeviceClicked() = verifyNewDevice()
    override fun onBackClicked() = hideDeviceVerification()
    /**
     * totalSizeLimit becomes the top-up amount and url becomes the amount source in the event.
     */
    override fun onEvent(totalSizeLimit: Long, url: String) = proceedToPayment(totalSizeLimit, url)

    // Not reached from the presenter or the OTP screen.
    override fun showProgress() = showLoading()
    override fun hideProgress() = dismissPhoneNumbers()
    override fun showSuccessScreen() {}
    override fun showRetry() = showCardFetchError()
    override fun enableSubmit() {}
    override fun navigateBack() = finish()
    /**
     * Replaces the "Top Up" title set in onCreate.
     */
    override fun showTitle(stringRes: String) { findViewById<TextView>(R.id.txt_tool_bar).text = stringRes }
    override fun showTimeoutError(goPayError: GoPayError) = showBcaTimeoutDialog(goPayError)
    override fun showValidationError(goPayError: GoPayError) = showTopUpFailure(goPayError)
    override fun hideDialog() = dismissPhoneNumbers()
    override fun result(message: String, detail: String) = showTopUpRateLimit(message, detail)
    override fun onComplete() {}
    override fun onResume3() {}
}
