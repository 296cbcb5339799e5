package app.core

/**
 * Reports the user's interactions with shuffle cards, such as liking or unliking a card action.
 */
class ShuffleInteractionTracker(private val eventTracker: EventTracker) {

    /**
     * isLiked is the state after the toggle; the properties use the same keys as the card
     * properties in ShuffleCardTracker.
     */
    fun trackCardLike(cardId: String, cardTemplate: String, isLiked: Boolean) {
        eventTracker.track(AnalyticsEvent2(if (isLiked) "Shuffle Card Liked" else "Shuffle Card Unliked",
            mapOf("CardId" to cardId, "TemplateId" to cardTemplate)))
    }
}
