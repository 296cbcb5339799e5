/*
 * An event that carries one mutable source string. Equality, hashing and the printed form use only
 * that field. Null sources compare as equal, and a null source hashes to 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptSharedEvent {
  public String source;

  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      return (object instanceof ReceiptSharedEvent)
          && Intrinsics.areEqual(this.source, ((ReceiptSharedEvent) object).source);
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
    stringBuilder.append("GoPayReceiptSharedEvent(source=");
    stringBuilder.append(this.source);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
