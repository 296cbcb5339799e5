/*
 * Holds pickup point search settings: travel modes, radius, optional vehicle search options, sort
 * order, result count, walking ETA settings and a polygon flag. builder() presets every field
 * except vehicle search options to a DEFAULT_ constant. build checks the chosen sort order against
 * the fields that order needs before returning the options.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

public abstract class PickupSelectionOptions {
  /**
   * Set in the static block to the FOUR_WHEELER and TWO_WHEELER codes, 1 and 2.
   */
  public static final ImmutableSet<Integer> DEFAULT_TRAVEL_MODES;
  public static final int DEFAULT_SEARCH_RADIUS_METERS = 300;
  /**
   * 4 is DISTANCE_TO_PUP, which build accepts without walking ETA or vehicle search options.
   */
  public static final int DEFAULT_SORT_BY = 4;
  public static final int DEFAULT_COUNT = 10;
  public static final boolean DEFAULT_COMPUTE_WALKING_ETA = false;
  public static final long DEFAULT_WALKING_DURATION = 600000L;
  public static final boolean DEFAULT_ENABLE_POLYGON = false;

  public abstract ImmutableSet<Integer> getTravelModes();

  public abstract int getSearchRadius();

  public abstract VehicleSearchOptions getVehicleSearchOptions();

  public abstract int getOrderBy();

  public abstract int getCount();

  public abstract boolean getComputeWalkingEta();

  public abstract long getMaximumAllowedMinWalkingEta();

  public abstract boolean getEnablePolygon();

  public abstract PickupSelectionOptions.Builder toBuilder();

  public static PickupSelectionOptions.Builder builder() {
    // Vehicle search options stay unset here, so sorting by either driving ETA needs
    // setVehicleSearchOptions before build.
    return (new d())
        .setTravelModes(DEFAULT_TRAVEL_MODES)
        .setSearchRadius(DEFAULT_SEARCH_RADIUS_METERS)
        .setOrderBy(DEFAULT_SORT_BY)
        .setCount(DEFAULT_COUNT)
        .setComputeWalkingEta(DEFAULT_COMPUTE_WALKING_ETA)
        .setMaximumAllowedMinWalkingEta(DEFAULT_WALKING_DURATION)
        .setEnablePolygon(DEFAULT_ENABLE_POLYGON)
        ;
  }

  /**
   * Passes build's checks because the default order needs neither walking ETA nor vehicle options.
   */
  public static PickupSelectionOptions getDefaultInstance() {
    return builder().build();
  }

  public PickupSelectionOptions() {
  }

  static {
    // ImmutableSet keeps the shared default from being changed through one caller's options.
    DEFAULT_TRAVEL_MODES = ImmutableSet.of(Integer.valueOf(1), Integer.valueOf(2));
  }


  @Retention(RetentionPolicy.SOURCE)
  public @interface TravelMode {
    int UNKNOWN = 0;
    int FOUR_WHEELER = 1;
    int TWO_WHEELER = 2;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface TerminalPointOrder {
    int UNKNOWN = 0;
    int WALKING_ETA_TO_PUP = 1;
    int DRIVING_ETA_TO_PUP = 2;
    int DRIVING_ETA_TO_DESTINATION = 3;
    int DISTANCE_TO_PUP = 4;
  }

  public abstract static class Builder {
    Builder() {
    }

    public abstract PickupSelectionOptions.Builder setTravelModes(Set<Integer> travelModes);

    public abstract PickupSelectionOptions.Builder setSearchRadius(int searchRadius);

    public abstract PickupSelectionOptions.Builder setVehicleSearchOptions(VehicleSearchOptions vehicleSearchOptions);

    public abstract PickupSelectionOptions.Builder setOrderBy(int orderType);

    public abstract PickupSelectionOptions.Builder setCount(int count);

    public abstract PickupSelectionOptions.Builder setComputeWalkingEta(boolean computeWalkingEta);

    public abstract PickupSelectionOptions.Builder setMaximumAllowedMinWalkingEta(long
        maxAllowedWalkingDuration);

    public abstract PickupSelectionOptions.Builder setEnablePolygon(boolean enablePolygon);

    abstract PickupSelectionOptions autoBuild();

    /**
     * Checks run after autoBuild, so bad combinations fail at build time; for example, orderBy 1
     * with computeWalkingEta false throws IllegalStateException.
     */
    public PickupSelectionOptions build() {
      PickupSelectionOptions instance = autoBuild();
      // Orders 0 and 4, and any value outside 1 to 4, pass with no checks.
      switch(instance.getOrderBy()) {
        case 1:
          if (!instance.getComputeWalkingEta()) {
            String message = "Enable compute walking eta to sort by WALKING_ETA_TO_PUP.";
            throw new IllegalStateException(String.valueOf(message));
          }
          break;
        // Case 2 has no break of its own and shares case 3's check.
        case 2:
        case 3:
          if (instance.getVehicleSearchOptions() == null) {
            String message = "Include vehicle search options to sort by DRIVING_ETA_TO_DESTINATION or DRIVING_ETA_TO_PUP";
            // A missing vehicle search option raises NullPointerException, not
            // IllegalStateException like case 1.
            throw new NullPointerException(String.valueOf(message));
          }
      }

      return instance;
    }
  }
}
