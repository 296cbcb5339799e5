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

import unnamed.AreaTypeProto;
import unnamed.ImmutableList;
import unnamed.UninitializedMessageException;
import unnamed.S2Data;
import unnamed.S2Polygon;
import unnamed.SearchRequest;
import com.google.common.collect.ImmutableMap;
import unnamed.TerminalId;
import unnamed.TravelMode;
import unnamed.TripTypeProto;

public final class PickupConverters {
    /**
     * Maps the integer sort option to the request enum. A key outside 0 to 4 yields no entry.
     */
    private static final ImmutableMap<Integer, SearchRequest.OrderBy> orderByMap = new ImmutableMap.Builder<Integer, SearchRequest.OrderBy>().put(0, SearchRequest.OrderBy.UNSPECIFIED_ORDER).put(1, SearchRequest.OrderBy.WALKING_ETA_FROM_ORIGIN).put(2, SearchRequest.OrderBy.DRIVING_ETA_TO_PICKUP_POINT).put(4, SearchRequest.OrderBy.DISTANCE_FROM_ORIGIN).put(3, SearchRequest.OrderBy.DRIVING_ETA_TO_DESTINATION).build();
    /**
     * Both unknown and unrecognized travel modes collapse to 0.
     */
    private static final ImmutableMap<TravelMode, Integer> travelModeToIntMap = new ImmutableMap.Builder<TravelMode, Integer>().put(TravelMode.FOUR_WHEELER_TRAVEL_MODE, 1).put(TravelMode.TWO_WHEELER_TRAVEL_MODE, 2).put(TravelMode.UNKNOWN_TRAVEL_MODE, 0).put(TravelMode.UNRECOGNIZED, 0).build();
    private static final ImmutableMap<AreaTypeProto.AreaType, Integer> areaTypeMap = new ImmutableMap.Builder<AreaTypeProto.AreaType, Integer>().put(AreaTypeProto.AreaType.COMPOUND_BUILDING, 2).put(AreaTypeProto.AreaType.COMPOUND_GROUND, 1).put(AreaTypeProto.AreaType.UNRECOGNIZED, 0).put(AreaTypeProto.AreaType.UNSPECIFIED, 0).build();
    /**
     * This reverse map has no entry for UNRECOGNIZED, so the two maps round-trip only for 0, 1 and
     * 2.
     */
    private static final ImmutableMap<Integer, TravelMode> intToTravelModeMap = new ImmutableMap.Builder<Integer, TravelMode>().put(1, TravelMode.FOUR_WHEELER_TRAVEL_MODE).put(2, TravelMode.TWO_WHEELER_TRAVEL_MODE).put(0, TravelMode.UNKNOWN_TRAVEL_MODE).build();

    public static SearchRequest buildRequest(Location origin, Location destination, PickupSelectionOptions searchOptions) {
        // Sorting by driving ETA to the destination (order 3) cannot work without a destination,
        // so this fails early.
        if (searchOptions.getOrderBy() == 3 && destination == null) {
            throw new NullPointerException(String.valueOf("Destination required if sort by driving eta to destination."));
        }
        SearchRequest.Builder builder = SearchRequest.newBuilder()
                .setLocale(LocaleProto.newBuilder().setCountry(LocaleInfo.getCountry2()).setLanguage(LocaleInfo.getLanguage2()))
                .setOrigin(LatLngConverter.fromLatLng(origin.getLatLng()))
                .setSearchRadius(RadiusProto.newBuilder().setMeters(searchOptions.getSearchRadius()))
                .setCount(searchOptions.getCount())
                .setOrderBy(orderByMap.get(Integer.valueOf(searchOptions.getOrderBy())));
        ImmutableSet travelModes = searchOptions.getTravelModes();
        SortedSet<TravelMode> treeSet = new TreeSet<>();
        // Iterates a sorted copy of the option set, then collects into a sorted set. The request
        // therefore lists each travel mode once, in a stable order.
        Iterator it = new TreeSet<>(travelModes).iterator();
        while (it.hasNext()) {
            int next = ((Integer) it.next()).intValue();
            treeSet.add(intToTravelModeMap.get(next));
        }
        SearchRequest.Builder requestBuilder = builder.addAllTravelModes(new ArrayList(treeSet));
        if (destination != null) {
            requestBuilder.setDestination(LatLngConverter.fromLatLng(destination.getLatLng()));
        }
        if (searchOptions.getComputeWalkingEta()) {
            // The walking ETA cap is sent only when walking ETA computation is requested.
            requestBuilder.getWalkingEtaOptionsBuilder().setMaximumWalkingEta(DurationProtoConverter.toProto(searchOptions.getMaximumAllowedMinWalkingEta()));
        }
        VehicleSearchOptions vehicleSearchOptions = searchOptions.getVehicleSearchOptions();
        if (vehicleSearchOptions != null) {
            // Vehicle search is optional and is always requested with the EXCLUSIVE trip type.
            requestBuilder.setVehicleSearch(VehicleSearchProto.newBuilder().setVehicleTypes(VehicleMappers.mapVehicleTypes(vehicleSearchOptions.getVehicleTypes())).setSearchRadius(vehicleSearchOptions.getSearchRadius()).setCount(vehicleSearchOptions.getCount()).setMinimumCapacity(vehicleSearchOptions.getCapacity()).setMaximumStaleness(DurationConverter.newBuilder().setSeconds(vehicleSearchOptions.getMaximumStalenessSeconds())).setTripType(TripTypeProto.EXCLUSIVE));
        }
        // Built as partial so that a missing required field raises UninitializedMessageException instead
        // of the builder's own error.
        Result3 request = (Result3) requestBuilder.buildPartial();
        if (!request.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return (SearchRequest) request;
    }

    public static PickupPointGroup convertPickupPointGroup(PickupPointGroupProto pickupPointGroupProto) {
        // A missing area group is treated as the default instance, so the list of areas may be
        // empty.
        List areas = (pickupPointGroupProto.areaGroup == null ? AreaTypesProto.getDefaultInstance() : pickupPointGroupProto.areaGroup).areas;
        // One list of pickup points per area, indexed like the areas
        List areaPickupPoints = new ArrayList<>();
        // Pre-sizes one bucket per area so that the area indices on pickup points can address them
        // directly.
        for (int i = 0; i < areas.size(); i++) {
            areaPickupPoints.add(new ArrayList());
        }
        List allPickupPoints = new ArrayList<>();
        List independentPickupPoints = new ArrayList<>();
        for (PickupPointProto pickupPointProto : pickupPointGroupProto.pickupPoints) {
            TerminalProto terminalProto;
            // A missing terminal or location falls back to the proto default, but a null label,
            // name or place ID still throws.
            if (pickupPointProto.terminalPoint == null) {
                terminalProto = TerminalProto.getDefaultInstance();
            } else {
                terminalProto = pickupPointProto.terminalPoint;
            }
            LatLngProto latLngProto;
            if (terminalProto.location == null) {
                latLngProto = LatLngProto.getDefaultInstance();
            } else {
                latLngProto = terminalProto.location;
            }
            NavActions.TerminalPointBuilder terminalPointBuilder = new NavActions.TerminalPointBuilder((byte) 0);
            String str = terminalProto.label;
            if (str == null) {
                throw new NullPointerException("Null label");
            }
            terminalPointBuilder.label = str;
            terminalPointBuilder.description = terminalProto.description;
            String str2 = terminalProto.name;
            if (str2 == null) {
                throw new NullPointerException("Null name");
            }
            terminalPointBuilder.name = str2;
            TerminalLocation terminalLocation = TerminalLocation.builder(new LatLng(latLngProto.latitude, latLngProto.longitude))
                    .setTerminalPointId(terminalProto.name).setDescription(terminalProto.description)
                    .setLabel(terminalProto.label).build();
            if (terminalLocation == null) {
                throw new NullPointerException("Null terminalLocation");
            }
            terminalPointBuilder.terminalLocation = terminalLocation;
            // Place segments are set only when places exist; otherwise the terminal's places stay
            // unset.
            if (!terminalProto.places.isEmpty()) {
                List places = terminalProto.places;
                List placeSegments = new ArrayList<>();
                for (PlaceProto placeProto : (List<PlaceProto>) places) {
                    Set hashSet = new HashSet<>();
                    for (TravelMode travelMode : new ListAdapter<>(placeProto.travelModes, PlaceProto.travelModesConverter)) {
                        // Travel modes are stored as integers in a set, so duplicates collapse.
                        hashSet.add(travelModeToIntMap.get(travelMode));
                    }
                    RegexUtil placeSegmentBuilder = new RegexUtil((byte) 0);
                    String str3 = placeProto.placeId;
                    if (str3 == null) {
                        throw new NullPointerException("Null placeId");
                    }
                    placeSegmentBuilder.ˋ = str3;
                    LatLngProto offSegmentProto;
                    if (placeProto.offSegment == null) {
                        offSegmentProto = LatLngProto.getDefaultInstance();
                    } else {
                        offSegmentProto = placeProto.offSegment;
                    }
                    // These checks cannot trigger, because a default instance is substituted when
                    // the value is missing.
                    LatLng offSegment = offSegmentProto == null ? null : new LatLng(offSegmentProto.latitude, offSegmentProto.longitude);
                    if (offSegment == null) {
                        throw new NullPointerException("Null offSegment");
                    }
                    placeSegmentBuilder.ॱ = offSegment;
                    LatLngProto onSegmentProto;
                    if (placeProto.onSegment == null) {
                        onSegmentProto = LatLngProto.getDefaultInstance();
                    } else {
                        onSegmentProto = placeProto.onSegment;
                    }
                    LatLng onSegment = onSegmentProto == null ? null : new LatLng(onSegmentProto.latitude, onSegmentProto.longitude);
                    if (onSegment == null) {
                        throw new NullPointerException("Null onSegment");
                    }
                    placeSegmentBuilder.ˏ = onSegment;
                    placeSegmentBuilder.ˎ = ImmutableSet.copyOf(hashSet);
                    String missing = "";
                    if (placeSegmentBuilder.ˋ == null) {
                        missing = String.valueOf("").concat(" placeId");
                    }
                    if (placeSegmentBuilder.ˏ == null) {
                        missing = String.valueOf(missing).concat(" onSegment");
                    }
                    if (placeSegmentBuilder.ॱ == null) {
                        missing = String.valueOf(missing).concat(" offSegment");
                    }
                    if (!missing.isEmpty()) {
                        String valueOf2 = String.valueOf(missing);
                        throw new IllegalStateException(valueOf2.length() != 0 ? "Missing required properties:".concat(valueOf2) : new String("Missing required properties:"));
                    }
                    placeSegments.add(new PlaceSegmentInternal(placeSegmentBuilder.ˋ, placeSegmentBuilder.ˎ, placeSegmentBuilder.ˏ, placeSegmentBuilder.ॱ, (byte) 0));
                }
                terminalPointBuilder.places = ImmutableList.copyOf(placeSegments);
            }
            NavActions.PickupPointBuilder pickupPointBuilder = new NavActions.PickupPointBuilder((byte) 0);
            pickupPointBuilder.distanceMeters = 0;
            pickupPointBuilder.walkingEta = 0L;
            // The distance is narrowed from the proto field to int, and larger values wrap.
            pickupPointBuilder.distanceMeters = (int) pickupPointProto.distanceMeters;
            String missingTerminal = "";
            if (terminalPointBuilder.name == null) {
                missingTerminal = String.valueOf("").concat(" name");
            }
            if (terminalPointBuilder.label == null) {
                missingTerminal = String.valueOf(missingTerminal).concat(" label");
            }
            if (terminalPointBuilder.terminalLocation == null) {
                missingTerminal = String.valueOf(missingTerminal).concat(" terminalLocation");
            }
            if (!missingTerminal.isEmpty()) {
                String valueOf3 = String.valueOf(missingTerminal);
                throw new IllegalStateException(valueOf3.length() != 0 ? "Missing required properties:".concat(valueOf3) : new String("Missing required properties:"));
            }
            pickupPointBuilder.terminalPoint = new TerminalPointInternal(terminalPointBuilder.name, terminalPointBuilder.label, terminalPointBuilder.description, terminalPointBuilder.terminalLocation, terminalPointBuilder.places, (byte) 0);
            // Missing walking ETA reads as the default instance's seconds.
            pickupPointBuilder.walkingEta = (pickupPointProto.walkingEta == null ? WalkingEtaProto.getDefaultInstance() : pickupPointProto.walkingEta).seconds;
            pickupPointBuilder.vehicleTypes = ImmutableList.copyOf(VehicleMappers.mapVehicleTypes(pickupPointProto.vehicleTypes));
            String missingPickupPoint = "";
            if (pickupPointBuilder.distanceMeters == null) {
                missingPickupPoint = String.valueOf("").concat(" distanceMeters");
            }
            if (pickupPointBuilder.walkingEta == null) {
                missingPickupPoint = String.valueOf(missingPickupPoint).concat(" walkingEta");
            }
            if (pickupPointBuilder.terminalPoint == null) {
                missingPickupPoint = String.valueOf(missingPickupPoint).concat(" terminalPoint");
            }
            if (!missingPickupPoint.isEmpty()) {
                String valueOf4 = String.valueOf(missingPickupPoint);
                throw new IllegalStateException(valueOf4.length() != 0 ? "Missing required properties:".concat(valueOf4) : new String("Missing required properties:"));
            }
            PickupPointInternal pickupPoint = new PickupPointInternal(pickupPointBuilder.distanceMeters.intValue(), pickupPointBuilder.walkingEta.longValue(), pickupPointBuilder.terminalPoint, pickupPointBuilder.vehicleTypes, (byte) 0);
            allPickupPoints.add(pickupPoint);
            List areaIndices = pickupPointProto.areaIndices;
            // A point with no area index is independent. A point with several indices is added to
            // each of those areas and always appears in the full list.
            if (areaIndices.isEmpty()) {
                independentPickupPoints.add(pickupPoint);
                continue;
            }
            // An index outside the areas list throws IndexOutOfBoundsException.
            for (Integer num : (List<Integer>) areaIndices) {
                ((List) areaPickupPoints.get(num.intValue())).add(pickupPoint);
            }
        }
        PickupPointSupport pickupPointSupport = new PickupPointSupport((byte) 0);
        List pickupPointAreas;
        if (areas.isEmpty()) {
            pickupPointAreas = new ArrayList<>();
        } else {
            List areaBuilders = new ArrayList<>();
            for (int i2 = 0; i2 < areas.size(); i2++) {
                AreaTypeProto areaTypeProto = (AreaTypeProto) areas.get(i2);
                afu.plume.RegexUtil areaBuilder = new afu.plume.RegexUtil((byte) 0);
                areaBuilder.ˋ = decodeS2Polygon(areaTypeProto.shape == null ? S2Shape.getDefaultInstance() : areaTypeProto.shape);
                ImmutableMap<AreaTypeProto.AreaType, Integer> typeMap = areaTypeMap;
                // An unknown type number maps to UNRECOGNIZED, which the type map turns into 0.
                AreaTypeProto.AreaType areaType = AreaTypeProto.AreaType.forNumber(areaTypeProto.type);
                if (areaType == null) {
                    areaType = AreaTypeProto.AreaType.UNRECOGNIZED;
                }
                areaBuilder.ˎ = typeMap.get(areaType).intValue();
                areaBuilder.ˊ = areaTypeProto.id;
                areaBuilder.ˏ = ImmutableList.copyOf((List) areaPickupPoints.get(i2));
                areaBuilders.add(areaBuilder);
            }
            // The first area holds all remaining areas as its sub-areas
            afu.plume.RegexUtil rootArea = (afu.plume.RegexUtil) areaBuilders.remove(0);
            List subAreas = new ArrayList<>();
            for (Object remainingArea : areaBuilders) {
                subAreas.add(((afu.plume.RegexUtil) remainingArea).ˏ());
            }
            rootArea.ॱ = ImmutableList.copyOf(subAreas);
            // The result is one root area or an empty list, never null, so the null check below
            // does not trigger.
            pickupPointAreas = Arrays.asList(new PickupPointArea[]{rootArea.ˏ()});
        }
        pickupPointSupport.areas = pickupPointAreas == null ? null : ImmutableList.copyOf(pickupPointAreas);
        pickupPointSupport.independentPickupPoints = ImmutableList.copyOf(independentPickupPoints);
        pickupPointSupport.allPickupPoints = ImmutableList.copyOf(allPickupPoints);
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

    private static S2Polygon decodeS2Polygon(S2Shape s2Shape) {
        // Only a shape holding S2 data (case 3) that is not empty is decoded. Anything else, or a
        // decode error that is only logged, yields a null polygon.
        if (!(s2Shape == null || (s2Shape.valueCase == 3 ? (S2Data) s2Shape.value : S2Data.EMPTY).isEmpty())) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream((s2Shape.valueCase == 3 ? (S2Data) s2Shape.value : S2Data.EMPTY).toByteArray());
            try {
                return S2Polygon.decode(byteArrayInputStream);
            } catch (IOException e) {
                String valueOf = String.valueOf(e);
                StringBuilder stringBuilder = new StringBuilder((String.valueOf(valueOf).length() + 36));
                stringBuilder.append("Could not decode S2 encoded Polygon:");
                stringBuilder.append(valueOf);
                Log.e("TerminalPointConverters", stringBuilder.toString());
            }
        }
        return null;
    }

    public static TerminalLocation toInternalTerminalLocation(TerminalPointProto terminalPointProto) {
        LatLng latLng = null;
        TerminalId terminalId;
        if (terminalPointProto.terminalId == null) {
            terminalId = TerminalId.getDefaultInstance();
        } else {
            terminalId = terminalPointProto.terminalId;
        }
        String terminalPointId;
        // Dispatches on the enum ordinal, then rechecks the raw case number. If the two disagree,
        // the result is an empty ID, and an ordinal past 1 gives a null ID.
        switch (TerminalId.IdCase.forNumber(terminalId.idCase).ordinal()) {
            case 0:
                if (terminalId.idCase == 2) {
                    terminalPointId = (String) terminalId.idValue;
                    break;
                }
                terminalPointId = "";
                break;
            case 1:
                if (terminalId.idCase == 3) {
                    terminalPointId = (String) terminalId.idValue;
                    break;
                }
                terminalPointId = "";
                break;
            default:
                terminalPointId = null;
                break;
        }
        LatLngProto latLngProto;
        if (terminalPointProto.location == null) {
            latLngProto = LatLngProto.getDefaultInstance();
        } else {
            latLngProto = terminalPointProto.location;
        }
        // latLngProto is never null here, so the null fallback is not reached.
        return TerminalLocation.builder(latLngProto != null ? new LatLng(latLngProto.latitude, latLngProto.longitude) : latLng)
                .setTerminalPointId(terminalPointId).setAccessPointId(terminalPointProto.accessPointId).build();
    }

    /**
     * Throws ClassCastException for any area not created by this converter.
     */
    public static PickupPointAreaInternal castToPickupArea(PickupPointArea pickupPointArea) {
        return (PickupPointAreaInternal) pickupPointArea;
    }
}
