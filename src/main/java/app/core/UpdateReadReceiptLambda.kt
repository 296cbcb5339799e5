/*
 * When invoked, writes one message's read receipt directly through the persister's database.
 */
package app.core

class UpdateReadReceiptLambda(
    private val persister: ConversationsDbPersister,
    private val readReceipt: Int,
    private val messageId: String
) {
    fun invoke() {
        persister.database.chatMessageDao.updateReadReceipt(readReceipt, messageId)
    }
}
