/*
 * Holds a latitude and longitude in radians and converts between them and points on the unit
 * sphere. Degrees come in through fromDegrees or Angle and go out through latDegrees and
 * lngDegrees, while toString prints the raw radians.
 */
package app.core;

public final strictfp class LatLng2 {
    final double lat;
    final double lng;

    private LatLng2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LatLng2(Angle lat, Angle lng) {
        this(lat.radians, lng.radians);
    }

    public LatLng2() {
        this(0.0d, 0.0d);
    }

    /** The latitude and longitude of a point on the unit sphere. */
    public LatLng2(unnamed.UnitVector p) {
        // Latitude is atan2 of z over the distance from the z axis, which keeps it within [-pi/2,
        // pi/2]; longitude atan2(y, x) lies within [-pi, pi]. For (0, 1, 0) this gives lat 0 and
        // lng pi/2.
        this(Math.atan2(p.z, Math.sqrt(p.x * p.x + p.y * p.y)), Math.atan2(p.y, p.x));
    }

    public static LatLng2 fromDegrees(double latDegrees, double lngDegrees) {
        return new LatLng2(Angle.fromDegrees(latDegrees), Angle.fromDegrees(lngDegrees));
    }

    /** The point on the unit sphere at this latitude and longitude. */
    public final unnamed.UnitVector toPoint() {
        double cosLat = Math.cos(this.lat);
        // cosLat scales x and y so the result has length 1; lat 0 and lng 0 give (1, 0, 0).
        return new unnamed.UnitVector(Math.cos(this.lng) * cosLat, Math.sin(this.lng) * cosLat, Math.sin(this.lat));
    }

    public final double latDegrees() {
        return Math.toDegrees(this.lat);
    }

    public final double lngDegrees() {
        return Math.toDegrees(this.lng);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof LatLng2) && this.lat == ((LatLng2) o).lat && this.lng == ((LatLng2) o).lng;
    }

    @Override
    public final int hashCode() {
        long hash = 17L;
        // Adding 0.0 turns -0.0 into +0.0, so the two zeros, which equals treats as equal, hash
        // alike.
        hash += 37L * hash + Double.doubleToLongBits(this.lat + 0.0d);
        hash += 37L * hash + Double.doubleToLongBits(this.lng + 0.0d);
        return (int) (hash ^ (hash >>> 32));
    }

    public final String toString() {
        return "(" + this.lat + ", " + this.lng + ")";
    }
}
