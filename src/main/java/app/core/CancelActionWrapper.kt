/*
 * Wraps a no-argument function so invoking the wrapper simply calls it.
 */
package app.core

class CancelActionWrapper(val f : ()->Unit) : ()->Unit {
    override fun invoke() {
        f()
    }
}
