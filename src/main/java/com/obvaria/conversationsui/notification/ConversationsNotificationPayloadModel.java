/*
 * Maps a conversations push payload from JSON through Gson: the message text, the nested Channel
 * and Sender objects and an unread count, all four compared by value. The nested Arguments class
 * stands apart from the payload. It keeps a view and an SDK handle, and through checkPreConditions
 * and then checkAccountStatus it picks one view callback from the SDK's KYC, PIN and
 * default-account answers.
 */
package com.obvaria.conversationsui.notification;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ContactsStore;
import app.core.WithdrawView;

import org.greenrobot.eventbus.EventBus;

public final class ConversationsNotificationPayloadModel {
  @SerializedName("message") public String message = null;

  @SerializedName("channel") public Channel channel = null;

  @SerializedName("sender") public Sender sender = null;

  /**
   * There is no setter here, so Gson fills it by reflection; it stays 0 when the key is absent and
   * still counts in equals and hashCode.
   */
  @SerializedName("unread_message_count") private int unreadMessageCount = 0;

  @Override public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ConversationsNotificationPayloadModel)) return false;
      ConversationsNotificationPayloadModel conversationsNotificationPayloadModel =
          (ConversationsNotificationPayloadModel) other;
      return Intrinsics.areEqual(message, conversationsNotificationPayloadModel.message)
          && Intrinsics.areEqual(channel, conversationsNotificationPayloadModel.channel)
          && Intrinsics.areEqual(sender, conversationsNotificationPayloadModel.sender)
          && unreadMessageCount == conversationsNotificationPayloadModel.unreadMessageCount;
    }
    return true;
  }

  @Override public final int hashCode() {
    // The nested Channel and Sender hashes come from their own value hashCode. The count is added
    // last without a multiplier, so with every reference null and a count of 5 the result is 5.
    String message = this.message;
    int hashCode =
        (message != null ? message.hashCode() : 0) * 31;
    Channel channel = this.channel;
    int hashCode2 =
        ((channel != null ? channel.hashCode() : 0) + hashCode)
            * 31;
    Sender sender = this.sender;
    return ((sender != null ? sender.hashCode() : 0) + hashCode2)
        * 31 + unreadMessageCount;
  }

  @Override public final String toString() {
    return "ConversationsNotificationPayloadModel(message=" + message + ", channel=" + channel
        + ", sender=" + sender + ", unreadMessageCount=" + unreadMessageCount
        + ")";
  }

  // Holds the view, SDK and event bus passed in, plus mutable text and timestamp state
  public static final class Arguments {
    private EventBus eventBus;
    public WithdrawView view;
    public ContactsStore goPaySdk;
    public String text;
    public long timestamp;

    private Arguments() {
    }

    /**
     * Each of the three arguments must be non-null or the check throws; text starts as an empty
     * string rather than null.
     */
    public Arguments(WithdrawView view, ContactsStore goPaySdk, EventBus eventBus) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
      Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
      this.view = view;
      this.goPaySdk = goPaySdk;
      this.eventBus = eventBus;
      text = "";
    }

    /**
     * Withdrawal needs an approved KYC first; without it the upgrade prompt is shown.
     */
    public final void checkPreConditions() {
      if (!goPaySdk.isKycApproved()) {
        view.showSufficientBalance();
        return;
      }
      // This is reached only once KYC is approved, so the PIN and account checks never run for
      // users without it.
      checkAccountStatus();
    }

    /**
     * Without a PIN the PIN flow starts; otherwise the amount input opens when a bank account is
     * saved, and the add-account screen when none is.
     */
    public final void checkAccountStatus() {
      // PIN status is tested before the saved account, so hasDefaultAccount is not queried when no
      // PIN is set.
      if (!goPaySdk.isPinSet()) {
        view.showInsufficientBalance();
      } else if (goPaySdk.hasDefaultAccount()) {
        view.showProgress();
      } else {
        view.showSuccess();
      }
    }
  }
}
