/*
 * Serves journeys from an in-memory response cache and falls back to the network service until a
 * fetch succeeds.
 */
package app.core;

import rx.Single;

import com.obvaria.journeycommon.model.JourneyResponse;
import com.obvaria.journeycommon.network.JourneyNetworkService;

import rx.schedulers.Schedulers;

public final class JourneyRepository {
    /**
     * Must be set before loadJourneys is called while the cache is empty.
     */
    public JourneyNetworkService networkService;
    public String label = "";
    JourneyResponse cachedResponse;

    public final Single<JourneyResponse> loadJourneys() {
        Single journeys;
        // While the cache is empty, each call builds a new network Single on the io scheduler that
        // caches its result on success.
        if (this.cachedResponse == null) {
            journeys = networkService.getJourneys()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSuccess(new CachedResponseAction(this))
                    .doOnError(JourneyExceptionMapperHelper.INSTANCE);
        } else {
            journeys = Single.just(this.cachedResponse);
        }
        return journeys;
    }
}
