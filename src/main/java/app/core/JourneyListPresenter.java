/*
 * Public mutable state read and written directly by JourneyListSubscriber and
 * JourneyErrorSubscriber; with no methods, callers must set view and journeys first.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public final class JourneyListPresenter {
    public JourneyTracker request;
    public JourneyListView view;
    public List<Journey> journeys;
    public boolean loaded;
    public NewJourneysRefreshLoader journeyLoader;
    public List<String> filters;
    public rx.subscriptions.CompositeSubscription pager;
    public String title;
}
