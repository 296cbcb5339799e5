/*
 * Declares one accessor that returns the TripComponent held by an implementer.
 */
package app.core;

public interface ComponentHolder {
  TripComponent getComponent();
}
