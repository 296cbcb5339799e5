/*
 * Filtering analytics event with the fixed name "Clear Filter Empty State", built from a source
 * and the selected filter.
 */
package app.core;

import com.obvaria.food.analytics.events.BaseFilteringEvent;

public final class ClearFilterEmptyStateEvent extends BaseFilteringEvent {
    public ClearFilterEmptyStateEvent(String source, String filterSelected) {
        super("Clear Filter Empty State", source, filterSelected, null, 8);
    }
}
