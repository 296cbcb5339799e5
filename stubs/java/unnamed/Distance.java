// Stand-in for the ridesharing consumer SDK's (bundled S2 geometry) angular distance: only the members this app calls.
package unnamed;

/** An angle on the unit sphere, in radians. */
public final class Distance {
  private final double radians;

  private Distance(double radians) {
    this.radians = radians;
  }

  public static Distance of(double radians) {
    return new Distance(radians);
  }

  public double value() {
    return radians;
  }

  public boolean isLessThan(Distance other) {
    return radians < other.radians;
  }
}
