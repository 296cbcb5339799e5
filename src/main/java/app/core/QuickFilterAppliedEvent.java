/*
 * Passes the fixed event name "Quick Filter Applied", the caller's filter name and type, null and
 * 8 to BaseFilteringEvent's constructor.
 */
package app.core;

import com.obvaria.food.analytics.events.BaseFilteringEvent;

public final class QuickFilterAppliedEvent extends BaseFilteringEvent {
    public QuickFilterAppliedEvent(String filterName, String filterType) {
        super("Quick Filter Applied",filterName,filterType,null,8);
    }


}
