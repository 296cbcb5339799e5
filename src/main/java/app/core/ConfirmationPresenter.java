/*
 * Drives a transfer confirmation screen that may be opened from a chat. A chat member picked by
 * the user goes from validateForContacts, either to the view's selectContact or to
 * validateForRegisteredNumber, then to loadPayeeDetails. That method asks the repository for payee
 * details and hands the reply to ConfirmationPresenterPayeeDetailsCallback, which builds the
 * confirmation model and updates the view. After a transfer, submitTransfer and
 * postFailedTransferMessage both go through postTransferMessage, which acts only when fromChat is
 * true. When it acts, it sends a transfer payload into the conversation and records an analytics
 * event.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.net.Uri;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.chat.model.Amount;
import com.obvaria.gopay.chat.model.ChatUser;
import com.obvaria.gopay.chat.model.TransactionDetails;
import com.obvaria.gopay.chat.model.TransferMoneyMessageData;
import com.obvaria.gopay.chat.model.TransferMoneyPayload;
import com.obvaria.gopay.events.GoPayChatMessagePostedEvent;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import com.obvaria.gopay.utils.GoPayUtils;

public final class ConfirmationPresenter {
    /**
     * Collects the subscription of each payee-detail lookup started by loadPayeeDetails.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    public final GoPayAnalyticsSubscriber analytics;
    public final ConfirmationDataModel confirmationModel;
    public final String secondaryText;
    /**
     * Not set by the constructor; the payee callback reads it as the note text and turns null into
     * "".
     */
    public String note;
    private final GoPayRepository goPayService;
    public final ContactsStore goPaySdk;
    private final GoPayNavigation goPayRemoteConfig;
    public final String primaryText;
    public final ConversationsContext conversationsContext;
    public final TransferConfirmView2 view;
    /**
     * Gates postTransferMessage as a whole: when false, neither a chat payload nor an analytics
     * event is produced.
     */
    public final boolean fromChat;

    /**
     * The phone is formatted only for the repository request. The view's showSuccess is called
     * before the lookup starts, not after it returns.
     */
    public final void loadPayeeDetails(String phone, String name, Uri uri, String extraInfo) {
        String sanitizedPhone = GoPayUtils.formatPhoneNumber(phone);
        this.view.showSuccess();
        // The callback gets the unformatted phone, so showError and the new confirmation model
        // carry the number as the caller gave it. The view is also passed as the PaymentCallback
        // for the base error handling.
        Subscription payeeDetails = this.goPayService.getPayeeDetails(new ConfirmationPresenterPayeeDetailsCallback(this, name, phone, uri, extraInfo, this.view), sanitizedPhone);
        this.subscriptions.add(payeeDetails);
    }

    /**
     * Six arguments are checked for null; fromChat is a primitive, and conversationsContext,
     * primaryText and secondaryText are not checked. Every later read of conversationsContext is
     * null-guarded.
     */
    public ConfirmationPresenter(boolean fromChat, ConfirmationDataModel confirmationDataModel, TransferConfirmView2 transferConfirmView, GoPayRepository goPayRepository, GoPayAnalyticsSubscriber goPayAnalyticsSubscriber, ContactsStore contactsStore, ConversationsContext conversationsContext, String primaryText, String secondaryText, GoPayNavigation goPayNavigation) {
        Intrinsics.checkParameterIsNotNull(confirmationDataModel, "confirmationModel");
        Intrinsics.checkParameterIsNotNull(transferConfirmView, "view");
        Intrinsics.checkParameterIsNotNull(goPayRepository, "goPayService");
        Intrinsics.checkParameterIsNotNull(goPayAnalyticsSubscriber, "analytics");
        Intrinsics.checkParameterIsNotNull(contactsStore, "goPaySdk");
        Intrinsics.checkParameterIsNotNull(goPayNavigation, "goPayRemoteConfig");
        this.fromChat = fromChat;
        this.confirmationModel = confirmationDataModel;
        this.view = transferConfirmView;
        this.goPayService = goPayRepository;
        this.analytics = goPayAnalyticsSubscriber;
        this.goPaySdk = contactsStore;
        this.conversationsContext = conversationsContext;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.goPayRemoteConfig = goPayNavigation;
    }

    /**
     * A group member picked in chat: one missing from the phone's contacts (checked only while
     * contacts may be read) is confirmed through the stranger dialog first.
     */
    public final void validateForContacts(ConversationsUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // selectContact runs only when all three checks hold: the view reports an empty contact
        // list, the phone is non-null, and the view rejects the phone. A user with a null phone
        // number always goes straight to validateForRegisteredNumber.
        if (this.view.isContactListEmpty() && user.phoneNumber != null && !this.view.isValidPhone(user.phoneNumber)) {
            this.view.selectContact(user);
        } else {
            validateForRegisteredNumber(user);
        }
    }

    /** Looks the member up as a GoPay payee. */
    public final void validateForRegisteredNumber(ConversationsUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Null phone and name become "", so loadPayeeDetails never gets null. With a blank name
        // the callback falls back to the name from the server reply.
        String phone = user.phoneNumber == null ? "" : user.phoneNumber;
        String name = user.userName == null ? "" : user.userName;
        // The avatar string is parsed into a Uri only when present, and extraInfo is always "" on
        // this path.
        loadPayeeDetails(phone, name, user.avatarImage != null ? Uri.parse(user.avatarImage) : null, "");
    }

    /**
     * After a successful transfer: a chat launch posts it into the conversation, then the result
     * screen opens with the chosen theme.
     */
    public final void submitTransfer(ConfirmationDataModel confirmationDataModel, String transactionID, String source, ThemeData themeData) {
        Intrinsics.checkParameterIsNotNull(confirmationDataModel, "confirmationDataModel");
        // A null transactionID is turned into "" only for the chat message.
        postTransferMessage(confirmationDataModel, transactionID == null ? "" : transactionID, ResultStrings.getSuccess(), "Success");
        // This call receives the transactionID exactly as given, possibly null, and receives a
        // null theme id when themeData is null.
        this.view.showTransferResult(transactionID, confirmationDataModel, themeData != null ? themeData.themeId : null);
    }

    public final void postFailedTransferMessage(ConfirmationDataModel confirmationDataModel) {
        Intrinsics.checkParameterIsNotNull(confirmationDataModel, "confirmationDataModel");
        // A failure posts with an empty transaction id and, unlike submitTransfer, opens no result
        // screen.
        postTransferMessage(confirmationDataModel, "", ResultStrings.getFailure(), "Failure");
    }

    /**
     * Each piece missing from conversationsContext (the context itself, the own user, the other
     * user or their fields) falls back to "" instead of failing. The message is built and sent
     * only for chat launches.
     */
    private void postTransferMessage(ConfirmationDataModel confirmationDataModel, String transactionId, String status, String result) {
        if (this.fromChat) {
            ConversationsUser conversationsUser;
            String ownUserId;
            String senderNumber;
            String peerId;
            ConversationsContext conversationsContext = this.conversationsContext;
            if (conversationsContext == null || (ownUserId = conversationsContext.ownUserId) == null) {
                ownUserId = "";
            }
            conversationsContext = this.conversationsContext;
            if (conversationsContext == null || (conversationsUser = RegexUtil.ownUser(conversationsContext)) == null || (senderNumber = conversationsUser.phoneNumber) == null) {
                senderNumber = "";
            }
            // The sender's second field holds the own phone number.
            ChatUser sender = new ChatUser(ownUserId, senderNumber, "", null, false, null, null, 120);
            conversationsContext = this.conversationsContext;
            if (conversationsContext == null || (conversationsUser = RegexUtil.otherUser(conversationsContext)) == null || (peerId = conversationsUser.userId) == null) {
                peerId = "";
            }
            String payeeName = confirmationDataModel.receiverName;
            // The receiver's second field holds the payee name from the model, not a phone number.
            ChatUser receiver = new ChatUser(peerId, payeeName, "", null, false, null, null, 120);
            long currentTimeMillis = System.currentTimeMillis();
            long amountValue = confirmationDataModel.transferAmount;
            // The amount value is transferAmount from the model passed in, not from
            // this.confirmationModel.
            Amount amount = new Amount(amountValue, "");
            String description = confirmationDataModel.extraText;
            String descriptionText = description == null ? "" : description;
            // The timestamp is taken when the message is posted, not when the transfer ran.
            TransactionDetails transactionDetails = new TransactionDetails(currentTimeMillis, transactionId, status, descriptionText, amount);
            TransferMoneyMessageData transferMoneyMessageData = new TransferMoneyMessageData(sender, receiver, transactionDetails);
            TransferMoneyPayload transferMoneyPayload = new TransferMoneyPayload(transferMoneyMessageData);
            // The payload goes out before the analytics event is recorded.
            this.view.sendChatPayload(transferMoneyPayload, "");
            GoPayAnalyticsSubscriber goPayAnalyticsSubscriber = this.analytics;
            String eventDescription = confirmationDataModel.extraText;
            boolean isFromChat = this.fromChat;
            ConversationsContext dialogContext = this.conversationsContext;
            ConversationsChatDialog conversationsChatDialog;
            String dialogId;
            // The dialog id stays null when there is no context or no channel.
            if (dialogContext != null && (conversationsChatDialog = dialogContext.channel) != null) {
                dialogId = conversationsChatDialog.dialogId;
            } else {
                dialogId = null;
            }
            // The result argument, "Success" or "Failure", is what separates the two outcomes in
            // the event.
            goPayAnalyticsSubscriber.onGoPayChatMessagePosted(new GoPayChatMessagePostedEvent("Transfer", result, 2, eventDescription, isFromChat, dialogId, 16));
        }
    }
}
