package app.core

import android.app.Activity
import android.os.Build

/** Colours the status bar; before API 21 the status bar keeps its theme colour. */
fun Activity.setStatusBackgroundColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = color
    }
}

/** Runs [block] with this value only when it is not null. */
inline fun <T : Any> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}
