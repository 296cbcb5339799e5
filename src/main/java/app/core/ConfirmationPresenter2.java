/*
 * Adds analytics reporting for one transfer around the confirm flow inherited from
 * ConfirmationPresenter3. confirmAndTrack logs a submitted event and then calls onConfirmClicked.
 * The outcome hooks log either a failed event plus an error report, or a success event. Every
 * event carries the same transferId, the data model's amount as text and its extraText, and the
 * chat dialog id from conversationsContext, or an empty string when no dialog is known.
 * getTransferLabel gives the superclass the view's current notes text.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.events.GoPayTransferFailed;
import com.obvaria.gopay.events.GoPayTransferSubmitted;
import com.obvaria.gopay.events.GoPayTransferSuccessful;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationPresenter2 extends ConfirmationPresenter3 {
    private final GoPayAnalyticsSubscriber analytics;
    /**
     * The same object is also passed to the superclass. Its transferAmount and extraText are read
     * afresh each time an event is built, so changes to the model show up in later events.
     */
    final ConfirmationDataModel confirmationDataModel;
    /**
     * May be null, because the constructor does not check it. The event methods then fall back to
     * an empty dialog id.
     */
    private final ConversationsContext conversationsContext;
    private final ContactsStore goPaySdk2;
    private final String transferId;
    /**
     * The same view that is passed to the superclass, kept here so the notes text can be read.
     */
    final ConfirmationView view4;
    final LanguageResolver userService;

    /**
     * Calls the ConfirmationPresenter3 constructor first, so the superclass already holds the
     * arguments before the Kotlin null checks run. Those checks throw for any checked argument
     * that is null. transferId and conversationsContext are not checked and may be null.
     */
    public ConfirmationPresenter2(GoPayAnalyticsSubscriber analytics2, String transferId2, ConfirmationView view, ConfirmationDataModel confirmationDataModel2, GoPayRepository goPayService, ContactsStore goPaySdk, LanguageResolver userService, KycUploadProgressStore preferences, ConversationsContext conversationsContext2, CompositeSubscription compositeSubscription) {
        super(view, confirmationDataModel2, goPayService, goPaySdk, preferences, compositeSubscription);
        Intrinsics.checkParameterIsNotNull(analytics2, "analytics");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(confirmationDataModel2, "confirmationDataModel");
        Intrinsics.checkParameterIsNotNull(goPayService, "goPayService");
        Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(compositeSubscription, "compositeSubscription");
        this.analytics = analytics2;
        this.transferId = transferId2;
        this.view4 = view;
        this.confirmationDataModel = confirmationDataModel2;
        this.goPaySdk2 = goPaySdk;
        this.userService = userService;
        this.conversationsContext = conversationsContext2;
    }

    /**
     * The submitted event is logged before onConfirmClicked starts the transfer, so it is sent
     * even if the transfer later fails. (Named apart from ConfirmationPresenter3's final
     * checkPendingStatus, the KYC/pending check that onConfirmClicked itself runs.)
     */
    public final void confirmAndTrack() {
        GoPayAnalyticsSubscriber goPayAnalyticsSubscriber = this.analytics;
        String transferId = this.transferId;
        // The amount is sent as its String.valueOf text, not as a number.
        String valueOf = String.valueOf(this.confirmationDataModel.transferAmount);
        String extraText = this.confirmationDataModel.extraText;
        ConversationsContext conversationsContext2 = this.conversationsContext;
        // Resolves the dialog id in steps. A null context or a null channel leaves it null, and a
        // null id becomes an empty string, so the event never gets null here. Example: a context
        // whose channel has a null dialogId yields the empty string.
        String dialogId = null;
        ConversationsChatDialog conversationsChatDialog = conversationsContext2 != null ? conversationsContext2.channel : null;
        if (conversationsChatDialog != null) {
            dialogId = conversationsChatDialog.dialogId;
        }
        if (dialogId == null) {
            dialogId = "";
        }
        goPayAnalyticsSubscriber.onGoPayTransferSubmittedEvent(new GoPayTransferSubmitted(transferId, valueOf, extraText, dialogId, 24));
        onConfirmClicked();
    }

    /**
     * Read when called, so the label is whatever the notes field shows at that moment.
     */
    @Override
    public final String getTransferLabel() {
        return this.view4.getNotesText();
    }

    /**
     * Reports a failure twice: first a transfer-failed event with the error's code and message,
     * then a generic error report that wraps the same error. A null error throws before anything
     * is logged.
     */
    @Override
    public final void onTransferFailed(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        GoPayAnalyticsSubscriber goPayAnalyticsSubscriber = this.analytics;
        String transferId = this.transferId;
        String valueOf = String.valueOf(this.confirmationDataModel.transferAmount);
        String extraText = this.confirmationDataModel.extraText;
        String errorCode = error.getErrorCode();
        String message = error.getMessage();
        ConversationsContext conversationsContext2 = this.conversationsContext;
        String dialogId = null;
        ConversationsChatDialog conversationsChatDialog = conversationsContext2 != null ? conversationsContext2.channel : null;
        if (conversationsChatDialog != null) {
            dialogId = conversationsChatDialog.dialogId;
        }
        if (dialogId == null) {
            dialogId = "";
        }
        goPayAnalyticsSubscriber.onGoPayTransferFailedEvent(new GoPayTransferFailed(transferId, valueOf, extraText, errorCode, message, dialogId, 96));
        GoPayAnalyticsSubscriber goPayAnalyticsSubscriber2 = this.analytics;
        // Tags the error report with this class's fully qualified name,
        // app.core.ConfirmationPresenter2, so moving or renaming the class changes the tag.
        String name = ConfirmationPresenter2.class.getName();
        goPayAnalyticsSubscriber2.onGoPayError(new ErrorResult(error, name));
    }

    /**
     * Only records analytics; this method does not touch the view.
     */
    @Override
    public final void onTransferSuccess() {
        GoPayAnalyticsSubscriber goPayAnalyticsSubscriber = this.analytics;
        String transferId = this.transferId;
        String valueOf = String.valueOf(this.confirmationDataModel.transferAmount);
        String extraText = this.confirmationDataModel.extraText;
        ConversationsContext conversationsContext2 = this.conversationsContext;
        String dialogId = null;
        ConversationsChatDialog conversationsChatDialog = conversationsContext2 != null ? conversationsContext2.channel : null;
        if (conversationsChatDialog != null) {
            dialogId = conversationsChatDialog.dialogId;
        }
        if (dialogId == null) {
            dialogId = "";
        }
        goPayAnalyticsSubscriber.onGoPayTransferSuccessfulEvent(new GoPayTransferSuccessful(transferId, valueOf, extraText, dialogId, 12));
    }
}
