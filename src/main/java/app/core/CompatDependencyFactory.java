/*
 * Yields an OpenGraphJsonSerializer by passing the CoreAuthService from its provider into
 * BaseCompatModule.provideAuthHelper on each get() call. The private constructor is reached only
 * through create, and the factory keeps no result between calls.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatDependencyFactory implements Factory<OpenGraphJsonSerializer> {
    /**
     * With assertions enabled, a null constructor argument throws AssertionError at once. With
     * them disabled, the null is stored and the failure moves to get().
     */
    private static boolean assertionsDisabled = !CompatDependencyFactory.class.desiredAssertionStatus();
    private final BaseCompatModule module;
    private final Provider<CoreAuthService> provider;

    private CompatDependencyFactory(BaseCompatModule baseCompatModule, Provider<CoreAuthService> provider) {
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    @Override
    public OpenGraphJsonSerializer get() {
        OpenGraphJsonSerializer serializer = this.module.provideAuthHelper(this.provider.get());
        // Turns a null from the module into a NullPointerException, so nothing downstream receives
        // it.
        if (serializer == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return serializer;
    }

    public static Factory<OpenGraphJsonSerializer> create(BaseCompatModule baseCompatModule, Provider<CoreAuthService> provider) {
        return new CompatDependencyFactory(baseCompatModule, provider);
    }
}
