package app.core;

/**
 * A periodic check that posts events to sink each time poll is called.
 */
public abstract class NetworkMonitorBase {
    EventQueue sink;

    public NetworkMonitorBase(EventQueue eventQueue) {
        this.sink = eventQueue;
    }
    public abstract void poll();
}
