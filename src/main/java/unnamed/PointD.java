package unnamed;

/**
 * A point in the plane with double coordinates.
 */
public final class PointD {
    public final double x;
    public final double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
