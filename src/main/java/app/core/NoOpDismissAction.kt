/*
 * Shared do-nothing callback, used as the default dialog action and dismiss handler.
 */
package app.core

object NoOpDismissAction : () -> Unit {
  override fun invoke() {
  }
}
