/*
 * Supplies the Gson instance returned by GoChatModule.getGson() on each get(). A null from the
 * module throws NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.chat.network.GoChatModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GoChatGsonFactory implements Factory<Gson> {
    private final GoChatModule module;

    private GoChatGsonFactory(GoChatModule goChatModule) {
        assert goChatModule != null;
        this.module = goChatModule;
    }

    /**
     * Each call wraps the given module in a new factory. No provider is involved.
     */
    public static Factory<Gson> create(GoChatModule goChatModule) {
        return new GoChatGsonFactory(goChatModule);
    }

    @Override
    public final Gson get() {
        Gson provideGson = this.module.getGson();
        if (provideGson != null) {
            return provideGson;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
