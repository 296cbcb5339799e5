/*
 * Widget registered under the name LOGOUT_WIDGET. It keeps the auth, config, network and tracking
 * dependencies, and each createWidget call passes them, with the container, into a new LogoutView.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class LogoutWidget extends Widget {
  private CoreAuthService coreAuth;
  private OrderSummaryContract2 configComponent;
  private NetworkComponent networkComponent;
  private EventTracker tracker;

  public LogoutWidget(CoreAuthService coreAuth, OrderSummaryContract2 configComponent, NetworkComponent networkComponent, EventTracker tracker) {
    // Delegating to this() first sets the widget name through Widget before the dependencies are
    // checked and stored.
    this();
    // Each check throws on a null argument, naming the parameter.
    Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
    Intrinsics.checkParameterIsNotNull(configComponent, "configComponent");
    Intrinsics.checkParameterIsNotNull(networkComponent, "networkComponent");
    Intrinsics.checkParameterIsNotNull(tracker, "tracker");
    this.coreAuth = coreAuth;
    this.configComponent = configComponent;
    this.networkComponent = networkComponent;
    this.tracker = tracker;
  }

  @Override
  public final JourneyWidget2 createWidget(ViewGroup container) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    return new LogoutView(this.coreAuth, this.configComponent, this.networkComponent, this.tracker, container);
  }

  public LogoutWidget() {
    super("LOGOUT_WIDGET", (byte) 0);
  }
}
