/*
 * An event that describes a chosen recent contact by phone number, name and last transfer date.
 * All three fields take part in equality, hashing and the printed form, and each is compared in a
 * null-safe way. The fields are public and mutable, so changing one after the event is stored in a
 * hash set moves its hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class RecentContactSelectedEvent {
  public String phoneNumber;
  public String name;
  public Date lastTransferredDate;

  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      return (object instanceof RecentContactSelectedEvent)
          && Intrinsics.areEqual(this.phoneNumber, ((RecentContactSelectedEvent) object).phoneNumber)
          && Intrinsics.areEqual(this.name, ((RecentContactSelectedEvent) object).name)
          && Intrinsics.areEqual(this.lastTransferredDate,
          ((RecentContactSelectedEvent) object).lastTransferredDate);
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    String str = this.phoneNumber;
    int i = 0;
    // The hash is (h(phone) * 31 + h(name)) * 31 + h(date), where a null field counts as 0. For
    // example, when all three fields are null the result is 0.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    str = this.name;
    hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
    Date date = this.lastTransferredDate;
    if (date != null) {
      i = date.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GoPayRecentContactSelectedEvent(phoneNumber=");
    stringBuilder.append(this.phoneNumber);
    stringBuilder.append(", name=");
    stringBuilder.append(this.name);
    stringBuilder.append(", lastTransferredDate=");
    stringBuilder.append(this.lastTransferredDate);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
