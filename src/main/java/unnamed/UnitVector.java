package unnamed;

/**
 * A point (x, y, z) on or near the unit sphere, with the vector operations the cell geometry uses.
 */
public final strictfp class UnitVector {
    public static final UnitVector ORIGIN = new UnitVector(0.0d, 0.0d, 0.0d);

    public final double x;
    public final double y;
    public final double z;

    public UnitVector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static UnitVector add(UnitVector a, UnitVector b) {
        return new UnitVector(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static UnitVector sub(UnitVector a, UnitVector b) {
        return new UnitVector(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    public static UnitVector crossProd(UnitVector a, UnitVector b) {
        return new UnitVector(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    /**
     * The vector scaled to length 1; the zero vector is returned unchanged.
     */
    public static UnitVector normalize(UnitVector v) {
        double norm = v.norm();
        if (norm != 0.0d) {
            norm = 1.0d / norm;
        }
        return new UnitVector(v.x * norm, v.y * norm, v.z * norm);
    }

    /**
     * Index (0 = x, 1 = y, 2 = z) of the component with the largest absolute value.
     */
    public static int largestAbsComponent(double x, double y, double z) {
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        double az = Math.abs(z);
        return ax > ay ? (ax > az ? 0 : 2) : (ay > az ? 1 : 2);
    }

    public double dotProd(UnitVector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double norm() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public boolean isEqualTo(UnitVector other) {
        return x == other.x && y == other.y && z == other.z;
    }

    /** The angle between the two vectors, in radians (0 to pi). */
    public double angle(UnitVector other) {
        return Math.atan2(crossProd(this, other).norm(), dotProd(other));
    }

    /** Same as angle: the distance between the two points on the unit sphere, in radians. */
    public double distanceTo(UnitVector other) {
        return angle(other);
    }
}
