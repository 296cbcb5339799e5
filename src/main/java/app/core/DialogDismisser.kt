/*
 * Adapts a DialogCard to Dismissible, so that onDismiss closes the wrapped dialog.
 */
package app.core

import com.obvaria.asphalt.dialog.DialogCard

class DialogDismisser(val dialog: DialogCard) : Dismissible {
    override fun onDismiss() = dismiss()

    fun dismiss() {
        dialog.dismiss()
    }
}
