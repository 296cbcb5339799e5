/*
 * Shows a top-up screen where the user picks one of four denomination buttons or types an amount,
 * then proceeds with a linked card. onCreateView runs the injector before onViewCreated reads the
 * injected fields, builds the presenter and wires every click and text callback. The presenter is
 * built with this fragment, and the BcaTopUpView callbacks it reaches through presenter.view land
 * back in this class. amounts and amountButtons are parallel lists matched by index. The proceed
 * button reports the amount to the host activity only once READ_PHONE_STATE is granted, and
 * otherwise goes through a dialog and the permission result handler.
 */
package com.obvaria.gopay.topup.bca

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton

import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.events.GPInfoPageShown
import com.obvaria.gopay.events.GPTopUpDenomination
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import app.core.AnalyticsCallback
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import com.google.gson.Gson

import app.core.AppUtils
import app.core.BcaTopUpView
import app.core.GoPayNavigation
import app.core.KycUploadProgressStore
import app.core.Inject
import app.core.SpannableTextUtils
import app.core.attachAmountWatcher
import app.core.TransactionStatusPresenter.Companion.getFormattedCardNumberToDisplay

import kotlinx.android.synthetic.main.fragment_new_bca_top_up.view.*

import org.greenrobot.eventbus.EventBus

class GoPayBcaTopUpFragment : GojekFragmentBase(), BcaTopUpView {

  /**
   * Filled by the inject call in onCreateView, so they are not ready before that callback.
   */
  @Inject lateinit var eventBus: EventBus
  @Inject lateinit var preferences: KycUploadProgressStore
  /**
   * Handed to the presenter; onViewCreated reads the denomination JSON through
   * presenter.remoteConfigService.remoteConfigService.
   */
  @Inject lateinit var remoteConfigService: GoPayNavigation

  /**
   * Set just before the amount callback rewrites the field's text, so a callback that runs during
   * that rewrite skips the leading-zero strip. It is reset to false at the end of every callback.
   */
  private var suppressTextChange = false

  /**
   * Read from the arguments in onAttach and again in onViewCreated, then handed to
   * presenter.setCardDetails.
   */
  var cardDetails: BcaCardDetails? = null

  /**
   * The host activity cast in onAttach, which throws ClassCastException if the activity does not
   * implement AnalyticsCallback.
   */
  private lateinit var listener: AnalyticsCallback

  /*
   *   Permissions for retrieving phone info i.e. imei number
   */
  private val phoneStatePermissionRequestCode = 2880

  /**
   * Index i holds the amount shown on amountButtons[i]. Both lists are emptied and refilled on
   * every onViewCreated.
   */
  private val amounts = ArrayList<Int>()

  /*
   *   Denomination buttons, in the same order as amounts
   */
  private val amountButtons = ArrayList<RadioButton>()
  /**
   * Created in onViewCreated, so onResume and every click handler expect the view to exist
   * already.
   */
  lateinit var presenter: GoPayBcaTopUpFragmentPresenter
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
    return inflater.inflate(R.layout.fragment_new_bca_top_up, container, false)
  }

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    if (arguments != null) {
      cardDetails = arguments!!.getParcelable(BCA_CARD_DETAILS)
    }
    listener = activity as AnalyticsCallback
  }

  override fun onResume() {
    super.onResume()
    // Without a card the screen calls presenter.view.onBackPressed, which asks the host to
    // loadCards. Execution still continues into the keyboard hiding below.
    if (presenter.cardDetails == null) presenter.view.onBackPressed()
    if (activity is GoPayBaseActivity) {
      val activity = activity as GoPayBaseActivity
      val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(
        activity.window.decorView
          .windowToken, 0
      )
    }
  }

  /**
   * Reports the entered amount and whether it came from a denomination button.
   */
  override fun clearSelection() = listener.onEvent(
    presenter.amount,
    if (amountButtons.any { it.isChecked }) "Denomination Option" else "Manual"
  )

  override fun showSuccess() = listener.onScreen("Instant Top Up")

  override fun onBackPressed() = listener.loadCards()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter = GoPayBcaTopUpFragmentPresenter(
      this,
      remoteConfigService
    )
    // Clearing first keeps the lists at four entries when the fragment instance gets a new view.
    amounts.clear()
    amountButtons.clear()
    // An empty config string gives null. Anything else is parsed by Gson, which throws on
    // malformed JSON.
    val denominationConfig =
      with(
        presenter.remoteConfigService.remoteConfigService
          .getString("feature_pay_topup_denominations", "")
      ) {
        if (isNotEmpty()) {
          Gson().fromJson(this, GoPayBcaTopUpFragmentPresenter.TopUpDenominationConfigResponse::class.java)
        } else null
      }
    // The config list is used only when it has exactly four entries. For example, a list of three
    // values falls back to 20000, 50000, 100000 and 200000.
    val denominations =
      denominationConfig?.denominations
        ?.takeIf { it.isNotEmpty() && it.size == 4 } ?: arrayListOf(20000, 50000, 100000, 200000)
    amounts.addAll(denominations)
    // The order added here must match the amounts order, because labels, click positions and
    // selectCard all pair them by index.
    amountButtons.add(view!!.txt_top_up_amount_20k)
    amountButtons.add(view!!.txt_top_up_amount_50k)
    amountButtons.add(view!!.txt_top_up_amount_100k)
    amountButtons.add(view!!.txt_top_up_amount_200k)
    amountButtons.forEachIndexed { index, radioButton ->
      radioButton.text = GoPayUtils.formatRupiah(amounts[index].toString())
      radioButton.setOnClickListener(DenominationClickListener(this, index))
    }
    cardDetails = arguments!!.getParcelable(BCA_CARD_DETAILS)
    view!!.layout_add_card
      .setOnClickListener { presenter.view.showSuccess() }
    // Inside with(presenter), cardDetails is the presenter's card. With a card the click asks the
    // host for payment methods through hideLoader, and without one it reports the screen through
    // hideProgress.
    view!!.layout_card_details
      .setOnClickListener {
        with(presenter) {
          if (cardDetails != null) {
            this.view.hideLoader()
          } else this.view.hideProgress()
        }
      }
    // Proceeding needs the phone state permission. When it is granted the amount and its source
    // are reported, and otherwise the permission dialog opens.
    view!!.txt_proceed_top_up.setOnClickListener {
      with(presenter) {
        if (this.view.isCardSelected()) {
          this.view.clearSelection()
        } else this.view.showError()
      }
    }
    val amountInputView = view!!.input_top_amount
    amountInputView.attachAmountWatcher({ amount ->
      presenter.setAmount(amount)
      // Strips leading zeros by rewriting the field. For example, "007" becomes "7", and "0"
      // becomes an empty field.
      if (!suppressTextChange && amount.startsWith("0", true)) {
        suppressTextChange = true
        view!!.input_top_amount
          .setText(amount.trimStart('0'))
      }
      suppressTextChange = false
      // An empty amount hides the clear button, and any other amount shows it through showCards.
      with(amount) {
        if (isEmpty()) {
          view!!.button_clear_amount.visibility = View.GONE
        } else showCards()
      }
    }, true)

    presenter.setCardDetails(cardDetails)
    view!!.txt_refetch_card_details
      .setOnClickListener { listener.loadCards() }
    // The span runs from the end of the description to the end of the combined text, so only the
    // leading space plus the help text opens the dialog.
    val learnMore = " ${resources.getString(R.string.topup_goto_help)}"
    val description =
      "${resources.getString(R.string.go_pay_dd_top_up_description)}$learnMore"
    val textView = view!!.txt_top_up_description
    SpannableTextUtils.createSpannableClick(
      textView, description,
      resources.getString(R.string.go_pay_dd_top_up_description).length, description.length
    ) { showGoPayIsSecure() }

    // With text present, gaining focus shows the clear button and losing focus hides it. With no
    // text the button stays hidden.
    view!!.input_top_amount
      .setOnFocusChangeListener { _, hasFocus ->
        with(view!!.input_top_amount.text) {
          if (isEmpty()) {
            view!!.button_clear_amount.visibility = View.GONE
          } else {
            with(presenter) {
              if (hasFocus) this.view.showCards()
              else this.view.showLoader()
            }
          }
        }
      }
    view!!.button_clear_amount.setOnClickListener {
      view!!.input_top_amount.setText("")
      view!!.rg_top_up_amounts.clearCheck()
    }
  }

  /**
   * Checks only the button whose amount equals id. With the default amounts, 50000 checks the
   * second button, and an id that matches no amount leaves all buttons unchecked.
   */
  override fun selectCard(id: Long) {
    view!!.rg_top_up_amounts.clearCheck()
    amountButtons.forEachIndexed { index, radioButton ->
      radioButton.isChecked = amounts[index].toLong() == id
    }
  }

  override fun showCards() {
    with(view!!.button_clear_amount) {
      if (visibility != View.VISIBLE) {
        button_clear_amount.visibility = View.VISIBLE
      }
    }
  }

  override fun showLoader() {
    view!!.button_clear_amount.visibility = View.GONE
  }

  /**
   * Shows only the add-card layout and hides the card, progress and failure views. addCard below
   * does the reverse and also fills in the card's name and formatted number.
   */
  override fun showEmptyState() {
    view!!.layout_add_card.visibility = View.VISIBLE
    view!!.layout_card_details.visibility = View.GONE
    view!!.progress_fetching_card_details.visibility =
      View.GONE
    view!!.layout_failed_to_fetch_card_details
      .visibility =
      View.GONE
  }

  override fun addCard(bcaCardDetails: BcaCardDetails) {
    view!!.layout_card_details.visibility = View.VISIBLE
    view!!.layout_add_card.visibility = View.GONE
    view!!.progress_fetching_card_details.visibility = View.GONE
    view!!.layout_failed_to_fetch_card_details.visibility = View.GONE
    view!!.txt_bca_card_name.text = bcaCardDetails.cardName
    view!!.txt_bca_card_number.text = bcaCardDetails.getFormattedCardNumberToDisplay()
  }

  override fun hideProgress() = listener.onScreen("Instant Top Up")

  override fun hideLoader() = listener.showPaymentMethods()

  /**
   * Posts the analytics event before showing the dialog, whose button action does nothing beyond
   * closing it.
   */
  private fun showGoPayIsSecure() {
    eventBus.post(GPInfoPageShown("Learn More"))
    SingleActionDialogCard(
      activity!!,
      resources.getString(R.string.go_pay_dd_safe_and_secure),
      resources.getString(R.string.go_pay_dd_safe_and_secure_details),
      R.drawable.ic_danger,
      resources.getString(R.string.go_pay_got_it),
      {}
    ).show()
  }

  /**
   * Enables the proceed button; resetForm disables it again.
   */
  override fun showProgress() {
    view!!.txt_proceed_top_up.isEnabled = true
    view!!.txt_proceed_top_up.isClickable = true
  }

  override fun resetForm() {
    view!!.txt_proceed_top_up.isEnabled = false
    view!!.txt_proceed_top_up.isClickable = false
  }

  /**
   * Check if client has access to phone state permission.
   */
  override fun isCardSelected() =
    AppUtils.getPermissionState(
      activity!!,
      Manifest.permission.READ_PHONE_STATE
    ) ==
      PackageManager.PERMISSION_GRANTED

  /**
   * The dialog's single action calls requestPhoneStatePermission.
   */
  override fun showError() {
    SingleActionDialogCard(
      activity!!,
      getString(R.string.go_pay_bca_permission_dialog_title),
      getString(R.string.go_pay_bca_permission_dialog_description),
      R.drawable.ic_shield,
      getString(R.string.go_pay_bca_permission_dialog_positive_text),
      ::requestPhoneStatePermission
    ).show()
  }

  /*
   *   Requests the phone state permission, used for the device IMEI
   */
  private fun requestPhoneStatePermission() =
    this.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), phoneStatePermissionRequestCode)

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Each returned permission is handled on its own. A granted phone state permission reports the
    // amount as clearSelection does, and any other entry opens this app's settings page on API 23
    // and above. An empty permissions array does nothing.
    permissions.forEachIndexed { index, permission ->
      if (permission == Manifest.permission.READ_PHONE_STATE && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
        clearSelection()
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          val uri = Uri.parse("package:" + activity!!.packageName)
          intent.data = uri
          startActivity(intent)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Holds the fragment and a button index, which it uses to index amounts.
   */
  private class DenominationClickListener internal constructor(
    private val fragment: GoPayBcaTopUpFragment,
    private val position: Int
  ) : View.OnClickListener {
    /**
     * Writing the amount into the field runs the amount callback, which updates the presenter. The
     * denomination event is posted afterwards.
     */
    override fun onClick(v: View) {
      fragment.view!!.input_top_amount
        .setText(fragment.amounts[position].toString())
      fragment.eventBus.post(GPTopUpDenomination(fragment.amounts[position]))
    }
  }

  companion object {
    /**
     * Shared key for writing the card in newInstance and reading it back from the arguments.
     */
    const val BCA_CARD_DETAILS = "card_details"

    /** The card, when given, is read back in onCreate under BCA_CARD_DETAILS. */
    @JvmStatic
    fun newInstance(cardDetails: BcaCardDetails?) = GoPayBcaTopUpFragment().apply {
      // The arguments bundle is always set here, even when cardDetails is null, so the arguments!!
      // read in onViewCreated does not throw for fragments built this way.
      arguments = Bundle().apply { putParcelable(BCA_CARD_DETAILS, cardDetails) }
    }
  }
}
