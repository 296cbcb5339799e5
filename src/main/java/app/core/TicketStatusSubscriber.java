package app.core;

import rx.Subscriber;

/**
 * Bridges Rx callbacks to WelrolixListener. Each onNext calls onSuccess once, and completion
 * reports nothing.
 */
final class TicketStatusSubscriber extends Subscriber {
    private WelrolixHelper helper;
    private WelrolixHelper.WelrolixListener listener;

    TicketStatusSubscriber(WelrolixHelper helper2, WelrolixHelper.WelrolixListener listener2) {
        this.helper = helper2;
        this.listener = listener2;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(Object obj) {
        this.listener.onSuccess();
    }

    @Override
    public final void onError(Throwable th) {
        this.listener.onFailure(th);
    }
}
