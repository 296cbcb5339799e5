/*
 * Dagger members injector that fills a ReorderPage's router and presenter fields from two
 * providers each time injectMembers is called. A null target is rejected with a
 * NullPointerException before either provider is asked.
 */
package app.core;

import com.obvaria.food.ui.reorder.ReorderPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderPageMembersInjector
    implements MembersInjector
{

    private ReorderPageMembersInjector(Provider<FoodRouter> provider, Provider<UserActionHandler> provider1)
    {
        assert provider != null;
        routerProvider = provider;
        assert provider1 != null;
        presenterProvider = provider1;
    }

    public static MembersInjector<ReorderPage> create(Provider<FoodRouter> provider, Provider<UserActionHandler> provider1)
    {
        return new ReorderPageMembersInjector(provider, provider1);
    }

    @Override
    public final void injectMembers(Object obj)
    {
        // Casting null succeeds, so the null check below still catches a null target.
        ReorderPage page = (ReorderPage)obj;
        if(page == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            page.router = routerProvider.get();
            page.presenter = presenterProvider.get();
        }
    }

    private final Provider<UserActionHandler> presenterProvider;
    private final Provider<FoodRouter> routerProvider;
}
