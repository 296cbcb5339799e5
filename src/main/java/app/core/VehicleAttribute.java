package app.core;

/** A key/value attribute a searched vehicle must have. */
public final class VehicleAttribute extends Result3<VehicleAttribute, VehicleAttribute.Builder> {
    private static final VehicleAttribute DEFAULT_INSTANCE = new VehicleAttribute();
    static {
        defaultInstances.put(VehicleAttribute.class, DEFAULT_INSTANCE);
    }

    String key = "";
    String value = "";

    private VehicleAttribute() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, VehicleAttribute::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<VehicleAttribute, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setKey(String key) {
            copyOnWrite();
            if (key == null) {
                throw new NullPointerException();
            }
            instance.key = key;
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            if (value == null) {
                throw new NullPointerException();
            }
            instance.value = value;
            return this;
        }
    }
}
