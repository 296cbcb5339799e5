/*
 * Forwards changes reported by Room's invalidation tracker to a ReasonsWithRatingsLiveData, which
 * recomputes whichever watched table changed.
 */
package app.core;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

final class RatingsInvalidationObserver extends InvalidationTracker.Observer {
    private ReasonsWithRatingsLiveData owner;

    RatingsInvalidationObserver(ReasonsWithRatingsLiveData owner, String firstTable, String... otherTables) {
        super(firstTable, otherTables);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }
}
