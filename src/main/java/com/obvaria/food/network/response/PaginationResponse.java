/*
 * Holds next_page from a paged JSON response; both public constructors route to the private one,
 * which sets nextPage to null.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

public class PaginationResponse {
   @SerializedName("next_page")
   public final String nextPage;

   public PaginationResponse(byte marker) {
      this((char)0);
   }

   public PaginationResponse() {
      this((char)0);
   }

   private PaginationResponse(char marker) {
      this.nextPage = null;
   }
}
