/*
 * Dagger factory that keeps a module and four providers. get() resolves context, feature, storage
 * and logger in that order, hands them to the module's provideFeatureFlags, and turns a null
 * result into an exception. Instances are built only through create. When assertions are enabled
 * for this class, a null module or provider fails construction with AssertionError.
 */
package app.core;

import android.content.Context;

import com.obvaria.food.deps.GfConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds FeatureConfig from the module, using a fresh provider lookup on every
 * get().
 */
public final class GfConfigFactory implements Factory<FeatureConfig> {
    /**
     * True when assertions are disabled for this class; in that case the constructor skips every
     * null check.
     */
    private static boolean assertionsDisabled;
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseServiceHolder> featureProvider;
    private final GfConfigModule module;
    private final Provider<ConsentSheetSdk> loggerProvider;
    private final Provider<FoodExperiments> storageProvider;

    static {
        boolean z;
        if (!GfConfigFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        assertionsDisabled = z;
    }

    public final FeatureConfig get() {
        // The providers' values are passed in the order context, feature, storage, logger, which
        // differs from the constructor's order of storage and logger.
        FeatureConfig provideFeatureFlags = this.module.provideFeatureFlags(this.contextProvider.get(), this.featureProvider.get(), this.storageProvider.get(), this.loggerProvider.get());
        if (provideFeatureFlags != null) {
            return provideFeatureFlags;
        }
        // The module must never return null; if it does, get throws instead of passing null on.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private GfConfigFactory(GfConfigModule module, Provider<Context> contextProvider, Provider<FirebaseServiceHolder> featureProvider, Provider<FoodExperiments> storageProvider, Provider<ConsentSheetSdk> loggerProvider) {
        boolean z = true;
        // The checks are nested and run in parameter order. For example, with assertions enabled
        // and featureProvider null, module and contextProvider are assigned and then
        // AssertionError is thrown at the feature check.
        if (!assertionsDisabled && module == null) {
            z = false;
        }
        if (z) {
            this.module = module;
            if (assertionsDisabled || contextProvider != null) {
                this.contextProvider = contextProvider;
                if (assertionsDisabled || featureProvider != null) {
                    this.featureProvider = featureProvider;
                    if (assertionsDisabled || storageProvider != null) {
                        this.storageProvider = storageProvider;
                        if (assertionsDisabled || loggerProvider != null) {
                            this.loggerProvider = loggerProvider;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    public static Factory<FeatureConfig> create(GfConfigModule module, Provider<Context> contextProvider, Provider<FirebaseServiceHolder> featureProvider, Provider<FoodExperiments> storageProvider, Provider<ConsentSheetSdk> loggerProvider) {
        return new GfConfigFactory(module, contextProvider, featureProvider, storageProvider, loggerProvider);
    }
}
