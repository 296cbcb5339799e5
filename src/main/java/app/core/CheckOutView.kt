package app.core

/** The view of a tag picker: shows each tag it is given as a selectable pill. */
interface CheckOutView {
    fun addTag(tag: String)
}
