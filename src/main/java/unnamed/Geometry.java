package unnamed;

/**
 * Plane geometry helpers for shape nodes.
 */
public final class Geometry {
    private Geometry() {
    }

    /**
     * Straight-line distance between the two nodes, scaled by factor and rounded to the nearest
     * whole unit.
     */
    public static int distance(ShapeNode start, ShapeNode end, double factor) {
        return (int) Math.round(Math.hypot(end.point.x - start.point.x, end.point.y - start.point.y) * factor);
    }
}
