package app.core

import com.obvaria.conversations.ConversationsRepository
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.Callable

class RecipientRepositoryImpl(private val repository: ConversationsRepository) : RecipientRepository {
    override fun getContactRecipients(): Observable<List<Recipient>> {
        // Passing an empty exclusion list asks for every contact.
        return Observable.fromCallable(Callable { this.repository.getContactsExcluding(emptyList()) }).map(RecipientMapper::contactsToRecipients)
    }

    override fun getChannelRecipient(uid: String): Observable<Optional<Recipient>> {
        // Looks up the personal channel for this single uid; members missing from the response
        // become an empty list.
        return Observable.create(ChannelFetchObservable(this.repository, Collections.singletonList(uid), "", "personal")).map { channelResponse ->
            Recipient.Channel(channelResponse.data.id, channelResponse.data.sendbirdUrl, channelResponse.data.createdBy, channelResponse.data.members?.map { member ->
                Recipient.Individual(member.id, member.sendbirdId, "", member.countryCode + member.phone, "")
            } ?: emptyList())
        }.cast(Recipient::class.java).map(NullToEmptyMapper).onErrorReturn(EmptyErrorHandler)
    }
}
