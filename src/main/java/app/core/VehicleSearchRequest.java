/*
 * Defines a vehicle search request with an origin, a request id, a filter, a destination location,
 * a maximum count, a radius and an offset, plus repeated status codes, vehicle types and vehicle
 * attributes. Callers get a builder from newBuilder, or from newBuilderFrom to start from an
 * existing request. They chain setters that each call ensureMutable before writing into the
 * builder's message. The origin and request-id setters reject null with NullPointerException,
 * while destination and filter are passed as builders and built at call time. Repeated fields
 * start as shared empty lists and are replaced by a modifiable copy the first time values are
 * appended.
 */
package app.core;

public final class VehicleSearchRequest extends Result3<VehicleSearchRequest, VehicleSearchRequest.TripSearchRequestBuilder> {
    private static volatile Parser<VehicleSearchRequest> PARSER = null;
    private static final VehicleSearchRequest DEFAULT_INSTANCE = new VehicleSearchRequest();
    private int bitField;
    private ReportId origin;
    private String requestId = "";
    private DurationConverter filter;
    private SearchLocation destination;
    private int maxCount;
    private int radius;
    private int offset;
    /**
     * Repeated fields start as shared empty lists, so an untouched request reads them as empty
     * rather than null.
     */
    private IntList statusCodeList = IntLists.emptyList();
    private TripEventList<unnamed.VehicleProto.VehicleType> pointList = Lists.emptyList();
    private TripEventList<VehicleAttribute> waypointList = Lists.emptyList();

    private VehicleSearchRequest() {
    }

    static {
        Result3.defaultInstances.put(VehicleSearchRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Asks the default instance for op 5, which dispatch answers with a new
     * TripSearchRequestBuilder.
     */
    public static TripSearchRequestBuilder newBuilder() {
        Result3 result3 = DEFAULT_INSTANCE;
        int i = Internal.VERSION;
        return (TripSearchRequestBuilder) ((Builder) result3.dispatch(5));
    }

    /**
     * Gets a fresh builder through op 5 and merges the given request into it, so later setters
     * change only the fields they touch.
     */
    public static TripSearchRequestBuilder newBuilderFrom(VehicleSearchRequest vehicleSearchRequest) {
        Result3 result3 = DEFAULT_INSTANCE;
        int i = Internal.VERSION;
        return (TripSearchRequestBuilder) ((Builder) result3.dispatch(5)).mergeFrom(vehicleSearchRequest);
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Ops are shifted down by one, so op 5 becomes case 4 (a builder); ops outside 1 to 7
        // throw.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                // VehicleAttribute.class and VehicleType.class are passed with the entries as the
                // element types of the two repeated message fields.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", VehicleAttribute.class, "", unnamed.VehicleProto.VehicleType.class};
                VehicleSearchRequest vehicleSearchRequest = DEFAULT_INSTANCE;
                obj = new MessageInfo(vehicleSearchRequest, "", objArr);
                break;
            case 3:
                obj = new VehicleSearchRequest();
                break;
            case 4:
                obj = new TripSearchRequestBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                if (obj == null) {
                    // Locked re-check so that only one parser is created and published even under
                    // concurrent first use.
                    synchronized (VehicleSearchRequest.class) {
                        obj = PARSER;
                        if (obj == null) {
                            MessageParser messageParser = new MessageParser(DEFAULT_INSTANCE);
                            obj = messageParser;
                            PARSER = messageParser;
                        }
                    }
                    break;
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return obj;
    }

    public static final class TripSearchRequestBuilder extends Builder<VehicleSearchRequest, TripSearchRequestBuilder> {
        private TripSearchRequestBuilder() {
            super(VehicleSearchRequest.DEFAULT_INSTANCE);
        }

        /**
         * Null is rejected before the field is written, so a failed call leaves origin as it was.
         */
        public final TripSearchRequestBuilder setOrigin(ReportId reportId) {
            ensureMutable();
            if (reportId == null) {
                throw new NullPointerException();
            }
            this.message.origin = reportId;
            return this;
        }

        /**
         * Same null rule as setOrigin; an empty string is accepted and stored.
         */
        public final TripSearchRequestBuilder setRequestId(String str) {
            ensureMutable();
            if (str == null) {
                throw new NullPointerException();
            }
            this.message.requestId = str;
            return this;
        }

        /**
         * Builds the given builder now and stores the result. There is no separate null check, so
         * a null builder throws NullPointerException at the build call.
         */
        public final TripSearchRequestBuilder setDestination(SearchLocation.LocationWrapperBuilder locationWrapperBuilder) {
            ensureMutable();
            this.message.destination = (SearchLocation) (locationWrapperBuilder.build());
            return this;
        }

        /**
         * maxCount, radius and offset are all stored as given with no range checks, so zero or
         * negative values reach the request unchanged.
         */
        public final TripSearchRequestBuilder setMaxCount(int i) {
            ensureMutable();
            this.message.maxCount = i;
            return this;
        }

        public final TripSearchRequestBuilder setRadius(int i) {
            ensureMutable();
            this.message.radius = i;
            return this;
        }

        public final TripSearchRequestBuilder setOffset(int i) {
            ensureMutable();
            this.message.offset = i;
            return this;
        }

        /**
         * Appends every value from the iterable after the existing codes. A null element throws on
         * unboxing, and the values before it stay added.
         */
        public final TripSearchRequestBuilder addAllStatusCodes(Iterable<Integer> iterable) {
            ensureMutable();
            VehicleSearchRequest vehicleSearchRequest = this.message;
            // A list that is not modifiable is replaced by a copy with capacity 10 if it is empty,
            // or twice its size otherwise; for example, 3 codes give room for 6.
            if (!vehicleSearchRequest.statusCodeList.isModifiable()) {
                vehicleSearchRequest.statusCodeList = vehicleSearchRequest.statusCodeList.intCopyWithCapacity(vehicleSearchRequest.statusCodeList.size() == 0 ? 10 : vehicleSearchRequest.statusCodeList.size() << 1);
            }
            for (Integer num : iterable) {
                vehicleSearchRequest.statusCodeList.addInt(num.intValue());
            }
            return this;
        }

        /**
         * Accepts any builder and casts what it builds to DurationConverter, so a builder of
         * another message type throws ClassCastException here.
         */
        public final TripSearchRequestBuilder setFilter(Builder builder) {
            ensureMutable();
            this.message.filter = (DurationConverter) (builder.build());
            return this;
        }

        public final TripSearchRequestBuilder addAllPoints(Iterable<? extends unnamed.VehicleProto.VehicleType> iterable) {
            ensureMutable();
            VehicleSearchRequest vehicleSearchRequest = this.message;
            // Uses the same copy-on-first-append growth as the status codes; ListHelpers.addAll
            // then adds the elements.
            if (!vehicleSearchRequest.pointList.isModifiable()) {
                vehicleSearchRequest.pointList = vehicleSearchRequest.pointList.mutableCopyWithCapacity(vehicleSearchRequest.pointList.size() == 0 ? 10 : vehicleSearchRequest.pointList.size() << 1);
            }
            ListHelpers.addAll(iterable, vehicleSearchRequest.pointList);
            return this;
        }

        /**
         * Works like addAllPoints, applied to the attribute list.
         */
        public final TripSearchRequestBuilder addAllWaypoints(Iterable<? extends VehicleAttribute> iterable) {
            ensureMutable();
            VehicleSearchRequest vehicleSearchRequest = this.message;
            if (!vehicleSearchRequest.waypointList.isModifiable()) {
                vehicleSearchRequest.waypointList = vehicleSearchRequest.waypointList.mutableCopyWithCapacity(vehicleSearchRequest.waypointList.size() == 0 ? 10 : vehicleSearchRequest.waypointList.size() << 1);
            }
            ListHelpers.addAll(iterable, vehicleSearchRequest.waypointList);
            return this;
        }

        /**
         * Package-visible constructor that dispatch uses; the byte is ignored.
         */
        TripSearchRequestBuilder(byte b) {
            this();
        }
    }

    /**
     * Returns the registered default, which newBuilder and newBuilderFrom both start from.
     */
    public static VehicleSearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
