/*
 * Builds analytics events for a points feature and sends them through the injected EventTracker.
 * Each method copies fields of one input object into an insertion-ordered property map under fixed
 * keys and tracks it under an event name. trackPointsEvent sends two events under the same
 * caller-given name.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PointsEventTracker {
    public final EventTracker eventTracker;

    @javax.inject.Inject
    public PointsEventTracker(EventTracker eventTracker) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }

    /**
     * The first event carries the expiry, balance, token, source and expiry-date properties. The
     * second, tracked after it under the same name, carries only the two balance fields.
     */
    public final void trackPointsEvent(String name, CoreAuthService.Session2 event) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "eventName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        EventTracker eventTracker2 = this.eventTracker;
        String pointsEventName = name;
        // LinkedHashMap keeps properties in the order they are put, so the event lists them
        // exactly as written here.
        Map pointsProperties = new LinkedHashMap();
        pointsProperties.put("PointsToBeExpired", event.expiresAt);
        pointsProperties.put("CurrentPoints", event.issuedAt);
        pointsProperties.put("TotalTokensToPlay", event.refreshAt);
        String accessToken = event.accessToken;
        // A missing source falls back to a fixed default string, so the source property is never
        // null.
        if (accessToken == null) {
            accessToken = "GoPoints";
        }
        pointsProperties.put("source", accessToken);
        pointsProperties.put("ExpiryDate", event.expiryDate);
        eventTracker2.track(new AnalyticsEvent2(pointsEventName, pointsProperties));
        EventTracker eventTracker3 = this.eventTracker;
        String balanceEventName = name;
        Map balanceProperties = new LinkedHashMap();
        balanceProperties.put("Current Go-Points Balance", event.issuedAt);
        balanceProperties.put("Current Tokens Balance", event.refreshAt);
        eventTracker3.track(new AnalyticsEvent2(balanceEventName, balanceProperties));
    }

    /** Reports which service opened the points home, with the balances shown then. */
    public final void trackServiceSelected(ServiceSelectedEvent event) {
        Map properties = new LinkedHashMap();
        // Map keys are case-sensitive: this event uses Source, whereas trackPointsEvent uses
        // source.
        properties.put("Source", event.source);
        properties.put("CurrentPoints", event.currentPoints);
        properties.put("TotalTokensToPlay", event.totalTokens);
        properties.put("GoPayBalance", event.goPayBalance);
        properties.put("ServiceType", event.serviceType);
        properties.put("PointsToBeExpired", event.expiryBalance);
        this.eventTracker.track(new AnalyticsEvent2("PAS: Service Selected", properties));
    }

    /** Reports a tap on one section of the points home. */
    public final void trackSectionTap(PointsEvents.SectionInfo info) {
        Map properties = new LinkedHashMap();
        properties.put("Section", info.section);
        properties.put("Source", info.source);
        properties.put("CurrentPoints", info.currentBalance);
        properties.put("TotalTokensToPlay", info.currentToken);
        this.eventTracker.track(new AnalyticsEvent2("GPTS: Section Selected", properties));
    }
}
