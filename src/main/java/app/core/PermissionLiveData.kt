package app.core

import android.arch.lifecycle.MutableLiveData

/**
 * Start-up of the conversations feature: its chat config, deep links and push handler, plus the
 * live data through which the contacts permission screen reports the user's answer.
 */
object PermissionLiveData {
    private const val CHAT_ICON = 2131231795

    private val liveData = MutableLiveData<Boolean>()

    @JvmStatic
    lateinit var conversationsConfigs: C2cChatConfig
        private set

    @JvmStatic
    fun getLiveData(): MutableLiveData<Boolean> = liveData

    /**
     * Builds the chat deep links under [deeplinkScheme] and registers the conversations parser and
     * notification handler with the launcher.
     */
    @JvmStatic
    fun init(launcher: Launcher, deeplinkScheme: String) {
        conversationsConfigs = C2cChatConfig(true, CHAT_ICON,
            "${deeplinkScheme}core/conversations/chat", "${deeplinkScheme}core/conversations/chat_list")
        launcher.registerParser(ConversationsDeeplinkParser())
        launcher.setHandler(ConversationsNotificationHandler(launcher.application, CHAT_ICON))
    }
}
