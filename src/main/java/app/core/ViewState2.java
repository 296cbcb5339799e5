package app.core;

import java.util.List;

/**
 * Base of three state kinds: empty, a list of trip stops, or a start and end pair. Each subclass
 * constructor is package-private, so only app.core code creates them.
 */
public class ViewState2 {
    public static final class EmptyState extends ViewState2 {
        EmptyState() {
        }
    }

    public static final class ListState extends ViewState2 {
        final List<TripStop> stops;

        ListState(List<TripStop> tripStops) {
            stops = tripStops;
        }
    }

    public static final class RangeState extends ViewState2 {
        final int start;
        final int end;

        RangeState(int i, int i2) {
            start = i;
            end = i2;
        }
    }

}
