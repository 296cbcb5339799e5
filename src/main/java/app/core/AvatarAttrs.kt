package app.core

import com.obrivia.app.R

/** Attributes of [AvatarView2]: the text appearance of the initials. */
object AvatarAttrs {
    object Styleable {
        @JvmField
        val BUTTON_ATTRS: IntArray = R.styleable.AvatarView2

        const val STATE_OFF: Int = R.styleable.AvatarView2_android_textAppearance
    }
}
