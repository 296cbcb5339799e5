package app.core;

/**
 * Read-only statistics of a sized cache: hits, misses, puts, evictions, requests, size and limit.
 */
public interface DeepLinkRouter {
    int getEvictionCount();

    int getHitCount();

    int getHitRate();

    int getMaxSize();

    int getMissCount();

    int getPutCount();

    int getRequestCount();

    int getSize();
}
