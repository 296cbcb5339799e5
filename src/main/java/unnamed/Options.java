package unnamed;

import app.core.Result3;

/** Vehicle search options sent with a pickup point search. */
public final class Options extends Result3<Options, Options.Builder> {
    private static final Options DEFAULT_INSTANCE = new Options();
    static {
        defaultInstances.put(Options.class, DEFAULT_INSTANCE);
    }

    java.util.List<VehicleProto.VehicleType> vehicleTypes = new java.util.ArrayList<>();
    int searchRadius;
    int count;
    int minimumCapacity;
    app.core.DurationConverter maximumStaleness;
    int tripType;

    private Options() {
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, Options::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<Options, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setVehicleTypes(java.util.List<VehicleProto.VehicleType> value) {
            copyOnWrite();
            instance.vehicleTypes = new java.util.ArrayList<>(value);
            return this;
        }

        public Builder setSearchRadius(int value) {
            copyOnWrite();
            instance.searchRadius = value;
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            instance.count = value;
            return this;
        }

        public Builder setMinimumCapacity(int value) {
            copyOnWrite();
            instance.minimumCapacity = value;
            return this;
        }

        public Builder setMaximumStaleness(app.core.DurationConverter.Builder value) {
            copyOnWrite();
            instance.maximumStaleness = value.build();
            return this;
        }

        public Builder setTripType(TripTypeProto value) {
            copyOnWrite();
            instance.tripType = value.getNumber();
            return this;
        }
    }
}
