/*
 * Abstract terminal point with a name, label and description, its TerminalLocation and a list of
 * AccessPoint entries.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.List;

public abstract class TerminalPoint {
  public abstract String getName();

  public abstract String getLabel();

  public abstract String getDescription();

  public abstract TerminalLocation getTerminalLocation();

  public abstract List<AccessPoint> getAccessPoints();
}
