package app.core;

/** A boxed double (the shape of a protobuf DoubleValue). */
public final class DoubleWrapper extends Result3<DoubleWrapper, DoubleWrapper.Builder> {
    private static final DoubleWrapper DEFAULT_INSTANCE = new DoubleWrapper();
    static {
        defaultInstances.put(DoubleWrapper.class, DEFAULT_INSTANCE);
    }

    public double value;

    private DoubleWrapper() {
    }

    public static DoubleWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, DoubleWrapper::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<DoubleWrapper, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setValue(double value) {
            copyOnWrite();
            instance.value = value;
            return this;
        }
    }
}
