/*
 * Gives subclasses protected read and write access to one shared AnalyticsAppState, set at
 * construction. Through it they reach the Wi-Fi flag, connection type, start time, last event and
 * last service type. Methods marked @Subscribe receive EventBus posts. A location post is logged
 * and passed to setLocation. The three experiments posts reset the Wi-Fi flag to false, the
 * connection type to null and the start time to zero.
 */
package app.core;

import com.obvaria.app.util.Location;

import org.greenrobot.eventbus.Subscribe;

public class AnalyticsEventHandler {
    private final AnalyticsAppState analyticsAppState;

    public AnalyticsEventHandler(AnalyticsAppState analyticsAppState2) {
        this.analyticsAppState = analyticsAppState2;
    }

    protected boolean isConnectedToWifi() {
        return this.analyticsAppState.connectedToWifi;
    }

    protected Location getLocation() {
        // Reads the user location from the app state's cache on each call instead of keeping it in
        // a field.
        return new Location(this.analyticsAppState.appState.getCache().getUserLocation().location);
    }

    protected void setLastEvent(String lastEvent) {
        this.analyticsAppState.lastEvent = lastEvent;
    }

    protected String getConnectionType() {
        return this.analyticsAppState.connectionType;
    }

    @Subscribe
    public void onEvent(LocationWrapper locationWrapper) {
        Logger.info("GOJEK_APP", "Location Received");
        // The location reaches no state unless a subclass overrides setLocation, since the base
        // version below is empty.
        setLocation(new Location(locationWrapper.location));
    }

    protected void setStartTime(long startTime) {
        this.analyticsAppState.startTime = startTime;
    }

    protected void setConnectionType(String connectionType) {
        this.analyticsAppState.connectionType = connectionType;
    }

    /**
     * Empty here, so a location passed in is dropped.
     */
    protected void setLocation(Location location) {
    }

    protected void setConnectedToWifi(boolean connectedToWifi) {
        this.analyticsAppState.connectedToWifi = connectedToWifi;
    }

    protected String getLastEvent() {
        return this.analyticsAppState.lastEvent;
    }

    protected void setLastServiceType(String lastServiceType) {
        this.analyticsAppState.lastServiceType = lastServiceType;
    }

    protected String getLastServiceType() {
        return this.analyticsAppState.lastServiceType;
    }

    protected long getStartTime() {
        return this.analyticsAppState.startTime;
    }

    @Subscribe
    public void onEvent(ExperimentsConfig experimentsConfig) {
        setConnectedToWifi(false);
    }

    @Subscribe
    public void onEvent(ExperimentsRegistry experimentsRegistry) {
        setConnectionType(null);
    }

    @Subscribe
    public void onEvent(ExperimentsHolder experimentsHolder) {
        setStartTime(0);
    }
}
