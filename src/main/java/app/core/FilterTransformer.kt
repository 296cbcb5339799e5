/*
 * Turns each filter query into a result stream. The stream emits Loading first, then one Success
 * for each recipient list the repository emits, narrowed to matching conversations and passed
 * through RecipientMapper, or an Error in place of a failure. Each query's stream is merged
 * without a concurrency limit, so streams for earlier queries keep running and their results can
 * interleave with later ones.
 */
package app.core


import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class FilterTransformer(private val recipientRepository: RecipientRepository): ObservableTransformer<RecipientAction.Filter, InternalShareResult.Filter> {
    override fun apply(actions: Observable<RecipientAction.Filter>): ObservableSource<InternalShareResult.Filter> {
        return actions.flatMap({ action: RecipientAction.Filter ->
            val query = action.query
            recipientRepository.getRecipients()
                    .map { conversations ->
                        conversations.filter {
                            // Matching ignores case; individuals match on name or phone number,
                            // groups on name only, and null fields never match, so an empty query
                            // keeps entries with any non-null checked field.
                            when (it) {
                                is Conversation.Individual -> it.name?.contains(query, true) == true
                                        || it.phoneNumber?.contains(query, true) == true
                                is Conversation.Group -> it.name?.contains(query, true) == true
                                else -> false
                            }
                        }
                    }
                    .map { RecipientMapper.createFilteredRecipients(query, it) }
                    .map { InternalShareResult.Filter.Success(it) as InternalShareResult.Filter }
                    .cast(InternalShareResult.Filter::class.java)
                    .onErrorReturn { InternalShareResult.Filter.Error(it) }
                    .startWith(Observable.just(InternalShareResult.Filter.Loading))
        }, false, Integer.MAX_VALUE, Observable.bufferSize())
    }
}
