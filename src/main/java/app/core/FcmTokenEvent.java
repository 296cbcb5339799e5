/*
 * Analytics event that carries one fcmToken string and rejects a null token.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenEvent extends AnalyticsEvent {
  public final String fcmToken;

  public FcmTokenEvent(String fcmToken) {
    super((byte) 0);
    Intrinsics.checkParameterIsNotNull(fcmToken, "fcmToken");
    this.fcmToken = fcmToken;
  }
}
