package core;

/**
 * A screen that can connect to the location services and check the device location settings.
 */
public interface LocationApiConnector {
    void connectLocationApi();
}
