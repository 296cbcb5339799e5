/*
 * Kotlin property delegate that keeps at most one Rx subscription. Setting a value through
 * setValue or replaceSubscription unsubscribes the previous subscription before storing the new
 * one, so the old work stops first. clear unsubscribes and empties the holder, and isUnsubscribed
 * counts an empty holder as unsubscribed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import rx.Subscription;

public final class SubscriptionHolder implements ReadWriteProperty<Object, Subscription> {
    /**
     * Public field; assigning it directly skips the unsubscribe that replaceSubscription performs.
     */
    public Subscription subscription;

    @Override
    public final void setValue(Object obj, KProperty<?> kProperty, Subscription obj2) {
        replaceSubscription(obj, kProperty, obj2);
    }

    @Override
    public final Subscription getValue(Object obj, KProperty<?> kProperty) {
        Intrinsics.checkParameterIsNotNull(obj, "thisRef");
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        return this.subscription;
    }

    /**
     * Null is accepted as the new value and simply cancels the old subscription. Passing the
     * subscription already held unsubscribes it and then stores it again.
     */
    public final void replaceSubscription(Object obj, KProperty<?> kProperty, Subscription newSubscription) {
        Intrinsics.checkParameterIsNotNull(obj, "thisRef");
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        Subscription oldSubscription = this.subscription;
        if (oldSubscription != null) {
            oldSubscription.unsubscribe();
        }
        this.subscription = newSubscription;
    }

    /**
     * True when no subscription is held or the held one is already unsubscribed.
     */
    public final boolean isUnsubscribed() {
        return this.subscription == null || this.subscription.isUnsubscribed();
    }

    /**
     * Unsubscribes the held subscription, if any, and drops it.
     */
    public final void clear() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = null;
    }
}
