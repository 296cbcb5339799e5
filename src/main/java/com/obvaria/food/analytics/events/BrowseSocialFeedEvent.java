/*
 * Holds the analytics payload for browsing the social feed as an immutable value. Its feed count
 * and next-page flag are written by Gson as FeedCount and NextPage beside the inherited service
 * type, and equality, hashing and printing use both fields.
 */
package com.obvaria.food.analytics.events;

import com.google.gson.annotations.SerializedName;

public final class BrowseSocialFeedEvent extends BaseEvent {
   @SerializedName("FeedCount")
   private final int feedCount;
   @SerializedName("NextPage")
   private final boolean nextPage;

   public BrowseSocialFeedEvent(int feedCount, boolean nextPage) {
      super("Browse Social Feed");
      this.feedCount = feedCount;
      this.nextPage = nextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BrowseSocialFeedEvent)) {
            return false;
         }

         BrowseSocialFeedEvent event = (BrowseSocialFeedEvent)other;
         if(this.feedCount != event.feedCount || this.nextPage != event.nextPage) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int nextPageHash = this.nextPage ? 1 : 0;
      // For example, feedCount 3 with nextPage true hashes to 3*31+1 = 94, and with false to 93.
      return this.feedCount * 31 + nextPageHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("BrowseSocialFeedEvent(feedCount=").append(this.feedCount).append(", nextPage=").append(this.nextPage).append(")");
      return builder.toString();
   }
}
