/*
 * Error callback that ignores every Throwable, for subscriptions whose failures need no handling.
 */
package app.core

object NoOpErrorHandler: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
