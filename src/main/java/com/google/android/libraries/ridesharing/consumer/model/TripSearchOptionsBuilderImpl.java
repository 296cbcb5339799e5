/*
 * Builds TripSearchOptions from two refresh intervals, starting empty or seeded from an existing
 * value via toBuilder. Each interval is held boxed so null marks it unset, and autoBuild names
 * every unset one in a single exception before passing both to TripSearchOptionsImpl.
 */
package com.google.android.libraries.ridesharing.consumer.model;

final class TripSearchOptionsBuilderImpl extends TripSearchOptions.Builder {
  private Long minRefreshInterval;
  private Long maxRefreshInterval;
  TripSearchOptionsBuilderImpl() { }
  /**
   * Copies both intervals, so a builder made by toBuilder can be built again unchanged.
   */
  private TripSearchOptionsBuilderImpl(TripSearchOptions source) {
    this.minRefreshInterval = source.getMinRefreshInterval();
    this.maxRefreshInterval = source.getMaxRefreshInterval();
  }
  @Override
  public final TripSearchOptions.Builder setMinRefreshInterval(long minRefreshInterval) {
    this.minRefreshInterval = minRefreshInterval;
    return this;
  }
  @Override
  public final TripSearchOptions.Builder setMaxRefreshInterval(long maxRefreshInterval) {
    this.maxRefreshInterval = maxRefreshInterval;
    return this;
  }
  @Override
  final TripSearchOptions autoBuild() {
    // If neither setter ran, the message is "Missing required properties: minRefreshInterval
    // maxRefreshInterval".
    String missing = "";
    if (this.minRefreshInterval == null) {
      missing += " minRefreshInterval";
    }
    if (this.maxRefreshInterval == null) {
      missing += " maxRefreshInterval";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(missing));
    }
    return new TripSearchOptionsImpl(
        this.minRefreshInterval,
        this.maxRefreshInterval,
        (byte) 0);
  }
  // Package-private entry point for toBuilder(); the marker byte is ignored.
  TripSearchOptionsBuilderImpl(TripSearchOptions source, byte marker) {
    this(source);
  }
}
