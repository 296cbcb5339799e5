package app.core

object AttrIds {
    @JvmField
    val BUTTON_ATTRS = intArrayOf(2130968997)
    @JvmField
    val CARD_ATTRS = intArrayOf(2130968980,
            2130969103,
            2130969391)
    @JvmField
    val STATE_ON = 1
    @JvmField
    val STATE_OFF = 0
    @JvmField
    val STATE_ERROR = 2
    @JvmField
    val STATE_NONE = 0
}
