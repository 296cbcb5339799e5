package app.core

import android.support.design.widget.AppBarLayout
import javax.inject.Inject

/** Hands every offset change of an app bar to [onOffsetChanged]. */
class AppBarOffsetListener(private val onOffsetChanged: (AppBarLayout, Int) -> Unit) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = onOffsetChanged.invoke(appBarLayout, verticalOffset)

    /** The restaurant-sharing message workflow that ConversationSubscriptions is built with; it keeps no state. */
    open class Workflow

    /** The name the food component and ChatUserFactory provide the workflow under. */
    class Callback @Inject constructor() : Workflow()
}
