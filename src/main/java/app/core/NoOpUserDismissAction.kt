package app.core

/**
 * This represents a no-op action for when a Dialog is dismissed by the user
 */
object NoOpUserDismissAction : () -> Unit {
  override fun invoke() {
  }
}
