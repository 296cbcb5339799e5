package app.core;

/** A span of time in whole seconds (the shape of a protobuf Duration). */
public final class DurationConverter extends Result3<DurationConverter, DurationConverter.Builder> {
    private static final DurationConverter DEFAULT_INSTANCE = new DurationConverter();
    static {
        defaultInstances.put(DurationConverter.class, DEFAULT_INSTANCE);
    }

    public long value;

    private DurationConverter() {
    }

    public static DurationConverter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.dispatch(MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dispatch(int method) {
        return dispatchDefault(method, DEFAULT_INSTANCE, DurationConverter::new, Builder::new);
    }

    public static final class Builder extends Result3.Builder<DurationConverter, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSeconds(long seconds) {
            copyOnWrite();
            instance.value = seconds;
            return this;
        }
    }
}
