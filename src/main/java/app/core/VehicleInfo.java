package app.core;

/** One vehicle of a search result. */
public final class VehicleInfo extends Result3<VehicleInfo, VehicleInfo.Builder> {
    private static final VehicleInfo DEFAULT_INSTANCE = new VehicleInfo();
    static {
        defaultInstances.put(VehicleInfo.class, DEFAULT_INSTANCE);
    }

    public unnamed.VehicleProto vehicle;

    private VehicleInfo() {
    }

    public static VehicleInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, VehicleInfo::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<VehicleInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
