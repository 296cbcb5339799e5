/*
 * Holds the analytics payload for browsing liked merchants as an immutable value. It has two
 * counts and a next-page flag, which Gson writes under the annotated keys with the inherited
 * service type. All fields are primitives, so there are no null checks, and equals, hashCode and
 * toString use all three.
 */
package com.obvaria.food.analytics.events;

import com.google.gson.annotations.SerializedName;

public final class BrowseMyLikesEvent extends BaseEvent {
   @SerializedName("MerchantCount")
   private final int merchantCount;
   @SerializedName("LikeCount")
   private final int likeCount;
   @SerializedName("NextPage")
   private final boolean nextPage;

   public BrowseMyLikesEvent(int merchantCount, int likeCount, boolean nextPage) {
      super("Browse My Likes");
      this.merchantCount = merchantCount;
      this.likeCount = likeCount;
      this.nextPage = nextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BrowseMyLikesEvent)) {
            return false;
         }

         BrowseMyLikesEvent event = (BrowseMyLikesEvent)other;
         if(this.merchantCount != event.merchantCount || this.likeCount != event.likeCount || this.nextPage != event.nextPage) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int nextPageHash = this.nextPage ? 1 : 0;
      // For example, merchantCount 2, likeCount 5 and nextPage false give (2*31+5)*31+0 = 2077.
      // Very large counts overflow and wrap, which affects only the hash value.
      return (this.merchantCount * 31 + this.likeCount) * 31 + nextPageHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("BrowseMyLikesEvent(merchantCount=").append(this.merchantCount).append(", likeCount=").append(this.likeCount).append(", nextPage=").append(this.nextPage).append(")");
      return builder.toString();
   }
}
