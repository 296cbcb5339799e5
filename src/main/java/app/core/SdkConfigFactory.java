/*
 * Supplies an ImageLoader2 from GoFinanceSdkModule's pay-later UI components method, which is
 * called on each get().
 */
package app.core;

import dagger.Provides;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

public final class SdkConfigFactory implements Factory<ImageLoader2> {
    private static boolean $assertionsDisabled = (!SdkConfigFactory.class.desiredAssertionStatus());
    private final GoFinanceSdkModule module;

    private SdkConfigFactory(GoFinanceSdkModule goFinanceSdkModule) {
        // Stores the module when assertions are off or the module is non-null; otherwise throws
        // AssertionError.
        if ($assertionsDisabled || goFinanceSdkModule != null) {
            this.module = goFinanceSdkModule;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ImageLoader2> create(GoFinanceSdkModule goFinanceSdkModule) {
        return new SdkConfigFactory(goFinanceSdkModule);
    }

    @Override
    public final ImageLoader2 get() {
        ImageLoader2 local = this.module.providePayLaterUiComponents();
        if (local != null) {
            return local;
        }
        // A null result from the module is rejected instead of being returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
