package app.core;

import unnamed.VehicleProto;

/** One vehicle-type entry of a route request: routes are asked for this vehicle type. */
public final class VehicleTypeFilter extends Result3<VehicleTypeFilter, VehicleTypeFilter.Builder> {
    private static final VehicleTypeFilter DEFAULT_INSTANCE = new VehicleTypeFilter();
    static {
        defaultInstances.put(VehicleTypeFilter.class, DEFAULT_INSTANCE);
    }

    public VehicleProto.VehicleType vehicleType;

    private VehicleTypeFilter() {
    }

    public static VehicleTypeFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, VehicleTypeFilter::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<VehicleTypeFilter, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setVehicleType(VehicleProto.VehicleType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.vehicleType = value;
            return this;
        }
    }
}
