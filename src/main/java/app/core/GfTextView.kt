package app.core

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/** Plain text view of the GoFood screens. */
open class GfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle)
