/*
 * Same effect as NewJourneysMapper: casts to JourneyResponse and returns data.newJourneys, through
 * a stateless shared instance.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.journeycommon.model.JourneyResponse;

public final class NewJourneysRefreshMapper<T,R> implements Func1 {
    public static final NewJourneysRefreshMapper instance =  new NewJourneysRefreshMapper();

    @Override
    public final Object call(Object obj) {
        return ((JourneyResponse) obj).data.newJourneys;
    }

    NewJourneysRefreshMapper() {
    }
}
