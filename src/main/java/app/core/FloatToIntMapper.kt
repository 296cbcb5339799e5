/*
 * Converts a float to int by dropping the fraction, 3.9 gives 3.
 */
package app.core

import rx.functions.Func1

object FloatToIntMapper: Func1<Float, Int> {
    override fun call(value: Float): Int {
        return value.toInt()
    }

}
