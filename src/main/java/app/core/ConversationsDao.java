package app.core;

import android.arch.lifecycle.LiveData;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.List;

/**
 * Data access for chats, messages and users in the conversations store.
 */
public interface ConversationsDao {
    void deleteChat(String chatId);

    void deleteMessage(ConversationsMessage chatId);

    void deleteMessagesByIds(List<String> messageIds);

    void deleteUsers(List<String> chatId);

    ConversationsChatDialog getChat(String chatId);

    ConversationsChatDialog getChatByAlias(String chatId);

    String getLastMessageId(String chatId);

    List<ConversationsMessage> getMessagesForChat(String chatId);

    ConversationsMessage getMessage(String chatId);

    List<ConversationsChatDialogWithUsers> getParticipants(String chatId);

    ConversationsUser getUser(String chatId, String messageId);

    void insertMessage(ConversationsMessage chatId);

    void insertUsers(List<ConversationsUser> users);

    void markAsRead(String chatId);

    /**
     * Returns observable data, so callers get updates as the unread count changes instead of a
     * single value.
     */
    LiveData<Integer> observeUnreadCount(String chatId);

    void updateChat(ConversationsChatDialog chatId);

    void updateLastMessage(String chatId, String messageId);

    /**
     * The state and the two identifiers are passed in this order; callers must match this order
     * when calling.
     */
    void updateMessageState(int state, int chatId, String messageId);

    void updateMessageStatus(int chatId, String messageId);

    void updateMessages(List<ConversationsMessage> chatId);

    void updateUnreadCount(String messageId, int chatId);
}
