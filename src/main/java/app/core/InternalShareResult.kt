package app.core

/** Results of the recipient pipeline, folded into InternalShareViewState by InternalShareReducer. */
sealed class InternalShareResult {
    sealed class Init : InternalShareResult() {
        object Loading : Init()
        data class Success(val recipients: List<Conversation>) : Init()
        data class Error(val error: Throwable) : Init()
    }

    sealed class InitConversationResult : InternalShareResult() {
        object Loading : InitConversationResult()
        data class Found(val conversation: Conversation) : InitConversationResult()
        data class Error(val error: Throwable) : InitConversationResult()
    }

    sealed class Filter : InternalShareResult() {
        object Loading : Filter()
        data class Success(val recipients: FilteredRecipients) : Filter()
        data class Error(val error: Throwable) : Filter()
    }

    object Selected : InternalShareResult()

    object Completed : InternalShareResult()

    object Cancelled : InternalShareResult()
}
