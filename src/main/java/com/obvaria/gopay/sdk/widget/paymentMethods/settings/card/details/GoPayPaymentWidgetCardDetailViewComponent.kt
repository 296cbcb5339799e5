package com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details

import rx.functions.Action1
import com.obvaria.gopay.sdk.network.response.BaseResponse
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.core.BaseResponseSuccessAction
import app.core.CardRemovalCallback
import app.core.CardWidgetView
import app.core.ContactsStore
import app.core.CoreAuthService
import app.core.CurrencyFormatter2
import app.core.CurrencyFormatterImpl
import app.core.DepsProvider
import app.core.FullScreenLoader2
import app.core.GenericErrorAction
import app.core.GoPayPaymentModel
import app.core.Inject
import app.core.NoOpActionFive
import app.core.NoteEditWidget
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentContext
import app.core.PaymentMethodRepository
import app.core.PaymentMethodsPresenter2
import app.core.PaymentWidgetUtils
import com.obrivia.app.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType

/**
 * Details of one saved payment method inside the settings stack: rename, make default, remove.
 * [dismissCard] refreshes the list behind it (true also pops this view); [setTitle] updates the
 * stack title.
 */
@SuppressLint("ViewConstructor")
class GoPayPaymentWidgetCardDetailViewComponent(
    val activity: Activity,
    private val card: PaymentModelType,
    otherCards: List<PaymentModelType>,
    private val dismissCard: (Boolean) -> Unit,
    private val setTitle: (String) -> Unit,
    appType: String,
    settingsV2: Boolean
) : FrameLayout(activity), CardWidgetView {

    @Inject lateinit var paymentMethodRepository: PaymentMethodRepository
    @Inject lateinit var analyticsManager: PaymentContext
    @Inject lateinit var coreAuth: CoreAuthService
    @Inject lateinit var gopaySdk: ContactsStore
    @Inject lateinit var payLaterSdk: PayLaterHomeTilePresenter
    @Inject lateinit var currencyFormatter: CurrencyFormatter2

    val presenter: PaymentMethodsPresenter2
    private val nameView: TextView
    private val messageView: TextView
    private val loader: FullScreenLoader2 by lazy {
        GoPayPaymentWidgetCardDetailViewComponentLoader(this).invoke().also { addView(it) }
    }

    init {
        View.inflate(activity, R.layout.gopay_widget_card_detail, this)
        (activity.application as DepsProvider).goPayInjector2().inject(this)
        presenter = PaymentMethodsPresenter2(this, card, otherCards, paymentMethodRepository, analyticsManager, appType,
            coreAuth, settingsV2, gopaySdk, payLaterSdk, CurrencyFormatterImpl(currencyFormatter))
        nameView = findViewById(R.id.gopay_card_detail_name)
        messageView = findViewById(R.id.gopay_card_detail_message)
        nameView.text = PaymentWidgetUtils.getPaymentMethodName(card, activity, appType)
        findViewById<View>(R.id.gopay_card_detail_edit_name).setOnClickListener { editName() }
        findViewById<View>(R.id.gopay_card_detail_set_default).apply {
            isEnabled = !presenter.isDefaultSelectable()
            setOnClickListener { presenter.setDefaultMethod(card) }
        }
        findViewById<View>(R.id.gopay_card_detail_remove).setOnClickListener { removeCard() }
    }

    private fun editName() {
        val noteEditWidget = NoteEditWidget(activity, nameView.text.toString())
        val dialogCard = DialogCard(activity, noteEditWidget)
        noteEditWidget.setListener(EditCardNameHandler(dialogCard, this, noteEditWidget))
        dialogCard.show()
    }

    private fun removeCard() {
        clearInput()
        val callback = CardRemovalCallback(presenter)
        presenter.disposables.add(paymentMethodRepository.unlinkPaymentMethod(card.type, PaymentWidgetUtils.getPaymentMethodId(card))
            .subscribe(BaseResponseSuccessAction<Any>(callback) as Action1<BaseResponse>, GenericErrorAction<Any>(callback) as Action1<Throwable>, NoOpActionFive.INSTANCE))
    }

    override fun isValidNote(note: String?): Boolean = !note.isNullOrBlank()

    override fun onBack() = dismissCard(true)

    override fun setNote(note: String?) {
        nameView.text = note
    }

    override fun showKeyboard() {
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(nameView, 0)
    }

    override fun showPaymentMethods(list: List<GoPayPaymentModel>) = dismissCard(false)

    override fun showTitle(title: String?) {
        nameView.text = title
        setTitle(title ?: "")
    }

    override fun showDialog(title: String?, body: String?) {
        showMessage(if (title.isNullOrBlank()) body else "$title\n$body")
    }

    override fun showEmptyState() {
        messageView.visibility = View.GONE
    }

    override fun hideEmptyState() {
        messageView.visibility = View.GONE
    }

    override fun showRetry() = showMessage(getCardLabel(R.string.common_dialog_no_network_title))

    override fun hideRetry() {
        messageView.visibility = View.GONE
    }

    override fun showSupportedTypes(list: List<PaymentModelType>) = dismissCard(false)

    override fun showError(cardNumber: String?) = showMessage(cardNumber)

    override fun setLoading(loading: Boolean) {
        loader.visibility = View.GONE
        findViewById<View>(R.id.gopay_card_detail_set_default).isEnabled = !loading
    }

    override fun getCardLabel(index: Int): String = context.getString(index)

    override fun resetState() = hideRetry()

    override fun clearSelection() = hideRetry()

    override fun refresh() = dismissCard(false)

    override fun selectMethod(paymentMethodType: String?) {}

    override fun selectPosition(position: Int) {}

    override fun finish() = dismissCard(true)

    override fun showToast(cardNumber: String?) {
        Toast.makeText(activity, cardNumber, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess() = dismissCard(true)

    override fun navigateBack() = dismissCard(true)

    override fun hideDialog() = hideRetry()

    override fun showSelectedType(paymentModelType: PaymentModelType?) {}

    override fun showCardNumber(cardNumber: String?) = showTitle(cardNumber)

    override fun scrollToTop() {}

    override fun showAddCard() {}

    override fun hideAddCard() {}

    /** Ends a request: the loader started by [clearInput] goes away. */
    override fun showCardList() {
        loader.visibility = View.GONE
    }

    override fun highlightCard(cardId: String?) {}

    override fun lockInput() {
        isEnabled = false
    }

    override fun unlockInput() {
        isEnabled = true
    }

    override fun setHint(orderId: String?) {}

    override fun hideKeyboard() {
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    override fun showProgress() = showMessage(getCardLabel(R.string.common_dialog_no_network_title))

    override fun showConfirmButton() {}

    override fun hideConfirmButton() {}

    override fun hideProgress() = hideRetry()

    override fun enableConfirm() {}

    /** Starts a request: the full-screen loader covers the details until [showCardList]. */
    override fun clearInput() {
        loader.visibility = View.VISIBLE
    }

    override fun showMessage(internalId: String?) {
        messageView.text = internalId
        messageView.visibility = View.VISIBLE
    }

    override fun setCardBackground(cardBackgroundRes: Int) {
        setBackgroundResource(cardBackgroundRes)
    }

    override fun disableConfirm() {}
}
