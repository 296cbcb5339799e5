/*
 * Event that adds a user id and email to the property map handled by BaseProperties. The
 * constructor passes the map to the superclass, then throws if the id, email or map is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AnalyticsEventImpl extends BaseProperties {
  public final String userId;
  public final String email;

  public AnalyticsEventImpl(String id, String email, Map<String, ? extends Object> properties) {
    super(properties, (byte) 0);
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(properties, "properties");
    this.userId = id;
    this.email = email;
  }
}
