/*
 * Analytics event "Filter Tray Opened": unlike the applied event, details goes in the fourth
 * argument and null in the third.
 */
package app.core;

import com.obvaria.food.analytics.events.BaseFilteringEvent;

public final class FilterTrayOpenedEvent extends BaseFilteringEvent {
    public FilterTrayOpenedEvent(String source, String details) {
        super("Filter Tray Opened", source, null, details, 4);
    }
}
