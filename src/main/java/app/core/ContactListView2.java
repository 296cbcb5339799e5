/*
 * View contract: show contacts along with the self profile id, or an empty state.
 */
package app.core;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.List;

public interface ContactListView2 extends ConversationsView3 {
    void showContacts(String selfProfileId, List<ContactDetailsForList> contacts);

    void showEmpty();
}
