/*
 * Func1 that casts its input to JourneyResponse and returns data.newJourneys; other input types
 * throw ClassCastException.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.journeycommon.model.JourneyResponse;

public final class NewJourneysMapper<T,R> implements Func1 {
    public static final NewJourneysMapper instance =  new NewJourneysMapper();

    @Override
    public final Object call(Object obj) {
        return ((JourneyResponse) obj).data.newJourneys;
    }

    NewJourneysMapper() {
    }
}
