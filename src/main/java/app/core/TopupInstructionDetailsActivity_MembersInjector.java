/*
 * Fills three fields of a TopupInstructionDetailsActivity by copying the current value of each
 * provider into the activity. The constructor is private, so create is the only way to build an
 * instance, and injectMembers can then be called on any activity instance.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.topup.otherMethods.v2.details.TopupInstructionDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopupInstructionDetailsActivity_MembersInjector implements MembersInjector {
    /**
     * Set once by the static block, to true when assertions are off for this class. When it is
     * true, the constructor skips its null checks on the providers.
     */
    private static boolean assertionsDisabled;
    private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;
    private final Provider<InstructionNetworkClient> instructionServiceProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The raw MembersInjector type gives an Object parameter, so any argument that is not this
        // activity fails here with a ClassCastException.
        TopupInstructionDetailsActivity topupInstructionDetailsActivity = (TopupInstructionDetailsActivity) obj;
        // Casting null succeeds, so this check is what rejects a null target, and it does so with
        // an explicit message.
        if (topupInstructionDetailsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        topupInstructionDetailsActivity.instructionService = this.instructionServiceProvider.get();
        topupInstructionDetailsActivity.userService = this.userServiceProvider.get();
        topupInstructionDetailsActivity.analytics = this.analyticsProvider.get();
    }

    static {
        boolean z;
        if (TopupInstructionDetailsActivity_MembersInjector.class.desiredAssertionStatus()) {
            z = false;
        } else {
            z = true;
        }
        assertionsDisabled = z;
    }

    /**
     * With assertions on, a null provider throws AssertionError here. With assertions off, it is
     * stored as is and fails later, when injectMembers calls get() on it.
     */
    private TopupInstructionDetailsActivity_MembersInjector(Provider<InstructionNetworkClient> provider, Provider<LanguageResolver> provider2, Provider<GoPayAnalyticsSubscriber> provider3) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.instructionServiceProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = provider2;
        if (assertionsDisabled || provider3 != null) {
            this.analyticsProvider = provider3;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<TopupInstructionDetailsActivity> create(Provider<InstructionNetworkClient> provider, Provider<LanguageResolver> provider2, Provider<GoPayAnalyticsSubscriber> provider3) {
        return new TopupInstructionDetailsActivity_MembersInjector(provider, provider2, provider3);
    }
}
