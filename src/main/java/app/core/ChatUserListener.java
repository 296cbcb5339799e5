/*
 * Receives a chat user after its selection flag has been toggled in the contact list.
 */
package app.core;

import com.obvaria.gopay.chat.model.GoPayChatUser;

public interface ChatUserListener {
    void onUserSelected(GoPayChatUser user);
}
