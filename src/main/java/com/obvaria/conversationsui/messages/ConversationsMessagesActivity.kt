package com.obvaria.conversationsui.messages

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.core.CacheHolder
import com.obvaria.conversationsui.network.ConversationsUiNetworkService
import javax.inject.Inject

/**
 * The conversation screen. Only the part its injector sets is here: the conversations UI network
 * service, injected on create through the application's ConversationsMessagesInjector.
 */
class ConversationsMessagesActivity : AppCompatActivity() {

    @Inject
    lateinit var networkService: ConversationsUiNetworkService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CacheHolder).conversationsMessagesInjector().inject(this)
    }
}
