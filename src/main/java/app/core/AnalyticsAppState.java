package app.core;

/**
 * What the analytics layer remembers between events: the location component, the session start,
 * the last event and service type, and the connection seen last.
 */
public final class AnalyticsAppState {
    public final LocationComponentApi appState;
    public long startTime;
    public String lastServiceType;
    public String lastEvent;
    public String connectionType;
    public boolean connectedToWifi;

    public AnalyticsAppState(LocationComponentApi locationComponent) {
        this.appState = locationComponent;
    }
}
