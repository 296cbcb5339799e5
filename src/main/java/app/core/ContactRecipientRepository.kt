/*
 * Serves recipients from contacts synced on the io scheduler. The full list is the mapped sync
 * result. A single lookup takes the first synced snapshot, checks that a contact with that
 * profileId exists, and hands the id to the wrapped repository.
 */
package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import app.core.ContactsSyncer.Companion.syncContacts
import io.reactivex.Observable
import io.reactivex.functions.Function

class ContactRecipientRepository(
    private val syncer: ContactSyncer,
    private val cachedRepository: RecipientRepository,
    private val schedulers: SchedulerProvider
) : RecipientRepository {
    override fun getRecipients(): Observable<List<Conversation>> =
        syncer.syncContacts(schedulers.io())
            .map(RecipientMapper::mapContacts)

    /**
     * take(1) keeps one snapshot, so later syncs never start a second lookup.
     */
    override fun getRecipient(uid: String): Observable<Optional<Conversation>> =
        syncer.syncContacts(schedulers.io())
            .take(1)
            .map(ContactNameLookup(uid))
            .flatMap(cachedRepository::getRecipient)
            .onErrorReturn(ErrorToNone)

    // A missing contact maps to null, which the stream turns into an error and then None
    private class ContactNameLookup(private val uid: String) : Function<List<ContactDetailsForList>, String> {
        override fun apply(t: List<ContactDetailsForList>): String? =
            t.find { it.profileId == uid }?.profileId
    }

    private object ErrorToNone : Function<Throwable, Optional<Conversation>> {
        /**
         * Every error becomes None, whether it comes from the sync, the lookup or the wrapped
         * repository.
         */
        override fun apply(t: Throwable): Optional<Conversation> {
            @Suppress("UNCHECKED_CAST")
            return None as Optional<Conversation>
        }
    }
}
