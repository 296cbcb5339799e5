/*
 * Defines a location message with a label, a place identifier and a coordinate, built through
 * LocationWrapperBuilder. VehicleSearchRequest's builder takes one of these builders in
 * setDestination and builds it there into the destination field. The default instance is
 * registered when the class loads. dispatch uses it to hand out new instances, builders and the
 * lazily created parser.
 */
package app.core;

public final class SearchLocation extends Result3<SearchLocation, SearchLocation.LocationWrapperBuilder> {
    private static volatile Parser<SearchLocation> PARSER = null;
    private static final SearchLocation DEFAULT_INSTANCE = new SearchLocation();
    /**
     * Empty-string default, so an unset label reads as empty rather than null.
     */
    String label = "";
    unnamed.Identifier placeId;
    LatLngProto latLng;

    private SearchLocation() {
    }

    static {
        Result3.defaultInstances.put(SearchLocation.class, DEFAULT_INSTANCE);
    }

    /**
     * Asks the default instance for op 5, which dispatch turns into a new LocationWrapperBuilder.
     */
    public static LocationWrapperBuilder newBuilder() {
        Result3 result3 = DEFAULT_INSTANCE;
        int i = Internal.VERSION;
        return (LocationWrapperBuilder) ((Builder) result3.dispatch(5));
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // The switch is one below the op number, so op 6 hits case 5 and returns DEFAULT_INSTANCE;
        // ops outside 1 to 7 throw UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                Object[] objArr = {"", "", ""};
                SearchLocation searchLocation = DEFAULT_INSTANCE;
                obj = new MessageInfo(searchLocation, "", objArr);
                break;
            case 3:
                obj = new SearchLocation();
                break;
            case 4:
                obj = new LocationWrapperBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                // Second check inside the lock keeps two threads from each building a parser.
                if (obj == null) {
                    synchronized (SearchLocation.class) {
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

    public static final class LocationWrapperBuilder extends Builder<SearchLocation, LocationWrapperBuilder> {
        private LocationWrapperBuilder() {
            super(SearchLocation.DEFAULT_INSTANCE);
        }

        /**
         * Rejects null with NullPointerException, so a null coordinate is never stored. The check
         * comes after ensureMutable, so that step still runs on a failing call.
         */
        public final LocationWrapperBuilder setLatLng(LatLngProto latLngProto) {
            ensureMutable();
            if (latLngProto == null) {
                throw new NullPointerException();
            }
            this.message.latLng = latLngProto;
            return this;
        }

        /**
         * Entry point dispatch uses to create builders; the byte argument is ignored.
         */
        LocationWrapperBuilder(byte b) {
            this();
        }
    }

    /**
     * Returns the registered default, the same object dispatch returns for op 6.
     */
    public static SearchLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
