/*
 * Dagger members injector that fills the activity's featureConfig and localConfig fields from two
 * providers. injectMembers sets both fields in one call and rejects a null activity with a
 * descriptive NullPointerException. Each static helper sets one field from the provider it is
 * given and does no null check of its own.
 */
package app.core;

import com.obvaria.food.YetAnotherFoodBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<YetAnotherFoodBaseActivity> {
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<LocalConfig> localConfigProvider;

    public BaseActivityMembersInjector(Provider<FeatureConfig> featureConfigProvider, Provider<LocalConfig> localConfigProvider) {
        this.featureConfigProvider = featureConfigProvider;
        this.localConfigProvider = localConfigProvider;
    }

    @Override
    public final void injectMembers(YetAnotherFoodBaseActivity yetAnotherFoodBaseActivity) {
        if (yetAnotherFoodBaseActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets whatever the provider's get returns at injection time, so a value bound
        // as unscoped is a new instance for each activity.
        yetAnotherFoodBaseActivity.featureConfig = this.featureConfigProvider.get();
        yetAnotherFoodBaseActivity.localConfig = this.localConfigProvider.get();
    }

    public static void injectFeatureConfig(YetAnotherFoodBaseActivity yetAnotherFoodBaseActivity, Provider<FeatureConfig> provider) {
        yetAnotherFoodBaseActivity.featureConfig = provider.get();
    }

    public static void injectLocalConfig(YetAnotherFoodBaseActivity yetAnotherFoodBaseActivity, Provider<LocalConfig> provider) {
        yetAnotherFoodBaseActivity.localConfig = provider.get();
    }
}
