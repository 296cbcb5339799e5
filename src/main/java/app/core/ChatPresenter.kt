/*
 * Sends chat queries through ChatAssistantNetworkService and turns replies into updates on a
 * ChatView. sendQuery adds a loader message, runs the request on the io scheduler and handles the
 * result on the Android main thread, where it removes the loader and then either adds the reply's
 * messages or shows an error. A reply that carries messages also replaces the stored session,
 * which later calls reuse when they pass no session. convertMessage builds a concrete message from
 * a raw one by its resolved type id, and sendInput echoes the user's own text.
 */
package app.core

import com.obvaria.app.network.NetworkError
import com.obvaria.chatassistant.model.BasicCardFullfillmentMessage
import com.obvaria.chatassistant.model.BasicCardFullfillmentMessageData
import com.obvaria.chatassistant.model.CarouselFullfillmentMessage
import com.obvaria.chatassistant.model.CarouselFullfillmentMessageData
import com.obvaria.chatassistant.model.FullfillmentMessage
import com.obvaria.chatassistant.model.FullfillmentMessageResponse
import com.obvaria.chatassistant.model.FullfillmentRequest
import com.obvaria.chatassistant.model.Button
import com.obvaria.chatassistant.model.Image
import com.obvaria.chatassistant.model.ListItem
import com.obvaria.chatassistant.model.ListFullfillmentMessage
import com.obvaria.chatassistant.model.ListFullfillmentMessageData
import com.obvaria.chatassistant.model.Query
import com.obvaria.chatassistant.model.Session
import com.obvaria.chatassistant.model.SimpleRequestFullfillmentMessage
import com.obvaria.chatassistant.model.SimpleRequestFullfillmentMessageData
import com.obvaria.chatassistant.model.SimpleResponseFullfillmentMessage
import com.obvaria.chatassistant.model.SimpleResponseFullfillmentMessageData
import com.obvaria.chatassistant.model.SuggestionChipsFullfillmentMessage
import com.obvaria.chatassistant.model.SuggestionChipsFullfillmentMessageData
import com.obvaria.chatassistant.network.ChatAssistantNetworkService
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.Collections

class ChatPresenter(private val chatService: ChatAssistantNetworkService, private val view: ChatView) {

    companion object {
        @JvmStatic
        fun sendQueryWithCurrentSession(presenter: ChatPresenter, query: String, outputContext: String?) {
            presenter.sendQuery(query, outputContext, presenter.session)
        }
    }

    /**
     * Collects each request subscription from sendQuery; being public, it can be cleared from
     * outside the class.
     */
    val subscriptions = CompositeSubscription()
    /**
     * One shared instance, so removeMessage in both callbacks targets the same object that was
     * added.
     */
    private val loaderMessage = FullfillmentMessage("gojek.chatassistant.message.loader", 0)
    /**
     * Replaced after each successful reply that carries messages, and used whenever sendQuery gets
     * a null session.
     */
    private var session = Session("", "")

    fun sendQuery(query: String, outputContext: String?, session: Session?) {
        val currentSession = session ?: this.session
        val fullfillmentRequest = FullfillmentRequest(currentSession, Query(query, null, outputContext, 2))
        view.showLoading()
        view.addMessage(loaderMessage)
        subscriptions.add(subscribeToResponse(fullfillmentRequest, {
            view.removeMessage(loaderMessage)
            // A null response or null data leaves the view with only the loader removed.
            it?.data?.let { data ->
                data.fullfillmentResponse?.fullfillmentMessages?.let {
                    // The session changes only when messages are present; a missing id or context
                    // becomes an empty string.
                    this.session = Session(data.session.sessionId ?: "", data.session.sessionContext ?: "")
                    view.addMessages(it)
                }
            }
        }, {
            view.removeMessage(loaderMessage)
            // A null error, or one where assertError(1) is false, shows the generic error instead.
            if (it?.assertError(1) == true)
                view.showNetworkError() else view.showError()
        }))
    }

    /**
     * The request is subscribed on the io scheduler and results arrive on the main thread, so both
     * callbacks can touch the view.
     */
    private fun subscribeToResponse(fullfillmentRequest: FullfillmentRequest,
                                    onResponse: (FullfillmentMessageResponse?) -> Unit,
                                    onError: (NetworkError?) -> Unit) = chatService
            .getFullfillmentMessage(fullfillmentRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { Observable.error<FullfillmentMessageResponse>(it) }
            .subscribe(createSubscriber({ data: FullfillmentMessageResponse ->
                onResponse(data)
            }, { throwable: Throwable ->
                val networkError = NetworkError(throwable)
                try {
                    logError(networkError, "GOJEK_ANALYTICS")
                } catch (e: NoClassDefFoundError) {
                    // the logging class may be unavailable
                }
                // Still runs when logging throws NoClassDefFoundError, so the view hears about the
                // failure in that case too.
                onError(networkError)
            }))

    /**
     * Maps the resolved type id to a message built from responseData; for example id 4 yields a
     * list message, while 1 or any unlisted id falls to the else branch as a simple response.
     */
    fun FullfillmentMessage.convertMessage(): FullfillmentMessage = ChatMessageTypeResolver.typeIdFor(this.type).run {
        when (this) {
            0 -> {
                SimpleRequestFullfillmentMessage(SimpleRequestFullfillmentMessageData(responseData?.text))
            }
            2 -> {
                // Suggestions are shown at once as a side effect, besides being returned.
                SuggestionChipsFullfillmentMessage(SuggestionChipsFullfillmentMessageData(responseData?.suggestions?.map { it })).apply {
                    view.showSuggestions(this)
                }
            }
            3 -> {
                responseData?.listItems?.let {
                    // The session is written onto the reply's own items before each is copied with
                    // ListItem.copy.
                    it.forEach { listItem -> listItem.session = session }
                }
                CarouselFullfillmentMessage(CarouselFullfillmentMessageData(responseData?.title,
                        responseData?.description,
                        responseData?.listItems?.map { ListItem.copy(it) }))
            }
            4 -> {
                responseData?.listItems?.let {
                    it.forEach { listItem -> listItem.session = session }
                }
                ListFullfillmentMessage(ListFullfillmentMessageData(responseData?.title,
                        responseData?.description,
                        responseData?.listItems?.map { ListItem.copy(it) }))
            }
            5 -> {
                BasicCardFullfillmentMessage(BasicCardFullfillmentMessageData(responseData?.title,
                        responseData?.subTitle,
                        responseData?.formattedText,
                        responseData?.deeplink,
                        responseData?.image?.let { Image.copy(it) },
                        responseData?.button?.map { Button.copy(it) },
                        session))
            }
            else -> {
                // Text is spoken only when textToSpeechEnabled is exactly true.
                if (responseData?.textToSpeechEnabled == true) {
                    view.speak(responseData.text)
                }
                SimpleResponseFullfillmentMessage(SimpleResponseFullfillmentMessageData(responseData?.text))
            }
        }
    }

    /**
     * Only updates the view locally; no request is sent from here.
     */
    fun sendInput(input: String) {
        val simpleRequestfullfillmentMessage = SimpleRequestFullfillmentMessage(SimpleRequestFullfillmentMessageData(input)) as FullfillmentMessage
        view.addUserMessages(Collections.singletonList(simpleRequestfullfillmentMessage))
        view.scrollToBottom()
    }

}
