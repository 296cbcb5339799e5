/*
 * Returns true for any input, marking a completed like request.
 */
package app.core


import rx.functions.Func1
internal object LikeResultTrueMapper : Func1<Any?, Boolean?> {
    override fun call(result: Any?): Boolean? {
        return true
    }
}
