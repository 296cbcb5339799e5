/*
 * Maps any incoming value, ignoring it, to a new TrayAction.ActionDismissed.
 */
package app.core


import rx.functions.Func1
object ActionDismissedFactory : Func1<Any, Any> {
    override fun call(`object`: Any): Any = TrayAction.ActionDismissed()
}
