/*
 * Immutable pair of minimum and maximum refresh intervals made by TripSearchOptionsBuilderImpl. It
 * has value-based equals and hashCode, and a toBuilder that copies both fields back into a fresh
 * builder.
 */
package com.google.android.libraries.ridesharing.consumer.model;

final class TripSearchOptionsImpl extends TripSearchOptions {
  private final long minRefreshInterval;
  private final long maxRefreshInterval;
  private TripSearchOptionsImpl(
      long minRefreshInterval,
      long maxRefreshInterval) {
    this.minRefreshInterval = minRefreshInterval;
    this.maxRefreshInterval = maxRefreshInterval;
  }
  @Override
  public final long getMinRefreshInterval() {
    return minRefreshInterval;
  }
  @Override
  public final long getMaxRefreshInterval() {
    return maxRefreshInterval;
  }
  @Override
  public final String toString() {
    return "TripSearchOptions{"
        + "minRefreshInterval=" + minRefreshInterval + ", "
        + "maxRefreshInterval=" + maxRefreshInterval
        + "}";
  }
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripSearchOptions) {
      TripSearchOptions that = (TripSearchOptions) o;
      // Primitive longs are compared with ==, so equality is exact on both intervals.
      return (this.minRefreshInterval == that.getMinRefreshInterval())
           && (this.maxRefreshInterval == that.getMaxRefreshInterval());
    }
    return false;
  }
  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain as the other value classes, with min folded
    // in before max.
    int h = 1;
    h *= 1000003;
    // The long is folded by XOR-ing its high 32 bits onto its low ones, and the compound
    // assignment narrows the result to int; for 5000 the high half is 0, so 5000 is mixed in.
    h ^= (minRefreshInterval >>> 32) ^ minRefreshInterval;
    h *= 1000003;
    h ^= (maxRefreshInterval >>> 32) ^ maxRefreshInterval;
    return h;
  }
  @Override
  public final TripSearchOptions.Builder toBuilder() {
    return new TripSearchOptionsBuilderImpl(this, (byte) 0);
  }
  // Package-private entry point for the builder; the marker byte is ignored.
  TripSearchOptionsImpl(long minRefreshInterval, long maxRefreshInterval, byte marker) {
    this(minRefreshInterval, maxRefreshInterval);
  }
}
