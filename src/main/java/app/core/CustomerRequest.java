/*
 * Holds the parameters of one customer request: customerId, which is checked non-null at
 * construction, a count and offset, a timestamp, and an expiry that may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRequest extends AnalyticsEventConfig {
   public final String customerId;
   public final int count;
   public final int offset;
   public final long timestamp;
   public final Long expiry;

   public CustomerRequest(String customerId, int count, int offset, long timestamp, Long expiry) {
      super();
      Intrinsics.checkParameterIsNotNull(customerId, "customerId");
      this.customerId = customerId;
      this.count = count;
      this.offset = offset;
      this.timestamp = timestamp;
      this.expiry = expiry;
   }
}
