package app.core;

/** A latitude/longitude pair in degrees (the google.type.LatLng message). */
public final class LatLngProto extends Result3<LatLngProto, LatLngProto.Builder> {
    private static volatile Parser<LatLngProto> PARSER = null;
    private static final LatLngProto DEFAULT_INSTANCE = new LatLngProto();
    double latitude;
    double longitude;

    private LatLngProto() {
    }

    static {
        Result3.defaultInstances.put(LatLngProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    public static LatLngProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    protected final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new LatLngProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LatLngProto> parser = PARSER;
                if (parser == null) {
                    synchronized (LatLngProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends Result3.Builder<LatLngProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setLatitude(double value) {
            copyOnWrite();
            instance.latitude = value;
            return this;
        }

        public Builder setLongitude(double value) {
            copyOnWrite();
            instance.longitude = value;
            return this;
        }
    }
}
