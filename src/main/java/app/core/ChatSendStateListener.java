/*
 * Receives the conversations SDK's outcome for a money-transfer chat and reports it through a
 * ChatSendState. On success it posts a payment message built from the transfer model into the
 * conversation, stores the channel's dialog id, and publishes a success model. On error it clears
 * the sending flag and publishes a failure that carries the error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.conversations.network.ConversationsNetworkError;
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel;

public final class ChatSendStateListener implements ConversationsRepository.ConversationsListener {
    private ChatSendState chatSendState;
    private GoPayTransferSuccessModel model;

    public ChatSendStateListener(ChatSendState chatSendState, GoPayTransferSuccessModel goPayTransferSuccessModel) {
        this.chatSendState = chatSendState;
        this.model = goPayTransferSuccessModel;
    }

    @Override
    public final void onChatError(ConversationsNetworkError conversationsNetworkError) {
        Intrinsics.checkParameterIsNotNull(conversationsNetworkError, "error");
        // Here the flag is cleared before the failure is emitted, so subscribers already see it
        // false.
        ChatSendState.clearSending(this.chatSendState);
        // Mask 10 is 8|2: bit 8 replaces the null channel id with "", and bit 4 is clear, so the
        // error is kept.
        ChatSendState.getMessageSubject(this.chatSendState).onNext(new ChatSendState.ChatMessageModel(false, conversationsNetworkError, null, 10));
    }

    @Override
    public final void onChatEvent(ConversationsContext conversationsContext) {
        Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
        ConversationsUser currentUser = RegexUtil.otherUser(conversationsContext);
        String str;
        // If the other user is missing or has no id, an empty id is used.
        if (currentUser == null || (str = currentUser.userId) == null) {
            str = "";
        }
        // The payload combines the other user's id with the transfer's fee, footer text, order id
        // and button text.
        RegexUtil.sendPaymentMessage(conversationsContext, RegexUtil.transferMoneyPayload(conversationsContext, str, this.model.fee, this.model.footerText, this.model.orderId, this.model.buttonText), "");
        // Stored before emitting, so the success model below reads this channel id back.
        ChatSendState.setChannelId(this.chatSendState, conversationsContext.channel.dialogId);
        // Mask 6 is 4|2: bit 4 forces the error to null, and bit 8 is clear, so the channel id is
        // kept.
        ChatSendState.getMessageSubject(this.chatSendState).onNext(new ChatSendState.ChatMessageModel(true, null, ChatSendState.getChannelId(this.chatSendState), 6));
        // Cleared after emitting, so subscribers that run during onNext still see isSending as
        // true.
        ChatSendState.clearSending(this.chatSendState);
    }
}
