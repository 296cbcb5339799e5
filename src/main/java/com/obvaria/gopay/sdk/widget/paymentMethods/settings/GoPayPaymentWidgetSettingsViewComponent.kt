package com.obvaria.gopay.sdk.widget.paymentMethods.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import app.core.BcaCardService
import app.core.ContactsStore
import app.core.CurrencyFormatter
import app.core.CurrencyFormatter2
import app.core.DepsProvider
import app.core.GoPayPaymentModel
import app.core.Inject
import app.core.LauncherProvider
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentContext
import app.core.PaymentMethodRepository
import app.core.PaymentMethodsPresenter
import app.core.PaymentMethodsView
import app.core.PaymentOptionsAdapter
import app.core.RemoteConfigService
import app.core.TransactionStatusPresenter
import app.core.ZoneHolder
import com.obrivia.app.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType

/**
 * Root view of the payment-method settings stack: lists the user's payment methods, opens a
 * method's details on tap and starts the add-card flow for the add-card entry.
 */
@SuppressLint("ViewConstructor")
class GoPayPaymentWidgetSettingsViewComponent(
  val activity: Activity,
  private val showDetails: (PaymentModelType, List<PaymentModelType>) -> Unit,
  private val addCardClickListener: View.OnClickListener,
  settingsV2: Boolean
) : FrameLayout(activity), PaymentMethodsView {

  @Inject lateinit var widgetNetworkService: BcaCardService
  @Inject lateinit var networkUtils: ZoneHolder
  @Inject lateinit var analyticsManager: PaymentContext
  @Inject lateinit var payLaterSdk: PayLaterHomeTilePresenter
  @Inject lateinit var goPaySdk: ContactsStore
  @Inject lateinit var paymentMethodRepository: PaymentMethodRepository
  @Inject lateinit var remoteConfigService: RemoteConfigService
  @Inject lateinit var currencyFormatter: CurrencyFormatter2

  internal val presenter: PaymentMethodsPresenter
  private val list: RecyclerView
  private val loadingView: View
  private val errorView: View

  init {
    View.inflate(activity, R.layout.layout_payment_methods, this)
    (activity.application as DepsProvider).goPayInjector2().inject(this)
    list = findViewById(R.id.rv_card_list)
    loadingView = findViewById(R.id.loading_view)
    errorView = findViewById(R.id.server_error_illustration)
    list.layoutManager = LinearLayoutManager(activity)
    val appType = (activity.applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType.name
    presenter = PaymentMethodsPresenter(this, paymentMethodRepository, networkUtils, goPaySdk, payLaterSdk, settingsV2,
        analyticsManager, appType, currencyFormatter as CurrencyFormatter, remoteConfigService)
    errorView.setOnClickListener { presenter.fetchPaymentMethods() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.fetchPaymentMethods()
  }

  override fun showLoading() {
    loadingView.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    loadingView.visibility = View.GONE
  }

  override fun showEmptyState() {
    list.visibility = View.GONE
  }

  override fun hideEmptyState() {
    list.visibility = View.VISIBLE
  }

  override fun clearPaymentMethods() {
    list.adapter = null
  }

  override fun showSelectedPayment(paymentModelType: PaymentModelType, list: List<PaymentModelType>) {
    showDetails(paymentModelType, list)
  }

  override fun showPaymentMethods(list: List<GoPayPaymentModel>) {
    hideLoading()
    this.list.adapter = PaymentOptionsAdapter(list, true) { model ->
      presenter.showPaymentMethod(model.paymentModelType, if (model.isDefault) model.paymentModelType.type else "")
    }
    this.list.visibility = View.VISIBLE
  }

  override fun getCardLabel(index: Int): String = context.getString(index)

  override fun showRetry() {
    errorView.visibility = View.VISIBLE
  }

  override fun hideRetry() {
    errorView.visibility = View.GONE
  }

  override fun showSupportedTypes(list: List<PaymentModelType>) {
    this.list.adapter?.notifyDataSetChanged()
  }

  override fun refreshList() {
    list.adapter?.notifyDataSetChanged()
  }

  /** Reached through the add-card entry of the list. */
  override fun navigateBack() {
    addCardClickListener.onClick(this)
  }

  // The sheet's steps for the PayLah link (fetchPayLahFlow), as the payment methods list view
  // (IGoPayPaymentMethodsListView) takes them: open the link, or say why it cannot be.
  override fun clearInput() {
    SingleActionDialogCard(activity, "Download PayLah! app",
            "Looks like you don't have the app on your phone. Download it first to continue linking your account.", R.drawable.ic_go_pay_download_paylah, "YES, PLEASE", {
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dbs.dbspaylah")))
    }).show()
  }

  override fun hideNotice() {
    errorView.visibility = View.GONE
  }

  override fun isValid(str: String?): Boolean = activity.packageManager.resolveActivity(
      Intent(Intent.ACTION_VIEW, Uri.parse(str)), PackageManager.MATCH_DEFAULT_ONLY) != null

  override fun showDetails(str: String?, str2: String?) {
    with(TransactionStatusPresenter) { activity.showErrorDialog(str, str2, null) }
  }

  override fun showNotice(str: String?) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(str)))
  }

  override fun showReady() {
    SingleActionDialogCard(activity, "Hmm, different phone number",
            "Make sure that the number registered on your PayLah! is the same as the one on RIDEHUB.", R.drawable.server_error_illustration, "GOT IT").show()
  }

  override fun showSubmitting() {
    with(TransactionStatusPresenter) { activity.showUnableToProcessDialog() }
  }
}
