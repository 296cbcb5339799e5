package app.core;

import com.obvaria.journeycommon.model.JourneyResponse;

/**
 * Extracts the new journey list from a JourneyResponse; any other input throws on the cast.
 */
public final class NewJourneysMapper<T,R> implements ValueMapper<T,R> {
    public static final NewJourneysMapper instance =  new NewJourneysMapper();

    @Override
    public final Object call(Object obj) {
        return ((JourneyResponse) obj).data.newJourneys;
    }

    NewJourneysMapper() {
    }
}
