package app.core

/**
 * Looks up the cached chat dialog for [channelUrl]
 * If it is a "group-booking" dialog, tracks a "Chat Message Retried" event with [messageType]
 */
internal suspend fun SendBirdClient.sendMessageRetryEventCoroutine(
    sendBirdClient: SendBirdClient,
    channelUrl: String,
    messageType: String?
) {
    val dbPersister = sendBirdClient.conversationsDbPersister
    val chatDialog = dbPersister.getChatDialog(channelUrl)
    // Same filter as the failed event: only "group-booking" dialogs are tracked.
    if (chatDialog != null && chatDialog.dialogType == "group-booking") {
        // The Type value may be null when messageType is null.
        val map = mutableMapOf(
                "OrderID" to chatDialog.chatDialogName,
                "ChannelURL" to chatDialog.dialogChatUrl,
                "Type" to messageType
            )
        sendBirdClient.analyticsTracker
            .track("Chat Message Retried", map)
    }
}
