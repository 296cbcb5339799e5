package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PointsEventTracker {
    public final EventTracker eventTracker;

    @InjectConstructor
    public PointsEventTracker(EventTracker eventTracker) {
        Checks.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }

    /**
     * Sends two events under the same name: one with points details, one with the balances only.
     */
    public final void trackPointsEvent(String name, CoreAuthService.Session2 event) {
        Checks.checkParameterIsNotNull(name, "eventName");
        Checks.checkParameterIsNotNull(event, "event");
        EventTracker eventTracker2 = this.eventTracker;
        String pointsEventName = name;
        Map pointsProperties = new LinkedHashMap();
        pointsProperties.put("PointsToBeExpired", event.expiresAt);
        // CurrentPoints takes issuedAt and TotalTokensToPlay takes refreshAt; the balance event
        // below reuses the same two fields.
        pointsProperties.put("CurrentPoints", event.issuedAt);
        pointsProperties.put("TotalTokensToPlay", event.refreshAt);
        String str = event.accessToken;
        // A null accessToken is reported as the source "GoPoints".
        if (str == null) {
            str = "GoPoints";
        }
        pointsProperties.put("source", str);
        pointsProperties.put("ExpiryDate", event.expiryDate);
        eventTracker2.track(new AnalyticsEvent2(pointsEventName, pointsProperties));
        EventTracker eventTracker3 = this.eventTracker;
        String balanceEventName = name;
        Map balanceProperties = new LinkedHashMap();
        balanceProperties.put("Current Go-Points Balance", event.issuedAt);
        balanceProperties.put("Current Tokens Balance", event.refreshAt);
        eventTracker3.track(new AnalyticsEvent2(balanceEventName, balanceProperties));
    }
}
