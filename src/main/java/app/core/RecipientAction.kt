package app.core

/** What the share screen asks of the recipient pipeline; RecipientTransformers turns each into results. */
sealed class RecipientAction {
    /** Load every recipient. */
    object Init : RecipientAction()

    /** Look up the conversation of one recipient. */
    data class OptionalRecipient(val recipientId: String) : RecipientAction()

    object Select : RecipientAction()

    object Complete : RecipientAction()

    /** Keep the recipients whose name or number contains query. */
    data class Filter(val query: String) : RecipientAction()

    object Cancel : RecipientAction()
}
