/*
 * Reports a click on order details to the EventTracker as one named event carrying four string
 * properties.
 */
package app.core;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsTracker {
  public final EventTracker eventTracker;

  private final SessionCache analytics;

  @Inject
  public OrderDetailsTracker(EventTracker eventTracker, SessionCache analytics) {
    // Only eventTracker is checked; analytics is stored as given, even if null.
    Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
    this.eventTracker = eventTracker;
    this.analytics = analytics;
  }

  /**
   * Any null argument is rejected before the map is built, so no event is sent with a missing
   * field.
   */
  public final void trackOrderDetailsClicked(String source, String orderNo, String serviceType, String status) {
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
    Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
    Intrinsics.checkParameterIsNotNull(status, "status");
    // A new map per call gives each event its own properties; keys are fixed, values come straight
    // from the arguments.
    HashMap hashMap = new HashMap();
    hashMap.put("Source", source);
    hashMap.put("OrderID", orderNo);
    hashMap.put("ServiceType", serviceType);
    hashMap.put("Status", status);
    eventTracker.track(new AnalyticsEvent2("Order Details Clicked", hashMap));
  }
}
