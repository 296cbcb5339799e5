/*
 * Converts between the ridesharing consumer models and the protos used to search for pickup
 * points. buildRequest turns an origin, an optional destination and PickupSelectionOptions into an
 * OrderingRequest, translating option codes through the static lookup maps.
 * convertPickupPointGroup walks a response proto and builds terminal points with their place
 * segments, then pickup points. It files each pickup point under the areas it lists by index, or
 * among the independent points, and nests every area after the first under the first.
 * toInternalTerminalLocation maps one location proto to a TerminalLocation, and decodeS2Polygon
 * decodes area shapes, logging any failure.
 */
package app.core;

import com.google.common.collect.ImmutableSet;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;
import com.google.android.libraries.ridesharing.consumer.model.PickupSelectionOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.PlaceCompound;
import unnamed.ImmutableList;
import unnamed.UninitializedMessageException;
import unnamed.ByteString;
import unnamed.Identifier;
import unnamed.S2Polygon;
import unnamed.Options;
import unnamed.OrderingRequest;
import com.google.common.collect.ImmutableMap;
import unnamed.TravelMode;
import unnamed.TripTypeProto;

public final class PickupConverters {
    /**
     * Maps the orderBy codes 0 to 4 to ETA modes; any other code gets null from this map.
     */
    private static final ImmutableMap<Integer, OrderingRequest.EtaMode> orderByMap = new ImmutableMap.Builder<Integer, OrderingRequest.EtaMode>().put(0, OrderingRequest.EtaMode.UNSPECIFIED_ORDER).put(1, OrderingRequest.EtaMode.WALKING_ETA_FROM_ORIGIN).put(2, OrderingRequest.EtaMode.DRIVING_ETA_TO_PICKUP_POINT).put(4, OrderingRequest.EtaMode.DISTANCE_FROM_ORIGIN).put(3, OrderingRequest.EtaMode.DRIVING_ETA_TO_DESTINATION).build();
    /**
     * Folds both UNKNOWN and UNRECOGNIZED travel modes into code 0, so unknown values from the
     * response become 0 on the model side.
     */
    private static final ImmutableMap<TravelMode, Integer> travelModeToIntMap = new ImmutableMap.Builder<TravelMode, Integer>().put(TravelMode.FOUR_WHEELER_TRAVEL_MODE, 1).put(TravelMode.TWO_WHEELER_TRAVEL_MODE, 2).put(TravelMode.UNKNOWN_TRAVEL_MODE, 0).put(TravelMode.UNRECOGNIZED, 0).build();
    /**
     * Maps compound types to area type codes, with unspecified and unrecognized types both
     * becoming 0.
     */
    private static final ImmutableMap<PlaceCompound.CompoundType, Integer> areaTypeMap = new ImmutableMap.Builder<PlaceCompound.CompoundType, Integer>().put(PlaceCompound.CompoundType.COMPOUND_BUILDING, 2).put(PlaceCompound.CompoundType.COMPOUND_GROUND, 1).put(PlaceCompound.CompoundType.UNRECOGNIZED, 0).put(PlaceCompound.CompoundType.UNSPECIFIED, 0).build();
    /**
     * Reverses travelModeToIntMap for codes 0 to 2 only; code 0 maps back to UNKNOWN_TRAVEL_MODE,
     * never to UNRECOGNIZED.
     */
    private static final ImmutableMap<Integer, TravelMode> intToTravelModeMap = new ImmutableMap.Builder<Integer, TravelMode>().put(1, TravelMode.FOUR_WHEELER_TRAVEL_MODE).put(2, TravelMode.TWO_WHEELER_TRAVEL_MODE).put(0, TravelMode.UNKNOWN_TRAVEL_MODE).build();

    /**
     * origin and searchOptions are dereferenced without checks. destination may be null unless
     * orderBy is 3.
     */
    public static OrderingRequest buildRequest(Location origin, Location destination, PickupSelectionOptions searchOptions) {
        // Code 3 maps to DRIVING_ETA_TO_DESTINATION, which cannot be computed without a
        // destination, so the method fails before building anything.
        if (searchOptions.getOrderBy() == 3 && destination == null) {
            throw new NullPointerException(String.valueOf("Destination required if sort by driving eta to destination."));
        }
        OrderingRequest.Builder builder = OrderingRequest.newBuilder()
                .setReportId(ReportId.newBuilder().setAppId(LocaleInfo.getLanguage2()).setBuildTag(LocaleInfo.getCountry2()))
                .setOrigin(LatLngConverter.fromLatLng(origin.getLatLng()))
                .setPageRequest(PageRequest.newBuilder().setPageSize(searchOptions.getSearchRadius()))
                .setLimit(searchOptions.getCount())
                .setEtaMode(orderByMap.get(Integer.valueOf(searchOptions.getOrderBy())));
        // The integer codes are iterated in ascending order and their TravelModes are collected
        // into a sorted set, so the criteria come out in enum order without duplicates. For
        // example, {2, 1} becomes FOUR_WHEELER then TWO_WHEELER. A code outside 0 to 2 gives null,
        // which the TreeSet rejects with a NullPointerException.
        ImmutableSet travelModes = searchOptions.getTravelModes();
        SortedSet<TravelMode> treeSet = new TreeSet<>();
        Iterator it = new TreeSet<>(travelModes).iterator();
        while (it.hasNext()) {
            int next = ((Integer) it.next()).intValue();
            treeSet.add(intToTravelModeMap.get(next));
        }
        OrderingRequest.Builder requestBuilder = builder.addAllCriteria(new ArrayList(treeSet));
        if (destination != null) {
            requestBuilder.setDestination(LatLngConverter.fromLatLng(destination.getLatLng()));
        }
        // The maximum walking ETA is divided by 1000 into whole seconds with truncation, so 90500
        // becomes 90.
        if (searchOptions.getComputeWalkingEta()) {
            requestBuilder.setEnabled().setDuration(DurationConverter.newBuilder().setSeconds(searchOptions.getMaximumAllowedMinWalkingEta() / 1000L).build());
        }
        VehicleSearchOptions vehicleSearchOptions = searchOptions.getVehicleSearchOptions();
        // Vehicle options are added only when the caller supplies them, and their trip type is
        // always EXCLUSIVE.
        if (vehicleSearchOptions != null) {
            requestBuilder.setOptions(Options.newBuilder().setVehicleTypes(VehicleMappers.toVehicleTypes(vehicleSearchOptions.getVehicleTypes())).setSearchRadius(vehicleSearchOptions.getSearchRadius()).setCount(vehicleSearchOptions.getCount()).setMinimumCapacity(vehicleSearchOptions.getCapacity()).setMaximumStaleness(DurationConverter.newBuilder().setSeconds(vehicleSearchOptions.getMaximumStalenessSeconds())).setTripType(TripTypeProto.EXCLUSIVE));
        }
        // Built as partial so that a missing required field raises UninitializedMessageException instead
        // of the builder's own error.
        Result3 request = requestBuilder.buildPartial();
        if (!request.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return (OrderingRequest) request;
    }

    /**
     * Null sub-messages are replaced by default instances, but a null required string throws
     * NullPointerException. Each pickup point always goes into allPickupPoints and also into
     * either its listed areas or the independent list.
     */
    public static PickupPointGroup convertPickupPointGroup(Snapshot pickupPointGroupProto) {
        // The areas come from the session, or from the default session's items when no session is
        // set.
        List areas = (pickupPointGroupProto.session == null ? Session2.getDefaultInstance() : pickupPointGroupProto.session).items;
        // One list of pickup points per area, indexed like the areas
        List areaPickupPoints = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            areaPickupPoints.add(new ArrayList());
        }
        List allPickupPoints = new ArrayList<>();
        List independentPickupPoints = new ArrayList<>();
        // Each metrics entry yields one terminal point and one pickup point.
        for (Metrics pickupPointProto : pickupPointGroupProto.metrics) {
            TripInfo terminalProto;
            if (pickupPointProto.counters == null) {
                terminalProto = TripInfo.getDefaultInstance();
            } else {
                terminalProto = pickupPointProto.counters;
            }
            LatLngProto latLngProto;
            if (terminalProto.location == null) {
                latLngProto = LatLngProto.getDefaultInstance();
            } else {
                latLngProto = terminalProto.location;
            }
            NavActions.TerminalDetails terminalPointBuilder = new NavActions.TerminalDetails((byte) 0);
            // vehicleId becomes the label, driverId the subtitle and tripName the name; the same
            // three fields feed the TerminalLocation below.
            String vehicleId = terminalProto.vehicleId;
            if (vehicleId == null) {
                throw new NullPointerException("Null label");
            }
            terminalPointBuilder.title = vehicleId;
            terminalPointBuilder.subtitle = terminalProto.driverId;
            String tripName = terminalProto.tripName;
            if (tripName == null) {
                throw new NullPointerException("Null name");
            }
            terminalPointBuilder.id = tripName;
            TerminalLocation terminalLocation = TerminalLocation.builder(new LatLng(latLngProto.latitude, latLngProto.longitude))
                    .setTerminalPointId(terminalProto.tripName).setDescription(terminalProto.driverId)
                    .setLabel(terminalProto.vehicleId).build();
            if (terminalLocation == null) {
                throw new NullPointerException("Null terminalLocation");
            }
            terminalPointBuilder.location = terminalLocation;
            // Access points are set only when the terminal has legs; otherwise the builder's
            // default is left in place.
            if (!terminalProto.legs.isEmpty()) {
                List places = terminalProto.legs;
                List placeSegments = new ArrayList<>();
                for (RouteWaypoint placeProto : (List<RouteWaypoint>) places) {
                    Set hashSet = new HashSet<>();
                    // Unknown mode numbers become UNRECOGNIZED and then code 0; the set merges
                    // repeated codes.
                    for (Integer travelModeNumber : placeProto.modeList) {
                        TravelMode travelMode = TravelMode.forNumber(travelModeNumber.intValue());
                        if (travelMode == null) {
                            travelMode = TravelMode.UNRECOGNIZED;
                        }
                        hashSet.add(travelModeToIntMap.get(travelMode));
                    }
                    RegexUtil placeSegmentBuilder = new RegexUtil((byte) 0);
                    // The leg's encodedPolyline is stored as the segment's placeId, its endPoint
                    // as offSegment and its startPoint as onSegment.
                    String encodedPolyline = placeProto.encodedPolyline;
                    if (encodedPolyline == null) {
                        throw new NullPointerException("Null placeId");
                    }
                    placeSegmentBuilder.placeId = encodedPolyline;
                    LatLngProto offSegmentProto;
                    if (placeProto.endPoint == null) {
                        offSegmentProto = LatLngProto.getDefaultInstance();
                    } else {
                        offSegmentProto = placeProto.endPoint;
                    }
                    LatLng offSegment = offSegmentProto == null ? null : new LatLng(offSegmentProto.latitude, offSegmentProto.longitude);
                    if (offSegment == null) {
                        throw new NullPointerException("Null offSegment");
                    }
                    placeSegmentBuilder.offSegment = offSegment;
                    LatLngProto onSegmentProto;
                    if (placeProto.startPoint == null) {
                        onSegmentProto = LatLngProto.getDefaultInstance();
                    } else {
                        onSegmentProto = placeProto.startPoint;
                    }
                    LatLng onSegment = onSegmentProto == null ? null : new LatLng(onSegmentProto.latitude, onSegmentProto.longitude);
                    if (onSegment == null) {
                        throw new NullPointerException("Null onSegment");
                    }
                    placeSegmentBuilder.onSegment = onSegment;
                    placeSegmentBuilder.travelModes = ImmutableSet.copyOf(hashSet);
                    // Collects the names of any unset required properties and throws with them
                    // appended. For example, a missing onSegment gives "Missing required
                    // properties: onSegment".
                    String missing = "";
                    if (placeSegmentBuilder.placeId == null) {
                        missing = String.valueOf("").concat(" placeId");
                    }
                    if (placeSegmentBuilder.onSegment == null) {
                        missing = String.valueOf(missing).concat(" onSegment");
                    }
                    if (placeSegmentBuilder.offSegment == null) {
                        missing = String.valueOf(missing).concat(" offSegment");
                    }
                    if (!missing.isEmpty()) {
                        String valueOf2 = String.valueOf(missing);
                        throw new IllegalStateException(valueOf2.length() != 0 ? "Missing required properties:".concat(valueOf2) : new String("Missing required properties:"));
                    }
                    placeSegments.add(new PlaceSegmentInternal(placeSegmentBuilder.placeId, placeSegmentBuilder.travelModes, placeSegmentBuilder.onSegment, placeSegmentBuilder.offSegment, (byte) 0));
                }
                terminalPointBuilder.accessPoints = ImmutableList.copyOf(placeSegments);
            }
            NavActions.VehicleMatchInfo pickupPointBuilder = new NavActions.VehicleMatchInfo((byte) 0);
            pickupPointBuilder.matchCount = 0;
            pickupPointBuilder.timestamp = 0L;
            // ratio is narrowed to int and stored as the match count, which the check below
            // reports as distanceMeters.
            pickupPointBuilder.matchCount = (int) pickupPointProto.ratio;
            String missingTerminal = "";
            if (terminalPointBuilder.id == null) {
                missingTerminal = String.valueOf("").concat(" name");
            }
            if (terminalPointBuilder.title == null) {
                missingTerminal = String.valueOf(missingTerminal).concat(" label");
            }
            if (terminalPointBuilder.location == null) {
                missingTerminal = String.valueOf(missingTerminal).concat(" terminalLocation");
            }
            if (!missingTerminal.isEmpty()) {
                String valueOf3 = String.valueOf(missingTerminal);
                throw new IllegalStateException(valueOf3.length() != 0 ? "Missing required properties:".concat(valueOf3) : new String("Missing required properties:"));
            }
            pickupPointBuilder.terminalPoint = new TerminalPointInternal(terminalPointBuilder.id, terminalPointBuilder.title, terminalPointBuilder.subtitle, terminalPointBuilder.location, terminalPointBuilder.accessPoints, (byte) 0);
            // The timestamp comes from the sampler, or from its default instance when it is
            // absent; it is checked under the name walkingEta.
            pickupPointBuilder.timestamp = (pickupPointProto.sampler == null ? TimestampWrapper.getDefaultInstance() : pickupPointProto.sampler).c;
            // The vehicle matches are converted from the proto samples.
            pickupPointBuilder.vehicleMatches = ImmutableList.copyOf(VehicleMappers.toVehicleMatches(pickupPointProto.samples));
            String missingPickupPoint = "";
            if (pickupPointBuilder.matchCount == null) {
                missingPickupPoint = String.valueOf("").concat(" distanceMeters");
            }
            if (pickupPointBuilder.timestamp == null) {
                missingPickupPoint = String.valueOf(missingPickupPoint).concat(" walkingEta");
            }
            if (pickupPointBuilder.terminalPoint == null) {
                missingPickupPoint = String.valueOf(missingPickupPoint).concat(" terminalPoint");
            }
            if (!missingPickupPoint.isEmpty()) {
                String valueOf4 = String.valueOf(missingPickupPoint);
                throw new IllegalStateException(valueOf4.length() != 0 ? "Missing required properties:".concat(valueOf4) : new String("Missing required properties:"));
            }
            PickupPointInternal pickupPoint = new PickupPointInternal(pickupPointBuilder.matchCount.intValue(), pickupPointBuilder.timestamp.longValue(), pickupPointBuilder.terminalPoint, pickupPointBuilder.vehicleMatches, (byte) 0);
            allPickupPoints.add(pickupPoint);
            // window holds indexes into the area list. Example: [0, 2] adds this point to the
            // lists for areas 0 and 2. An index at or beyond the area count throws
            // IndexOutOfBoundsException.
            List areaIndices = pickupPointProto.window;
            if (areaIndices.isEmpty()) {
                independentPickupPoints.add(pickupPoint);
                continue;
            }
            for (Object num : areaIndices) {
                ((List) areaPickupPoints.get(((Number) num).intValue())).add(pickupPoint);
            }
        }
        PickupPointSupport pickupPointSupport = new PickupPointSupport((byte) 0);
        List pickupPointAreas;
        // With no areas the result has an empty area list; otherwise it has exactly one root area.
        if (areas.isEmpty()) {
            pickupPointAreas = new ArrayList<>();
        } else {
            List areaBuilders = new ArrayList<>();
            for (int i2 = 0; i2 < areas.size(); i2++) {
                // Each area's pickup points come from the list at the same index, built in the
                // first loop.
                PlaceCompound areaTypeProto = (PlaceCompound) areas.get(i2);
                afu.plume.RegexUtil areaBuilder = new afu.plume.RegexUtil((byte) 0);
                // The shape becomes null when the proto holds no bytes or decoding fails.
                areaBuilder.shape = decodeS2Polygon(areaTypeProto.shape_ == null ? S2Shape.getDefaultInstance() : areaTypeProto.shape_);
                ImmutableMap<PlaceCompound.CompoundType, Integer> typeMap = areaTypeMap;
                // Unknown type numbers fall back to UNRECOGNIZED, which maps to 0.
                PlaceCompound.CompoundType areaType = PlaceCompound.CompoundType.forNumber(areaTypeProto.placeType_);
                if (areaType == null) {
                    areaType = PlaceCompound.CompoundType.UNRECOGNIZED;
                }
                areaBuilder.pickupAreaType = typeMap.get(areaType);
                areaBuilder.label = areaTypeProto.name_;
                areaBuilder.pickupPoints = ImmutableList.copyOf((List) areaPickupPoints.get(i2));
                areaBuilders.add(areaBuilder);
            }
            // The first area holds all remaining areas as its sub-areas
            afu.plume.RegexUtil rootArea = (afu.plume.RegexUtil) areaBuilders.remove(0);
            // The sub-areas keep response order: areas A, B and C give root A with children [B,
            // C].
            List subAreas = new ArrayList<>();
            for (Object remainingArea : areaBuilders) {
                subAreas.add(((afu.plume.RegexUtil) remainingArea).build());
            }
            rootArea.childPickupPointAreas = ImmutableList.copyOf(subAreas);
            pickupPointAreas = Arrays.asList(new PickupPointArea[]{rootArea.build()});
        }
        pickupPointSupport.areas = pickupPointAreas == null ? null : ImmutableList.copyOf(pickupPointAreas);
        pickupPointSupport.independentPickupPoints = ImmutableList.copyOf(independentPickupPoints);
        pickupPointSupport.allPickupPoints = ImmutableList.copyOf(allPickupPoints);
        // Both lists were just copied from non-null lists, so this check only guards the builder
        // contract.
        String missingGroup = "";
        if (pickupPointSupport.independentPickupPoints == null) {
            missingGroup = String.valueOf("").concat(" independentPickupPoints");
        }
        if (pickupPointSupport.allPickupPoints == null) {
            missingGroup = String.valueOf(missingGroup).concat(" allPickupPoints");
        }
        if (!missingGroup.isEmpty()) {
            String valueOf5 = String.valueOf(missingGroup);
            throw new IllegalStateException(valueOf5.length() != 0 ? "Missing required properties:".concat(valueOf5) : new String("Missing required properties:"));
        }
        return new PickupPointGroupInternal(pickupPointSupport.areas, pickupPointSupport.independentPickupPoints, pickupPointSupport.allPickupPoints, (byte) 0);
    }

    /**
     * Returns null when the shape is null, its value case is not 3, or its bytes are empty; an
     * IOException while decoding is logged and also gives null.
     */
    private static S2Polygon decodeS2Polygon(S2Shape s2Shape) {
        if (!(s2Shape == null || (s2Shape.valueCase == 3 ? (ByteString) s2Shape.value : ByteString.EMPTY).isEmpty())) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream((s2Shape.valueCase == 3 ? (ByteString) s2Shape.value : ByteString.EMPTY).toByteArray());
            try {
                return S2Polygon.decode(byteArrayInputStream);
            } catch (IOException e) {
                String valueOf = String.valueOf(e);
                // The capacity is the error text's length plus 36, the length of the fixed prefix.
                StringBuilder stringBuilder = new StringBuilder((String.valueOf(valueOf).length() + 36));
                stringBuilder.append("Could not decode S2 encoded Polygon:");
                stringBuilder.append(valueOf);
                Log.e("TerminalPointConverters", stringBuilder.toString());
            }
        }
        return null;
    }

    /**
     * The terminal point id is taken from placeId, the coordinates from latLng and the access
     * point id from label.
     */
    public static TerminalLocation toInternalTerminalLocation(SearchLocation terminalPointProto) {
        LatLng latLng = null;
        Identifier terminalId;
        // A missing placeId is treated as the default Identifier.
        if (terminalPointProto.placeId == null) {
            terminalId = Identifier.getDefaultInstance();
        } else {
            terminalId = terminalPointProto.placeId;
        }
        String terminalPointId;
        // The switch is on the enum ordinal. Ordinal 0 reads id_ only when idCase_ is 2, and
        // ordinal 1 only when it is 3; a mismatch gives "" and any other ordinal gives a null id.
        switch (Identifier.IdCase.forNumber(terminalId.idCase_).ordinal()) {
            case 0:
                if (terminalId.idCase_ == 2) {
                    terminalPointId = (String) terminalId.id_;
                    break;
                }
                terminalPointId = "";
                break;
            case 1:
                if (terminalId.idCase_ == 3) {
                    terminalPointId = (String) terminalId.id_;
                    break;
                }
                terminalPointId = "";
                break;
            default:
                terminalPointId = null;
                break;
        }
        LatLngProto latLngProto;
        // A missing latLng falls back to the default instance's coordinates.
        if (terminalPointProto.latLng == null) {
            latLngProto = LatLngProto.getDefaultInstance();
        } else {
            latLngProto = terminalPointProto.latLng;
        }
        return TerminalLocation.builder(latLngProto != null ? new LatLng(latLngProto.latitude, latLngProto.longitude) : latLng)
                .setTerminalPointId(terminalPointId).setAccessPointId(terminalPointProto.label).build();
    }

    /**
     * Throws ClassCastException when the area is not a PickupPointInfoImpl.
     */
    public static PickupPointInfoImpl castToPickupArea(PickupPointArea pickupPointArea) {
        return (PickupPointInfoImpl) pickupPointArea;
    }
}
