package app.core

import com.obvaria.chatassistant.model.FullfillmentMessage
import com.obvaria.chatassistant.model.SuggestionChipsFullfillmentMessage

/** The chat assistant screen as ChatPresenter drives it. */
interface ChatView {
    fun showLoading()

    fun addMessage(message: FullfillmentMessage)

    fun removeMessage(message: FullfillmentMessage)

    /** The assistant's answers to a query. */
    fun addMessages(messages: List<FullfillmentMessage>)

    /** What the user typed or tapped, shown as sent. */
    fun addUserMessages(messages: List<FullfillmentMessage>)

    fun showSuggestions(suggestions: SuggestionChipsFullfillmentMessage)

    /** Reads an answer aloud; text may be null when the answer has none. */
    fun speak(text: String?)

    fun scrollToBottom()

    fun showNetworkError()

    fun showError()
}
