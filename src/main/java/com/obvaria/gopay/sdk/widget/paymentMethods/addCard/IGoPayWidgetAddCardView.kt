/*
 * A card-entry form, built as a FrameLayout, that checks the card number, expiry and CVV when Save
 * is tapped and passes a token request to a lazily built CardRegisterPresenter only when all three
 * pass. Injection runs in init before the layout is inflated, and the presenter is first built in
 * onAttachedToWindow, so analyticsManager is already set when the presenter's constructor reads
 * it. All listeners, the terms link, the loader overlay and the Rx streams are wired in
 * onAttachedToWindow. The PaymentOptionsView callbacks turn into loader visibility changes,
 * activity dialogs or calls on the SimpleCallback. Child views are looked up through a cache keyed
 * by view id.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.addCard

import app.core.TransactionStatusPresenter.Companion.showUnableToProcessDialog
import app.core.TransactionStatusPresenter.Companion.showNoInternetConnectionDialog
import app.core.TransactionStatusPresenter.Companion.showErrorDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core.BaseEditText
import app.core.CardExpiryView
import app.core.CardNumberView
import app.core.CvvInputView
import app.core.FinishActivityAction
import app.core.FullScreenLoader
import app.core.Inject
import app.core.MidtransGetTokenRequest
import app.core.MidtransRepository
import rx.Observable
import app.core.PaymentContext
import app.core.PaymentOptionsView
import app.core.BcaCardService
import app.core.CardRegisterPresenter
import app.core.SimpleCallback
import app.core.TransactionStatusPresenter
import app.core.SpannableTextUtils
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import app.core.DepsProvider
import com.obvaria.gopay.sdk.tnc.GoPayTnCActivity
import com.obrivia.app.R

internal class IGoPayWidgetAddCardView(
  val activity: Activity,
  goPayWidgetService: BcaCardService,
  gopayWidgetMidtransService: MidtransRepository,
  private val callback: SimpleCallback
) : FrameLayout(activity), PaymentOptionsView {

  /**
   * Built on first access of value, which reads analyticsManager, so it must not be touched before
   * the inject call in init has run.
   */
  val presenter: Lazy<CardRegisterPresenter> = lazy {
    CardRegisterPresenter(
        goPayWidgetService,
        gopayWidgetMidtransService,
        this,
        analyticsManager
    )
  }

  @Inject
  internal lateinit var analyticsManager: PaymentContext

  private val progressView: FullScreenLoader = FullScreenLoader(activity).apply {
    visibility = View.GONE
  }
  /**
   * Holds each child view after its first lookup, keyed by id. Nothing here removes entries, so
   * they last as long as this view.
   */
  private val cache = HashMap<Int, View>()

  /**
   * Injection has to come before anything reads presenter.value, because the presenter's lazy
   * block passes analyticsManager to the constructor.
   */
  init {
    (activity.application as DepsProvider).goPayInjector2().inject(this)
    inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_payment_wiget_add_card, this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Builds the presenter when the view is attached rather than on the first Save tap.
    presenter.value
    val addCardDescription = "Your card detail is safe with us. By continuing, you agree to the"
    val termsAndConditionString = " Terms & Conditions"
    // The clickable span runs from the description's length to the full length, so it covers only
    // " Terms & Conditions": characters 65 to 84.
    SpannableTextUtils.createSpannableClick(getTextView(R.id.txt_add_card_description),
        addCardDescription + termsAndConditionString,
        addCardDescription.length,
        (addCardDescription + termsAndConditionString).length
    ) {
      with(context) {
        startActivity(Intent(context, GoPayTnCActivity::class.java).putExtra(
            "KEY_TITLE", "Terms & Conditions"
        ))
      }
    }

    getTextView(R.id.txt_save_card).setOnClickListener {
      val addCardPresenter = presenter.value

      // Card number: at least 13 digits and a valid Luhn checksum
      val cardNumberView = getCardNumberView(R.id.layout_card_number)
      // Whitespace is stripped before the length check, so "4111 1111 1111 1111" counts as 16
      // digits and passes the 13-digit minimum.
      val cardNumberInput = Regex("\\s+").replace(
          (cardNumberView.findCachedViewById(R.id.credit_card_number_edit_text) as BaseEditText).text.toString(), ""
      )
      var isCardNumberValid = false
      if (cardNumberInput.isNotEmpty() && cardNumberInput.length >= 13) {
        val digits = Regex("\\s").replace(
            (cardNumberView.findCachedViewById(R.id.credit_card_number_edit_text) as BaseEditText).text.toString(), ""
        )
        // Luhn sum. The loop walks from the last digit to the first, and index is 0 for the last
        // digit.
        var checksum = 0
        (digits.length - 1 downTo 0).forEachIndexed { index, position ->
          var digit = digits[position] - '0'
          // Every second digit counting from the right, starting with the one before the last, is
          // doubled.
          if (index % 2 == 1) {
            digit *= 2
          }
          // Adds the digits of the possibly doubled value. For example 7 doubles to 14, which adds
          // 1 + 4 = 5, and an undoubled 7 adds 7.
          checksum += digit / 10 + digit % 10
        }
        // The number is valid only when the total is a multiple of 10.
        isCardNumberValid = checksum % 10 == 0
      }
      (cardNumberView.findCachedViewById(R.id.credit_card_number_error) as TextView).visibility =
          if (isCardNumberValid) View.GONE else View.VISIBLE
      // The request gets the raw field text, including any spaces, not the stripped digits.
      val cardNumber = if (isCardNumberValid) {
        (cardNumberView.findCachedViewById(R.id.credit_card_number_edit_text) as BaseEditText).text.toString()
      } else {
        null
      }

      // Expiry date: MM/YY, a valid month and not in the past
      val expiryView = getCardExpiryView(R.id.layout_card_expiry_date)
      val expiryInput =
        (expiryView.findCachedViewById(R.id.credit_card_expiry_date_edit_text) as BaseEditText).text.toString()
      var isExpiryValid = false
      // Length 4 to 5 allows "M/YY" or "MM/YY". A slash-less input such as "1225" stays invalid,
      // and "12//5" fails because parts[1] is empty.
      if (expiryInput.isNotEmpty() && expiryInput.length in 4..5) {
        val parts = expiryInput.split("/")
        var errorMessage = "Invalid date"
        if (expiryInput.contains("/")) {
          val month = parts[0].toIntOrNull()
          val year = parts[1].toIntOrNull()
          if (month != null && year != null && month in 1..12) {
            // A card that expires in the current month of the current year still passes because of
            // the >= comparison.
            if (year > expiryView.currentYear ||
                (year == expiryView.currentYear && month >= expiryView.currentMonth)
            ) {
              isExpiryValid = true
            } else {
              errorMessage = "Expired date"
            }
          }
        }
        // The error text is only rewritten for 4- or 5-character input. For other lengths, the
        // error view becomes visible with whatever text it already had.
        if (!isExpiryValid) {
          (expiryView.findCachedViewById(R.id.credit_card_expiry_date_error) as TextView).text = errorMessage
        }
      }
      (expiryView.findCachedViewById(R.id.credit_card_expiry_date_error) as TextView).visibility =
          if (isExpiryValid) View.GONE else View.VISIBLE
      val expiryDetails = if (isExpiryValid) {
        val parts =
          (expiryView.findCachedViewById(R.id.credit_card_expiry_date_edit_text) as BaseEditText).text.toString()
              .split("/")
        // Month comes first and year second here, matching the split order. They are read back by
        // name below and passed as (month, year).
        CardExpiryView.CardExpiryDetails(parts[0], parts[1])
      } else {
        null
      }

      // CVV: three or four characters
      val cvvView = getCardCvvView(R.id.layout_card_cvv)
      val cvvInput = (cvvView.`_$_findCachedViewById`(R.id.credit_card_cvv_edit_text) as BaseEditText).text.toString()
      // Only the length is checked here, so any three or four characters are accepted.
      val isCvvValid = cvvInput.isNotEmpty() && cvvInput.length in 3..4
      (cvvView.`_$_findCachedViewById`(R.id.credit_card_cvv_error) as TextView).visibility =
          if (isCvvValid) View.GONE else View.VISIBLE
      val cvv = if (isCvvValid) {
        (cvvView.`_$_findCachedViewById`(R.id.credit_card_cvv_edit_text) as BaseEditText).text.toString()
      } else {
        null
      }

      // The request is sent only if all three checks passed. Otherwise each failing field just
      // shows its error.
      if (cardNumber != null && expiryDetails != null && cvv != null) {
        val year = expiryDetails.year
        val month = expiryDetails.month
        // The request is stored on the presenter before fetchAccessToken is called.
        addCardPresenter.midtransGetTokenRequest = MidtransGetTokenRequest(cardNumber, month, year, cvv)
        addCardPresenter.fetchAccessToken()
      }
    }

    getCardCvvView(R.id.layout_card_cvv).setCvvInfoClickListener(View.OnClickListener {
      showCvvInfoDialog()
    })

    // The loader is added to the activity's content root so it covers the whole screen. It starts
    // GONE.
    activity.findViewById<ViewGroup>(android.R.id.content).addView(progressView)

    // combineLatest emits only after each of the three streams has emitted at least once.
    // AllBlankChecker then enables Save only when every text value it gets is non-blank.
    Observable.combineLatest(
        listOf(
            getCardNumberView(R.id.layout_card_number).textChanges.asObservable(),
            getCardExpiryView(R.id.layout_card_expiry_date).expiryChanges.asObservable(),
            getCardCvvView(R.id.layout_card_cvv).cvvTextChanges.asObservable()
        ),
        AllBlankChecker
    ).subscribe { enabled ->
      getTextView(R.id.txt_save_card).isEnabled = enabled
    }

    // Five characters means a full "MM/YY", so focus moves on to the CVV field.
    getCardExpiryView(R.id.layout_card_expiry_date).expiryChanges.asObservable().subscribe {
      if (it.length == 5) {
        getCardCvvView(R.id.layout_card_cvv).requestFocus()
      }
    }
  }

  /**
   * Shows the full-screen loader, and showEmpty hides it.
   */
  override fun clearItems() {
    progressView.visibility = View.VISIBLE
  }

  override fun showEmpty() {
    progressView.visibility = View.GONE
  }

  /**
   * Shows the unable-to-process dialog on the activity.
   */
  override fun refresh() {
    activity.showUnableToProcessDialog()
  }

  /**
   * Passes retryCallback and a FinishActivityAction for the host activity to the no-internet
   * dialog.
   */
  override fun setItemListener(retryCallback: () -> Unit) {
    activity.showNoInternetConnectionDialog(
        retryCallback,
        FinishActivityAction(
            activity
        )
    )
  }

  override fun showToast(
    title: String?,
    message: String?
  ) {
    activity.showErrorDialog(title, message, null)
  }

  /**
   * Hands url and tokenId to the callback. No dialog is shown here.
   */
  override fun showDialog(
    url: String,
    tokenId: String
  ) {
    callback.onResult(url, tokenId)
  }

  override fun showDialogWithListener(
    messageTitle: String,
    message: String,
    retryCallback: () -> Unit
  ) {
    activity.showErrorDialog(messageTitle, message, retryCallback)
  }

  /**
   * Reports a cancel through the callback and leaves progressView alone.
   */
  override fun hideLoader() {
    callback.onCancel()
  }

  /**
   * Shows a fixed "Couldn't save your card" error dialog with no retry action.
   */
  override fun showLoader() {
    activity.showErrorDialog(
        "Couldn't save your card", "Make sure you enter the correct card detail and try again.",
        null
    )
  }

  fun getCardCvvView(id: Int): CvvInputView {
    return findCachedView(id) as CvvInputView
  }

  fun getCardExpiryView(id: Int): CardExpiryView {
    return findCachedView(id) as CardExpiryView
  }

  fun getCardNumberView(id: Int): CardNumberView {
    return findCachedView(id) as CardNumberView
  }

  fun getTextView(id: Int): TextView {
    return findCachedView(id) as TextView
  }

  /**
   * Calls findViewById only on a cache miss and stores the result for later calls with the same
   * id.
   */
  private fun findCachedView(id: Int): View {
    return cache[id] ?: findViewById<View>(id).also {
      cache[id] = it
    }
  }

  /**
   * Opens a single-button dialog that explains the CVV.
   */
  private fun showCvvInfoDialog() {
    SingleActionDialogCard(
        activity,
        "Card Verification Value (CVV)",
        "You know, the last three numbers on the back of your card.",
        com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_cvv,
        "GOT IT"
    ).show()
  }

  /**
   * Resolves strings through the host activity.
   */
  override fun getString(resId: Int): String {
    return activity.getString(resId)
  }

}
