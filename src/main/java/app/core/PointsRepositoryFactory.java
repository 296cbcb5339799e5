package app.core;

import android.content.Context;

import com.obvaria.rewards.deps.RewardsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the points preferences from the rewards module; a new instance on each get().
 */
public final class PointsRepositoryFactory implements Factory<PointsPreferences> {
    private final RewardsModule module;
    private final Provider<Context> contextProvider;

    private PointsRepositoryFactory(RewardsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final PointsPreferences get() {
        PointsPreferences preferences = this.module.provideContextWrapper(this.contextProvider.get());
        if (preferences == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return preferences;
    }

    public static Factory<PointsPreferences> create(RewardsModule module, Provider<Context> contextProvider) {
        return new PointsRepositoryFactory(module, contextProvider);
    }
}
