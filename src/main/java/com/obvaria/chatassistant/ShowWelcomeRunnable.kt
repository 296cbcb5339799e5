/*
 * A Runnable that calls the activity's showWelcome, so the call can be posted to run later.
 */
package com.obvaria.chatassistant

internal class ShowWelcomeRunnable (val activity : ChatAssistantHomeActivity) : Runnable {
    override fun run() {
        activity.showWelcome()
    }
}
