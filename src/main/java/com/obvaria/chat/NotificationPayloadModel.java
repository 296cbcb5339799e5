/*
 * Models a chat notification payload filled by Gson: the message text, the Channel and Sender
 * objects, and an unread count that stays 0 when its key is absent. Equality and hash reach down
 * into Channel and Sender, so a change to their equals or hashCode changes results here. A nested
 * injectable PathSource forwards a boolean to an injected tracker and keeps no state of its own.
 */
package com.obvaria.chat;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.CardModule;
import app.core.PathSource;
import javax.inject.Inject;

public final class NotificationPayloadModel {
  @SerializedName("message")
  private String message = null;

  @SerializedName("channel")
  public Channel channel = null;

  @SerializedName("sender")
  private Sender sender = null;

  @SerializedName("unread_message_count")
  private int unreadMessageCount = 0;

  private NotificationPayloadModel(char c) {
  }

  private NotificationPayloadModel(byte b) {
     this('\0');
  }

  public NotificationPayloadModel() {
     this((byte) 0);
  }

  /**
   * Compares message, channel and sender with null-safe areEqual and the unread count with ==,
   * stopping at the first mismatch.
   */
  public final boolean equals(Object other) {
     if(this != other) {
        if(!(other instanceof NotificationPayloadModel)) {
           return false;
        }

        NotificationPayloadModel model = (NotificationPayloadModel)other;
        if(!Intrinsics.areEqual(this.message, model.message) || !Intrinsics.areEqual(this.channel, model.channel) || !Intrinsics.areEqual(this.sender, model.sender) || this.unreadMessageCount != model.unreadMessageCount) {
           return false;
        }
     }

     return true;
  }

  /**
   * Computes ((31*message + channel)*31 + sender)*31 + unreadMessageCount, with nulls as 0; an
   * all-default instance hashes to 0, and one with only unreadMessageCount = 3 hashes to 3.
   */
  public final int hashCode() {
     String message = this.message;
     int senderHash = 0;
     int result;
     if(message != null) {
        result = message.hashCode();
     } else {
        result = 0;
     }

     result *= 31;
     Channel channel = this.channel;
     int channelHash;
     if(channel != null) {
        channelHash = channel.hashCode();
     } else {
        channelHash = 0;
     }

     Sender sender = this.sender;
     if(sender != null) {
        senderHash = sender.hashCode();
     }

     return ((channelHash + result) * 31 + senderHash) * 31 + this.unreadMessageCount;
  }

  public final String toString() {
     return "NotificationPayloadModel(message=" + this.message + ", channel=" + this.channel + ", sender=" + this.sender + ", unreadMessageCount=" + this.unreadMessageCount + ")";
  }

  public static final class ExperimentBoolean implements PathSource {
     private CardModule.AnalyticsTracker2 experiment;

     private ExperimentBoolean() {
     }

     /**
      * Returns whatever isEnabled on the injected tracker gives for the passed value.
      */
     @Override
     public final boolean update(boolean value) {
        return this.experiment.isEnabled(value);
     }

     @Inject
     public ExperimentBoolean(CardModule.AnalyticsTracker2 experiment) {
        // Throws before the field is assigned if experiment is null.
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        this.experiment = experiment;
     }
  }
}
