package app.core;

/**
 * The analytics tracker injected into screens and presenters; it logs events the way EventLogger
 * does.
 */
public class EventTracker extends EventLogger {
}
