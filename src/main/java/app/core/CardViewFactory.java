package app.core;

import rx.Observable;

/**
 * Builds the user action stream for the card identified by the given int, tracked with the given
 * analytics tracker.
 */
public interface CardViewFactory {
    Observable<? extends ShuffleUserAction> create(int i, Analytics.AnalyticsTracker2 analyticsTracker2);
}
