/*
 * Declares no members; it serves only as a type to implement or refer to.
 */
package app.core;

public interface PointsMarker {}
