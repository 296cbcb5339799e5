/*
 * An event that carries one mutable phone number. Equality, hashing and the printed form depend
 * only on that field. Two null numbers count as equal, and a null number hashes to 0. The printed
 * label uses a longer prefix than the class name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberNotFoundEvent {
  public String phoneNumber;

  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      return (object instanceof PhoneNumberNotFoundEvent)
          && Intrinsics.areEqual(this.phoneNumber, ((PhoneNumberNotFoundEvent) object).phoneNumber);
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    String phoneNumber = this.phoneNumber;
    return phoneNumber != null ? phoneNumber.hashCode() : 0;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GoPayPhoneNumberNotFoundEvent(phoneNumber=");
    stringBuilder.append(this.phoneNumber);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
