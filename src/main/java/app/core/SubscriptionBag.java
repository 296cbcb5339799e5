package app.core;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Collects a presenter's subscriptions so they can be cancelled together; clear() keeps the bag
 * usable, unsubscribe()/dispose() also cancels anything added later.
 */
public final class SubscriptionBag {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public final void clear() {
        subscriptions.clear();
    }

    public final void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public final void dispose() {
        subscriptions.unsubscribe();
    }
}
