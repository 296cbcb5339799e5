/*
 * Shows the list of payment methods as a full-screen view and passes user actions to a presenter
 * that the view builds and owns. The init block inflates the layout, injects dependencies and then
 * builds PaymentMethodsPresenter3 with this view and the injected services. Attaching to the
 * window starts a fetch. The presenter answers through onFetchedCardList or
 * onFetchedPaymentOptions, which fill rv_card_list with one of two adapters whose clicks go back
 * to the presenter. Messages, loading state and model updates go to paymentMethodsView, while
 * dialogs, deeplinks and store pages are opened on hostActivity.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.cardlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.sdk.widget.analytics.AddCardEvent
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentWidgetModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obrivia.app.R
import app.core.CurrencyFormatter
import app.core.CurrencyFormatter2
import app.core.FullScreenLoader2
import app.core.GoPayComponentProvider
import app.core.ContactsStore
import app.core.BcaCardService
import app.core.Inject
import app.core.KeyMixer
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentContext
import app.core.PaymentMethodRepository
import app.core.PaymentMethodsPresenter3
import app.core.PaymentMethodsView3
import app.core.PaymentOptionsAdapter
import app.core.PaymentOptionsController
import app.core.GoPayPaymentModel
import app.core.PaymentWidgetView2
import app.core.PriceFormatter2
import app.core.RemoteConfigService
import app.core.TransactionStatusPresenter
import app.core.PaymentWidgetUtils
import app.core.hide
import app.core.show
import kotlinx.android.synthetic.main.layout_payment_methods.view.*

@SuppressLint("ViewConstructor")
class IGoPayPaymentMethodsListView(
  private val hostActivity: Activity,
  private val paymentWidgetModel: GoPayPaymentWidgetModel?,
  private val priceModel: PriceModel?,
  private val goPayWidgetService: BcaCardService,
  private val goPaySdk: ContactsStore,
  private val paymentMethodsView: PaymentMethodsView3,
  private val amountVisible: Boolean,
  private val appType: String,
  private val requestCode: Int,
  private val paymentIntent: String,
  private val priceFormatter: PriceFormatter2
) : FrameLayout(hostActivity, null, 0), PaymentWidgetView2, GoPayWidgetCardListAdapter.CardSelectionListener {
  // Built on first use and added to the activity's content root at that moment, so it covers the
  // whole screen rather than only this view. Nothing is added until showFullScreenLoader or
  // hideFullScreenLoader first runs.
  private val fullScreenLoader: FullScreenLoader2 by lazy {
    FullScreenLoader2(hostActivity).also {
      hostActivity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }
  }

  // Filled by inject() in init, and reading any injected field before that throws
  // UninitializedPropertyAccessException.
  @Inject internal lateinit var analyticsManager: PaymentContext
  @Inject internal lateinit var currencyFormatter: CurrencyFormatter
  @Inject lateinit var payLaterSdk: PayLaterHomeTilePresenter
  @Inject lateinit var paymentMethodsRepository: PaymentMethodRepository
  @Inject internal lateinit var remoteConfig: RemoteConfigService

  // Assigned once in init, after injection, because the constructor call reads the injected
  // fields.
  val presenter: PaymentMethodsPresenter3

  // The order here matters. The layout is inflated first so the synthetic view references resolve,
  // and injection runs before the presenter is built because it receives lateinit fields such as
  // analyticsManager and remoteConfig. The cast throws ClassCastException if the application does
  // not implement GoPayComponentProvider.
  init {
    View.inflate(context, R.layout.layout_payment_methods, this)
    (context.applicationContext as GoPayComponentProvider).component().inject(this)
    presenter = PaymentMethodsPresenter3(this,
            goPayWidgetService, paymentWidgetModel, priceModel, goPaySdk, payLaterSdk, amountVisible, paymentMethodsRepository, appType, requestCode, paymentIntent, priceFormatter, analyticsManager, remoteConfig,
            currencyFormatter)
  }

  override fun dismiss() {
    presenter.onBack()
  }

  // Every attach starts a fresh fetch, so a view that is detached and re-attached loads its list
  // again. When cardsEnabled is false it fetches BCA cards, and otherwise it fetches payment
  // options.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (!presenter.cardsEnabled) {
      presenter.fetchBcaCards()
    } else {
      presenter.fetchPaymentOptions()
    }
  }

  // Only a change to VISIBLE starts balance polling, and any other visibility value does nothing
  // here.
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == View.VISIBLE) {
      presenter.startBalancePolling()
    }
  }

  // Releases the presenter's subscriptions once the view leaves the window.
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.subscriptions.unsubscribe()
  }

  override fun showProgress() {
    loading_view.show()
  }

  override fun hideProgress() {
    loading_view.hide()
  }

  // Each call installs a new layout manager and adapter, replacing the previous list. With
  // amountVisible the adapter also gets requestCode and the price amount taken from priceModel,
  // which is 0L when priceModel is null. In both branches, errors raised by the adapter go to
  // presenter.trackPaymentError and its third callback argument is ignored.
  @SuppressLint() override fun onFetchedCardList(paymentModelTypes: List<PaymentModelType>) {
    rv_card_list.layoutManager = LinearLayoutManager(context)
    if (amountVisible)
      rv_card_list.adapter = GoPayWidgetCardListAdapter(paymentModelTypes, this, context, appType, priceModel?.let { PaymentWidgetUtils.getPriceAmount(it) } ?: 0L, requestCode, true, cardSelectedCallback = { title, error, _ ->
              presenter.trackPaymentError(
                      title,
                      error
              )
      }
      )
    else
      rv_card_list.adapter = GoPayWidgetCardListAdapter(paymentModelTypes, this, context, appType, showDivider = true, cardSelectedCallback = { title, error, _ ->
              presenter.trackPaymentError(
                      title,
                      error
              )
      }
      )
    rv_card_list.visibility = View.VISIBLE
  }

  // Replaces any earlier adapter and forwards each clicked option to
  // presenter.onPaymentOptionClicked.
  override fun onFetchedPaymentOptions(list: List<GoPayPaymentModel>) {
    rv_card_list.layoutManager = LinearLayoutManager(context)
    rv_card_list.adapter =
            PaymentOptionsAdapter(list, true,
                    {
                      presenter.onPaymentOptionClicked(it)
                    })
    rv_card_list.visibility = View.VISIBLE
  }

  override fun setItemClickListener(retryCallback: () -> Unit) {
    paymentMethodsView.setListener(retryCallback)
  }

  override fun showError(title: String?, message: String?) {
    paymentMethodsView.showMessage(title, message)
  }

  // For example, if paymentModels holds two CardTypeModel items and one wallet, the event carries
  // 2.
  override fun onAddNewCard() {
    paymentMethodsView.showError()
    // Only saved cards are counted for the analytics event
    presenter.analyticsManager.trackAddNewCard(AddCardEvent("Selector", presenter.paymentModels.filter {
      it is CardTypeModel
    }.size))
  }

  // A null model is ignored and nothing is selected.
  override fun onGoPayWalletClicked(walletModel: GoPayWalletModel?) {
    walletModel?.let {
      presenter.onPaymentMethodSelected(it)
    }
  }

  override fun onPayLaterClicked(payLaterModel: PayLaterModel?) {
    payLaterModel?.let {
      presenter.onPaymentMethodSelected(it)
    }
  }

  // With amountVisible, choosing cash selects it through the presenter. Otherwise it only sets the
  // host view's loading state to the result of hasVoucherModel().
  override fun onCashPaymentClicked(paymentModelType: PaymentModelType?) {
    paymentModelType?.let {
      if (amountVisible) presenter.onPaymentMethodSelected(it)
      else paymentMethodsView.setLoading(presenter.hasVoucherModel())
    }
  }

  override fun toggleSelection(resourceUpdated: Boolean, cardDetails: PaymentModelType) {
    paymentMethodsView.updateModel(resourceUpdated, cardDetails)
  }

  // There are three cases. With amountVisible the option is selected at once. A default payment
  // method only toggles the selection, passing hasVoucherModel(). Any other option has its details
  // loaded first.
  override fun onCardSelected(paymentOption: PaymentModelType) {
    if (amountVisible) presenter.onPaymentMethodSelected(paymentOption)
    else if (PaymentWidgetUtils.isDefaultPaymentMethod(paymentOption)) presenter.view.toggleSelection(presenter.hasVoucherModel(), paymentOption)
    else presenter.loadPaymentMethodDetails(paymentOption)
  }

  override fun updateSelection(resourceUpdated: Boolean, cardDetails: PaymentModelType) {
    paymentMethodsView.updateModel(resourceUpdated, cardDetails)
  }

  // The contract's generic names, mapped onto this view's steps (as the presenter uses them).
  override fun selectModel(paymentModelType: PaymentModelType?) = showPaymentModel(paymentModelType)
  // Each of these forwards to a named method of this class. For example, showNoOptions shows the
  // full-screen loader, onBack and hideNotice both hide it, and onViewTopUp only tracks a deeplink
  // click.
  override fun showPaymentModels(paymentModelTypes: List<PaymentModelType>) = onFetchedCardList(paymentModelTypes)
  override fun showPaymentItems(items: List<GoPayPaymentModel>) = onFetchedPaymentOptions(items)
  override fun addItem(item: GoPayPaymentModel) = showPaymentOptionError(item)
  override fun showNoOptions() = showFullScreenLoader()
  override fun onBack() = hideFullScreenLoader()
  override fun hideNotice() = hideFullScreenLoader()
  override fun showAddCard() = stopLoading()
  override fun isValid(str: String) = canOpenDeeplink(str)
  override fun showNotice(str: String) = openDeeplink(str)
  override fun clearInput() = showInstallPaylahApp()
  override fun showDetails(str: String, str2: String) = showErrorDialog(str, str2)
  override fun showReady() = showDifferentPhoneDialog()
  override fun showSubmitting() = showUnableToProcessDialog()
  override fun onViewTopUp() = presenter.trackDeeplinkClicked()

  override fun getMessage(resId: Int): String {
    return context.getString(resId)
  }

  override fun stopLoading() {
    paymentMethodsView.setLoading(false)
  }

  override fun showPaymentModel(paymentModelType: PaymentModelType?) {
    paymentMethodsView.showPaymentModel(paymentModelType)
  }

  // True only when some activity resolves ACTION_VIEW for the parsed URI under MATCH_DEFAULT_ONLY,
  // which means it accepts implicit intents. openDeeplink does not catch
  // ActivityNotFoundException, so this check is what guards it.
  override fun canOpenDeeplink(deeplink: String): Boolean {
    return context.packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)), PackageManager.MATCH_DEFAULT_ONLY) != null
  }

  // Started from the view's context, which is hostActivity as passed to the FrameLayout
  // constructor.
  override fun openDeeplink(deeplink: String) {
    val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
    context.startActivity(deeplinkIntent)
  }

  // The dialog's only action goes through presenter.view.openPaylahStore.
  override fun showInstallPaylahApp() {
    SingleActionDialogCard(hostActivity, "Download PayLah! app",
            "Looks like you don't have the app on your phone. Download it first to continue linking your account.", R.drawable.ic_go_pay_download_paylah, "YES, PLEASE", {
      presenter.view.openPaylahStore()
    }).show()
  }

  // First tries the market URI. If no activity handles it, it falls back to a URI produced by
  // decodeString, and that second start is not guarded.
  override fun openPaylahStore() {
    try {
      hostActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dbs.dbspaylah")))
    } catch (anfe: ActivityNotFoundException) {
      hostActivity.startActivity(Intent(Intent.ACTION_VIEW,
              Uri.parse(decodeString(charArrayOf(), '\u0000', charArrayOf(), charArrayOf(), 1984833239).intern())))
    }

  }

  // Applies TransactionStatusPresenter's showErrorDialog to hostActivity through with(), and
  // passes null as the third argument.
  override fun showErrorDialog(title: String, message: String) {
    with(TransactionStatusPresenter) { hostActivity.showErrorDialog(title, message, null) }
  }

  override fun showUnableToProcessDialog() {
    with(TransactionStatusPresenter) { hostActivity.showUnableToProcessDialog() }
  }

  // A public entry point that behaves exactly like onAddNewCard.
  fun onAddNewCardRequested() {
    onAddNewCard()
  }

  // A null linking URL is replaced by an empty string before it reaches the presenter.
  override fun onGoPayLinkRequested(linkingUrl: String?) {
    presenter.selectPaymentId(linkingUrl ?: "")
  }

  override fun onPayLahLinkRequested(paylahModel: PayLahModel?) {
    paylahModel?.let { presenter.paylahPresenter.selectPayLah(it) }
  }

  override fun onPayLahClicked(paylahModel: PayLahModel?) {
    paylahModel?.let { presenter.onPaymentMethodSelected(it) }
  }

  override fun onVoucherRemoved() {
    presenter.removeVoucher()
  }

  // Makes the same branch choice as onAttachedToWindow, but uses the caller's flag instead of
  // presenter.cardsEnabled.
  override fun onRefetchCards(cardsEnabled: Boolean) {
    if (cardsEnabled) presenter.fetchPaymentOptions()
    else presenter.fetchBcaCards()
  }

  // The first call here also creates the loader and attaches it to the content root.
  override fun showFullScreenLoader() {
    fullScreenLoader.show()
  }

  override fun hideFullScreenLoader() {
    fullScreenLoader.hide()
  }

  override fun showDifferentPhoneDialog() {
    SingleActionDialogCard(hostActivity, "Hmm, different phone number",
            "Make sure that the number registered on your PayLah! is the same as the one on RIDEHUB.", R.drawable.server_error_illustration, "GOT IT").show()
  }

  // Builds a new controller on each call, using a price amount that is 0L when priceModel is null.
  // Errors go to trackPaymentError, a pay-later pick selects the item's paymentModelType, and
  // top-up calls presenter.onBack. It then renders the option on hostActivity with requestCode.
  override fun showPaymentOptionError(paymentOption: GoPayPaymentModel) {
    val paymentOptionController = PaymentOptionsController(currencyFormatter, goPaySdk, payLaterSdk, priceModel?.let { PaymentWidgetUtils.getPriceAmount(it) }
            ?: 0L,
            appType,
            errorMessageListener = { title, message, _ ->
              presenter.trackPaymentError(
                      title,
                      message
              )
            },
            payLaterSelectListener = { presenter.onPaymentMethodSelected(it.paymentModelType) },
            topupSelectListener = { presenter.onBack() })
    paymentOptionController.render(hostActivity, requestCode, paymentOption)
  }

  companion object {
    /**
     * Combined by XOR into every output character in decodeString.
     */
    private const val KEY_CHAR = '\u1a18'
    private const val KEY_LONG = 0L
    private const val KEY_INT = 0

    // Decodes an encrypted string constant.
    private fun decodeString(key: CharArray, mask: Char, seed: CharArray, data: CharArray, offset: Int): String {
      // The arrays are cloned so that the changes made before and during the loop never reach the
      // caller's arrays. Before the loop, key[0] is XORed with mask and offset is added to
      // seed[2].
      val keyCopy = key.clone()
      val seedCopy = seed.clone()
      keyCopy[0] = (keyCopy[0].toInt() xor mask.toInt()).toChar()
      seedCopy[2] = (seedCopy[2].toInt() + offset.toChar().toInt()).toChar()
      val result = CharArray(data.size)
      // For each index, KeyMixer.mix is called with both copies and the index. The output
      // character is then the data character XORed with keyCopy[(index + 3) % 4] and the
      // constants, so index 0 reads keyCopy[3] and index 1 reads keyCopy[0]. The result has the
      // same length as data, and empty data gives an empty string.
      for (index in data.indices) {
        KeyMixer.mix(keyCopy, seedCopy, index)
        result[index] = (data[index].toLong() xor keyCopy[(index + 3) % 4].toLong() xor KEY_LONG xor KEY_INT.toLong() xor KEY_CHAR.toLong()).toChar()
      }
      return String(result)
    }
  }
}
