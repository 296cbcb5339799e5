package app.core

/**
 * Scroll events of a food list as screen actions: at the top the list shows flat (loading look),
 * while scrolling the mini cart collapses and the header follows the offsets, and once the list
 * rests (or hits the bottom) the mini cart expands again. RetryAction asks for a reload.
 */
sealed class HomeEvent : UserAction {
    object ShowLoadingAction : HomeEvent()
    object ShowMiniCartAction : HomeEvent()
    /** width is the offset after the scroll step, height the one before it. */
    data class HideLoadingAction(val width: Int, val height: Int) : HomeEvent()
    object RetryAction : HomeEvent()

    companion object {
        @JvmStatic
        fun fromScrollEvent(scrollEvent: ScrollEvent): HomeEvent = when (scrollEvent) {
            is ScrollEvent.Top -> ShowLoadingAction
            is ScrollEvent.Scrolled -> HideLoadingAction(scrollEvent.offset, scrollEvent.previousOffset)
            is ScrollEvent.Bottom, is ScrollEvent.ScrollIdle -> ShowMiniCartAction
        }

        @JvmStatic
        fun fromScrollAction(scrollEvent: Any): UserAction = fromScrollEvent(scrollEvent as ScrollEvent)

        @JvmStatic
        fun map(scrollEvent: ScrollEvent): Any? = fromScrollEvent(scrollEvent)
    }
}
