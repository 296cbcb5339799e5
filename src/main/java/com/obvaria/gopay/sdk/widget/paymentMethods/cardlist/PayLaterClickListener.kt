/*
 * Handles taps on the pay-later row by asking PaymentWidgetUtils.checkPayLaterEligibility for a
 * status and branching on the second value of its result. Status 1 opens a consent sheet; its
 * PayLaterConsentCallback dismisses that sheet and then calls onActivated, which selects pay
 * later. Statuses 2, 3, 4 and 6 each pass a fixed title, message and the model to the adapter's
 * cardSelectedCallback, and also show a single-action dialog when isShowDivider is set. Any other
 * status selects pay later right away. A Ref.ObjectRef shared by the click and the callback lets
 * the callback reach a sheet that is created after the callback itself.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.cardlist

import android.content.Context
import android.view.View
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentWidgetUtils
import app.core.TransactionStatusPresenter
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import kotlin.jvm.internal.Ref

internal class PayLaterClickListener(
  private val holder: GoPayWidgetCardListAdapter.PayLaterViewHolder,
  private val type: PaymentModelType
) : View.OnClickListener {
  /**
   * Nothing happens unless type is a PayLaterModel. The eligibility check receives the adapter's
   * customerId, its payLaterSdk and -1.
   */
  override fun onClick(view: View) {
    val adapter: GoPayWidgetCardListAdapter = holder.adapter
    val num = type as? PayLaterModel
    if (num != null) {
      val l: Long = adapter.customerId
      val payLaterSdk: PayLaterHomeTilePresenter = adapter.payLaterSdk
      when (
        PaymentWidgetUtils.checkPayLaterEligibility(
          l,
          payLaterSdk,
          -1
        ).second
      ) {
        1 -> {
          // The holder is created empty before the callback so the callback can capture it. The
          // sheet is stored in it only after createConsentSheet returns.
          val ref: Ref.ObjectRef<DialogCard?> = Ref.ObjectRef()
          ref.element = null
          val payLaterSdk2: PayLaterHomeTilePresenter = adapter.payLaterSdk
          val adapter1: Context = adapter.context
          // The adapter's maxItems, as text, and the fixed "PaymentWidget" are the two string
          // arguments passed to the sheet.
          val str: String = adapter.maxItems.toString()
          val str2 = "PaymentWidget"
          val callback = PayLaterConsentCallback(ref, this)
          ref.element =
            payLaterSdk2.createConsentSheet(adapter1, (str), (str2), (callback))
          (ref.element as DialogCard).show()
        }
        2 -> {
          val adapter3 = adapter.context
          val lastViewClicked = adapter.cardSelectedCallback
          // cardSelectedCallback is optional. When it is null, only the dialog below, if enabled,
          // reports the status.
          if (lastViewClicked != null) {
            lastViewClicked.invoke(
              "Limit reached!",
              "Your PayLater account has been frozen because you have reached your limit. Please pay your bill to resume using PayLater.",
              num
            )
          }
          // When isShowDivider is set, the same title and message also appear in a dialog, so the
          // user can see both the callback's output and the dialog.
          if (adapter.isShowDivider) {
            val bottomheader: Context = adapter.context
            val mCancellable = {}
            val adapter4 = adapter.context
            // The action lambda and the cancel lambda are both empty, so nothing further runs from
            // this dialog.
            TransactionStatusPresenter.showSingleActionDialog(
              bottomheader, "Limit reached!",
              "Your PayLater account has been frozen because you have reached your limit. Please pay your bill to resume using PayLater.", R.drawable.ic_go_pay_paylater_limit_reached, "GOT IT", {},
              mCancellable
            )
          }
        }
        3 -> {
          val adapterContext = adapter.context
          val lastViewClicked2 = adapter.cardSelectedCallback
          if (lastViewClicked2 != null) {
            lastViewClicked2.invoke(
              "Repayment overdue!",
              "Your PayLater account has been frozen because your payment is overdue. Please pay your bill to resume using PayLater.",
              num
            )
          }
          if (adapter.isShowDivider) {
            val bottomheader2: Context = adapter.context
            val mCancellable2 = {}
            val adapter5 = adapter.context
            TransactionStatusPresenter.showSingleActionDialog(
              bottomheader2, "Repayment overdue!",
              "Your PayLater account has been frozen because your payment is overdue. Please pay your bill to resume using PayLater.", R.drawable.ic_go_pay_paylater_overdue, "GOT IT", {},
              mCancellable2
            )
          }
        }
        4 -> {
          val cardusecase = adapter.context
          val bottomheader3 = adapter.cardSelectedCallback
          if (bottomheader3 != null) {
            bottomheader3.invoke(
              "Pay Later Blocked",
              "Your Pay Later Account is blocked, please contact Customer Care",
              num
            )
          }
          if (adapter.isShowDivider) {
            val bottomheader4: Context = adapter.context
            val mCancellable3 = {}
            val adapter6 = adapter.context
            // The illustration comes from a different R class than the other branches use.
            TransactionStatusPresenter.showSingleActionDialog(
              bottomheader4, "Pay Later Blocked",
              "Your Pay Later Account is blocked, please contact Customer Care", com.obvaria.app.initgps.R.drawable.common_dialog_illustration_account_blocked, "GOT IT", {},
              mCancellable3
            )
          }
        }
        6 -> {
          val cardusecase2 = adapter.context
          val bottomheader5 = adapter.cardSelectedCallback
          if (bottomheader5 != null) {
            bottomheader5.invoke(
              "Insufficient balance :(",
              "Too bad, your PayLater balance is insufficient. Clear your dues first or use another payment method to continue.",
              num
            )
          }
          if (adapter.isShowDivider) {
            val bottomheader6: Context = adapter.context
            val mCancellable4 = {}
            val adapter7 = adapter.context
            TransactionStatusPresenter.showSingleActionDialog(
              bottomheader6, "Insufficient balance :(",
              "Too bad, your PayLater balance is insufficient. Clear your dues first or use another payment method to continue.", R.drawable.server_error_illustration, "GOT IT", {},
              mCancellable4
            )
          }
        }
        else -> {
          // Every status other than 1, 2, 3, 4 and 6 ends up here; for example, a status of 5 or 0
          // selects pay later without any prompt.
          adapter.cardSelectedListener.onPayLaterClicked(type as PayLaterModel)
        }
      }
    }
  }

  /** The consent sheet was accepted: the pay-later row is selected. */
  fun onActivated() {
    // On the path shown, this runs only from the consent callback built in onClick, where type has
    // already been checked as a PayLaterModel.
    holder.adapter.cardSelectedListener.onPayLaterClicked(type as PayLaterModel)
  }
}

/** Dismisses the consent sheet held in [sheet] and selects pay later through [listener]. */
internal class PayLaterConsentCallback(
  private val sheet: Ref.ObjectRef<DialogCard?>,
  private val listener: PayLaterClickListener
) : () -> Unit {
  override fun invoke() {
    // The safe call skips dismissal if the sheet has not been stored yet.
    sheet.element?.dismiss()
    // Dismissal comes first, so the sheet is closed before the selection listener runs.
    listener.onActivated()
  }
}
