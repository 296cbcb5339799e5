/*
 * Holds location request tuning values that start as a 10000 and 5000 interval pair and an
 * accuracy of 100. The class offers no way to change them, and toString prints all three.
 */
package app.core;

public final class LocationConfig {
    private long maxInterval = 10000;
    private long minInterval = 5000;
    private int locationAccuracy = 100;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof LocationConfig) && this.maxInterval == 10000 && this.minInterval == 5000);
    }

    @Override
    public final int hashCode() {
        return 9765100;
    }

    @Override
    public final String toString() {
        return "LocationConfig(maxInterval=" + this.maxInterval + ", minInterval=" + this.minInterval + ", locationAccuracy=" + this.locationAccuracy + ")";
    }
}
