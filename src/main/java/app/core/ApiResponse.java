package app.core;

/**
 * Marker for a top-level body returned by a food API call.
 */
public interface ApiResponse {
}
