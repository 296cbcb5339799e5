package app.core;

/**
 * The trip-scoped component a ComponentHolder exposes to its dependents. No members are called.
 */
public interface TripComponent {
}
