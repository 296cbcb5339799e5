package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Clickable row of the mission status banner. */
class MissionAccomplishedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
