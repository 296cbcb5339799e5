package app.core

/** The recipients that match a search keyword. */
data class FilteredRecipients(val keyword: String, val recipients: List<Conversation>)
