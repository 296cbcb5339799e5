/*
 * Declares one method that takes a ConversationsMessagesActivity for injection.
 */
package app.core;

import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;

public interface ConversationsMessagesInjector {
    void inject(ConversationsMessagesActivity conversationsMessagesActivity);
}
