package app.core

/**
 * Labels printed before the second, third and fourth of four labelled values.
 */
object FieldLabels {
    const val SECOND_LABEL = "second"
    const val THIRD_LABEL = "third"
    const val FOURTH_LABEL = "fourth"
}
