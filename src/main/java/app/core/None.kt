package app.core

/** The empty [Optional]. */
object None : Optional<Nothing>(0) {
    override fun unwrap(): Nothing? = null

    override fun toString(): String = "None"
}
