package app.core;

import android.content.Context;
import com.obvaria.app.chat.deps.AppModule;
import dagger.internal.Factory;

/**
 * Supplies the application Context held by the chat AppModule.
 */
public final class ContextModule implements Factory<Context> {
    private final AppModule module;

    private ContextModule(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextModule(module);
    }

    @Override
    public final Context get() {
        Context value = this.module.getContext();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
