package app.core;

/**
 * A widget shown in a tab; it is marked selected while its tab is.
 */
public interface CollapsibleWidget extends JourneyWidget2 {
  void setSelected(boolean selected);
}
