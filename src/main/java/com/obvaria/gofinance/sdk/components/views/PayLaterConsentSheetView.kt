/*
 * Custom RelativeLayout that holds the PayLater consent sheet. Its init block inflates the sheet
 * layout into itself and injects the tracker and SDK from the application's SDK component. As the
 * ConsentSheetCallback, it fills the fee, limit and discount views from a clicked item and builds
 * the terms sentence with a tappable link. It also shows or hides the progress bar on request.
 */
package com.obvaria.gofinance.sdk.components.views

import android.support.v4.content.ContextCompat

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import javax.inject.Inject

import com.obvaria.app.kilatrewrite.R
import com.obvaria.gofinance.sdk.deps.GoFinanceSdkDepsProvider

import kotlinx.android.synthetic.main.paylater_consent_sheet.view.*

import app.core.ConsentSheetCallback
import app.core.ConsentSheetEventTracker
import app.core.ConsentSheetItem
import app.core.ConsentSheetItemSpan
import app.core.ConsentSheetSdk
import app.core.HexCell
import app.core.PayLaterConsentPresenter
import app.core.WebIntents

class PayLaterConsentSheetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ConsentSheetCallback {

  @Inject
  lateinit var consentSheetEventTracker: ConsentSheetEventTracker

  @Inject lateinit var sdk: ConsentSheetSdk

  /**
   * Not set in this class; it must be assigned before ActivatePayLaterClickListener reads it, or
   * access throws UninitializedPropertyAccessException.
   */
  lateinit var presenter: PayLaterConsentPresenter

  /**
   * Inflation must run before the synthetic view references are used. The application context must
   * implement GoFinanceSdkDepsProvider, or the cast throws during construction.
   */
  init {
    LayoutInflater.from(context).inflate(R.layout.paylater_consent_sheet, this)
    (context.applicationContext as GoFinanceSdkDepsProvider).getSdkComponent().inject(this)
  }

  /**
   * A null item leaves every view unchanged; only the movement method below is still set.
   */
  override fun onItemClicked(item: ConsentSheetItem?) {
    item?.let {
      paylaterDiscountedFee.text = it.createSpannable(context)
      paylaterCreditLimit.text = it.getDisplayText(context)
      feeDescription.visibility = if (it.isStrikethrough()) View.VISIBLE else View.GONE
      paylaterDiscountedFee.setTextColor(it.getColor(context))
      // The discount and fee texts are always cleared; only their visibility depends on the item's
      // highlighted and bold flags.
      discountPercentage.text = ""
      discountPercentage.visibility = if (it.highlighted) View.VISIBLE else View.GONE
      paylaterFee.text = SpannableString.valueOf("")
      paylaterFee.visibility = if (it.bold) View.VISIBLE else View.GONE
      // The trailing non-breaking space separates the sentence from the link text appended after
      // it.
      val spannableStringBuilder = SpannableStringBuilder("All your transactions are secure and fast. By continuing, you agree to the \u00A0")
      val clickableString = SpannableString("Terms & Conditions.")

      val consentSheetItemSpan = ConsentSheetItemSpan({
        openPayLaterLink(this@PayLaterConsentSheetView,
            HexCell.TermsLinks.getTermsUrl())
      })
      // Both spans cover the whole clickable string. One makes a tap open the terms URL, and the
      // other colours it green.
      clickableString.setSpan(consentSheetItemSpan, 0, clickableString.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      clickableString.setSpan(ForegroundColorSpan(
          ContextCompat.getColor(context, R.color.pl_consent_sheet_green)), 0,
          clickableString.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableStringBuilder.append(clickableString)
      terms_and_condition.text = SpannableString.valueOf(spannableStringBuilder)
    }
    // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
    terms_and_condition.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onToggle(shouldShow: Boolean) {
    progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  companion object {

    fun openPayLaterLink(
      view: PayLaterConsentSheetView,
      url: String
    ) {
      // Opens the given URL through WebIntents, titled "PayLater", from the sheet's own context.
      view.context.startActivity(WebIntents.createWebIntent(view.context, "PayLater", url))
    }
  }
}
