package app.core

import android.view.View
import android.view.ViewGroup

/** Runs action on each direct child, first to last. */
inline fun ViewGroup.iterate(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}
