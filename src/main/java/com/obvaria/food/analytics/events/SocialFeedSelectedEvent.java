/*
 * Records a selection in the social feed as an event named "Social Feed Selected". It extends
 * DeepLinkEvent, which receives the same deep-link parameters that this class also keeps. Only
 * feedSource is required; the two counts and the parameters may be null. Gson writes the four
 * annotated fields and skips deepLinkParams because it is transient, yet deepLinkParams still
 * takes part in equals, hashCode and toString.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class SocialFeedSelectedEvent extends DeepLinkEvent {
    @SerializedName("FeedCount")
    private final Integer feedCount;
    @SerializedName("FeedSource")
    private final String feedSource;
    private final transient DeepLinkParams deepLinkParams;
    @SerializedName("NewFeedCount")
    private final Integer newFeedCount;
    @SerializedName("NextPage")
    private final boolean nextPage;

    /**
     * Only feedSource is null-checked. deepLinkParams reaches the superclass before that check
     * runs, and the check happens before any field is assigned.
     */
    public SocialFeedSelectedEvent(String feedSource, Integer feedCount, boolean nextPage, Integer newFeedCount, DeepLinkParams deepLinkParams) {
        super("Social Feed Selected", deepLinkParams);
        Intrinsics.checkNotNullParameter(feedSource, "feedSource");
        this.feedSource = feedSource;
        this.feedCount = feedCount;
        this.nextPage = nextPage;
        this.newFeedCount = newFeedCount;
        this.deepLinkParams = deepLinkParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialFeedSelectedEvent)) {
            return false;
        }
        SocialFeedSelectedEvent socialFeedSelectedEvent = (SocialFeedSelectedEvent)other;
        // nextPage is a primitive and is compared with ==. The boxed counts compare by value
        // through areEqual, where null equals only null, so a null count differs from a count of
        // 0.
        return Intrinsics.areEqual(this.feedSource, socialFeedSelectedEvent.feedSource) && Intrinsics.areEqual(this.feedCount, socialFeedSelectedEvent.feedCount) && this.nextPage == socialFeedSelectedEvent.nextPage && Intrinsics.areEqual(this.newFeedCount, socialFeedSelectedEvent.newFeedCount) && Intrinsics.areEqual(this.deepLinkParams, socialFeedSelectedEvent.deepLinkParams);
    }

    @Override
    public final int hashCode() {
        String feedSource = this.feedSource;
        int paramsHash = 0;
        // The fields fold as (((feedSource*31 + feedCount)*31 + nextPage)*31 + newFeedCount)*31 +
        // deepLinkParams, using 0 for a null count or null parameters and 1 or 0 for nextPage. For
        // example, feedCount 3 adds 3*31^3 = 89373 to the sum.
        int sourcePart = 31 * (feedSource != null ? feedSource.hashCode() : 0);
        Integer feedCount = this.feedCount;
        int countPart = 31 * (sourcePart + (feedCount != null ? feedCount.hashCode() : 0));
        int nextPage = this.nextPage ? 1 : 0;
        Integer newFeedCount = this.newFeedCount;
        int newCountPart = 31 * (31 * (countPart + nextPage) + (newFeedCount != null ? newFeedCount.hashCode() : 0));
        DeepLinkParams deepLinkParams = this.deepLinkParams;
        if(deepLinkParams != null) {
            paramsHash = deepLinkParams.hashCode();
        }
        return newCountPart + paramsHash;
    }

    @Override
    public final String toString() {
        return "SocialFeedSelectedEvent(feedSource=" + this.feedSource + ", feedCount=" + this.feedCount + ", nextPage=" + this.nextPage + ", newFeedCount=" + this.newFeedCount + ", deepLinkParams=" + this.deepLinkParams + ")";
    }
}
