/*
 * A value-style event that carries one mutable source string. Equality, hashing and the printed
 * form all come from that field alone. Two null sources count as equal, and a null source hashes
 * to 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AddContactToAddressBookEvent {
  public String source;

  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      return (object instanceof AddContactToAddressBookEvent)
          && Intrinsics.areEqual(this.source, ((AddContactToAddressBookEvent) object).source);
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    String source = this.source;
    return source != null ? source.hashCode() : 0;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GoPayAddContactToAddressBookEvent(source=");
    stringBuilder.append(this.source);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
