package app.core;

import com.obvaria.journeycommon.model.JourneyResponse;

/**
 * Extracts the history journey list from a JourneyResponse; the input must be one or the cast
 * throws.
 */
public final class HistoryJourneysMapper<T,R> implements ValueMapper<T,R> {
    public static final HistoryJourneysMapper instance =  new HistoryJourneysMapper();

    @Override
    public final Object call(Object obj) {
        return ((JourneyResponse) obj).data.historyJourneys;
    }

    HistoryJourneysMapper() {
    }
}
