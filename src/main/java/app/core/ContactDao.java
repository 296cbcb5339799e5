/*
 * Declares contact storage operations keyed by single ids or id lists: insert, delete, fetch by
 * ids or excluding ids, count, and look up a profile or chat id.
 */
package app.core;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.List;

public interface ContactDao {
    void deleteContacts(List<String> ids);

    List<ContactDetailsForList> getContacts(List<String> uids);

    void insertContacts(List<ContactRecord> contacts);

    int countGojekContacts();

    ContactDetailsForList getUserByProfileId(String id);

    String getChatId(String id);

    List<ContactDetailsForList> getProfilesByIds(
            List<String> ids);

    List<ContactDetailsForList> getContactsExcluding(List<String> ids);

}
