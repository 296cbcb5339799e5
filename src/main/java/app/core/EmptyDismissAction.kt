/*
 * A shared no-op no-argument action.
 */
package app.core

object EmptyDismissAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
