/*
 * Supplies group chat conversations as recipients, reading the group booking channel list from the
 * conversations repository only when a subscriber asks for it. getRecipients pairs the stored
 * profile id with the group-only list and hands both to RecipientMapper. getRecipient searches the
 * same list by dialog id and maps a single match with no profile id.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GroupConversationsSource(private val repository: ConversationsRepository) : RecipientRepository {

    /**
     * Keeps only dialogs whose type equals "group" exactly, keeping input order; an empty list
     * gives an empty list.
     */
    private fun filterOutNonGroupConvos(conversations: List<ConversationsChatDialogWithUsers>): List<ConversationsChatDialogWithUsers> =
            conversations.filter { it.dialog.dialogType == "group" }

    override fun getRecipients(): Observable<List<Conversation>> {
        // The profile id is read when getRecipients is called, not on subscription, so an
        // Observable already returned does not see a later change to the preference.
        val userId = repository.conversationsPreferences.sharedPreferences.getString("ProfileId", null).toOptional()
        // zip emits a single pair because each source emits one item; an exception from the
        // repository call reaches the subscriber as an error.
        return Observable.zip(
                Observable.just(userId),
                Observable.fromCallable(repository::getGroupBookingChannelList).map(this::filterOutNonGroupConvos),
                BiFunction { t1: Optional<String>, t2: List<ConversationsChatDialogWithUsers> -> Pair(t1, t2) }
        ).map { RecipientMapper.mapConversations(it.first, it.second) }
    }

    override fun getRecipient(uid: String): Observable<Optional<Conversation>> =
        Observable.fromCallable { repository.getGroupBookingChannelList() }
                .map { conversations ->
                    conversations.find { it.dialog.dialogId == uid }
                }
                .map { conversation -> RecipientMapper.mapConversation(null, conversation!!) }
                .cast(Conversation::class.java)
                .map { it.toOptional() }
                // A missing conversation or a failed read both give None.
                .onErrorReturn {
                    @Suppress("UNCHECKED_CAST")
                    None as Optional<Conversation>
                }
}
