package app.core;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.List;

/**
 * Contact storage keyed by string ids.
 */
public interface ContactDao {
    void deleteContacts(List<String> ids);

    /**
     * Looks up contact details for the given uids.
     */
    List<ContactDetailsForList> getGroupContacts(List<String> uids);

    void saveContacts(List<ContactsResponse.ContactRecord> contacts);

    int getContactCount();

    ContactDetailsForList getContactById(String id);

    String getContactName(String id);

    List<ContactDetailsForList> getContactDetailsByIds(
            List<String> ids);

    /**
     * Returns contacts matching any of the given ids.
     */
    List<ContactDetailsForList> getMatchingContacts(List<String> ids);

}
