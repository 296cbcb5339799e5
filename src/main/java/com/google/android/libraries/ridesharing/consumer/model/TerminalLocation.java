/*
 * A Location that adds a description, label, access point id and terminal point id, built through
 * an abstract builder. builder(latLng) starts a TerminalLocationBuilderImpl with only the
 * coordinates set, and create builds directly from that. Only the builder's setters fill in the
 * text fields.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class TerminalLocation extends Location {

  public abstract String getDescription();

  public abstract String getLabel();

  public abstract String getAccessPointId();

  public abstract String getTerminalPointId();

  public TerminalLocation() {
  }

  /**
   * Builds from coordinates alone; none of the four text fields are set.
   */
  public static TerminalLocation create(LatLng latLng) {
    return builder(latLng).build();
  }

  public static TerminalLocation.Builder builder(LatLng latLng) {
    return (new TerminalLocationBuilderImpl()).setLatLng(latLng);
  }

  public abstract static class Builder {
    /**
     * The package-private constructor means only classes in this package can implement the
     * builder.
     */
    Builder() {
    }

    public abstract TerminalLocation.Builder setLatLng(LatLng latLng);

    public abstract TerminalLocation.Builder setDescription(String description);

    public abstract TerminalLocation.Builder setLabel(String label);

    public abstract TerminalLocation.Builder setAccessPointId(String accessPointId);

    public abstract TerminalLocation.Builder setTerminalPointId(String terminalPointId);

    abstract TerminalLocation autoBuild();

    /**
     * No validation runs here; autoBuild's result is returned unchanged.
     */
    public TerminalLocation build() {
      return autoBuild();
    }
  }
}
