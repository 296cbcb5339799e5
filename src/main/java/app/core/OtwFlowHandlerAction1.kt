/*
 * Primary dialog-button action that calls the handler's listener when one is set.
 */
package app.core

class PrimaryActionNotifier(private val handler: OtwFlowHandler) : () -> Unit {

    override fun invoke() {
        handler.listener?.onPrimaryAction()
    }
}
