/*
 * Wraps the repository's callback-based channel creation as an RxJava source. Each subscription
 * starts its own createChatChannel call with the list, user id and type given at construction.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ChannelResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ChannelFetchObservable(
    private val repository: ConversationsRepository,
    private val channelList: List<String>,
    private val userId: String,
    private val channelType: String
) : ObservableOnSubscribe<ChannelResponse> {

    override fun subscribe(emitter: ObservableEmitter<ChannelResponse>) {
        // The success callback forwards the channel response to the subscriber, and the failure
        // callback forwards the error.
        repository.createChatChannel(channelList, userId, channelType, {
            emitter.onNext(it)
        }, {
            // tryOnError does not throw when the downstream has already been disposed, so a late
            // failure is dropped quietly.
            emitter.tryOnError(it)
        })
    }
}
