/*
 * Mutable review-from-chat settings; by default not from chat, an empty title and a no-op
 * listener.
 */
package app.core

data class ReviewP2PFromChatModel(
    var isFromChat: Boolean = false,
    var ctaTitle: String = "",
    var ctaClickListener: (
        amount: String,
        notes: String,
        themeData: ThemeData?
    ) -> Unit = { _, _, _ -> Unit }
)
