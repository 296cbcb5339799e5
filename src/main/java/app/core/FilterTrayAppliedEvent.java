/*
 * Analytics event "Filter Tray Applied": details goes to BaseFilteringEvent's third argument, with
 * null in the fourth.
 */
package app.core;

import com.obvaria.food.analytics.events.BaseFilteringEvent;

public final class FilterTrayAppliedEvent extends BaseFilteringEvent {
    public FilterTrayAppliedEvent(String source, String details) {
        super("Filter Tray Applied", source, details, null, 8);
    }
}
