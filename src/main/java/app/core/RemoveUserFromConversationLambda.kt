/*
 * When invoked, removes one member row from a chat directly through the persister's database.
 */
package app.core

class RemoveUserFromConversationLambda(
    private val persister: ConversationsDbPersister,
    private val channelId: String,
    private val sendbirdId: String
) {
    fun invoke() {
        persister.database.chatMessageDao.removeUser(channelId, sendbirdId)
    }
}
