/*
 * Defines a trip message with trip, vehicle and driver identifiers, a current coordinate, a
 * repeated list of RouteWaypoint legs and a bit field. Like the other message types here, it
 * registers its default instance at class load and hands out new instances, builders and a lazily
 * created parser through dispatch. Its builder declares no setters.
 */
package app.core;

public final class TripInfo extends Result3<TripInfo, TripInfo.TripInfoBuilder> {
    private static volatile Parser<TripInfo> PARSER = null;
    private static final TripInfo DEFAULT_INSTANCE = new TripInfo();
    private int bitField;
    /**
     * String fields default to empty rather than null, and legs starts as the shared empty list.
     */
    String tripName = "";
    String vehicleId = "";
    String driverId = "";
    LatLngProto location;
    TripEventList<RouteWaypoint> legs = Lists.emptyList();

    private TripInfo() {
    }

    static {
        Result3.defaultInstances.put(TripInfo.class, DEFAULT_INSTANCE);
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Op numbers are shifted down by one, so op 3 reaches case 2 and builds the MessageInfo.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                // RouteWaypoint.class is passed with the field entries as the element type of
                // legs.
                Object[] objArr = {"", "", "", "", "", "", RouteWaypoint.class};
                TripInfo tripInfo = DEFAULT_INSTANCE;
                obj = new MessageInfo(tripInfo, "", objArr);
                break;
            case 3:
                obj = new TripInfo();
                break;
            case 4:
                obj = new TripInfoBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                if (obj == null) {
                    // Locked re-check so that only the first thread through creates and stores the
                    // parser.
                    synchronized (TripInfo.class) {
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

    public static final class TripInfoBuilder extends Builder<TripInfo, TripInfoBuilder> {
        private TripInfoBuilder() {
            super(TripInfo.DEFAULT_INSTANCE);
        }

        /**
         * Package-visible constructor for dispatch; the byte has no effect.
         */
        TripInfoBuilder(byte b) {
            this();
        }
    }

    /**
     * Returns the single registered default instance.
     */
    public static TripInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
