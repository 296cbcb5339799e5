package app.core

internal class CacheTextMessageAction(
    private val client: SendBirdClient,
    private val channelUrl: String,
    private val textMessage: String
) {

    /**
     * The new message goes to index zero of both lists, so newest comes first; the message list
     * gets a null at that index to keep the two lists aligned.
     */
    suspend operator fun invoke() {
        val conversationsMessage =
            client.buildFailedTextMessage(channelUrl, textMessage)
        client.sendbirdMessages.add(0, null)
        client.conversationMessages.add(0, conversationsMessage)
        client.messagesLiveData
            .postValue(client.conversationMessages)
        // Observers are updated before the database write finishes.
        client.conversationsDbPersister.insertConversationsMessage(conversationsMessage)
    }
}
