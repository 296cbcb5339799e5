package app.core

/**
 * This simply represents an action which is a No operation
 *
 */
object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
