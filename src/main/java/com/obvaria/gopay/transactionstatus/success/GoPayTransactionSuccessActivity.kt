/*
 * Shows the payment-success screen: it plays a success animation, then builds the detail list and
 * reports what it showed and what the user did to analytics. onCreate must run in its set order.
 * It reads the required intent extras, creates the shared row model and its adapter, then builds
 * the presenter and drives it through presenter.view, starting the animation through onSkip. When
 * the animation ends and there is no merchant callback URL, the listener appends rows to
 * transactionStatusDataModel.paymentModels one section at a time and collects each section's label
 * in presenter.message. Each way out through onBackPressed sends a feedback event with the rating,
 * the rating feedback, the elapsed time and the note.
 */
package com.obvaria.gopay.transactionstatus.success


import afu.org.checkerframework.checker.regex.RegexUtil
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.obvaria.app.kilatrewrite.R as KilatR
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.gopay.common.base.GoPayBaseActivity
import com.obvaria.gopay.common.customviews.notes.CustomNotesActivity
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataModel
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.CashBackDetailsDataItem
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem
import com.obvaria.gopay.transactionstatus.events.GoPayMerchantTransferSuccessful
import com.obvaria.gopay.transactionstatus.events.GoPayTransactionSuccessFeedbackSubmitted
import com.obrivia.app.R
import app.core.AlternateTransactionHeader
import app.core.AnalyticsSubscriber
import app.core.CallbackRedirectView
import app.core.FingerprintAvailability
import app.core.KycUploadProgressStore
import app.core.ContactsStore
import app.core.Inject
import app.core.PaymentWidgetUtils
import app.core.RemoteConfigService
import app.core.PaymentState
import app.core.HelpIntents
import app.core.ScrollVisibilityListener
import app.core.TransactionEventListener
import app.core.TransactionHeaderPresenter
import app.core.TransactionStatusAdapter
import app.core.TransactionStatusPresenter
import app.core.PaymentDetailsRow
import app.core.TextListRow
import app.core.DividerRow
import app.core.SizeRow
import app.core.LoadingRow
import app.core.PlaybackController
import app.core.Logger
import app.core.StringUtils
import kotlinx.android.synthetic.main.activity_go_pay_transaction_status_success.*

class GoPayTransactionSuccessActivity : GoPayBaseActivity(),
  TransactionEventListener,
  PlaybackController,
  TransactionStatusAdapter.TransactionStatusListener,
  CallbackRedirectView.RedirectListener {

  // Receives two events: the merchant transfer event when the animation ends, and the feedback
  // event on each onBackPressed.
  @Inject
  lateinit var analyticsSubscriber: AnalyticsSubscriber

  // Given to the presenter. It also supplies the balance for the low-balance check and opens the
  // PIN screen in setTitle.
  @Inject
  lateinit var goPaySdk: ContactsStore

  // Holds the preference under fingerprintDeniedStatus. isPlaying reads it and
  // dismissFingerprintPrompt sets it to true.
  @Inject
  lateinit var goPayPreferences: KycUploadProgressStore

  // Supplies the two fingerprint checks that isPlaying combines.
  @Inject
  lateinit var goPayUserAuthenticationUtils: FingerprintAvailability

  // Supplies the feature flags, the low-balance threshold and the redirect timeout. It must be
  // injected before onCreate, because the presenter's config is built from it there.
  @Inject
  lateinit var remoteConfigService: RemoteConfigService

  // Stays 0 until the user rates. onRatingChanged truncates the value, so 4.5 stars is sent as 4.
  private var rating: Int = 0

  // Stays "---" until the section is first toggled, and then holds "Good" or "Bad".
  private var ratingFeedback: String = "---"

  private lateinit var adapter: TransactionStatusAdapter

  // Null when the launching intent has no "go_pay_pin" extra.
  private var goPayPin: String? = null

  private lateinit var transactionDetails: TransactionStatusDataItem

  // The row list the adapter draws. Rows are only appended here, each followed by
  // notifyDataSetChanged. The same model also holds the header data (state) and the trimmed note
  // (paymentType).
  private lateinit var transactionStatusDataModel: PaymentWidgetUtils

  private lateinit var paymentDetails: PaymentDetailsDataModel

  private lateinit var paymentDetailsItems: ArrayList<PaymentDetailsItemDataModel>

  private lateinit var presenter: TransactionStatusPresenter

  // Assigned only by initScrollListener, inside the delayed callback that onPlaying posts.
  lateinit var recyclerViewScrollListener: ScrollVisibilityListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    application
    setContentView(R.layout.activity_go_pay_transaction_status_success)
    val toolbar = findViewById<Toolbar>(R.id.tool_bar)
    // With a toolbar, it becomes the action bar with no home or up affordance and an empty title.
    if (toolbar != null) {
      setSupportActionBar(toolbar)
      val actionBar = supportActionBar
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.title = ""
      }
    } else {
      findViewById<AppBarLayout>(R.id.layout_app_bar).animate()
        .translationY(findViewById<Toolbar>(R.id.tool_bar).height.toFloat())
    }
    goPayPin = intent.getStringExtra("go_pay_pin")
    // These three extras are required. When one is missing, getParcelableExtra returns null and
    // the cast to a non-null type throws, so onCreate fails.
    transactionDetails =
      intent.getParcelableExtra("transactionDetails") as TransactionStatusDataItem
    paymentDetails =
      intent.getParcelableExtra("paymentDetails") as PaymentDetailsDataModel
    paymentDetailsItems =
      intent.getParcelableArrayListExtra<PaymentDetailsItemDataModel>("paymentDetailsItems") as ArrayList<PaymentDetailsItemDataModel>
    // Set transaction Status RecyclerView
    rv_transaction_details.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    rv_transaction_details.layoutManager!!.isAutoMeasureEnabled = false

    // The model and adapter are built before the presenter, because the presenter's view calls
    // below end up appending rows to them.
    transactionStatusDataModel = PaymentWidgetUtils()
    adapter = TransactionStatusAdapter(
      this,
      transactionStatusDataModel,
      this
    )
    rv_transaction_details.adapter = adapter
    rv_transaction_details.setHasFixedSize(true)
    rv_transaction_details.isNestedScrollingEnabled = true
    presenter = TransactionStatusPresenter(
      this,
      transactionDetails,
      goPayPin,
      goPaySdk,
      // The presenter's config holder: the remote config provider and the low-balance threshold.
      PaymentState().apply { paymentMethod = remoteConfigService.firebaseConfig },
      analyticsSubscriber
    )
    // The header is set up first. onSkip then starts the animation, and the list rows are only
    // added when it ends.
    presenter.view.showTransactionHeader()
    presenter.view.onSkip()
    // The redirect countdown starts only when the presenter reports a merchant callback URL and
    // logoUri is non-null. The countdown target is logoUri.
    if (presenter.hasMerchantCallbackUrl() && presenter.transactionDetails.logoUri != null) {
      presenter.view.setSource(presenter.transactionDetails.logoUri)
    }
    // The description line is shown only when a subtitle exists; otherwise prepare hides it.
    if (presenter.transactionDetails.subtitle != null) {
      presenter.view.setAuthor(presenter.transactionDetails.subtitle)
    } else {
      presenter.view.prepare()
    }
    img_close.setOnClickListener { presenter.redirectToMerchant() }

    // In this class, openHelp starts the help screen and pause then leaves with RESULT_OK, so this
    // screen closes behind the help screen.
    img_help.setOnClickListener {
      presenter.view.openHelp()
      presenter.view.pause()
    }

    txt_receiver_name_details.text = transactionDetails.receiverName

  }

  // Shows transactionDetails.subtitle, not the argument. The only caller here passes that same
  // value.
  override fun setAuthor(description: String) {
    txt_receiver_name_descritpion.text = transactionDetails.subtitle
    txt_receiver_name_descritpion.visibility = View.VISIBLE
  }

  // GONE rather than INVISIBLE, so the empty line takes no space.
  override fun prepare() {
    txt_receiver_name_descritpion.text = ""
    txt_receiver_name_descritpion.visibility = View.GONE
  }


  // statusType 1 builds TransactionHeaderPresenter and 2 builds the alternate header presenter;
  // any other value builds none. The built presenters are not kept, only their constructors run,
  // and each gets this activity as its listener.
  override fun showTransactionHeader() {
    val builder = TransactionHeaderPresenter.TransactionHeaderArgs(this, this, transactionDetails)
    when (builder.dataItem.statusType) {
      1 -> TransactionHeaderPresenter(builder.context, builder.dataItem, builder.headerViewDetailsListener)
      2 -> AlternateTransactionHeader.Presenter(builder.context, builder.headerViewDetailsListener, builder.dataItem)
    }
  }

  // Adds the payment-details row. The 100 ms delay gives the list time to lay out row 0 before it
  // is measured. If that measurement throws, the exception is swallowed and the listener is
  // assigned but never added to the list.
  override fun onPlaying() {

    transactionStatusDataModel.paymentModels.add(
      PaymentDetailsRow(
        paymentDetails,
        paymentDetailsItems
      )
    )

    adapter.notifyDataSetChanged()
    val activity = this
    val handler = Handler()


    handler.postDelayed({
      try {
        initScrollListener(activity)
        val percent = getScrollPercentage(activity)
        recyclerViewScrollListener.percentThreshold = percent
        rv_transaction_details.addOnScrollListener(activity.recyclerViewScrollListener)
      } catch (e: NullPointerException) {
      }
    }, 100)

  }

  override fun onBackClicked() = onBackPressed()

  // Playback members this screen has no use for.
  override fun mute() {}

  override fun reset() {}

  override fun resume() {}

  override fun seekToStart() {}

  override fun start() {}

  override fun stop() {}

  // Appends the header-type row used as the low-balance reminder. Each call appends another one.
  override fun onChangeSourceClicked() {

    transactionStatusDataModel.paymentModels.add(TransactionHeaderPresenter.TransactionHeaderViewType())
    adapter.notifyDataSetChanged()

  }

  // On a data-source error the presenter redirects to the merchant.
  override fun onDataSourceError() {

    presenter.redirectToMerchant()
  }

  // Same action as the help icon.
  override fun onShareClicked() {
    presenter.view.openHelp()
    presenter.view.pause()
  }

  // Leaves with RESULT_OK. Because it goes through onBackPressed, the feedback event is sent.
  override fun pause() {
    setResult(Activity.RESULT_OK)
    onBackPressed()
  }

  // True only when the user has not denied the fingerprint prompt (a missing preference counts as
  // not denied), a fingerprint is enrolled, and fingerprint login is not yet enabled.
  override fun isPlaying(): Boolean {
    return !goPayPreferences.preferences.getBoolean(
        goPayPreferences.fingerprintDeniedStatus,
        false
      )
      && goPayUserAuthenticationUtils.hasFingerprintEnrolled(applicationContext)
      && !goPayUserAuthenticationUtils.isFingerprintLoginEnabled(applicationContext)
  }

  // On "Enable Now", the PIN screen opens only if presenter.optionalValue is non-null. "Don't Ask
  // again" stores the denial and leaves. Dismissing the dialog calls finish() directly, so no
  // result is set and no feedback event is sent.
  override fun release() {
    PositiveNegativeDialogCard(
      this,
      getString(
        KilatR.string.go_pay_pin_enable_touch_id,
        "Fingerprint ID"
      ),
      getString(
        KilatR.string.go_pay_pin_enable_touch_id_now_or_later_from_settings_screen,
        "Fingerprint ID"
      ),
      KilatR.drawable.ic_go_pay_enable_touchid,
      "Enable Now",
      {
        val optionalValue = presenter.optionalValue
        if (optionalValue != null) {
          presenter.view.setTitle(optionalValue)
        }
      },
      "Don't Ask again",
      { dismissFingerprintPrompt(this) }
    ).apply {
      userDismissListener = {
        finish()
      }
      show()
    }
  }

  // Passes the value on as the PIN, with the label "Payment success" as the source.
  override fun setTitle(userPin: String) {
    goPaySdk.openPinFromSource(
      this,
      userPin,
      "Payment success"
    )
  }

  // Picks and plays the animation. When it ends, the list is built only for payments without a
  // merchant callback URL; with one, the redirect countdown from setSource leads off this screen
  // instead.
  override fun onSkip() {
    animationView.setAnimation(
      getAnimation(
        cashBackDetails = presenter.transactionDetails.cashBackDetails,
        hasMerchantCallbackUrl = presenter.hasMerchantCallbackUrl()
      )
    )
    animationView.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator?) {
      }

      override fun onAnimationEnd(animation: Animator?) {
        presenter.run {
          if (!hasMerchantCallbackUrl()) {
            view.hideAnimation()
            // Each section label is appended to presenter.message followed by the separator, in
            // the order the sections are shown.
            message += "Payment Details" + separator
            view.onPlaying()
            // A null balance counts as 0. Example: balance 50000, an amount that parses to 45000
            // and a threshold of 10000 give 5000 <= 10000, so the reminder row is added.
            if ((
                goPaySdk.getBalance()?.toLong() ?: 0L
                ) - StringUtils.parseDigitsToLong(transactionDetails.transactionAmount) <=
              remoteConfigService.paymentMethod.provider.getLong(
                "feature_low_balance_threshold_value",
                remoteConfigService.timestamp
              )
            ) {
              view.onChangeSourceClicked()
              message += "Low Balance Reminder" + separator
            }
            if (remoteConfigService.paymentMethod.provider.getBoolean(
                "feature_time_taken_pay_transaction",
                false
              )
            ) {
              view.onComplete()
              message += "Time to Transact" + separator
            }
            // Each row is added together with the label of the section it belongs to.
            view.onBuffering()
            message += "Rate Payment" + separator
            view.skipNext()
            message += "Rate Merchant" + separator
            if (remoteConfigService.paymentMethod.provider.getBoolean(
                "feature_pay_success_screen_mission",
                false
              )
            ) {
              view.clearQueue()
              message += "Missions" + separator
            }
            // Only a label is added here, and only when some payment item is highlighted.
            if (view.hasError()) {
              message += "Copy Order ID" + separator
            }
            // The transfer is reported as "Online" when isSuccessful is set. The elapsed time is
            // in whole seconds since the transaction timestamp, so 125,400 ms gives 125.
            analyticsSubscriber.onMerchantTransferSuccess(
              GoPayMerchantTransferSuccessful(
                transactionDetails.transactionId,
                transactionDetails.source,
                if (transactionDetails.isSuccessful) "Online" else "Offline",
                transactionDetails.receiverName,
                transactionDetails.transactionAmount,
                message,
                ((System.currentTimeMillis() - transactionDetails.timestamp) / 1000L).toInt()
              )
            )
          }
        }

      }

      override fun onAnimationCancel(animation: Animator?) {
      }

      override fun onAnimationStart(animation: Animator?) {
      }
    })
    animationView.playAnimation()
  }

  // Takes the promo variant when cash back exists with either value above 0, and the merchant
  // variant when there is a callback URL. Example: firstValue 0, secondValue 500, with a URL gives
  // the promo-for-merchant file.
  private fun getAnimation(cashBackDetails: CashBackDetailsDataItem?, hasMerchantCallbackUrl: Boolean): String =
    if (cashBackDetails != null &&
      (cashBackDetails.firstValue > 0L || cashBackDetails.secondValue > 0L)
    ) {
      if (hasMerchantCallbackUrl) "TransactionStatusSuccessWithPromoForMerchant.json" else "TransactionStatusSuccessWithPromo.json"
    } else {
      if (hasMerchantCallbackUrl) "TransactionStatusSuccessWithNoPromoForMerchant.json" else "TransactionStatusSuccessWithNoPromo.json"
    }


  // A resource id wins over a Uri. With neither, or with no image at all, a single-letter avatar
  // is drawn from the receiver name. The header data is then stored in the model's state.
  override fun onEvent(transactionHeaderDetails: TransactionHeaderPresenter.TransactionHeaderData) {

    val receiverName = transactionHeaderDetails.descriptionTextReceiverName
    val receiversImage = transactionHeaderDetails.receiverImage
    with(receiversImage) {
      when {
        this != null -> {
          when {
            imageResId != null -> {
              img_receiver.setImageResource(imageResId)
            }
            imageUri != null -> {
              img_receiver.setImageURI(imageUri)
            }
            else -> {
              img_receiver.useSingleLetter = true
              img_receiver.paintColor = RegexUtil.avatarColor(this@GoPayTransactionSuccessActivity, receiverName)
              img_receiver.setImageResource(RegexUtil.avatarImage(this@GoPayTransactionSuccessActivity, receiverName))
            }
          }
        }
        else -> {
          img_receiver.useSingleLetter = true
          img_receiver.paintColor = RegexUtil.avatarColor(this@GoPayTransactionSuccessActivity, receiverName)
          img_receiver.setImageResource(RegexUtil.avatarImage(this@GoPayTransactionSuccessActivity, receiverName))
        }
      }
    }

    transactionStatusDataModel.apply {
      state = transactionHeaderDetails
    }
    adapter.notifyDataSetChanged()
  }

  override fun skipNext() {

    transactionStatusDataModel.paymentModels.add(DividerRow())
    adapter.notifyDataSetChanged()
  }

  override fun onBuffering() {

    transactionStatusDataModel.paymentModels.add(LoadingRow())
    adapter.notifyDataSetChanged()
  }

  // Shows the time since the transaction timestamp as minutes and remaining seconds. For example,
  // 125 s gives 2 and 5.
  override fun onComplete() {

    transactionStatusDataModel.apply {
      paymentModels.add(
        SizeRow(
          ((System.currentTimeMillis() - transactionDetails.timestamp) / 1000L / 60L).toInt(),
          ((System.currentTimeMillis() - transactionDetails.timestamp) / 1000L % 60L).toInt()
        )
      )
    }
    adapter.notifyDataSetChanged()
  }

  // Appends the missions row, built from the description lines and the source.
  override fun clearQueue() {

    transactionStatusDataModel.apply {
      paymentModels.add(
        TextListRow(
          transactionDetails.descriptionLines,
          transactionDetails.source
        )
      )
    }
    adapter.notifyDataSetChanged()
  }

  // Opens the top-up screen through an implicit action and reports the reminder section.
  override fun onActionButtonClicked() {

    startActivity(Intent("gojek.gopay.intent.view_top_up"))
    presenter.reportSectionClicked("Low Balance Reminder")
  }

  // Keeps only the whole part of the rating.
  override fun onRatingChanged(rating: Float) {
    this.rating = rating.toInt()
    presenter.reportSectionClicked("Rate Merchant")
  }

  // "Good" when expanded, "Bad" when collapsed.
  override fun onSectionToggled(isExpanded: Boolean) {
    ratingFeedback = if (isExpanded) "Good" else "Bad"
    presenter.reportSectionClicked("Rate Payment")
  }

  // Both redirect outcomes open logoUri and then leave the screen.
  override fun onRedirect() {
    presenter.view.setThumbnail(presenter.transactionDetails.logoUri)
  }

  override fun onExit() {
    presenter.view.setThumbnail(presenter.transactionDetails.logoUri)
  }

  // Returns at the first highlighted item. An empty list gives false.
  override fun hasError(): Boolean {

    paymentDetailsItems.forEach { item ->
      if (item.highlighted) {
        return true
      }
    }
    return false
  }

  // Only recomputes the threshold of the existing listener, again after 100 ms so the changed
  // layout can be measured. The listener is not added again.
  override fun onRetryClicked() {

    val activity = this
    val handler = Handler()
    handler.postDelayed({
      try {
        val percent = getScrollPercentage(activity)
        recyclerViewScrollListener.percentThreshold = percent
      } catch (e: NullPointerException) {
      }
    }, 100)
    presenter.reportSectionClicked("Payment Details")

  }

  override fun onSeeAllClicked() {
    presenter.reportSectionClicked("Share Clicked")
  }

  override fun onPaymentSpeedClicked() {
    presenter.reportSectionClicked("Time to Transact")
  }

  override fun onHelpClicked() {
    presenter.reportSectionClicked("Order ID Copied")
  }

  // The result comes back to onActivityResult under request code 1005.
  override fun onReceiptClicked() {

    val intent = Intent(
      this,
      CustomNotesActivity::class.java
    )
    intent.putExtra("custom_note_title", "Any suggestions for us?")
    intent.putExtra("custom_note_hint", "How was your payment experience?")
    intent.putExtra("should_close_custom_note_on_delete", false)
    startActivityForResult(
      intent,
      1005
    )
  }

  // This and onRefresh both report "Missions" and leave with RESULT_OK.
  override fun onJourneyLoaded() {
    presenter.reportSectionClicked("Missions")
    setResult(Activity.RESULT_OK)
    onBackPressed()
  }

  override fun onRefresh() {
    presenter.reportSectionClicked("Missions")
    setResult(Activity.RESULT_OK)
    onBackPressed()
  }

  override fun hideAnimation() {
    animationView.visibility = View.GONE
  }

  override fun openHelp() {
    startActivity(HelpIntents.Companion.createHelpIntent(this, "Service:" + "GO-PAY", false, "GO-PAY"))
  }

  // Any failure to start the viewer is logged. The screen then leaves with RESULT_OK whether the
  // viewer started or not.
  override fun setThumbnail(data: Uri?) {

    try {
      val uri = Intent().apply {
        action = Intent.ACTION_VIEW
        setData(data)
        addFlags(0)
      }
      startActivity(uri)
    } catch (e: Exception) {
      Logger.log("GOJEK_APP", e)
    }
    setResult(Activity.RESULT_OK)
    onBackPressed()
  }

  // The countdown runs for the remote-config number of seconds, 5 by default. This activity is its
  // listener, so onRedirect or onExit follows.
  override fun setSource(merchantCallbackUrl: Uri) {
    merchant_redirection_view.visibility = View.VISIBLE
    val callbackView = merchant_redirection_view
    val description = transactionDetails.receiverName
    val totalSeconds = remoteConfigService.firebaseConfig.provider.getInt(
      "feature_pay_merchant_redirect_timeout",
      5
    )
    val redirectListener = this
    callbackView.startCountdown(description, totalSeconds, merchantCallbackUrl, redirectListener)
  }

  public override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // For 1005, only an OK result with a note is used: "  great  " is stored as "great" and later
    // sent in the feedback event. A cancelled note changes nothing. Any other request code closes
    // the screen.
    when (requestCode) {
      1005 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val customNote = data.getStringExtra("custom_note")
          if (customNote != null) {
            transactionStatusDataModel.paymentType = customNote.trim()
            adapter.notifyDataSetChanged()
          }
        }
      }
      else -> {
        setResult(Activity.RESULT_OK)
        onBackPressed()
      }
    }
  }

  // super runs first and then the event is sent. The time is in whole seconds since
  // presenter.createdAt.
  override fun onBackPressed() {
    super.onBackPressed()
    analyticsSubscriber.onTransactionSuccessFeedbackSubmitted(
      GoPayTransactionSuccessFeedbackSubmitted(
        transactionDetails.receiverName,
        transactionDetails.transactionId,
        transactionDetails.footerText,
        rating,
        ratingFeedback,
        ((System.currentTimeMillis() - presenter.createdAt) / 1000L).toInt(),
        transactionStatusDataModel.paymentType
      )
    )
  }


  companion object {
    /**
     * This throws NullPointerException when position 0 has no view yet, so both delayed callers
     * run after 100 ms. Both callers catch the exception.
     */
    private fun getScrollPercentage(activity: GoPayTransactionSuccessActivity): Int {
      // rect is the list's visible area on screen, and rect1 is the visible area of the view at
      // position 0.
      val rect = Rect()
      activity.findViewById<RecyclerView>(R.id.rv_transaction_details)
        .getGlobalVisibleRect(rect)
      val rect1 = Rect()
      activity.findViewById<RecyclerView>(R.id.rv_transaction_details)
        .layoutManager!!.findViewByPosition(0)!!.getGlobalVisibleRect(rect1)

      val scrollPercentage: Int
      // The first case measures row 0 from its top down to the list's bottom; the other measures
      // from the list's top down to row 0's bottom. Example: list from 200 to 1800, row 0 from 300
      // to 2000 with height 1700, gives 1500 * 100 / 1700 = 88.
      if (rect1.bottom >= rect.bottom) {
        scrollPercentage =
          (rect.bottom - rect1.top) * 100 / activity.findViewById<RecyclerView>(R.id.rv_transaction_details)
              .layoutManager!!.findViewByPosition(0)!!.height // Bottom view. Calculate upper part.

      } else {
        scrollPercentage =
          (rect1.bottom - rect.top) * 100 / activity.findViewById<RecyclerView>(R.id.rv_transaction_details)
              .layoutManager!!.findViewByPosition(0)!!.height
      }

      // Values above 100 fall back to 20. Otherwise 3 percent is taken off with integer math, so
      // 88 becomes 88 - 2 = 86 and 100 becomes 97.
      return if (scrollPercentage > 100) 20 else scrollPercentage - (3 * scrollPercentage / 100)

    }

    private fun initScrollListener(activity: GoPayTransactionSuccessActivity) {
      val metrics = activity.resources.displayMetrics
      // The threshold is 150 dp converted to pixels with the display density. Example: 420 dpi
      // gives 420 * 150 / 160 = 393.
      val yAxis = metrics.densityDpi * 150 / DisplayMetrics.DENSITY_DEFAULT
      // percentThreshold starts at 2, and onPlaying's callback overwrites it right after this
      // returns.
      activity.recyclerViewScrollListener = object : ScrollVisibilityListener(yAxis) {
        init {
          percentThreshold = 2
        }

        // Makes the app bar visible again if it was hidden, then slides it back to its resting
        // position.
        override fun onShow() {
          if (activity.findViewById<AppBarLayout>(R.id.layout_app_bar).visibility != View.VISIBLE) {
            activity.findViewById<AppBarLayout>(R.id.layout_app_bar).visibility = View.VISIBLE
          }
          activity.findViewById<AppBarLayout>(R.id.layout_app_bar).animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(2f))
        }

        // Slides the app bar up by the toolbar's height.
        override fun onHide() {
          activity.findViewById<AppBarLayout>(R.id.layout_app_bar)
            .animate()
            .translationY(-activity.findViewById<Toolbar>(R.id.tool_bar).height.toFloat())
            .setInterpolator(AccelerateInterpolator(2f))
        }
      }
    }

    /**
     * Once the flag is stored, isPlaying returns false from then on. apply() writes it in the
     * background before the screen leaves with RESULT_OK.
     */
    private fun dismissFingerprintPrompt(activity: GoPayTransactionSuccessActivity) {
      activity.goPayPreferences.run {
        val editor = preferences.edit()
        editor.putBoolean(fingerprintDeniedStatus, true)
        editor.apply()
      }
      activity.apply {
        setResult(Activity.RESULT_OK)
        onBackPressed()
      }
    }
  }
}
