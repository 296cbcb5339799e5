package app.core

/**
 * A home shuffle card; [content] holds what the card shows, including the source link opened
 * from its footer.
 */
class Card2(@JvmField val content: Content) {

    class Content(@JvmField val source: String?)
}
