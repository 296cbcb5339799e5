/*
 * Runnable that passes the owner's edit text and that view's context to showKeyboard, looking up
 * the edit text from the owner only when run.
 */
package app.core

import android.view.View
import android.widget.EditText
import com.obvaria.asphalt.keyboard.showKeyboard

class ShowKeyboardRunnable(private val owner: EditFieldView) : Runnable {
    override fun run() {
        val editText: View = owner.findViewById<EditText>(com.obrivia.app.R.id.editText)
        showKeyboard(editText.context, owner.findViewById<EditText>(com.obrivia.app.R.id.editText))
    }
}
