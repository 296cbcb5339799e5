/*
 * A debounced send handler: when the trimmed input has text, it passes that text to the presenter
 * and sends it as a query. It then always notifies the activity and clears the field.
 */
package com.obvaria.chatassistant

import android.view.View
import android.widget.EditText

import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

import app.core.ChatPresenter

internal class SendClickListener(val activity: ChatAssistantHomeActivity) : DebounceClickListener() {
    override fun doClick(v: View) {
        val editText = activity.findViewById<EditText>(R.id.textInput)
        if (editText.text.toString().trim().isNotBlank()) {
            activity.presenter.sendInput(activity.findViewById<EditText>(R.id.textInput).text.toString().trim())
            // Unlike sendInput, this call receives the untrimmed text.
            ChatPresenter.sendQueryWithCurrentSession(activity.presenter, activity.findViewById<EditText>(R.id.textInput).text.toString(), "")
        }
        // Runs even when the input was blank.
        activity.simpleRequestClickListener()
        // Clearing comes last because the lines above read the field's text.
        activity.findViewById<EditText>(R.id.textInput).text.clear()
    }
}
