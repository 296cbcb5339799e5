package app.core

import android.arch.lifecycle.MutableLiveData
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.ConversationsDatabase

/**
 * Start-up of the conversations feature: its chat config, repository, deep links and push handler, plus the
 * live data through which the contacts permission screen reports the user's answer.
 */
object PermissionLiveData {
    private const val CHAT_ICON = 2131231795
    /** Phone numbers per profile lookup of the contact sync (the repository's serviceType). */
    private const val CONTACTS_BATCH_SIZE = 100

    private val liveData = MutableLiveData<Boolean>()

    @JvmStatic
    lateinit var conversationsConfigs: C2cChatConfig
        private set

    @JvmStatic
    fun getLiveData(): MutableLiveData<Boolean> = liveData

    /**
     * Builds the chat deep links under [deeplinkScheme], creates the conversations repository (with
     * its SendBird client) on the launcher's network client and analytics, and registers the
     * conversations parser and notification handler with the launcher.
     */
    @JvmStatic
    fun init(launcher: Launcher, deeplinkScheme: String) {
        conversationsConfigs = C2cChatConfig(true, CHAT_ICON,
            "${deeplinkScheme}gocore/conversations/chat/", "${deeplinkScheme}gocore/conversations/chat_list")
        val app = launcher.application
        val tracker = launcher.analyticsTracker.tracker
        val analytics = object : AnalyticsTracker3 {
            override fun track(event: String, properties: Map<String, Any>) = tracker.track(AnalyticsEvent2(event, properties))
            override fun track(properties: Map<String, Any>) = tracker.track(MapTrackerEvent(properties))
        }
        val groupBookingConfig = GroupBookingConfig(30000L, "group-booking", CHAT_ICON,
            "${deeplinkScheme}gocore/conversations/chat/group-booking/", "${deeplinkScheme}gocore/conversations/history")
        val repository = ConversationsRepository(common.ConversationsPreferences(app), ConversationsDatabase.getDatabase(app),
            CONTACTS_BATCH_SIZE, launcher.networkComponent.client.retrofit, analytics, conversationsConfigs, groupBookingConfig, app, true)
        ConversationsRepository.setInstance(repository)
        repository.sendBirdClient = SendBirdClient(app, repository, "YOUR_SENDBIRD_APP_ID", conversationsConfigs,
            groupBookingConfig, analytics, repository.conversationsPreferences, repository.dataAccess)
        launcher.registerParser(ConversationsDeeplinkParser())
        launcher.setHandler(ConversationsNotificationHandler(launcher.application, CHAT_ICON))
    }
}
