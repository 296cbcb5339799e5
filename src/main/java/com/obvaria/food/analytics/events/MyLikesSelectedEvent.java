/*
 * Records a selection of the likes list as an event carrying a like source, a like count and a
 * paging flag, plus deep-link parameters. Those parameters go both to DeepLinkEvent and to a
 * transient field. Because the field is transient, Gson leaves it out of the JSON, yet it still
 * takes part in equals, hashCode and toString.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class MyLikesSelectedEvent extends DeepLinkEvent {

    @SerializedName("LikeSource")
    private final String likeSource;

    @SerializedName("LikeCount")
    private final int likeCount;

    @SerializedName("NextPage")
    private final boolean nextPage;

    /**
     * May be null: nothing checks it, and both equals and hashCode handle null.
     */
    private final transient DeepLinkParams deepLinkParams;

    public MyLikesSelectedEvent(String likeSource, int likeCount, boolean nextPage, DeepLinkParams deepLinkParams) {
        super("My Likes Selected", deepLinkParams);
        // Throws for a null likeSource after super has already run; likeCount and nextPage are
        // primitives, and deepLinkParams is unchecked.
        Intrinsics.checkParameterIsNotNull(likeSource, "likeSource");
        this.likeSource = likeSource;
        this.likeCount = likeCount;
        this.nextPage = nextPage;
        this.deepLinkParams = deepLinkParams;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; null or another type returns false, and
        // otherwise the fields are compared in declaration order.
        if (this != obj) {
            if (!(obj instanceof MyLikesSelectedEvent)) {
                return false;
            }
            MyLikesSelectedEvent myLikesSelectedEvent = (MyLikesSelectedEvent) obj;
            if (!Intrinsics.areEqual(this.likeSource, myLikesSelectedEvent.likeSource)) {
                return false;
            }
            if (!(this.likeCount == myLikesSelectedEvent.likeCount)) {
                return false;
            }
            if (!(this.nextPage == myLikesSelectedEvent.nextPage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLinkParams, myLikesSelectedEvent.deepLinkParams)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String likeSource = this.likeSource;
        int paramsHash = 0;
        // Example: for likeSource "a" (hash 97), likeCount 2, nextPage true and null params, this
        // gives (97*31+2)*31 = 93279, then (93279+1)*31 = 2891680, plus 0 for the params.
        int countHash = (((likeSource != null ? likeSource.hashCode() : 0) * 31) + this.likeCount) * 31;
        boolean hasNextPage = this.nextPage;
        if (hasNextPage) {
            hasNextPage = true;
        }
        int nextPageHash = (countHash + (hasNextPage ? 1 : 0)) * 31;
        DeepLinkParams params = this.deepLinkParams;
        if (params != null) {
            paramsHash = params.hashCode();
        }
        return nextPageHash + paramsHash;
    }

    @Override
    public final String toString() {
        return "MyLikesSelectedEvent(likeSource=" + this.likeSource + ", likeCount=" + this.likeCount + ", nextPage=" + this.nextPage + ", deepLinkParams=" + this.deepLinkParams + ")";
    }
}
