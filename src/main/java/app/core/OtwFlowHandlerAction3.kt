/*
 * Secondary action for both dialogs; calls listener onSecondaryAction when set.
 */
package app.core

class SecondaryActionNotifier(private val handler: OtwFlowHandler) : () -> Unit {

    override fun invoke() {
        handler.listener?.onSecondaryAction()
    }
}
