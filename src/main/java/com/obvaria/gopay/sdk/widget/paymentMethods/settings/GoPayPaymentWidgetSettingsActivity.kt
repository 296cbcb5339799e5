/*
 * Hosts payment-method settings inside a StackCard. onCreate injects the repositories, reads
 * SETTINGS_V2 and builds the list component, then wraps it in a StackCard that finishes the
 * activity when the user dismisses it. Picking a card pushes a detail view. The add-card action
 * pushes an add-card view, and its SimpleCallback results open a verification web screen under
 * request code 1061. The token that screen returns is passed to the add-card presenter to register
 * the card. Back presses pop pushed views first and dismiss the stack only at its root.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import app.core.LauncherProvider
import app.core.BcaCardService
import app.core.Inject
import app.core.MidtransRepository
import app.core.PaymentWidgetUtils
import app.core.SimpleCallback
import app.core.TitleViews
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.stackcard.StackCard
import app.core.DepsProvider
import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details.GoPayPaymentWidgetCardDetailViewComponent
import com.obvaria.gopay.sdk.widget.paymentMethods.verifyCard.VerifyMidtransCardDetailsWebActivity

internal class GoPayPaymentWidgetSettingsActivity : AppCompatActivity(), SimpleCallback {
  @Inject
  lateinit var widgetMidtransNetworkService: MidtransRepository
  @Inject
  lateinit var widgetService: BcaCardService

  /**
   * Lazy, so the launcher lookup waits until the first detail view is pushed. The application
   * context must be a LauncherProvider, or the cast throws.
   */
  private val appType: String by lazy {
    (applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType.name
  }
  private var titleView: TextView? = null
  private var settingsV2 = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as DepsProvider).goPayInjector2().inject(this)
    setContentView(R.layout.layout_go_pay_payment_widget_settings_activity)
    settingsV2 = intent.getBooleanExtra("SETTINGS_V2", false)
    viewComponent = GoPayPaymentWidgetSettingsViewComponent(this, ::showCardDetails, View.OnClickListener {
      showAddCard()
    }, settingsV2)
    viewComponent?.let { component ->
      stackCard =
          StackCard(this, component, TitleViews.createTitleView(this, "Payment method").apply {
            // The title's own right padding is used on both sides, with no vertical padding.
            setPadding(paddingRight, 0, paddingRight, 0)
          }).apply {
            userDismissListener = {
              finish()
            }
            show()
          }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // 1061 is the request code that onResult starts verification with.
      1061 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          // Registration happens only if an add-card view has been pushed. addCardView holds the
          // most recently pushed one and is never cleared.
          addCardView?.let {
            it.presenter.value.registerCard(
                data.getStringExtra(
                    VerifyMidtransCardDetailsWebActivity.TOKEN_ID))
          }
        }
      }
    }
  }

  private var addCardView: IGoPayWidgetAddCardView? = null

  private fun showAddCard() {
    val iGoPayWidgetAddCardView = IGoPayWidgetAddCardView(this, widgetService, widgetMidtransNetworkService, this)
    stackCard?.push(iGoPayWidgetAddCardView, TitleViews.createTitleView(this, "Add card"))
    addCardView = iGoPayWidgetAddCardView
  }

  private var stackCard: StackCard? = null
  private var viewComponent: GoPayPaymentWidgetSettingsViewComponent? = null

  private fun showCardDetails(card: PaymentModelType, otherCards: List<PaymentModelType>) {
    // Falls back to an empty title when no name is found for the card.
    val createTitleView: TextView = TitleViews.createTitleView(this, PaymentWidgetUtils.getPaymentMethodName(card, this, "") ?: "")
    stackCard?.push(
        GoPayPaymentWidgetCardDetailViewComponent(this, card, otherCards, this::dismissCard, this::setTitleText, appType, settingsV2),
        createTitleView)
    // The title is kept so the detail component can rename it through setTitleText. A later detail
    // push replaces which title is updated.
    titleView = createTitleView
  }

  private fun setTitleText(text: String) {
    titleView?.text = text
  }

  /**
   * Reloads payment methods only when the presenter's location check allows it. With pop set, it
   * also removes the top view if the stack can pop; onCancel always passes true.
   */
  private fun dismissCard(pop: Boolean) {
    viewComponent?.presenter?.let {
      if (it.networkUtils.location.isAllowed()) {
        it.fetchPaymentMethods()
      }
    }
    if (pop) {
      if (stackCard?.canPop() == true) {
        stackCard?.pop()
      }
    }
  }

  override fun onBackPressed() {
    if (stackCard?.canPop() == true) {
      stackCard?.pop()
    } else {
      // super.onBackPressed runs only when StackCard invokes this lambda from dismiss.
      stackCard?.dismiss {
        super.onBackPressed()
      }
    }
  }

  override fun finish() {
    super.finish()
    // Zero animation resources turn off the exit transition.
    overridePendingTransition(0, 0)
  }

  /**
   * Opens verification for the url and tokenId; its result comes back through onActivityResult.
   */
  override fun onResult(url: String, tokenId: String) {
    startActivityForResult(VerifyMidtransCardDetailsWebActivity.createIntent(this, url, tokenId),
        1061)
  }

  override fun onCancel() {
    dismissCard(true)
  }

  companion object {
    /** Opens the settings screen; settingsV2 is read back from the "SETTINGS_V2" extra in onCreate. */
    fun createIntent(context: android.content.Context, settingsV2: Boolean): Intent =
        Intent(context, GoPayPaymentWidgetSettingsActivity::class.java).putExtra("SETTINGS_V2", settingsV2)
  }
}
