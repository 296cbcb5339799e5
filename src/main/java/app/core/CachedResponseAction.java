/*
 * Stores each successful journey response in the given repository's cached response field, so
 * later loadJourneys calls on that repository skip the network.
 */
package app.core;

import rx.functions.Action1;

import com.obvaria.journeycommon.model.JourneyResponse;

public final class CachedResponseAction<T> implements Action1 {
    private JourneyRepository repository;

    @Override
    public final void call(Object response) {
        JourneyResponse journeyResponse = (JourneyResponse) response;
        repository.cachedResponse = journeyResponse;
    }

    public CachedResponseAction(JourneyRepository repository) {
        this.repository = repository;
    }
}
