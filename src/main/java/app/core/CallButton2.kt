package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The call-driver button of the on-the-way card. Disabled it is dimmed and ignores taps; taps on
 * the enabled button reach [clickListener].
 */
class CallButton2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var clickListener: ClickListener? = null

    init {
        setOnClickListener { clickListener?.onClick() }
    }

    fun enable() {
        isEnabled = true
        isClickable = true
        alpha = 1f
    }

    fun disable() {
        isEnabled = false
        alpha = 0.4f
    }

    interface ClickListener {
        fun onClick()
    }
}
