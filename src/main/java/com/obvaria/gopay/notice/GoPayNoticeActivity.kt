/*
 * Shows one of three notice dialog cards, chosen by an integer in the launching intent, and closes
 * the activity once the user acts on the card or dismisses it. onCreate first injects
 * dependencies, so eventBus is set before any "Need Help?" click reads it. It then hides the
 * action bar and sets a layout. Finally it passes itself and the notice type to
 * PaymentCardPresenter.ViewWithIndex and calls one NotificationView show method based on index.
 * Every button and dismiss listener ends in finish(), so the activity stays open only while its
 * card does.
 */
package com.obvaria.gopay.notice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.Inject
import app.core.NotificationView
import app.core.PaymentCardPresenter
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import org.greenrobot.eventbus.EventBus

class GoPayNoticeActivity : GoPayBaseActivity(), NotificationView {

  @Inject lateinit var eventBus: EventBus

  /**
   * Read from the extra stored under noticeTypeKey: 1 shows the under-review card, 3 the upload
   * card, and 2 or any other value the locked card.
   */
  companion object {
    val typeUpgrade = 1
    val typeWalletLocked = 2
    val typeKycUpload = 3
    val noticeTypeKey = "notice_type"
  }

  override fun showWalletBlockedScreen() {
    val dialogCard = SingleActionDialogCard(this,
      "Wallet locked!",
      "Your GoPay account is currently unavailable due to some suspicious activities. Please call our Customer Service for further information.",
      R.drawable.ic_go_pay_locked,
      "CALL CUSTOMER SERVICE",
      {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        val i = Intent(Intent.ACTION_DIAL)
        i.data = Uri.parse("tel:02100000000")
        this@GoPayNoticeActivity.startActivity(i)
        finish()
      })
    // Dismissing without pressing the button also closes the activity, so it never stays open
    // without a card.
    dialogCard.userDismissListener = {
      finish()
    }
    dialogCard.show()
  }

  override fun showKycIsUnderReview() {
    val dialogCard = PositiveNegativeDialogCard(this, "Upgrade in process", "We're now upgrading your GoPay account. You'll be notified once it's done. Sit tight, this process may take up to 24 hours.",
      R.drawable.check_mark,
      "Got it",
      { finish() },
      "Need Help?",
      {
        // Uses the injected eventBus, which is set in onCreate before the card exists.
        app.core.gotoNeedHelp(this@GoPayNoticeActivity, "Upgrade in progress", eventBus)
        finish()
      })
    dialogCard.userDismissListener = {
      finish()
    }
    dialogCard.show()
  }

  override fun showKycUploadInProgress() {
    val dialogCard = PositiveNegativeDialogCard(this, "Uploading your documents...", "You may leave this screen. We'll tell you once your documents are done uploading.",
      2131232127,
      "Got it",
      { finish() },
      "Need Help?",
      {
        app.core.gotoNeedHelp(this@GoPayNoticeActivity, "Upgrade in progress", eventBus)
        finish()
      })
    dialogCard.userDismissListener = {
      finish()
    }
    dialogCard.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (applicationContext as DepsProvider).goPayInjector().inject(this@GoPayNoticeActivity)
    supportActionBar?.hide()
    setContentView(R.layout.activity_go_pay_transaction_success)

    // Missing extras or a missing key both fall back to 1, so a plain launch shows the
    // under-review card.
    PaymentCardPresenter.ViewWithIndex(this, intent.extras?.getInt(noticeTypeKey, 1) ?: 1).apply {
      // Any type other than 1 or 3 shows the wallet-locked notice
      when (index) {
        1 -> {
          view.showKycIsUnderReview()
        }
        3 -> {
          view.showKycUploadInProgress()
        }

        else -> {
          view.showWalletBlockedScreen()
        }
      }
    }
  }
}
