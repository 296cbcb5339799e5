/*
 * Holds a single public JourneyRepository field, loader, with no logic of its own.
 */
package app.core;

public final class OngoingJourneysLoader {
    public JourneyRepository loader;
}
