package app.core

import app.core.WY

object ActionDismissedFactory : WY<Any, Any> {
    /**
     * Ignores its input and returns a new ActionDismissed on every call.
     */
    override fun call(`object`: Any): Any = TrayAction.ActionDismissed()
}
