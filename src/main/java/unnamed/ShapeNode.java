package unnamed;

/**
 * A vertex of a shape, placed at a point.
 */
public final class ShapeNode {
    public final PointD point;

    public ShapeNode(PointD point) {
        this.point = point;
    }
}
