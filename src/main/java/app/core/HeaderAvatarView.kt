package app.core

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet

/**
 * The avatar of a screen or list header; its circle colour can also be given as a colour resource.
 */
class HeaderAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {

    fun setBackgroundPaintColor(colorRes: Int) {
        paintColor = ContextCompat.getColor(context, colorRes)
    }
}
