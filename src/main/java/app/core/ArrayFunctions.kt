/*
 * Adapts RxJava function types: one wraps a list-taking function as a FuncN, and the other passes
 * only non-null items.
 */
package app.core

import rx.functions.Func1

object ArrayFunctions {
    class ArrayToListMapper<R>(private val function: Function1<List<Any?>, R>): rx.functions.FuncN<R> {
        override fun call(vararg params: Any?): R = function(params.asList())
    }

    object NonNullFilter : Func1<Any?, Boolean> {
        override fun call(p1: Any?): Boolean = p1 != null
    }
}
