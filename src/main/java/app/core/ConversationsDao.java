/*
 * Declares storage operations for chat dialogs, messages and users: lookups and deletes by string
 * keys, batch inserts and deletes over lists, and read-receipt and unread-count updates that take
 * int arguments. Only getUnreadCount returns LiveData, which lets its caller observe changes;
 * every other read returns its value directly.
 */
package app.core;

import android.arch.lifecycle.LiveData;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.List;

public interface ConversationsDao {
    void deleteChat(String chatId);

    void deleteMessage(ConversationsMessage chatId);

    void deleteChats(List<String> messageIds);

    /**
     * deleteUsers is overloaded: this form takes a list of strings, and the other form below takes
     * a single string.
     */
    void deleteUsers(List<String> chatId);

    ConversationsChatDialog getChat(String chatId);

    ConversationsChatDialog getChatByAlias(String chatId);

    String getChannelUrlForOrder(String chatId);

    List<ConversationsMessage> getMessagesForChat(String chatId);

    ConversationsMessage getMessage(String chatId);

    List<ConversationsChatDialogWithUsers> getGroupBookingChannelList(String chatId);

    ConversationsUser getUser(String chatId, String messageId);

    void insertMessage(ConversationsMessage chatId);

    void insertUsers(List<ConversationsUser> users);

    void deleteUsers(String chatId);

    void deleteMessagesForDialog(String chatId);

    LiveData<Integer> getUnreadCount(String chatId);

    void updateDialog(ConversationsChatDialog chatId);

    void removeUser(String chatId, String messageId);

    void updateReadReceiptForChat(int state, int chatId, String messageId);

    void updateReadReceipt(int chatId, String messageId);

    void insertMessages(List<ConversationsMessage> chatId);

    void updateUnreadCount(String messageId, int chatId);
}
