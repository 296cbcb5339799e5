/*
 * Supplies the anonymizer API object for dependency injection by asking the module for it on each
 * get() call and refusing a null result. The module itself is checked for null only when Java
 * assertions are enabled, using a flag computed once in the static initializer.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.anonymizer.api.AnonymizerAPI;
import com.obvaria.app.anonymizer.deps.AnonymizerModule;

import dagger.internal.Factory;

public final class AnonymizerApiFactory implements Factory<AnonymizerAPI> {
    private static boolean assertionsDisabled;
    private final AnonymizerModule module;

    public final AnonymizerAPI get() {
        AnonymizerAPI api = this.module.provideAnonymizerApi();
        // A null from the module is turned into a NullPointerException here, so callers never
        // receive null.
        if (api != null) {
            return api;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private AnonymizerApiFactory(AnonymizerModule module) {
        // With assertions off, a null module is stored as is and only fails later, when get()
        // runs.
        if (assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<AnonymizerAPI> create(AnonymizerModule module) {
        return new AnonymizerApiFactory(module);
    }

    static {
        boolean disabled;
        if (AnonymizerApiFactory.class.desiredAssertionStatus()) {
            disabled = false;
        } else {
            disabled = true;
        }
        assertionsDisabled = disabled;
    }
}
