package app.core

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.util.AttributeSet

/** The collapsing app bar of the restaurant home page. */
class ScrollAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs)
