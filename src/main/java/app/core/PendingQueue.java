package app.core;

import rx.subscriptions.CompositeSubscription;

/**
 * The subscriptions a chat view's controller keeps while it is attached.
 */
public final class PendingQueue {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Ends every pending subscription. */
    public void unsubscribe() {
        this.subscriptions.clear();
    }
}
