package unnamed;

/**
 * Shape of a pickup area (an S2 polygon), held by the area that it outlines.
 */
public final class S2Polygon {
}
