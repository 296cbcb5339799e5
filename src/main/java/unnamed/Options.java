package unnamed;

import app.core.Result3;

/** Vehicle search options sent with a pickup point search; no field is set by this app. */
public final class Options extends Result3<Options, Options.Builder> {
    private static final Options DEFAULT_INSTANCE = new Options();
    static {
        defaultInstances.put(Options.class, DEFAULT_INSTANCE);
    }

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
    }
}
