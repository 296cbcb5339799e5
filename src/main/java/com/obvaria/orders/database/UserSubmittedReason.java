/*
 * Holds one reason attached to a submitted rating; reasonOrderNumber points back to that rating's
 * order number. An instance is built from a FeedbackReason, copying its identifier and group id,
 * or as an all-empty object.
 */
package com.obvaria.orders.database;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


//Secondary table for storing reasons associated with the ratings
public final class UserSubmittedReason {

  /**
   * No constructor sets rowId, and equals, hashCode and toString leave it out, so two reasons that
   * differ only in rowId are equal.
   */
  public Long rowId;

  @SerializedName("reason_identifier")
  public String identifier ;

  @SerializedName("group_id")
  public String groupId;

  @SerializedName("reason_order_number")
  public String reasonOrderNumber ;

  public UserSubmittedReason(FeedbackReason feedbackReason,String orderNumber ) {
    // groupId is copied without a check and may be null, matching the nullable group_id column.
    this(checkArguments(feedbackReason, orderNumber).identifier, feedbackReason.groupId, orderNumber);
  }

  // Checks the arguments before the delegating constructor call reads them
  private static FeedbackReason checkArguments(FeedbackReason feedbackReason, String orderNumber) {
    Intrinsics.checkParameterIsNotNull(feedbackReason, "feedbackReason");
    Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
    return feedbackReason;
  }

  private UserSubmittedReason(String identifier, String groupId, String reasonOrderNumber) {
    Intrinsics.checkParameterIsNotNull(identifier, "identifier");
    Intrinsics.checkParameterIsNotNull(reasonOrderNumber, "reasonOrderNumber");
    this.identifier = identifier;
    this.groupId = groupId;
    this.reasonOrderNumber = reasonOrderNumber;
  }

  public UserSubmittedReason() {
    // Fills all three strings with empty text, so groupId here is "" rather than null.
    this("", "", "");
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof UserSubmittedReason) {
        UserSubmittedReason other = (UserSubmittedReason) o;
        // Compares the three strings null-safely, so two null groupIds count as equal.
        if (Intrinsics.areEqual(this.identifier, other.identifier) && Intrinsics.areEqual(this.groupId, other.groupId) && Intrinsics.areEqual(this.reasonOrderNumber, other.reasonOrderNumber)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
      String identifier = this.identifier;
      // Combines identifier, groupId and reasonOrderNumber with multiplier 31, counting a null
      // field as 0.
      int result = (identifier != null ? identifier.hashCode() : 0) * 31;
      String groupId = this.groupId;
      result = ((groupId != null ? groupId.hashCode() : 0) + result) * 31;
      String reasonOrderNumber = this.reasonOrderNumber;
      return result + (reasonOrderNumber != null ? reasonOrderNumber.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "UserSubmittedReason(identifier=" + this.identifier + ", groupId=" +  this.groupId + ", reasonOrderNumber=" + this.reasonOrderNumber + ")";
  }

}
