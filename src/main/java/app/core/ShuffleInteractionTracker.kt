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

    /** A card interaction such as a share; isShared tells the interaction was a share. */
    fun trackCardInteraction(cardId: String, cardTemplate: String, isShared: Boolean) {
        eventTracker.track(AnalyticsEvent2("Card Interaction Initiated",
            mapOf("CardID" to cardId, "TemplateID" to cardTemplate, "Shared" to isShared)))
    }
}
