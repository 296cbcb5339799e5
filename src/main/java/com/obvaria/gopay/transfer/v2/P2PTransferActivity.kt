/*
 * Runs a peer-to-peer money transfer as a stack of cards over a transparent screen, serving as the
 * view for ConfirmationPresenter and as host for the review cards. onCreate reads the intent
 * extras and builds the presenter. It then uses the chat context and the last known KYC status to
 * load the payee, list the group's members or open the amount card. Confirming an amount pushes
 * one of two review cards, chosen by a remote flag. That card becomes p2PActivityViewInteraction,
 * which receives notes and PIN results from onActivityResult. Submission goes through the
 * presenter, and success, failure and cancel paths all end in finish without a transition
 * animation.
 */
package com.obvaria.gopay.transfer.v2


import app.core.showUpgradeToKycDialog
import app.core.setKycSource
import android.support.v4.content.ContextCompat

import afu.org.checkerframework.checker.regex.RegexUtil
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.chat.model.TransferMoneyPayload
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.common.customviews.notes.CustomNotesActivity
import app.core.DepsProvider
import com.obvaria.gopay.events.GoPayInviteSent
import com.obvaria.gopay.events.GoPayTransferReview
import com.obvaria.gopay.kyc.KycUploadActivity
import com.obvaria.gopay.notice.GoPayNoticeActivity
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView
import com.obvaria.gopay.utils.GoPayUtils
import app.core.AppUtils
import app.core.ConfirmationActions
import app.core.ConfirmationCallback
import app.core.ConfirmationPresenter
import app.core.ContactHeaderModel
import app.core.ContactPickerView2
import app.core.CustomNotesListener
import app.core.FullScreenLoader
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.ContactsStore
import app.core.IReviewP2PTransferViewListener
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import android.support.v4.app.ActivityCompat
import app.core.PinActivationDialog
import app.core.P2PConfirmationView
import app.core.ReviewP2PView
import app.core.SplitBillView
import app.core.ThemeData
import app.core.TitleHeaderView
import app.core.TitleViews
import app.core.TransferConfirmView2
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class P2PTransferActivity : GoPayBaseActivity(), ConfirmationCallback, IReviewP2PTransferViewListener,
  TransferConfirmView2, CustomNotesListener {

  @Inject
  lateinit var analytics: GoPayAnalyticsSubscriber

  @Inject
  lateinit var eventBus: EventBus

  @Inject
  lateinit var goPayRemoteConfig: GoPayNavigation

  @Inject
  lateinit var userService: LanguageResolver

  @Inject
  lateinit var goPaySdk: ContactsStore

  @Inject
  lateinit var goPayService: GoPayRepository

  /**
   * Built in onCreate from the injected fields and the intent; the branches in onCreate reach the
   * repository, chat context and payee loading through it.
   */
  lateinit var presenter: ConfirmationPresenter

  /**
   * Read from the intent in onCreate, replaced by showConfirmation and mutated in place by confirm
   * and onAmountChanged, so the review cards and result screens read the latest amount.
   */
  lateinit var confirmationModel: ConfirmationDataModel

  @Inject
  lateinit var preferences: KycUploadProgressStore

  private lateinit var fullScreenLoader: FullScreenLoader

  /**
   * Created lazily by showEmptyState or showContacts; later cards are pushed onto it, and
   * onBackPressed checks isInitialized before popping.
   */
  private lateinit var stackcard: StackCard

  private var isFromChat: Boolean = false

  private var conversationsContext: ConversationsContext? = null

  /**
   * Holds whichever review card refreshState or showLoading pushed last; note, PIN and retry
   * results are routed to it, so those paths expect a review card to exist.
   */
  private lateinit var p2PActivityViewInteraction: ConfirmationActions

  /** The transfer source for analytics and the review cards. */
  private var selectedId: String? = null

  /**
   * Read from remote config only on first access and cached for the activity's life, defaulting to
   * false. It picks the review card in confirm and the notes request code in openCustomNotes.
   */
  private val isP2PThemingEnabled by lazy {
    goPayRemoteConfig.remoteConfigService.provider.getBoolean(
      "feature_pay_p2p_gifting", false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_activity_transparent)

    (applicationContext as DepsProvider).goPayInjector().inject(this)

    intent.extras?.let {
      isFromChat = it.getBoolean("is_from_chat", false)
    }

    conversationsContext =
      intent?.extras?.getParcelable<ConversationsContext>("CONVERSATION_CONTEXT")
    val dialogTypeIntent = intent.getStringExtra("action")
    val uriString = intent.getStringExtra("DeepLinkRouterActivity.source")
    supportActionBar?.hide()
    confirmationModel = intent.getParcelableExtra("confirmation_model")
    presenter = ConfirmationPresenter(isFromChat, confirmationModel, this, goPayService,
      analytics, goPaySdk, conversationsContext, uriString, dialogTypeIntent, goPayRemoteConfig)

    // Defaults to the launch source; the personal chat branch replaces it with the model's source,
    // and it is later sent as the review event source and to the confirmation views.
    selectedId = presenter.primaryText

    // Three launch paths follow. A personal chat loads the payee from the model. A group chat
    // either loads the payee or lists the other members. Outside chat, the amount card opens
    // directly. Every load or open is skipped when the last known KYC status equals PENDING,
    // ignoring case, and hideLoading runs instead.
    if (presenter.fromChat) {
      when (presenter.conversationsContext?.channel?.dialogType) {
        "personal" -> {
          selectedId = presenter.confirmationModel.source
          val lKycInfo = presenter.goPaySdk.getLastKnownKycStatus().kycStatus
          if (lKycInfo == null || !lKycInfo.equals("PENDING", true)) {
            presenter.loadPayeeDetails(presenter.confirmationModel.receiverNumber,
              presenter.confirmationModel.receiverName, presenter.confirmationModel.image, "")
          } else {
            presenter.view.hideLoading()
          }
        }
        "group" -> {
          // A group launch with this action string goes straight to the payee flow, like a
          // personal chat; any other action shows the member picker.
          if (presenter.secondaryText == "gojek.gopay.intent.view_transfer_enter_amount") {
            val lKycInfo = presenter.goPaySdk.getLastKnownKycStatus().kycStatus
            if (lKycInfo == null || !lKycInfo.equals("PENDING", true)) {
              presenter.loadPayeeDetails(presenter.confirmationModel.receiverNumber,
                presenter.confirmationModel.receiverName, presenter.confirmationModel.image, "")
            } else {
              presenter.view.hideLoading()
            }
          } else {
            // Members saved only by number get an empty display name
            presenter.conversationsContext?.channel?.usersList?.forEach { it ->
              if (it.userName.equals(it.phoneNumber)) {
                it.userName = ""
              }
            }
            val conversationContext = presenter.conversationsContext
            // The current user is dropped so nobody can pick themselves; with no users list, null
            // is passed to showContacts.
            val filteredList = presenter.conversationsContext?.channel?.usersList?.filter {
              it.userId != conversationContext?.ownUserId
            }
            presenter.view?.showContacts(filteredList)
          }
        }
      }
    } else {
      val lKycInfo = presenter.goPaySdk.getLastKnownKycStatus().kycStatus
      if (lKycInfo == null || !lKycInfo.equals("PENDING", true)) {
        presenter.view.showEmptyState()
      } else {
        presenter.view.hideLoading()
      }
    }
  }

  override fun showNoInternetConnection() {
    // Both the no-network dialog's action and closing this screen share the finish callback.
    with(AppUtils) { this@P2PTransferActivity.createNoNetworkDialog({ finish() }, null).show() }
  }

  override fun showError(phoneNumber: String) {
    // Used when the presenter finds the number unregistered: Invite logs the invite event, sends
    // an invite with the session name and closes, and dismissing the card also closes.
    SingleActionDialogCard(this, "Unregistered phone number",
      "The receiver's phone number is not yet registered with Rideway.",
      R.drawable.common_image_failed, "Invite", {
      analytics.onGoPayInviteSentEvent(GoPayInviteSent(phoneNumber))
      app.core.inviteUser(this, userService.localeStore.sessionCache.name)
      finish()
    }).apply {
      userDismissListener = { finish() }
    }.show()
  }

  override fun showFailure() {
    app.core.showUnableToProcessWithCallbacks(this, { finish() }, { finish() })
  }

  override fun showSuccess() {
    // Covers the whole content view with a loader until dismiss removes it; dismiss expects this
    // to have run first, since the lateinit loader is otherwise unset.
    fullScreenLoader = FullScreenLoader(this)
    val view: ViewGroup = findViewById(android.R.id.content)
    view.addView(fullScreenLoader)
  }

  override fun dismiss() {
    val view: ViewGroup = findViewById(android.R.id.content)
    view.removeView(fullScreenLoader)
  }

  override fun showConfirmation(confirmationDataModel: ConfirmationDataModel) {
    this.confirmationModel = confirmationDataModel
  }

  override fun showEmptyState() {
    // The amount entry card, headed by the receiver's name, number, image, extra info and KYC
    // status from confirmationModel.
    val spliltBillView = SplitBillView(this, confirmationModel,preferences = preferences)
    val contactHeader = ContactHeaderModel(confirmationModel.receiverName, confirmationModel.receiverNumber,
      confirmationModel.image, confirmationModel.extraInfo, confirmationModel.receiverKycStatus)
    // A second call, for example after a contact is picked from the group list, pushes onto the
    // existing stack instead of opening another one.
    if (this::stackcard.isInitialized) {
      stackcard.push(spliltBillView, P2PContactHeaderView(this, contactHeader))
    } else {
      stackcard =
        StackCard(this, spliltBillView, P2PContactHeaderView(this, contactHeader), false)
      stackcard.show()
      stackcard.userDismissListener = { finish() }
    }
  }

  override fun showContacts(users: List<ConversationsUser>?) {
    // Choosing a member hands that user to the presenter's validateForContacts; this always builds
    // a fresh StackCard.
    val contactView = ContactPickerView2(this, users) { conversationsUser ->
      this.presenter.validateForContacts(conversationsUser)
    }
    stackcard = StackCard(this, contactView, "Send GoPay to", false)
    stackcard.show()
    stackcard.userDismissListener = { finish() }
  }

  override fun confirm(amount: String, confirmationModel: ConfirmationDataModel) {
    // The amount text passes through digitsOnly and then toLong, which throws if nothing numeric
    // is left; onAmountChanged uses toLongOrNull and falls back to 0 instead.
    confirmationModel.transferAmount = GoPayUtils.digitsOnly(amount).toLong()
    analytics.onGoPayTransferReviewEvent(
      GoPayTransferReview(selectedId, conversationsContext?.channel?.dialogId))
    // With the flag on, showLoading pushes ReviewP2PView; otherwise refreshState pushes
    // P2PConfirmationView. Both cards get the same dependencies and selectedId.
    if (isP2PThemingEnabled) {
      presenter.view.showLoading()
    } else {
      presenter.view.refreshState()
    }
  }

  override fun refreshState() {
    // Also reached through onRetry, onRetryClicked and onRetryRequested, each of which pushes a
    // fresh confirmation card.
    val p2pView = P2PConfirmationView(analytics, selectedId, this, goPayService,
      goPaySdk, userService, preferences, confirmationModel, goPayRemoteConfig, stackcard,
      conversationsContext)
    p2PActivityViewInteraction = p2pView
    stackcard.push(p2pView, TitleHeaderView(this@P2PTransferActivity, "Review Payment", 0))
  }

  override fun showLoading() {
    val titleHeaderView = TitleViews.createTitleView(this@P2PTransferActivity, "Review Payment")
    val red = ReviewP2PView(analytics, selectedId, this, goPayService,
      goPaySdk, userService, preferences, confirmationModel, goPayRemoteConfig, stackcard,
      conversationsContext, titleHeaderView)
    p2PActivityViewInteraction = red
    stackcard.push(red, titleHeaderView)
  }

  override fun onBackPressed() {
    // Back first unwinds the card stack, resetting the header to white, and only closes the
    // activity when no card is left to pop.
    if (this::stackcard.isInitialized && stackcard.canPop()) {
      stackcard.setHeaderBackgroundColor(
        ContextCompat.getColor(this, com.obvaria.app.initgps.R.color.asphalt_white))
      stackcard.pop()
    } else {
      super.onBackPressed()
    }
  }

  override fun openCustomNotes(note: String, name: String) {
    val intent = Intent(this, CustomNotesActivity::class.java)
    intent.putExtra("custom_note", note)
    intent.putExtra("receiver_name", name)
    if (isP2PThemingEnabled) {
      // The two request codes keep the themed and classic note results apart in onActivityResult.
      startActivityForResult(intent, 1010)
    } else {
      startActivityForResult(intent, 1001)
    }
  }

  override fun openKycUpload() {
    // The stored KYC source falls back to "Transfer" when the model has none, while the intent
    // extra carries the raw source, which may be null.
    preferences.setKycSource(confirmationModel.source ?: "Transfer")
    val kycIntent = Intent(this, KycUploadActivity::class.java)
    kycIntent.putExtra("DeepLinkRouterActivity.source", confirmationModel.source)
    startActivityForResult(kycIntent, 17)
    // The upload screen is started for a result, but this activity reports OK and finishes right
    // away.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showInsufficientBalance() {
    // Shows the transfer amount against the balance from getBalanceForAnalytics; the dialog's
    // action opens the top-up screen through an implicit intent.
    AppUtils.showInsufficientGoPayBalance(this, confirmationModel.transferAmount,
      app.core.getBalanceForAnalytics(goPaySdk)) {
      val intent = Intent("gojek.gopay.intent.view_top_up")
      startActivity(intent)
    }
  }

  override fun showDialogToSubmitKyc() {
    preferences.setKycSource(confirmationModel.source)
    // Accepting the upgrade dialog goes through openKycUpload, so the stored source is set again
    // there with its "Transfer" fallback.
    showUpgradeToKycDialog(eventBus, goPaySdk, "Transfer") {
      openKycUpload()
    }
  }

  override fun openGoPayNotice() {
    val intent = Intent(this, GoPayNoticeActivity::class.java)
    intent.putExtra(GoPayNoticeActivity.noticeTypeKey, GoPayNoticeActivity.typeUpgrade)
    startActivity(intent)
    finish()
  }

  override fun submitTransfer(confirmationDataModel: ConfirmationDataModel, transactionID: String, source: String,
    themeData: ThemeData?) {
    presenter.submitTransfer(confirmationDataModel, transactionID, source, themeData)
  }

  override fun showTransferResult(transactionID: String,
    confirmationDataModel: ConfirmationDataModel, customNotes: String?) {
    val intent = Intent(this, GoPayTransferSuccessActivity::class.java)

    // Arguments are positional, so their order must match GoPayTransferSuccessModel's constructor;
    // customNotes is filled from themeData.themeId when the four-argument overload calls this.
    intent.putExtra(
      "success_model",
      GoPayTransferSuccessModel(
        transactionID,
        confirmationDataModel.extraLong,
        confirmationDataModel.transferAmount,
        confirmationDataModel.receiverName,
        confirmationDataModel.receiverNumber,
        confirmationDataModel.receiverDetails,
        null, false, null, "",
        /* isActionSuccess */ true, null,
        /* image */ confirmationDataModel.image,
        /* transactionStatus */ confirmationDataModel.extraToken,
        /* senderKycStatus */ selectedId,
        /* receiverKycStatus */ confirmationModel.receiverKycStatus, "",
        /* themeId */ customNotes,
        /* notes */ confirmationDataModel.extraText, 0))
    // Chat transfers pass the member array, own user id and full context to the success screen;
    // other transfers add no extras.
    conversationsContext?.let {
      intent.putExtras(Bundle().apply {
        putSerializable("USER_LIST", it.channel.usersList.toTypedArray())
        putString("OWN_ID", it.ownUserId)
        putParcelable("CONVERSATION_CONTEXT", it)
      })
    }
    startActivity(intent)
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onFailedToTransfer(error: GoPayError) {
    // The positive action sends the review card back home; the negative action posts a
    // failed-transfer chat message, reports CANCELED and closes.
    app.core.showRetryDialog(
      this,
      title = error.messageTitle,
      message = error.message ?: "",
      positiveActionCallback = { p2PActivityViewInteraction.onBackToHome() },
      negativeActionCallback = {
        presenter.postFailedTransferMessage(confirmationModel)
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
    )
  }

  override fun showBlockingError(messageTitle: String, message: String, exitOnDismiss: Boolean) {
    app.core.showSingleActionDialog(
      context = this,
      title = messageTitle,
      message = message,
      buttonText = "Got it", action = {
      if (exitOnDismiss) {
        presenter.postFailedTransferMessage(confirmationModel)
        finish()
      }
    }
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // custom note, classic flow
      1001 -> {
        // Classic notes are applied whenever the extra is present, whatever the result code; the
        // themed branch below checks RESULT_OK and may pass a null note on.
        val note = data?.getStringExtra("custom_note")
        if (note != null) {
          p2PActivityViewInteraction.setCustomNote(note)
        }
      }
      // PIN entry
      1024 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val pin = data.getStringExtra("pin_entered_by_user")
          p2PActivityViewInteraction.setPin(pin)
        }
      }
      // custom note, themed flow
      1010 -> {
        if (resultCode == Activity.RESULT_OK) {
          p2PActivityViewInteraction.setCustomNote(data?.getStringExtra("custom_note"))
        }
      }
    }
  }

  override fun openGoPaySdkScreen(source: String?) {
    goPaySdk.startPinFlow(this@P2PTransferActivity, "GoPay.Transfer", source)
  }

  override fun ensureGoPayActivated() {
    // A set PIN goes straight to PIN entry with an empty source; otherwise an activation dialog is
    // built and handed to goPaySdk.
    val kycInfo = goPaySdk.isPinSet();
    if (kycInfo) {
      goPaySdk.startPinFlow(this, "GoPay.Transfer", "");
    } else {
      val pinActivationDialog = PinActivationDialog(this, "GoPay.Transfer", false);
      goPaySdk.setPinActivationDialog(pinActivationDialog);
    }
  }

  override fun showPayingYourself(title: String, message: String) {
    app.core.showSingleActionDialog(
      context = this,
      title = title,
      message = message,
      action = {
        finish()
      },
      icon = R.drawable.common_illustration_you_cant_do_this
    )
  }

  override fun sendChatPayload(payload: TransferMoneyPayload, message: String) {
    // Chat payment messages are sent only when the screen was opened with a conversation context;
    // otherwise the call does nothing.
    conversationsContext?.let { RegexUtil.sendPaymentMessage(it, payload, message) }
  }

  override fun showKeyboard2() {
    finish()
  }

  override fun finish() {
    super.finish()
    // Every exit path in this class goes through finish, so the zero animation ids remove the
    // closing transition everywhere.
    overridePendingTransition(0, 0)
  }

  override fun selectContact(user: ConversationsUser) {
    // Picking a member who is not in the phone's contacts needs an explicit Proceed, which runs
    // the registered-number check; dismissing does nothing.
    SingleActionDialogCard(this, "Looks like a stranger...",
      "The member you selected isn't saved in your contact book. Proceed anyway?",
      R.drawable.common_illustration_are_you_sure,
      "Proceed",
      {
        this.presenter.validateForRegisteredNumber(user)
      }).show()
  }

  override fun isValidPhone(number: String): Boolean {
    // Looks the number up through the platform's phone lookup filter and reports a match when the
    // cursor has at least one row; the cursor is closed by use.
    val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.Contacts._ID)
    val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
      Uri.encode(number))
    val cursor = contentResolver.query(uri, projection, null, null, null)
    return cursor.use { it.moveToFirst() }
  }


  override fun isContactListEmpty(): Boolean {
    // Returns true only when READ_CONTACTS is granted.
    return AppUtils.getPermissionState(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
  }

  override fun onNumberSelected(name: String, number: String) {
    // The notes views pass the current note and the receiver name.
    openCustomNotes(name, number)
  }

  override fun showTransferResult(confirmationDataModel: ConfirmationDataModel, firstText: String,
    secondText: String?, themeData: ThemeData?) {
    // Maps the four-argument result onto the three-argument overload, with firstText as the
    // transaction id and the theme id in the custom notes slot; secondText is dropped.
    showTransferResult(firstText, confirmationDataModel, themeData?.themeId)
  }

  override fun showError() = showFailure()

  override fun hideError() = dismiss()

  override fun onAmountChanged(amount: String) {
    // Empty or non-numeric input leaves the amount at 0 rather than throwing.
    confirmationModel.transferAmount = GoPayUtils.digitsOnly(amount).toLongOrNull() ?: 0L
  }

  override fun onRetry() = refreshState()

  // The review cards draw the receiver themselves; the host has nothing to show.
  override fun showReceiver(initial: String, receiver: String) {}

  override fun showReceiverWithStatus(initial: String, receiver: String, status: Boolean) {}

  override fun showGoPayError(goPayError: GoPayError) = onFailedToTransfer(goPayError)

  override fun showError(error: GoPayError) = onFailedToTransfer(error)

  override fun resetView() = dismiss()

  override fun clearInput() {}

  /**
   * A missing note opens the notes screen with an empty string.
   */
  override fun onNotesClicked() =
    openCustomNotes(confirmationModel.extraText ?: "", confirmationModel.receiverName)

  /**
   * Tapping the amount pops back to the amount card through the same back handling.
   */
  override fun onAmountClicked() = onBackPressed()

  override fun showErrorDialog(title: String, message: String) = showBlockingError(title, message, false)

  override fun showAlertDialog(title: String, message: String) = showBlockingError(title, message, false)

  /**
   * Only this wrapper passes its flag through; the two above never exit on dismiss.
   */
  override fun showMessageDialog(messageTitle: String, message: String, flag: Boolean) =
    showBlockingError(messageTitle, message, flag)

  override fun onSuccessClicked() {
    // Closing after success reports OK to the caller, whereas onBackToHome reports CANCELED.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onCancelClicked() = onBackPressed()

  override fun onRetryClicked() = refreshState()

  override fun onRetryRequested() = refreshState()

  override fun onSecondaryAction(dialogLabelText: String?) = onBackPressed()

  override fun onFlowCancelled() = finish()

  // A cancelled PIN entry leaves the review card as it is.
  override fun onPinCancelled() {}

  override fun setCustomNote(note: String?) = p2PActivityViewInteraction.setCustomNote(note)

  override fun onDialogDismissed() {}

  override fun onCloseRequested() = finish()

  override fun onBackToHome() {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  override fun onBackPressed2() {
    // Asks for contact access with request code 102.
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 102)
  }

  override fun hideLoading() {
    // This is the path the KYC PENDING checks in onCreate take, so those launches show the upgrade
    // notice and close.
    openGoPayNotice()
  }
}
