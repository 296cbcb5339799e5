package app.core;

/**
 * A widget that can be collapsed or expanded.
 */
public interface CollapsibleWidget extends JourneyWidget2 {
  void setCollapsed(boolean collapsed);
}
