package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList

/**
 * Progress of a contact sync run by ContactSyncer.startContactSync: started, each refreshed
 * contact list, contacts permission missing, a failed verify batch, and the end of the sync.
 */
interface ContactSyncCallback {
    fun onSyncStarted()

    fun onContactsLoaded(contacts: List<ContactDetailsForList>)

    fun onPermissionRequired()

    fun onContactSyncFailed()

    fun onContactSyncCompleted()
}
