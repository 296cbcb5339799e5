/*
 * Maps every delivery-fee click to a new SurgeClicked action sourced from the payment details
 * tray, ignoring the click value. One shared INSTANCE serves all callers.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.food.analytics.properties.SourceOfSurgeClicked;

final class SurgeClickedMapper<T, R> implements Func1<T, R> {
    public static final SurgeClickedMapper INSTANCE;

    static {
        SurgeClickedMapper surgeClickedMapper = new SurgeClickedMapper();
        INSTANCE = surgeClickedMapper;
    }

    @Override
    public final Object call(Object t) {
        return new PricingAction.SurgeClicked(SourceOfSurgeClicked.PAYMENT_DETAILS_TRAY, ReOpenTray.Default.INSTANCE);
    }
}
