/*
 * Debounced click handler for the unblock button: it shows the button's loader and starts a
 * repository login with the other user's id, and nothing here hides the loader again.
 */
package com.obvaria.conversationsui.messages

import android.view.View
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

internal class UnblockUserClickListener(private val activity: ConversationsMessagesActivity) : DebounceClickListener() {
    override fun doClick(view: View) {
        activity.findViewById<AsphaltButton>(R.id.button_unblock_user).showLoader()
        activity.conversationsRepo.loginSendBird(activity.fetchOtherUserSendbirdId())
    }
}
