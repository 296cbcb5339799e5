/*
 * Returns false for any input, so a successful unlike emits false.
 */
package app.core


import rx.functions.Func1
internal object UnlikeResultFalseMapper : Func1<Any?, Boolean?> {
    override fun call(result: Any?): Boolean? {
        return false
    }
}
