/*
 * Func1 that casts its input to JourneyResponse and returns data.ongoingJourneys; other input
 * types throw ClassCastException, and the shared instance is stateless.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.journeycommon.model.JourneyResponse;

public final class OngoingJourneysMapper<T,R> implements Func1 {
    public static final OngoingJourneysMapper instance =  new OngoingJourneysMapper();

    @Override
    public final Object call(Object obj) {
        return ((JourneyResponse) obj).data.ongoingJourneys;
    }

    OngoingJourneysMapper() {
    }
}
