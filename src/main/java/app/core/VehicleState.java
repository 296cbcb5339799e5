package app.core;

/** Last reported position of a vehicle: location, heading, speed and when it was reported. */
public final class VehicleState extends Result3<VehicleState, VehicleState.Builder> {
    private static final VehicleState DEFAULT_INSTANCE = new VehicleState();
    static {
        defaultInstances.put(VehicleState.class, DEFAULT_INSTANCE);
    }

    public LatLngProto location;
    public DoubleWrapper heading;
    public DoubleWrapper speed;
    public TimestampWrapper updateTime;

    private VehicleState() {
    }

    public static VehicleState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, VehicleState::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<VehicleState, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
