/*
 * Returns false for any input, turning a failed unlike into false.
 */
package app.core


import rx.functions.Func1
internal object UnlikeErrorFalseMapper : Func1<Any?, Boolean?> {
    override fun call(result: Any?): Boolean? {
        return false
    }
}
