/*
 * Returns the PointsActivityInjector that the points screens use for injection.
 */
package app.core;

public interface PointsComponentProvider {

    PointsActivityInjector getPointsActivityInjector();

}
