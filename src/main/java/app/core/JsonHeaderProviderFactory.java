/*
 * Dagger factory for a JsonHeaderProvider, which needs no dependencies.
 */
package app.core;

import dagger.internal.Factory;

public final class JsonHeaderProviderFactory implements Factory<OrderStepMapper.JsonHeaderProvider> {
    /**
     * create always returns this one shared factory, while get still makes a new provider on each
     * call.
     */
    private static final JsonHeaderProviderFactory INSTANCE = new JsonHeaderProviderFactory();

    @Override
    public OrderStepMapper.JsonHeaderProvider get() {
        return new OrderStepMapper.JsonHeaderProvider();
    }

    public static Factory<OrderStepMapper.JsonHeaderProvider> create() {
        return INSTANCE;
    }
}
