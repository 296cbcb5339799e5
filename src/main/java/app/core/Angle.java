/*
 * Wraps an angle held in radians, built directly or from degrees, compared and ordered by that
 * radian value, and printed back in degrees with a trailing "d".
 */
package app.core;

public final class Angle implements Comparable {
    final double radians;

    public final int compareTo(Object obj) {
        // The cast means comparing with a non-Angle throws ClassCastException.
        Angle angle = (Angle) obj;
        if (this.radians < angle.radians) {
            return -1;
        }
        return this.radians > angle.radians ? 1 : 0;
    }

    public Angle() {
        this.radians = 0.0d;
    }

    private Angle(double radians) {
        this.radians = radians;
    }

    public final strictfp boolean equals(Object obj) {
        return (obj instanceof Angle) && this.radians == ((Angle) obj).radians;
    }

    public final strictfp int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.radians);
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public static strictfp Angle fromRadians(double radians) {
        return new Angle(radians);
    }

    public static strictfp Angle fromDegrees(double degrees) {
        // Multiplies by pi/180; for example 180 degrees becomes about 3.14159 radians.
        return new Angle(0.017453292519943295d * degrees);
    }

    public final strictfp String toString() {
        // Converts back with 180/pi before printing, so fromDegrees(90) prints roughly "90.0d".
        return (this.radians * 57.29577951308232d) + "d";
    }
}
