package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import unnamed.UnitVector;

/**
 * Crossing test for edges AB and CD that share a vertex.
 */
public final class Segments {
    private Segments() {
    }

    /**
     * False when either edge is degenerate or no vertex is shared; otherwise true when edge AB
     * lies further counter-clockwise around the shared vertex than edge CD.
     */
    public static boolean crosses(UnitVector a, UnitVector b, UnitVector c, UnitVector d) {
        if (a.isEqualTo(b) || c.isEqualTo(d)) {
            return false;
        }
        if (a.isEqualTo(d)) {
            return orderedCcw(CellGeometry.normalizeRotation(a), c, b, a);
        }
        if (b.isEqualTo(c)) {
            return orderedCcw(CellGeometry.normalizeRotation(b), d, a, b);
        }
        if (a.isEqualTo(c)) {
            return orderedCcw(CellGeometry.normalizeRotation(a), d, b, a);
        }
        if (b.isEqualTo(d)) {
            return orderedCcw(CellGeometry.normalizeRotation(b), c, a, b);
        }
        return false;
    }

    // True when a, b, c are met in that counter-clockwise order around o.
    private static boolean orderedCcw(UnitVector a, UnitVector b, UnitVector c, UnitVector o) {
        int sum = 0;
        if (RegexUtil.robustCcw(b, o, a) >= 0) {
            ++sum;
        }
        if (RegexUtil.robustCcw(c, o, b) >= 0) {
            ++sum;
        }
        if (RegexUtil.robustCcw(a, o, c) > 0) {
            ++sum;
        }
        return sum >= 2;
    }
}
