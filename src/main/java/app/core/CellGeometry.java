/*
 * Static geometry helpers for unit vectors. Fixed tables map a quadrant position to an orientation
 * and an orientation plus ij value to a position. A tolerance derived from machine epsilon checks
 * unit length. crossNorm and normalizeRotation produce a vector perpendicular to their inputs,
 * with a fallback when the plain cross product vanishes. EPSILON and IJ_TO_POS are filled by the
 * static block, so every method sees them set.
 */
package app.core;

import unnamed.UnitVector;

public final strictfp class CellGeometry {
    public static final double SQRT2 = Math.sqrt(2.0d);
    public static final double INV_SQRT2 = 1.0d / Math.sqrt(2.0d);
    /**
     * Assigned only in the static block below, which runs before any method can read it.
     */
    public static final double EPSILON;
    private static final UnitVector IDENTITY_VEC = new UnitVector(-0.00999946643502502d, 0.002592454260932412d, 0.999946643502502d);
    private static final int[] POS_TO_ORIENTATION = new int[]{1, 0, 0, 3};
    private static final int[][] POS_TO_IJ = new int[][]{new int[]{0, 1, 3, 2}, new int[]{0, 2, 3, 1}, new int[]{3, 2, 0, 1}, new int[]{3, 1, 0, 2}};
    private static final int[][] IJ_TO_POS;
    /**
     * Each entry is dominated by a different axis and carries small offsets in the other two
     * components.
     */
    private static final UnitVector[] ROTATIONS = new UnitVector[]{new UnitVector(1.0d, 0.0053d, 0.00457d), new UnitVector(0.012d, 1.0d, 0.00457d), new UnitVector(0.012d, 0.0053d, 1.0d)};

    static {
        // machine epsilon: the power of two whose half no longer changes 1.0
        double epsilon = 1.0d;
        do {
            // Under strictfp double arithmetic the loop stops at 2^-52, because 1.0 + 2^-53 rounds
            // back to 1.0.
            epsilon /= 2.0d;
        } while (epsilon / 2.0d + 1.0d != 1.0d);
        EPSILON = epsilon;
        IJ_TO_POS = new int[][]{new int[]{0, 1, 3, 2}, new int[]{0, 3, 1, 2}, new int[]{2, 3, 1, 0}, new int[]{2, 1, 3, 0}};
    }

    /**
     * Accepts only 0 to 3 and throws IllegalArgumentException otherwise; for example, pos 3 gives
     * 3 and pos 1 gives 0.
     */
    public static final int posToOrientation(int pos) {
        byte valid = pos >= 0 && pos <= 3 ? (byte) 1 : (byte) 0;

        if (valid == 0) {
            throw new IllegalArgumentException();
        }
        return POS_TO_ORIENTATION[pos];
    }

    /**
     * Nothing checks the range, so both arguments must be 0 to 3 or the lookup throws; for
     * example, ijToPos(1, 1) returns 3.
     */
    public static final int ijToPos(int orientation, int ij) {
        return IJ_TO_POS[orientation][ij];
    }

    public static final UnitVector getRotation() {
        return IDENTITY_VEC;
    }

    /**
     * Allows a norm error of 5 * 2^-52, about 1.1e-15.
     */
    public static final boolean isUnit( UnitVector vector) {
        return Math.abs(vector.norm() - 1.0d) <= 5 * EPSILON;
    }

    /**
     * (b+a)×(b−a) expands to 2(a×b), a scaled cross product. When a and b are parallel it is zero,
     * and a perpendicular of a alone is used instead.
     */
    public static final UnitVector crossNorm( UnitVector a, UnitVector b) {
        UnitVector cross = UnitVector.crossProd(UnitVector.add(b, a), UnitVector.sub(b, a));
       return cross.isEqualTo(UnitVector.ORIGIN) ? normalizeRotation(a) : cross;
    }

    public static final UnitVector normalizeRotation( UnitVector vector) {
        // One less than largestAbsComponent's result, with a negative value mapped to 2; a result
        // of 0 therefore selects ROTATIONS[2].
        int permutation = UnitVector.largestAbsComponent(vector.x, vector.y, vector.z) - 1;
        int i = permutation < 0 ? 2 : permutation;
        UnitVector rotation = ROTATIONS[i];

        return UnitVector.normalize(UnitVector.crossProd(vector, rotation));
    }

}
