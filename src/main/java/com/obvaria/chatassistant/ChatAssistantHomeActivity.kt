package com.obvaria.chatassistant

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.transition.Fade
import android.support.transition.Slide
import android.support.transition.TransitionManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.obvaria.chatassistant.model.FullfillmentMessage
import com.obvaria.chatassistant.model.SuggestionChipsFullfillmentMessage
import com.obvaria.chatassistant.network.ChatAssistantNetworkService
import com.obrivia.app.R

import app.core.ChatPresenter
import app.core.ChatView
import app.core.LauncherProvider
import app.core.SpeechListener
import app.core.VoiceRecognizer

/**
 * The chat assistant screen, with the members its listeners and ChatPresenter call. Its steps run
 * one after another: the welcome texts, then (at the end of their transition) the list, then the
 * input, then the mic and close controls.
 */
class ChatAssistantHomeActivity : AppCompatActivity(), ChatView, SpeechListener {

    lateinit var presenter: ChatPresenter
    lateinit var speechToText: VoiceRecognizer
    var textToSpeech: TextToSpeech? = null
    private val messages = ArrayList<FullfillmentMessage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_assistant_home)
        presenter = ChatPresenter((application as LauncherProvider).launcher.networkComponent.client
            .create(ChatAssistantNetworkService::class.java), this)
        speechToText = VoiceRecognizer(this, this)
        textToSpeech = TextToSpeech(this, TextToSpeechInitListener(this))
        findViewById<RecyclerView>(R.id.chatRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.mic).setOnClickListener(MicClickListener(this))
        findViewById<View>(R.id.send).setOnClickListener(SendClickListener(this))
        window.decorView.postDelayed(ShowWelcomeRunnable(this),
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
    }

    fun showWelcome() {
        TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(android.R.id.content),
            Fade().addListener(WaveAnimationTransitionListener(this)))
        findViewById<View>(R.id.hi_title).visibility = View.VISIBLE
        findViewById<View>(R.id.hi_description).visibility = View.VISIBLE
    }

    fun showWaveAnimation() {
        TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(android.R.id.content),
            Slide(Gravity.BOTTOM).addListener(TransitionEndListener(this)))
        findViewById<View>(R.id.chatRecyclerView).visibility = View.VISIBLE
    }

    fun inflateBottomViews() {
        TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(android.R.id.content),
            Fade().addListener(ShowControlsTransitionListener(this)))
        findViewById<View>(R.id.textInput).visibility = View.VISIBLE
        findViewById<View>(R.id.send).visibility = View.VISIBLE
    }

    /** Once the user has asked something, the welcome texts give way. */
    fun simpleRequestClickListener() {
        window.decorView.post(HideWelcomeTextRunnable(this))
    }

    override fun showLoading() {
        // The presenter adds its loader message right after.
    }

    override fun addMessage(message: FullfillmentMessage) {
        messages.add(message)
    }

    override fun removeMessage(message: FullfillmentMessage) {
        messages.remove(message)
    }

    override fun addMessages(messages: List<FullfillmentMessage>) {
        this.messages.addAll(messages)
        scrollToBottom()
    }

    override fun addUserMessages(messages: List<FullfillmentMessage>) {
        this.messages.addAll(messages)
    }

    override fun showSuggestions(suggestions: SuggestionChipsFullfillmentMessage) {
        messages.add(suggestions)
    }

    override fun speak(text: String?) {
        val engine = textToSpeech
        if (text != null && engine != null) {
            TextToSpeechSpeakListener(text, engine)
        }
    }

    override fun scrollToBottom() {
        findViewById<View>(R.id.chatRecyclerView).post(ScrollToPositionRunnable(this, messages.size - 1))
    }

    override fun showNetworkError() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        Toast.makeText(this, R.string.error_generic_title, Toast.LENGTH_SHORT).show()
    }

    // The mic starts recognition (MicClickListener); with no language pair (getLanguagePair) it
    // ends in onRecognitionUnavailable, so this and the recognizer's other callbacks never come.
    override fun onError() {
        showError()
    }

    override fun clearResults() {}

    override fun hideListening() {}

    override fun isLanguageSupported(str: String): Boolean = false

    override fun onLanguageUnsupported(str: String, str2: String) {}

    override fun onPartialResult(str: String) {}

    override fun onRecognitionStart() {}

    override fun onRecognitionUnavailable() {}

    override fun onResult(str: String) {}

    override fun onSpeechStart() {}

    override fun showListening() {}

    override fun stopAnimation() {}

    override fun stopSoundLevel() {}

    override fun getLanguagePair(): Pair<String, String>? = null

    override fun onDestroy() {
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }
}
