/*
 * Dagger member injector for TopUpInstructionFragment. create wraps three providers, and
 * injectMembers writes the result of one get call from each provider into the instruction service,
 * user service and analytics fields. A null fragment causes a NullPointerException before any
 * provider is used.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.topup.otherMethods.v2.TopUpInstructionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpInstructionFragmentMembersInjector implements MembersInjector<TopUpInstructionFragment> {
    /**
     * True when assertions are disabled for this class; the constructor's null checks run only
     * when it is false.
     */
    private static boolean assertionsDisabled = !TopUpInstructionFragmentMembersInjector.class.desiredAssertionStatus();
    private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;
    private final Provider<InstructionNetworkClient> instructionServiceProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public final void injectMembers(TopUpInstructionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.instructionService = this.instructionServiceProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.analytics = this.analyticsProvider.get();
    }

    /**
     * Each provider is checked before it is stored, but only with assertions enabled. Otherwise a
     * null provider shows up as a NullPointerException when injectMembers calls get on it.
     */
    private TopUpInstructionFragmentMembersInjector(Provider<InstructionNetworkClient> instructionServiceProvider, Provider<LanguageResolver> userServiceProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider) {
        if (!assertionsDisabled && instructionServiceProvider == null) {
            throw new AssertionError();
        }
        this.instructionServiceProvider = instructionServiceProvider;
        if (!assertionsDisabled && userServiceProvider == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = userServiceProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<TopUpInstructionFragment> create(Provider<InstructionNetworkClient> instructionServiceProvider, Provider<LanguageResolver> userServiceProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider) {
        return new TopUpInstructionFragmentMembersInjector(instructionServiceProvider, userServiceProvider, analyticsProvider);
    }
}
