/*
 * Injects dependencies into a FoodLikesActivity. Feature config and local config go through the
 * shared base-activity injector helpers, and the social workflow is taken from its provider at
 * injection time. Instances come only from create, which passes three providers to the private
 * constructor.
 */
package app.core;

import com.obvaria.food.social.likes.FoodLikesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesActivityInjector implements MembersInjector {

    private final Provider<FeatureConfig> featureFlagsProvider;
    private final Provider<LocalConfig> localConfigProvider;
    private final Provider<SocialShareUseCase> socialWorkflowProvider;
    /**
     * True when assertions are disabled for this class. In that case the constructor's null checks
     * are skipped and a null provider is stored as is.
     */
    private static boolean assertionsDisabled = !LikesActivityInjector.class.desiredAssertionStatus();

    @Override
    public final void injectMembers(Object instance) {
        // An argument that is not a FoodLikesActivity fails here with ClassCastException. A null
        // argument passes the cast and reaches the check below.
        FoodLikesActivity target = (FoodLikesActivity) instance;

        if (target != null) {
            BaseActivityMembersInjector.injectFeatureConfig(target, this.featureFlagsProvider);
            BaseActivityMembersInjector.injectLocalConfig(target, this.localConfigProvider);
            // Each injection calls get() again, so whether activities share one workflow or get a
            // fresh one depends on the provider.
            target.socialWorkflow = this.socialWorkflowProvider.get();
        } else {
            // A null target is rejected before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    private LikesActivityInjector(Provider<FeatureConfig> featureFlagsProvider,
                                  Provider<LocalConfig> localConfigProvider,
                                  Provider<SocialShareUseCase> socialWorkflowProvider) {

        if (!assertionsDisabled && featureFlagsProvider == null) {
            throw new AssertionError();
        } else {
            this.featureFlagsProvider = featureFlagsProvider;
        }

        if (!assertionsDisabled && localConfigProvider == null) {
            throw new AssertionError();
        } else {
            this.localConfigProvider = localConfigProvider;
        }

        if (!assertionsDisabled && socialWorkflowProvider == null) {
            throw new AssertionError();
        } else {
            this.socialWorkflowProvider = socialWorkflowProvider;
        }
    }

    public static MembersInjector<FoodLikesActivity> create(Provider<FeatureConfig> featureFlagsProvider,
                                                            Provider<LocalConfig> localConfigProvider,
                                                            Provider<SocialShareUseCase> socialWorkflowProvider) {

        return new LikesActivityInjector(featureFlagsProvider, localConfigProvider, socialWorkflowProvider);
    }
}
