package app.core;

import com.obvaria.food.ui.postbooking.PostBookingContract;
import com.obvaria.food.ui.postbooking.PostBookingPage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the post-booking page's presenter, router, persist store, analytics and config store from
 * their providers each time members are injected.
 */
public final class PostBookingPageMembersInjector implements MembersInjector<PostBookingPage> {
    private final Provider<PostBookingContract.PostBookingViewModel> presenterProvider;
    private final Provider<FoodRouter> routerProvider;
    private final Provider<PersistStore> persistStoreProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<LocalConfig> configStoreProvider;

    private PostBookingPageMembersInjector(Provider<PostBookingContract.PostBookingViewModel> presenterProvider,
            Provider<FoodRouter> routerProvider, Provider<PersistStore> persistStoreProvider,
            Provider<AnalyticsService> analyticsServiceProvider, Provider<LocalConfig> configStoreProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.persistStoreProvider = persistStoreProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.configStoreProvider = configStoreProvider;
    }

    public static MembersInjector<PostBookingPage> create(Provider<PostBookingContract.PostBookingViewModel> presenterProvider,
            Provider<FoodRouter> routerProvider, Provider<PersistStore> persistStoreProvider,
            Provider<AnalyticsService> analyticsServiceProvider, Provider<LocalConfig> configStoreProvider) {
        return new PostBookingPageMembersInjector(presenterProvider, routerProvider, persistStoreProvider,
                analyticsServiceProvider, configStoreProvider);
    }

    @Override
    public final void injectMembers(PostBookingPage page) {
        if (page == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        page.presenter = presenterProvider.get();
        page.router = routerProvider.get();
        page.persistStore = persistStoreProvider.get();
        page.analyticsService = analyticsServiceProvider.get();
        page.configStore = configStoreProvider.get();
    }
}
