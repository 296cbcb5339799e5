/*
 * Reports counts of locally stored contacts as analytics properties. Each method counts rows on
 * the IO dispatcher, logs the count and sends a one-entry map to the repository's analytics
 * tracker. Both are suspend functions and must run inside a coroutine.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationsProfilePresenter(
    val conversationsRepo: ConversationsRepository,
    val view: ConversationsProfileView,
    val scope: CoroutineScope
) {

    suspend fun sendPhonebookContactsPeopleProperty() {
        // Only the database count runs on the IO dispatcher; logging and tracking resume on the
        // caller's context.
        val deviceContactsCount = withContext(Dispatchers.IO) {
            conversationsRepo.dataAccess.database.deviceContactDao().countDeviceContacts()
        }
        val properties = mutableMapOf<String, Any>("phonebook_contacts" to deviceContactsCount)
        ConversationsLogger.log("Conversations", "deviceContacts: $deviceContactsCount")
        conversationsRepo.analyticsTracker.track(properties)
    }

    suspend fun sendGojekContactsPeopleProperty() {
        val contactsCount = withContext(Dispatchers.IO) {
            conversationsRepo.dataAccess.database.contactDao().countGojekContacts()
        }
        val properties = mutableMapOf<String, Any>("gojek_contacts" to contactsCount)
        ConversationsLogger.log("Conversations", "AcmeContacts: $contactsCount")
        conversationsRepo.analyticsTracker.track(properties)
    }
}
