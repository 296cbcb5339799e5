package app.core

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.obrivia.app.R

/**
 * From API 21 on the ride screen is drawn under the status bar, so the back-or-menu button is moved
 * down by the status bar height to stay below it.
 */
fun Activity.setMarginTopOnFAB() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
    val statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    val fab = findViewById<View>(R.id.fab_back_or_menu)
    val params = fab.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin += statusBarHeight
    fab.layoutParams = params
}
