package app.core

import android.support.v7.widget.DefaultItemAnimator

/**
 * Item animator of the food lists: the default add/remove/move animations, without the cross-fade
 * on item changes so rebinding an item does not flicker.
 */
class ListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
