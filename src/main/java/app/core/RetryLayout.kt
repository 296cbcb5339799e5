package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The error view with a retry action that a screen shows when loading fails. */
class RetryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
