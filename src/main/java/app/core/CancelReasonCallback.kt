/*
 * On a cancel click, emits true to the emitter held in the shared ref, if there is one; the reason
 * and its text are not forwarded.
 */
package app.core

import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReasonsDialog
import kotlin.jvm.internal.Ref
import rx.Emitter

class CancelReasonCallback(
    private val ref: Ref.ObjectRef<Emitter<Boolean>?>
) : CancelReasonsDialog.Callbacks {
    override fun onCancelButtonClicked(reason: CancelReason, reasonText: String) {
        ref.element?.onNext(true)
    }
}
