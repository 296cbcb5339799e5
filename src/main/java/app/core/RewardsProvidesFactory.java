/*
 * Dagger factory for PointsPreferences: each get() takes a Context from the provider, passes it to
 * the module's provideContextWrapper and returns the result. A null result is turned into a
 * NullPointerException, because the binding is not marked nullable.
 */
package app.core;

import android.content.Context;

import com.obvaria.rewards.deps.RewardsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsProvidesFactory
    implements Factory
{

    private RewardsProvidesFactory(RewardsModule rewardsmodule, Provider<Context> provider)
    {
        assert rewardsmodule != null;
        module = rewardsmodule;
        // Like the check above, this runs only when assertions are enabled.
        assert provider != null;
        contextProvider = provider;
    }

    public static Factory<PointsPreferences> create(RewardsModule rewardsmodule, Provider<Context> provider)
    {
        return new RewardsProvidesFactory(rewardsmodule, provider);
    }

    @Override
    public final Object get()
    {
        PointsPreferences obj = module.provideContextWrapper(contextProvider.get());
        if(obj == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else
        {
            return (PointsPreferences)obj;
        }
    }

    private final Provider<Context> contextProvider;
    private final RewardsModule module;
}
