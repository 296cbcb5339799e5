/*
 * Body of a fulfillment reply: the FullfillmentResponse, the Session it belongs to and a session
 * context string, each mapped to its JSON key by Gson and compared as a value.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FullfillmentMessageResponseData {
   @SerializedName("fullfillment_response")
   public FullfillmentResponse fullfillmentResponse;
   @SerializedName("session")
   public Session session;
   @SerializedName("session_context")
   private String sessionContext;

   /**
    * Checks session before fullfillmentResponse and sessionContext, the same order hashCode folds
    * them in, which differs from declaration order.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FullfillmentMessageResponseData)) {
            return false;
         }

         FullfillmentMessageResponseData data = (FullfillmentMessageResponseData)other;
         if(!Intrinsics.areEqual(this.session, data.session) || !Intrinsics.areEqual(this.fullfillmentResponse, data.fullfillmentResponse) || !Intrinsics.areEqual(this.sessionContext, data.sessionContext)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Folds (31*session + response)*31 + context, nulls as 0; with only sessionContext "a" set the
    * hash is 97, and with only session set it is the session's hash times 961.
    */
   public final int hashCode() {
      Session session = this.session;
      int contextHash = 0;
      int sessionHash;
      if(session != null) {
         sessionHash = session.hashCode();
      } else {
         sessionHash = 0;
      }

      FullfillmentResponse fullfillmentResponse = this.fullfillmentResponse;
      int responseHash;
      if(fullfillmentResponse != null) {
         responseHash = fullfillmentResponse.hashCode();
      } else {
         responseHash = 0;
      }

      String sessionContext = this.sessionContext;
      if(sessionContext != null) {
         contextHash = sessionContext.hashCode();
      }

      return (sessionHash * 31 + responseHash) * 31 + contextHash;
   }

   public final String toString() {
      return "FullfillmentMessageResponseData(session=" + this.session + ", fullfillmentResponse=" + this.fullfillmentResponse + ", sessionContext=" + this.sessionContext + ")";
   }
}
