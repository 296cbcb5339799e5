/*
 * Reads recipients from a ConversationsRepository as Observables. getRecipients defers the contact
 * lookup, with nothing excluded, until subscription and then maps it through RecipientMapper.
 * getRecipient instead fetches one personal channel for a single uid.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.Callable

class RecipientRepositoryImpl(private val repository: ConversationsRepository) : RecipientRepository {
    override fun getRecipients(): Observable<List<Conversation>> {
        return Observable.fromCallable(Callable { this.repository.getContactsExcluding(emptyList()) }).map(RecipientMapper::mapContacts)
    }

    override fun getRecipient(uid: String): Observable<Optional<Conversation>> {
        // A response with null members gives an empty member list. Each member's phone is country
        // code and number joined, e.g. "1" and "555" give "1555". Errors are replaced by the
        // EmptyErrorHandler result instead of ending the stream.
        return Observable.create(ChannelFetchObservable(this.repository, Collections.singletonList(uid), "", "personal")).map { channelResponse ->
            Conversation.Channel(channelResponse.data.id, channelResponse.data.sendbirdUrl, channelResponse.data.createdBy, channelResponse.data.members?.map { member ->
                Conversation.Individual(member.id, member.sendbirdId, "", member.countryCode + member.phone, "")
            } ?: emptyList())
        }.cast(Conversation::class.java).map(NullToEmptyMapper).onErrorReturn(EmptyErrorHandler)
    }
}
