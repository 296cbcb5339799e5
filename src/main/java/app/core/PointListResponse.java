/*
 * Defines a response message holding a repeated list of VehicleInfo points. Like the other message
 * classes here, it registers a default instance at class load, builds its parser lazily and
 * creates builders on request, all through dispatch. Its builder adds no setters of its own.
 */
package app.core;

public final class PointListResponse extends Result3<PointListResponse, PointListResponse.PointListResponseBuilder> {
    private static volatile Parser<PointListResponse> PARSER = null;
    private static final PointListResponse DEFAULT_INSTANCE = new PointListResponse();
    /**
     * Starts as the shared empty list rather than null, so code reading a message with no points
     * can still iterate it.
     */
    public TripEventList<VehicleInfo> points = Lists.emptyList();

    private PointListResponse() {
    }

    static {
        Result3.defaultInstances.put(PointListResponse.class, DEFAULT_INSTANCE);
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Op numbers start at 1, so dispatch(5) reaches case 4 and returns a new builder; unknown
        // ops throw.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                // Passes VehicleInfo.class alongside the field entries; it is the element type of
                // points.
                Object[] objArr = {"", VehicleInfo.class};
                PointListResponse pointListResponse = DEFAULT_INSTANCE;
                obj = new MessageInfo(pointListResponse, "", objArr);
                break;
            case 3:
                obj = new PointListResponse();
                break;
            case 4:
                obj = new PointListResponseBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                // Double-checked creation: the second read under the class lock means only one
                // parser is ever published.
                if (obj == null) {
                    synchronized (PointListResponse.class) {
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

    public static final class PointListResponseBuilder extends Builder<PointListResponse, PointListResponseBuilder> {
        private PointListResponseBuilder() {
            super(PointListResponse.DEFAULT_INSTANCE);
        }

        /**
         * Package-visible constructor used by dispatch; the byte only selects this overload.
         */
        PointListResponseBuilder(byte b) {
            this();
        }
    }

    /**
     * Returns the same shared instance that dispatch op 6 returns.
     */
    public static PointListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
