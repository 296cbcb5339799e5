/*
 * RxJava mapper that turns each emitted CharSequence into a String for EditFieldView's text-change
 * subscription.
 */
package app.core

import rx.functions.Func1

object ToStringMapper : Func1<CharSequence, String> {
    public override fun call(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
