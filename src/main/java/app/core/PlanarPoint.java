/*
 * Holds an immutable pair of doubles that are compared by exact value, hashed on their absolute
 * values and printed as "(x, y)".
 */
package app.core;

public final strictfp class PlanarPoint {
    final double x;
    final double y;

    public PlanarPoint() {
        this(0.0d, 0.0d);
    }

    public PlanarPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object o) {
        return (o instanceof PlanarPoint) && this.x == ((PlanarPoint) o).x && this.y == ((PlanarPoint) o).y;
    }

    public final int hashCode() {
        long hash = 17L;
        // The absolute value makes -0.0 and 0.0, which equals treats as equal, produce the same
        // hash.
        hash += 37L * hash + Double.doubleToLongBits(Math.abs(this.x));
        hash += 37L * hash + Double.doubleToLongBits(Math.abs(this.y));
        return (int) (hash ^ (hash >>> 32));
    }

    public final String toString() {
        return "(" + this.x + ", " + this.y + ")";
    }
}
