package com.google.android.libraries.ridesharing.consumer.model;

/** Options for trip search refresh intervals. */
public abstract class TripSearchOptions {
  /** Default min and max refresh intervals, in milliseconds. */
  public static final long DEFAULT_MIN_REFRESH_INTERVAL_MS = 1000L;

  public static final long DEFAULT_MAX_REFRESH_INTERVAL_MS = 5000L;

  /** Minimum refresh interval to request, in milliseconds. */
  public abstract long getMinRefreshInterval();

  /** Maximum refresh interval to request, in milliseconds. */
  public abstract long getMaxRefreshInterval();

  /** Creates a builder with default values. */
  public static Builder builder() {
    // Defaults of 1000 and 5000 satisfy both build checks, so an untouched builder always builds.
    return new TripSearchOptionsBuilderImpl()
        .setMinRefreshInterval(DEFAULT_MIN_REFRESH_INTERVAL_MS)
        .setMaxRefreshInterval(DEFAULT_MAX_REFRESH_INTERVAL_MS);
  }

  /* Returns a {@link Builder} copied from this instance. */
  public abstract Builder toBuilder();

  /** Builder for {@link TripSearchOptions}. */
  public abstract static class Builder {
    Builder() {}

    public abstract Builder setMinRefreshInterval(long refreshInterval);

    public abstract Builder setMaxRefreshInterval(long refreshInterval);

    abstract TripSearchOptions autoBuild();

    public TripSearchOptions build() {
      TripSearchOptions tripSearchOptions = autoBuild();
      // Written as a negated >= so the rule reads as "at least 1000 ms"; 1000 passes and 999
      // throws.
      if (!(tripSearchOptions.getMinRefreshInterval() >= DEFAULT_MIN_REFRESH_INTERVAL_MS)) {
        throw new IllegalArgumentException(
            "min refresh interval value must be equal to or greater than 1000ms");
      }

      // Strictly greater, so min 2000 with max 2000 throws. Both checks run only here, after all
      // setters, so the two intervals may be set in either order. Example: raising min to 6000
      // while max keeps its default of 5000 fails at build, not at the setter.
      if (!(tripSearchOptions.getMaxRefreshInterval() > tripSearchOptions.getMinRefreshInterval())) {
        throw new IllegalArgumentException(
            "max refresh interval value must be greater than min refresh interval value");
      }

      return tripSearchOptions;
    }
  }
}
