package app.core

import android.view.View

/** Shows the given view (VISIBLE). */
fun show(view: View) = view.show()

/** Hides the given view (GONE). */
fun hide(view: View) = view.hide()
