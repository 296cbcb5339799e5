package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Overflow (more options) marker at the end of a payment option row; shown only for some rows. */
class OverflowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
