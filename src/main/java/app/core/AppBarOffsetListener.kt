package app.core

import android.support.design.widget.AppBarLayout

/** Hands every offset change of an app bar to [onOffsetChanged]. */
class AppBarOffsetListener(private val onOffsetChanged: (AppBarLayout, Int) -> Unit) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = onOffsetChanged.invoke(appBarLayout, verticalOffset)
}
