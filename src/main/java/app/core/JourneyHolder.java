/*
 * Plain mutable holder pairing a journey with its view and callback.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;

public final class JourneyHolder {
    public JourneyActions.Listener.Callback callback;
    public Journey journey;
    public JourneyView view;
}
