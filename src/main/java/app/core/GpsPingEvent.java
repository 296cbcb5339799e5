/*
 * Event subscriber whose constructor turns off each of the three enabled flags it sets.
 */
package app.core;

public final class GpsPingEvent extends BaseEventSubscriber {
    public GpsPingEvent() {
        setMixPanelEnabled(false);
        setAppsFlyerEnabled(false);
        setFacebookEnabled(false);
    }
}
