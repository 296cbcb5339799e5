// Stand-in for the ridesharing consumer SDK's (bundled S2 geometry) edge utilities: only the members this app calls.
package app.core;

import unnamed.Distance;
import unnamed.UnitVector;

public final class GeometryUtils {
  private GeometryUtils() {
  }

  /** The point of edge a-b closest to x. */
  public static UnitVector segment(UnitVector x, UnitVector a, UnitVector b) {
    UnitVector aXb = UnitVector.crossProd(a, b);
    double norm2 = aXb.dotProd(aXb);
    if (norm2 == 0.0d) {
      return a;
    }
    double k = x.dotProd(aXb) / norm2;
    UnitVector p = UnitVector.sub(x, new UnitVector(aXb.x * k, aXb.y * k, aXb.z * k));
    if (UnitVector.crossProd(p, aXb).dotProd(a) > 0 && UnitVector.crossProd(aXb, p).dotProd(b) > 0) {
      return UnitVector.normalize(p);
    }
    return x.angle(a) <= x.angle(b) ? a : b;
  }

  /** The angle from x to edge a-b. */
  public static Distance projectedDistance(UnitVector x, UnitVector a, UnitVector b) {
    return Distance.of(x.angle(segment(x, a, b)));
  }
}
