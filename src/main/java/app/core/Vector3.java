/*
 * Holds an immutable 3D vector of doubles that orders lexicographically by x, then y, then z,
 * compares components by exact value and hashes on their magnitudes.
 */
package app.core;

public final class Vector3 implements Comparable {
    public final double x;
    public final double y;
    public final double z;

    public final int compareTo(Object obj) {
        boolean less;
        boolean zLess;
        Vector3 vector3 = (Vector3) obj;
        if (this.x < vector3.x) {
            less = true;
        } else if (vector3.x < this.x) {
            less = false;
        } else if (this.y < vector3.y) {
            less = true;
        } else if (vector3.y < this.y) {
            less = false;
        } else {
            if (this.z < vector3.z) {
                zLess = true;
            } else {
                zLess = false;
            }
            less = zLess;
        }
        if (less) {
            return -1;
        }
        // Not less means 0 only when all components match by ==, otherwise 1; (1,2,3) against
        // (1,2,4) gives -1 at the z step, and the reverse gives 1.
        return equals(vector3) ? 0 : 1;
    }

    public Vector3() {
        this.x = 0.0d;
        this.y = 0.0d;
        this.z = 0.0d;
    }

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final strictfp boolean equals(Object obj) {
        return (obj instanceof Vector3) && this.x == ((Vector3) obj).x && this.y == ((Vector3) obj).y && this.z == ((Vector3) obj).z;
    }

    public final strictfp String toString() {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }

    public final strictfp int hashCode() {
        long hash = 17L;
        // The absolute values let -0.0 and 0.0, equal under equals, hash the same.
        hash += 37L * hash + Double.doubleToLongBits(Math.abs(this.x));
        hash += 37L * hash + Double.doubleToLongBits(Math.abs(this.y));
        hash += 37L * hash + Double.doubleToLongBits(Math.abs(this.z));
        return (int) (hash ^ (hash >>> 32));
    }
}
