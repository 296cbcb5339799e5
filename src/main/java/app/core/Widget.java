/*
 * Base for named widgets. Each subclass fixes its name and, in createWidget, builds a
 * JourneyWidget2 for the given container.
 */
package app.core;

import android.view.ViewGroup;

public abstract class Widget {
  public final String widgetName;

  public abstract JourneyWidget2 createWidget(final ViewGroup container);

  private Widget(String widgetName) {
    this.widgetName = widgetName;
  }

  /**
   * Subclasses call this public constructor, e.g. LogoutWidget passes LOGOUT_WIDGET; the byte does
   * not affect widgetName.
   */
  public Widget(String widgetName, byte marker) {
    this(widgetName);
  }
}
