package app.core

import io.reactivex.Observable

/** Source of the people and chats a message can be shared with. */
interface RecipientRepository {
    /** Every recipient the user can pick. */
    fun getRecipients(): Observable<List<Conversation>>

    /** The recipient with this uid, or None when there is none. */
    fun getRecipient(uid: String): Observable<Optional<Conversation>>
}
