package app.core

/**
 * After an unlike, any response maps to false (not liked).
 */
internal object UnlikeResultFalseMapper : Func1<Any?, Boolean?> {
    override fun call(result: Any?): Boolean? {
        return false
    }
}
