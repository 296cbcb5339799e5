/*
 * A Function0 action whose invoke does nothing, for callers that need one.
 */
package app.core


object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
