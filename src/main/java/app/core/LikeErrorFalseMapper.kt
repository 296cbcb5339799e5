/*
 * Returns false for any input, turning a failed like into false.
 */
package app.core


import rx.functions.Func1
internal object LikeErrorFalseMapper : Func1<Any?, Boolean?> {
    override fun call(result: Any?): Boolean? {
        return false
    }
}
