// Stand-in for the ridesharing consumer SDK's (bundled S2 geometry) polyline: only the members this app calls.
package unnamed;

/** A path of points on the unit sphere joined by geodesic edges. */
public final class Polyline {
  private final ImmutableList<UnitVector> vertices;

  public Polyline(ImmutableList<UnitVector> vertices) {
    this.vertices = vertices;
  }

  public int numVertices() {
    return vertices.size();
  }

  public int size() {
    return vertices.size();
  }

  public UnitVector vertex(int i) {
    return vertices.get(i);
  }

  public UnitVector get(int i) {
    return vertices.get(i);
  }

  /** Sum of the edge angles. */
  public Distance length() {
    double sum = 0.0d;
    for (int i = 1; i < vertices.size(); i++) {
      sum += vertices.get(i - 1).angle(vertices.get(i));
    }
    return Distance.of(sum);
  }
}
