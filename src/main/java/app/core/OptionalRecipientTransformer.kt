/*
 * Resolves a recipient ID into a lookup result. Each action starts a repository lookup that emits
 * Loading first, then Found or Error for each Optional the repository emits. Lookups are merged
 * without a concurrency limit, so several IDs can be in flight at once.
 */
package app.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class OptionalRecipientTransformer(private val recipientRepository: RecipientRepository): ObservableTransformer<RecipientAction.OptionalRecipient, InternalShareResult.InitConversationResult> {
    companion object {
        fun mapResult(optionalRecipient: Optional<out Conversation>): InternalShareResult.InitConversationResult {
            return when (val conversation = optionalRecipient.unwrap()) {
                // An empty Optional yields an Error value instead of throwing, so the inner stream
                // stays open for later emissions and onErrorReturn is reserved for repository
                // failures.
                null -> InternalShareResult.InitConversationResult.Error(IllegalStateException("No recipients exist with the given ID"))
                else -> InternalShareResult.InitConversationResult.Found(conversation)
            }
        }
    }

    override fun apply(actions: Observable<RecipientAction.OptionalRecipient>): ObservableSource<InternalShareResult.InitConversationResult> {
        return actions.flatMap({ action: RecipientAction.OptionalRecipient ->
            recipientRepository.getRecipient(action.recipientId)
                    .map { mapResult(it) }
                    .cast(InternalShareResult.InitConversationResult::class.java)
                    .onErrorReturn { InternalShareResult.InitConversationResult.Error(it) }
                    .startWith(Observable.just(InternalShareResult.InitConversationResult.Loading))
        }, false, Integer.MAX_VALUE, Observable.bufferSize())
    }
}
