package app.core

/** One row of the share-to-chat recipient list. */
sealed class ContactViewModel {
    abstract val id: String
    abstract val title: String

    /** A single person; the subtitle shows the phone number. */
    data class Person(
        val subtitle: String,
        val avatarUrl: String,
        override val id: String,
        override val title: String
    ) : ContactViewModel() {
        /** The avatar falls back to the initials of the shown name. */
        val avatarName: String get() = title
    }

    /** A group chat; members holds the other members' names. */
    data class Group(
        val members: List<String>,
        override val id: String,
        override val title: String,
        val avatarUrl: String = ""
    ) : ContactViewModel()

    /** The single channel entry; it carries no data of its own. */
    object Channel : ContactViewModel() {
        override val id: String get() = ""
        override val title: String get() = ""
    }

    /** A row matching a search query, wrapping the matched contact. */
    data class Highlighted(val query: String, val contact: ContactViewModel) : ContactViewModel() {
        override val id: String get() = contact.id
        override val title: String get() = contact.title
    }
}
