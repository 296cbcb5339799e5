package com.obvaria.chatassistant.model;

import com.google.gson.annotations.SerializedName;

/**
 * This is the base of the outgoing fulfilment messages. version is always 1 and responseData is
 * always null when built through these constructors.
 */
public class FullfillmentMessage {
   @SerializedName("type")
   public final String type;
   @SerializedName("version")
   private final int version;
   @SerializedName("data")
   public final Data responseData;

   private FullfillmentMessage(String type) {
      this.type = type;
      this.version = 1;
      this.responseData = null;
   }

   // the byte parameter only tells this constructor apart from the private one
   public FullfillmentMessage(String type, byte marker) {
      this(type);
   }
}
