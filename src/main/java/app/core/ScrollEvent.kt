package app.core

/**
 * Scroll events of a list: it stopped, it scrolled (new offset and previous offset), or it reached
 * the bottom or the top.
 */
sealed class ScrollEvent {
    object ScrollIdle : ScrollEvent()
    data class Scrolled(val offset: Int, val previousOffset: Int) : ScrollEvent()
    object Bottom : ScrollEvent()
    object Top : ScrollEvent()
}
