/*
 * Turns every item, ignored, into a new SurgeClicked from BOOKING_CONFIRMATION with the default
 * reopen; the results are equal by value though not the same object.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.food.analytics.properties.SourceOfSurgeClicked;

public final class SurgeClickedMapper<T, R> implements Func1<T, R> {
    public static final SurgeClickedMapper INSTANCE = new SurgeClickedMapper();

    SurgeClickedMapper() {
    }

    @Override
    public final Object call(Object obj) {
        return new PricingAction.SurgeClicked(SourceOfSurgeClicked.BOOKING_CONFIRMATION);
    }
}
