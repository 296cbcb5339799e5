package app.core;

/**
 * Latitude and longitude are stored in radians. equals compares both doubles exactly.
 */
public final strictfp class LatLng2 {
    final double lat;
    final double lng;

    private LatLng2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Keeps only the radian values of the two angles.
     */
    public LatLng2(Angle lat, Angle lng) {
        this(lat.radians, lng.radians);
    }

    public LatLng2() {
        this(0.0d, 0.0d);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof LatLng2) && this.lat == ((LatLng2) o).lat && this.lng == ((LatLng2) o).lng;
    }

    @Override
    public final int hashCode() {
        long hash = 17L;
        hash += 37L * hash + Double.doubleToLongBits(this.lat);
        hash += 37L * hash + Double.doubleToLongBits(this.lng);
        return (int) (hash ^ (hash >>> 32));
    }

    public final String toString() {
        return "(" + this.lat + ", " + this.lng + ")";
    }
}
