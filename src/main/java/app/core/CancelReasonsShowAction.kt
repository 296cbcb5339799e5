/*
 * A no-argument function that shows the cancel reasons dialog when invoked.
 */
package app.core

import com.obvaria.app.ridesendcommon.cancelationreason.CancelReasonsDialog

class CancelReasonsShowAction(private val cancelDialog: CancelReasonsDialog) : Function0<Unit> {
    override fun invoke() {
        cancelDialog.show()
    }
}
