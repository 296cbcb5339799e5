/*
 * Contract: binding the card at a position yields an Observable of its user actions.
 */
package app.core;

import rx.Observable;

public interface CardViewFactory {
    Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel);
}
