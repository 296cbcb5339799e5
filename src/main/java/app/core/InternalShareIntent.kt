package app.core

/** User intents of the share screen (InternalShareView). */
sealed class InternalShareIntent {
    object Initial : InternalShareIntent()

    data class ConverseWithRecipient(val recipient: ContactViewModel) : InternalShareIntent()

    /** The create-group row was tapped. */
    object Dismiss : InternalShareIntent()

    /** The search field was tapped. */
    object Open : InternalShareIntent()

    data class SearchRecipients(val query: String) : InternalShareIntent()

    /** The search text was cleared. */
    object Close : InternalShareIntent()
}
