/*
 * Declares a listener for reporting a dish like, with its source, position, flags, label and
 * count. SourceInfo is an immutable holder that pairs a non-null source string with a rank and a
 * start and end time.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.properties.SourceOfDishLiked;

public interface DishAnalyticsListener {

    public static final class SourceInfo {
        public final long endTime;
        public final int rank;
        public final String source;
        public final long startTime;

        /**
         * Only source passes through Intrinsics.checkParameterIsNotNull. rank, startTime and endTime are stored without checks.
         */
        public SourceInfo(String source, int rank, long startTime, long endTime) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            this.source = source;
            this.rank = rank;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * liked is a boxed Boolean and count is a boxed Integer, so both may be null, unlike the
     * primitive position and enabled.
     */
    public void trackDishLiked(String dishId, String dishName, SourceOfDishLiked sourceOfDishLiked, int position, Boolean liked, boolean enabled, String label, Integer count);
}
