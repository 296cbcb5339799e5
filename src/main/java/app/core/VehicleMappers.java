/*
 * Converts between the ride-sharing consumer model and vehicle protos in both directions.
 * buildSearchRequest turns a pickup location and search options into a VehicleSearchRequest, using
 * toVehicleTypes for the type filter. toVehicleMatches and toVehicleLocation turn vehicle protos
 * back into model objects. Two fixed tables translate proto enum constants into the integer codes
 * the model uses, and unset nested messages are read as default instances.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.VehicleLocation;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ImmutableList;
import com.google.common.collect.ImmutableMap;
import unnamed.UninitializedMessageException;
import unnamed.TripTypeProto;
import unnamed.VehicleProto;

/** Helper functions for converting protos to model objects and vice-versa. */
public final class VehicleMappers {
  /**
   * Trip type constants map to model codes as follows: EXCLUSIVE is 2, SHARED is 1, and
   * unrecognized and unknown values both collapse to 0.
   */
  private static final ImmutableMap<TripTypeProto, Integer> tripTypeValues =
      new ImmutableMap.Builder<TripTypeProto, Integer>()
          .put(TripTypeProto.EXCLUSIVE, 2)
          .put(TripTypeProto.SHARED, 1)
          .put(TripTypeProto.UNRECOGNIZED, 0)
          .put(TripTypeProto.UNKNOWN_TRIP_TYPE, 0)
          .build();

  /**
   * Vehicle category constants map to model codes; UNRECOGNIZED and UNKNOWN both become 0, so the
   * model cannot tell them apart.
   */
  private static final ImmutableMap<VehicleProto.VehicleType.Category, Integer> vehicleTypeValues =
      new ImmutableMap.Builder<VehicleProto.VehicleType.Category, Integer>()
          .put(VehicleProto.VehicleType.Category.AUTO, 1)
          .put(VehicleProto.VehicleType.Category.TWO_WHEELER, 4)
          .put(VehicleProto.VehicleType.Category.TAXI, 2)
          .put(VehicleProto.VehicleType.Category.TRUCK, 3)
          .put(VehicleProto.VehicleType.Category.UNRECOGNIZED, 0)
          .put(VehicleProto.VehicleType.Category.UNKNOWN, 0)
          .build();

  /**
   * Each option attribute becomes a VehicleAttribute, and a null attribute map yields none. Every
   * partial build, per attribute and for the final request, is checked with isInitialized and
   * raises UninitializedMessageException if required fields are absent.
   */
  public static VehicleSearchRequest buildSearchRequest(
      Location searchPickupLocation, VehicleSearchOptions searchCriteria) {
    List<VehicleAttribute> vehicleAttributes = new ArrayList<>();
    if (searchCriteria.getAttributes() != null) {
      for (Map.Entry<String, String> e : searchCriteria.getAttributes().entrySet()) {
        Result3 attribute =
            VehicleAttribute.newBuilder().setKey(e.getKey()).setValue(e.getValue()).buildPartial();

        if (attribute.isInitialized()) {
          vehicleAttributes.add((VehicleAttribute) attribute);
        } else {
          throw new UninitializedMessageException();
        }
      }
    }

    // The pickup LatLng is converted to proto form, and maximum staleness is wrapped in a seconds
    // duration. Vehicle types go through toVehicleTypes, so the request lists them in ascending
    // order.
    Result3 vehicleSearchRequest =
        VehicleSearchRequest.newBuilder()
            .setDestination(SearchLocation.newBuilder()
            .setLatLng(LatLngConverter.toProto(searchPickupLocation.getLatLng()))).setRadius(searchCriteria.getSearchRadius())
            .setOffset(searchCriteria.getCapacity())
            .addAllWaypoints(vehicleAttributes)
            .addAllStatusCodes(searchCriteria.getTripTypes())
            .setMaxCount(searchCriteria.getCount())
            .setFilter(DurationConverter.newBuilder().setSeconds(searchCriteria.getMaximumStalenessSeconds()))
            .addAllPoints(toVehicleTypes(searchCriteria.getVehicleTypes()))
            .buildPartial();
    if (vehicleSearchRequest.isInitialized()) {
      return (VehicleSearchRequest) vehicleSearchRequest;
    } else {
      throw new UninitializedMessageException();
    }
  }

  public static List<VehicleProto.VehicleType> toVehicleTypes(Set<Integer> vehicleTypes) {
    List<VehicleProto.VehicleType> ret = new ArrayList<>();
    // Copying into a TreeSet iterates the codes in ascending order. For example, {4, 1} produces
    // the VehicleType for 1 before the one for 4, whatever order the input set iterates in.
    for (int typeInt : new TreeSet<>(vehicleTypes)) {
      Result3 type =
          VehicleProto.VehicleType.newBuilder().setCategoryValue(typeInt).buildPartial();
      if (type.isInitialized()) {
        ret.add((VehicleProto.VehicleType) type);
      } else {
        throw new UninitializedMessageException();
      }
    }
    return ret;
  }

  public static List<VehicleMatch> toVehicleMatches(List<VehicleInfo> vehicles) {
    List<VehicleMatch> matches = new ArrayList<>();
    for (VehicleInfo vehicle : vehicles) {
      VehicleProto vehicleInfo =
          vehicle.vehicle == null ? VehicleProto.getDefaultInstance() : vehicle.vehicle;
      VehicleMatchData.Builder builder = new VehicleMatchData.Builder((byte) 0);
      // All three ETAs are fixed at zero because nothing is read from the proto for them. This
      // also keeps them from failing the missing-property check below.
      builder.pickupEta = 0L;
      builder.pickupToDropoffEta = 0L;
      builder.dropoffEta = 0L;
      String vehicleName = vehicleInfo.name;
      if (vehicleName == null) {
        throw new NullPointerException("Null vehicleName");
      }
      builder.vehicleName = vehicleName;
      // A category number with no matching constant makes forNumber return null. That null is
      // replaced by UNRECOGNIZED and so maps to code 0.
      VehicleProto.VehicleType.Category category =
          VehicleProto.VehicleType.Category.forNumber(
              (vehicleInfo.vehicleType == null
                      ? VehicleProto.VehicleType.getDefaultInstance()
                      : vehicleInfo.vehicleType)
                  .category);
      if (category == null) {
        category = VehicleProto.VehicleType.Category.UNRECOGNIZED;
      }
      builder.vehicleType = vehicleTypeValues.get(category).intValue();
      // Trip types are read through a converting view of the proto's raw list, and each one is
      // translated by tripTypeValues; for example, [SHARED, EXCLUSIVE] becomes [1, 2].
      List<TripTypeProto> vehicleTripTypes =
          new ConvertingList<>(vehicleInfo.supportedTripTypes, VehicleProto.supportedTripTypesConverter);
      List<Integer> tripTypes = new ArrayList<>();
      for (TripTypeProto t : vehicleTripTypes) {
        tripTypes.add(tripTypeValues.get(t));
      }
      builder.supportedTripTypes = ImmutableList.copyOf(tripTypes);
      VehicleState vehicleState =
          vehicleInfo.lastLocation == null ? VehicleState.getDefaultInstance() : vehicleInfo.lastLocation;
      LatLngProto latLng =
          vehicleState.location == null ? LatLngProto.getDefaultInstance() : vehicleState.location;
      // Both nested messages fall back to default instances, so latLng is never null here and a
      // LatLng is always built.
      builder.vehicleLocation =
          Location.create(latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude));

      // Required properties are checked together, so the exception names every absent one, for
      // example "Missing required properties: vehicleName pickupEta".
      String missing = "";
      if (builder.vehicleType == null) {
        missing = missing + " vehicleType";
      }
      if (builder.vehicleName == null) {
        missing = missing + " vehicleName";
      }
      if (builder.pickupEta == null) {
        missing = missing + " pickupEta";
      }
      if (builder.dropoffEta == null) {
        missing = missing + " dropoffEta";
      }
      if (builder.pickupToDropoffEta == null) {
        missing = missing + " pickupToDropoffEta";
      }
      if (builder.supportedTripTypes == null) {
        missing = missing + " supportedTripTypes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      matches.add(
          new VehicleMatchInternal(
              builder.vehicleType,
              builder.vehicleName,
              builder.vehicleLocation,
              builder.pickupEta,
              builder.dropoffEta,
              builder.pickupToDropoffEta,
              builder.supportedTripTypes,
              (byte) 0));
    }
    return matches;
  }

  /**
   * Builds a VehicleLocation from a vehicle state, substituting default instances for any unset
   * location, heading, speed or update time.
   */
  public static VehicleLocation toVehicleLocation(VehicleState state) {
    VehicleLocation.Builder builder = VehicleLocation.builder();
    LatLngProto latLng = state.location == null ? LatLngProto.getDefaultInstance() : state.location;
    LatLng newLatLng = latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    builder.setLatLng(newLatLng);
    // Heading and speed are cast from double to int, which truncates toward zero; for example,
    // 87.9 becomes 87 and -3.7 becomes -3.
    builder.setHeading((int) (state.heading == null ? DoubleWrapper.getDefaultInstance() : state.heading).value);
    builder.setSpeedKmph((int) (state.speed == null ? DoubleWrapper.getDefaultInstance() : state.speed).value);
    builder.setUpdateTime(state.updateTime == null ? TimestampWrapper.getDefaultInstance() : state.updateTime);

    return builder.build();
  }
}
