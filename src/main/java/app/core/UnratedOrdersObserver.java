/*
 * Invalidation observer on the given tables that, on any change, tells its owning
 * UnratedOrdersLiveData to invalidate, which reruns its compute.
 */
package app.core;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

final class UnratedOrdersObserver extends InvalidationTracker.Observer {

    private UnratedOrdersLiveData owner;

    UnratedOrdersObserver(UnratedOrdersLiveData unratedOrdersLiveData, String str, String... strArr) {
        super(str, strArr);
        this.owner = unratedOrdersLiveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        this.owner.invalidate();
    }
}
