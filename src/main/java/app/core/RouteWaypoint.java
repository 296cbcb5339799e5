/*
 * Defines a message for one route waypoint: start and end points, a list of integer mode codes, an
 * encoded polyline string and a bit field. STATUS_CONVERTER turns raw integers into WaypointStatus
 * values through StatusEnumConverter, which falls back to UNRECOGNIZED. Creation, defaults and
 * parsing go through dispatch, as in the other message types here.
 */
package app.core;

public final class RouteWaypoint extends Result3<RouteWaypoint, RouteWaypoint.RouteWaypointBuilder> {
    private static volatile Parser<RouteWaypoint> PARSER = null;
    /**
     * Shared converter instance. An unknown number yields UNRECOGNIZED rather than null.
     */
    static final Converter<Integer, unnamed.WaypointStatus> STATUS_CONVERTER = new StatusEnumConverter();
    private static final RouteWaypoint DEFAULT_INSTANCE = new RouteWaypoint();
    private int bitField;
    LatLngProto startPoint;
    LatLngProto endPoint;
    /**
     * Begins as the shared empty int list. The empty-string default for encodedPolyline likewise
     * keeps unset fields from reading as null.
     */
    IntList modeList = IntLists.emptyList();
    String encodedPolyline = "";

    private RouteWaypoint() {
    }

    static {
        Result3.defaultInstances.put(RouteWaypoint.class, DEFAULT_INSTANCE);
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Subtracting one maps op 1 to case 0. For example, op 4 lands on case 3 and returns a
        // fresh RouteWaypoint.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                RouteWaypoint routeWaypoint = DEFAULT_INSTANCE;
                obj = new MessageInfo(routeWaypoint, "", objArr);
                break;
            case 3:
                obj = new RouteWaypoint();
                break;
            case 4:
                obj = new RouteWaypointBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                // Re-reads PARSER under the class lock so that concurrent first callers share one
                // parser.
                if (obj == null) {
                    synchronized (RouteWaypoint.class) {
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

    public static final class RouteWaypointBuilder extends Builder<RouteWaypoint, RouteWaypointBuilder> {
        private RouteWaypointBuilder() {
            super(RouteWaypoint.DEFAULT_INSTANCE);
        }

        /**
         * Lets dispatch build the builder despite the private no-argument constructor; the byte is
         * unused.
         */
        RouteWaypointBuilder(byte b) {
            this();
        }
    }
}
