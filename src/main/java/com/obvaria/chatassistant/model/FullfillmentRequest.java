/*
 * Request body pairing a Session with a Query, written by Gson under the keys session and query.
 * Both fields are final and set only by the constructor, so an instance stays fixed once built,
 * apart from changes inside the objects it points to.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FullfillmentRequest {
   @SerializedName("session")
   private final Session session;
   @SerializedName("query")
   private final Query query;

   /**
    * Accepts null for either argument without any check; with its default settings Gson leaves a
    * null field out of the JSON.
    */
   public FullfillmentRequest(Session session, Query query) {
      this.session = session;
      this.query = query;
   }

   /**
    * Compares session, then query, each with null-safe areEqual.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FullfillmentRequest)) {
            return false;
         }

         FullfillmentRequest request = (FullfillmentRequest)other;
         if(!Intrinsics.areEqual(this.session, request.session) || !Intrinsics.areEqual(this.query, request.query)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns 31*session + query, nulls as 0, over the same two fields equals compares.
    */
   public final int hashCode() {
      Session session = this.session;
      int queryHash = 0;
      int hash;
      if(session != null) {
         hash = session.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      Query query = this.query;
      if(query != null) {
         queryHash = query.hashCode();
      }

      return hash + queryHash;
   }

   public final String toString() {
      return "FullfillmentRequest(session=" + this.session + ", query=" + this.query + ")";
   }
}
