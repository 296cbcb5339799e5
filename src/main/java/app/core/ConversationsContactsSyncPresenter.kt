/*
 * Counts rows through the device-contact DAO and the contact DAO, switching to the IO dispatcher
 * for each query. Each method then logs its count and sends it to the analytics tracker as a map
 * with a single entry. The two suspend methods are independent and can be called in any order.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationsContactsSyncPresenter(
  val view: ConversationsContactsView,
  repository: ConversationsRepository
) : ChannelPresenter(view, repository) {

  suspend fun sendPhonebookContactsPeopleProperty() {
    // withContext suspends the caller until the count returns, so the database is never read on
    // the calling dispatcher.
    val deviceContacts = withContext(Dispatchers.IO) {
      repository.dataAccess.database.deviceContactDao().countDeviceContacts()
    }
    mutableMapOf<String, Any>().apply {
      put("phonebook_contacts", deviceContacts)
    }.also {
      ConversationsLogger.log("Conversations", "deviceContacts: $deviceContacts")
      repository.analyticsTracker.track(it)
    }
  }

  suspend fun sendGojekContactsPeopleProperty() {
    val gojekContacts = withContext(Dispatchers.IO) {
      repository.dataAccess.database.contactDao().countGojekContacts()
    }
    mutableMapOf<String, Any>().apply {
      put("gojek_contacts", gojekContacts)
    }.also {
      ConversationsLogger.log("Conversations", "GojekContacts: $gojekContacts")
      repository.analyticsTracker.track(it)
    }
  }
}
