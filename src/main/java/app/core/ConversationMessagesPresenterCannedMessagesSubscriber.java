/*
 * RxJava subscriber that hands a canned-messages response to the presenter's view. On failure it
 * hides the loading state and logs the error under the Conversations tag.
 */
package app.core;

import rx.Subscriber;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversationsui.network.CannedMessagesResponse;

public final class ConversationMessagesPresenterCannedMessagesSubscriber extends Subscriber {
    private ConversationMessagesPresenter presenter;

    /**
     * Nothing to do here, because results arrive through onNext.
     */
    @Override
    public final void onCompleted() {
    }

    public ConversationMessagesPresenterCannedMessagesSubscriber(ConversationMessagesPresenter conversationMessagesPresenter) {
        this.presenter = conversationMessagesPresenter;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        // Loading is hidden before logging, so the screen leaves its loading state even though no
        // messages were delivered.
        this.presenter.view.hideLoading();
        ChatLogger.error("Conversations", "GetCannedMessagesError:" + th.getMessage(), th);
    }

    @Override
    public final void onNext(Object obj) {
        CannedMessagesResponse response = (CannedMessagesResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // The response must be non-null, and response.data is dereferenced directly.
        this.presenter.view.showCannedMessages(response.data.messages);
    }
}
