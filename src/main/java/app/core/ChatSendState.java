/*
 * Holds the state of sending a payment message into a chat: the channel reached, a sending flag
 * and a subject that publishes each outcome. Static helpers let other classes read and write these
 * fields; the conversations listener sets the channel id, emits a ChatMessageModel and clears the
 * flag. ChatMessageModel is a value object for one outcome, compared by success flag, error and
 * channel id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.ConversationsNetworkError;

import rx.subjects.PublishSubject;

public final class ChatSendState {
    public final PublishSubject<ChatMessageModel> messageSubject;
    /**
     * Empty until a chat event stores the channel's dialog id.
     */
    public String channelId;
    /**
     * Starts false. clearSending resets it; nothing in this class sets it to true.
     */
    public boolean isSending;

    public ChatSendState(PublishSubject<ChatMessageModel> publishSubject) {
        Intrinsics.checkParameterIsNotNull(publishSubject, "publishSubject");
        this.messageSubject = publishSubject;
        this.channelId = "";
    }

    public static final String getChannelId(ChatSendState chatSendState) {
        return chatSendState.channelId;
    }

    public static final void clearSending(ChatSendState chatSendState) {
        chatSendState.isSending = false;
    }

    public static final PublishSubject getMessageSubject(ChatSendState chatSendState) {
        return chatSendState.messageSubject;
    }

    public static final void setChannelId(ChatSendState chatSendState, String channelId) {
        chatSendState.channelId = channelId;
    }

    public static final class ChatMessageModel {
        /**
         * Always 0. It is left out of equals and hashCode, and toString prints a literal 0 in its
         * place.
         */
        private final int chatSdkApiCount;
        public final ConversationsNetworkError error;
        public final boolean isSuccess;
        public final String channelId;

        /**
         * The channel id must be non-null; the error may be null, as it is on success.
         */
        private ChatMessageModel(boolean isSuccess, ConversationsNetworkError conversationsNetworkError, String channelId) {
            Intrinsics.checkParameterIsNotNull(channelId, "channelId");
            this.isSuccess = isSuccess;
            this.chatSdkApiCount = 0;
            this.error = conversationsNetworkError;
            this.channelId = channelId;
        }

        // Bit 4 of the mask defaults the error to null, bit 8 defaults the channel id to "".
        public ChatMessageModel(boolean z, ConversationsNetworkError conversationsNetworkError, String str, int mask) {
            this(z, (mask & 4) != 0 ? null : conversationsNetworkError, (mask & 8) != 0 ? "" : str);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ChatMessageModel)) {
                    return false;
                }
                ChatMessageModel chatMessageModel = (ChatMessageModel) obj;
                if (!(this.isSuccess == chatMessageModel.isSuccess && Intrinsics.areEqual(this.error, chatMessageModel.error) && Intrinsics.areEqual(this.channelId, chatMessageModel.channelId))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is success(1 or 0)*961 + errorHash*31 + channelIdHash, with null parts counted
            // as 0; for example, a failure with a null error hashes to the channel id's hash
            // alone.
            int i = this.isSuccess ? 1 : 0;
            int hashCode = i * 31 * 31;
            ConversationsNetworkError conversationsNetworkError = this.error;
            int hashCode2 = ((conversationsNetworkError != null ? conversationsNetworkError.hashCode() : 0) + hashCode) * 31;
            String channelId = this.channelId;
            return hashCode2 + (channelId != null ? channelId.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ChatMessageModel(isSuccess=");
            sb.append(this.isSuccess);
            sb.append(", connectWithChatSdkApiCount=");
            sb.append(0);
            sb.append(", error=");
            sb.append(this.error);
            sb.append(", channelId=");
            sb.append(this.channelId);
            sb.append(")");
            return sb.toString();
        }
    }
}
