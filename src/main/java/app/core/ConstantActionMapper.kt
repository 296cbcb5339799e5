package app.core

import android.content.Context
import rx.functions.Func1

class ConstantActionMapper<T, R>(
    private val context: Context,
    private val action: UserAction
) : Func1<T, R> {
    /**
     * Ignores the input and always returns the fixed action, cast to R.
     */
    override fun call(t: T): R {
        @Suppress("UNCHECKED_CAST") // As long as R always has a subtype match
        return action as R
    }
}
