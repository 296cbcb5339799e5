package app.core

/**
 * Debug log lines of the conversations feature, written through [ChatLogger].
 */
object ConversationsLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        ChatLogger.debug(tag, message)
    }
}
