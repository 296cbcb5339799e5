package app.core;

/**
 * Marker event for the ride screen's contact actions (call clicked); subscribers react to its type alone.
 */
public final class GoRideAnalytics extends BaseEventSubscriber
{
}
