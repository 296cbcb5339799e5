/*
 * Callback that ContactListAdapter3 rows call with the clicked ConversationsUser.
 */
package app.core;

import com.obvaria.conversations.database.chats.ConversationsUser;

public interface ContactClickListener {
    void onContactClick(ConversationsUser conversationsUser);
}
