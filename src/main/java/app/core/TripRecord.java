/*
 * Defines the trip message that the GetTrip call in TripServiceMethods returns. It holds pickup
 * and dropoff locations, vehicle state, pickup and dropoff times, an integer trip state and a
 * repeated list of route points. Its default instance is registered at class load and also serves
 * as the prototype for that call's response marshaller. Instances, builders and the parser come
 * from dispatch, and the builder adds no setters.
 */
package app.core;

public final class TripRecord extends Result3<TripRecord, TripRecord.TripRecordBuilder> {
    private static volatile Parser<TripRecord> PARSER = null;
    private static final TripRecord DEFAULT_INSTANCE = new TripRecord();
    private int bitField;
    SearchLocation pickup;
    SearchLocation dropoff;
    /**
     * Public, like routePoints, so other code reads it directly; it is null in the default
     * instance.
     */
    public VehicleState vehicle;
    TimestampWrapper dropoffTime;
    TimestampWrapper pickupTime;
    /**
     * Raw integer state; no conversion to an enum is applied here.
     */
    int tripState;
    public TripEventList<LatLngProto> routePoints = Lists.emptyList();

    private TripRecord() {
    }

    static {
        Result3.defaultInstances.put(TripRecord.class, DEFAULT_INSTANCE);
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Subtracting one from the op aligns it with the cases; for example, op 7 reaches case 6,
        // the parser.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                // LatLngProto.class is passed with the entries as the element type of routePoints.
                Object[] objArr = {"", "", "", "", "", "", "", LatLngProto.class, ""};
                TripRecord tripRecord = DEFAULT_INSTANCE;
                obj = new MessageInfo(tripRecord, "", objArr);
                break;
            case 3:
                obj = new TripRecord();
                break;
            case 4:
                obj = new TripRecordBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                if (obj == null) {
                    // Re-reads PARSER under the lock so that racing callers end up with one shared
                    // parser.
                    synchronized (TripRecord.class) {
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

    public static final class TripRecordBuilder extends Builder<TripRecord, TripRecordBuilder> {
        private TripRecordBuilder() {
            super(TripRecord.DEFAULT_INSTANCE);
        }

        /**
         * Used by dispatch to make builders; the byte is ignored.
         */
        TripRecordBuilder(byte b) {
            this();
        }
    }

    /**
     * Same object that TripServiceMethods passes to ProtoLiteUtils.marshaller for GetTrip
     * responses.
     */
    public static TripRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
