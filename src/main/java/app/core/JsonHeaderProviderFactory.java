package app.core;

import dagger.internal.Factory;

public final class JsonHeaderProviderFactory implements Factory<HeaderProviders.JsonHeaderProvider> {
    private static final JsonHeaderProviderFactory INSTANCE = new JsonHeaderProviderFactory();

    @Override
    public HeaderProviders.JsonHeaderProvider get() {
        return new HeaderProviders.JsonHeaderProvider();
    }

    public static Factory<HeaderProviders.JsonHeaderProvider> create() {
        return INSTANCE;
    }
}
