/*
 * Holds one submitted rating together with the list of reasons chosen for it. Equality and hashing
 * cover all seven fields. Gson maps orderNumber to the JSON name "order_id", while
 * submitTimeMillis has no serialized name.
 */
package com.obvaria.orders.database;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;


//Linked with UserSubmittedReason.
//On a user submission , insert the rating first and then the reasons
public final class UserSubmittedRating {

  @SerializedName("order_id")
  public String orderNumber ;

  @SerializedName("rating")
  public int rating;

  @SerializedName("comment")
  public String comment;

  @SerializedName("tip_amount")
  public int tipAmount;

  @SerializedName("reasons")
  public List<UserSubmittedReason> reasons;

  @SerializedName("service_type")
  public int serviceType ;

  public long submitTimeMillis;

  /**
   * Rejects a null order number, comment or reasons list. submitTimeMillis is not a parameter and
   * always starts at 0 here.
   */
  private UserSubmittedRating(String orderNumber1, int rating1, String comment1, int tipAmount1, List<UserSubmittedReason> reasons1, int serviceType1) {
    Intrinsics.checkParameterIsNotNull(orderNumber1, "orderNumber");
    Intrinsics.checkParameterIsNotNull(comment1, "comment");
    Intrinsics.checkParameterIsNotNull(reasons1, "reasons");
    this.orderNumber = orderNumber1;
    this.rating = rating1;
    this.comment = comment1;
    this.tipAmount = tipAmount1;
    this.reasons = reasons1;
    this.serviceType = serviceType1;
    this.submitTimeMillis = 0L;
  }

  // Bits of defaults select which arguments are replaced by their default values
  public UserSubmittedRating(String orderNumber1, int rating1, String comment1, int tipAmount1, List reasons1, int serviceType1, int defaults) {
    // Bits 1, 2, 4, 8, 0x10 and 0x20 select order number, rating, comment, tip, reasons and
    // service type. Example: defaults 0x14 keeps everything except the comment, which becomes "",
    // and the reasons, which become EmptyList.INSTANCE.
    this((defaults & 1) != 0 ? "" : orderNumber1, (defaults & 2) != 0 ? 0 : rating1, (defaults & 4) != 0 ? "" : comment1, (defaults & 8) != 0 ? 0 : tipAmount1, (defaults & 0x10) != 0 ? EmptyList.INSTANCE : reasons1, (defaults & 0x20) == 0 ? serviceType1 : 0);

  }

  public UserSubmittedRating(){
    // Passes 127, which covers all six bits used above, so every null becomes an empty string or
    // an empty list before the null checks.
    this(null, 0, null, 0, null, 0, 127);
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (!(o instanceof UserSubmittedRating)) {
        return false;
      }

      UserSubmittedRating other = (UserSubmittedRating)o;
      // Reasons compare as lists, so both their order and each reason's own equals decide the
      // result.
      if (!Intrinsics.areEqual(this.orderNumber, other.orderNumber)
              || this.rating != other.rating
              || !Intrinsics.areEqual(this.comment, other.comment)
              || this.tipAmount != other.tipAmount
              || !Intrinsics.areEqual(this.reasons, other.reasons)
              || this.serviceType != other.serviceType
              || this.submitTimeMillis != other.submitTimeMillis) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
      String orderNumber = this.orderNumber;
      // Combines fields in the order equals checks them, using multiplier 31, with a null string
      // or list counting as 0.
      int result = ((orderNumber != null ? orderNumber.hashCode() : 0) * 31 + rating) * 31;
      String comment = this.comment;
      result = (((comment != null ? comment.hashCode() : 0) + result) * 31 + tipAmount) * 31;
      List<UserSubmittedReason> reasons = this.reasons;
      result = ((result + (reasons != null ? reasons.hashCode() : 0)) * 31 + serviceType) * 31;
      long submitTimeMillis = this.submitTimeMillis;
      return result + (int) (submitTimeMillis ^ submitTimeMillis >>> 32);
  }

  @Override
  public final String toString() {
    return "UserSubmittedRating(orderNumber=" + this.orderNumber + ", rating=" + this.rating + ", comment=" + this.comment + ", tipAmount=" + this.tipAmount + ", reasons=" + this.reasons + ", serviceType=" + this.serviceType + ", submitTimeMillis=" + this.submitTimeMillis + ")";
  }

}
