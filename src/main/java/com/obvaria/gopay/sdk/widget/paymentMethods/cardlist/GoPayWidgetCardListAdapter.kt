package com.obvaria.gopay.sdk.widget.paymentMethods.cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import app.core.PaymentWidgetUtils

class GoPayWidgetCardListAdapter {
  inner class GoPayWalletViewHolder {
    inner class WalletClickListener(private val type: PaymentModelType) : View.OnClickListener {
      override fun onClick(view: View?) {
        val model = (type as? GoPayWalletModel)
        model?.let {
          // The first element of the result is never read here; only the status code in second
          // decides the branch.
          val result = PaymentWidgetUtils.checkGoPayBalance(customerId, goPaySdk)
          when (result.second) {
            // wallet locked
            7 -> {
              // The caller is notified before any dialog, so it gets the lock message even when
              // showDivider is false and no dialog is shown.
              cardSelectedCallback?.invoke(
                  "Wallet locked!",
                  "Your GO-PAY account is currently unavailable due to some suspicious activities. Please call our Customer Service for further information.",
                  model
              )
              if (showDivider) {
                context.let { cxt ->
                  val walletTitle = PaymentWidgetUtils.getGoPayWalletName(cxt,
                      appType)
                  PaymentWidgetUtils.createWalletLockedDialog(cxt, walletTitle)
                  {
                    dialSupport()
                  }.show()
                }
              }
            }

            // not enough balance
            8 -> {
              // The "%s" in this message is passed through unfilled; only the dialog below
              // receives real amounts.
              cardSelectedCallback?.invoke(
                  "Not enough balance",
                  "Your Go-Pay wallet is low on balance. Please add %s to place the order.", model
              )
              if (showDivider) {

                // A missing currencyFormatter turns each amount into an empty string instead of
                // skipping the dialog.
                val totalAmount = priceFormatter.currencyFormatter
                    ?.format(customerId)
                    ?: ""
                val remainingAmount = priceFormatter.currencyFormatter
                    ?.format(goPaySdk.getBalance()?.toLong() ?: 0L)
                    ?: ""
                // The top-up is customerId minus the balance, with a missing balance read as 0.
                // For example, 50000 against a balance of 20000 gives 30000; a balance above
                // customerId gives a negative amount.
                val topUpAmount =
                    priceFormatter.currencyFormatter?.format(
                        customerId.minus(goPaySdk.getBalance()?.toLong() ?: 0L)
                    )
                        ?: ""

                context.let { cxt ->
                  val walletTitle = PaymentWidgetUtils.getGoPayWalletName(cxt,
                      appType)
                  PaymentWidgetUtils.createInsufficientBalanceDialog(
                      cxt, walletTitle, totalAmount,
                      remainingAmount, topUpAmount
                  ) {
                    openTopUp()
                  }.show()
                }
              }
            }
            else -> cardSelectedListener.onGoPayWalletClicked(type as GoPayWalletModel)
          }
        }
      }
    }
  }

  inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    inner class ExpiredCardClickListener : DebounceClickListener() {
      override fun doClick(view: View) {
        (cardList[layoutPosition] as? CardTypeModel)?.let { cardItem ->
          val metadata = cardItem.paymentOption.metadata
          // A null metadata or is_expired flag is treated as not expired, so the card is selected.
          if (metadata?.is_expired == true) {
            context.let {
              PositiveNegativeDialogCard(
                  it, "Your card has expired",
                  "Please renew your card ending with %s or add another to continue to pay.",
                  R.drawable.ic_go_pay_card_expired, "Add card",
                  { cardSelectedListener.onAddNewCard() },
                  "GOT IT", {}
              ).show()
            }

          } else {
            layoutPosition.let {
              cardSelectedListener.onCardSelected(
                  cardItem
              )
            }
          }
        }
      }
    }

  }

  inner class PayLahViewHolder {
    inner class PayLahFirstClickListener(
        private val model: PayLahModel,
        private val parent: PayLahViewHolder
    ) : View.OnClickListener {
      override fun onClick(v: View?) {
        // This button links the account instead of paying, so it passes only the action, not the
        // whole model.
        cardSelectedListener.onGoPayLinkRequested(model.action)
      }
    }
    inner class PayLahSecondClickListener(
        private val model: PayLahModel,
        private val parent: PayLahViewHolder
    ) : View.OnClickListener {
      override fun onClick(v: View?) {
        cardSelectedListener.onPayLahClicked(model)
      }
    }
    inner class PayLahThirdClickListener(
        private val model: PayLahModel,
        private val parent: PayLahViewHolder
    ) : View.OnClickListener {
      override fun onClick(v: View?) {
        cardSelectedListener.onPayLahLinkRequested(model)
      }
    }
  }
}
