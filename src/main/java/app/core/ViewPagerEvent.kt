package app.core

/** Actions of the restaurant details (map) page. */
sealed class ViewPagerEvent : UserAction {

    /** The page was left with its back button; the presenter closes it. */
    object Scrolled : ViewPagerEvent()
}
