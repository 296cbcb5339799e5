/*
 * Member injector that fills a RestaurantMessageView's presenter and router from two providers.
 * Instances come only from create. Each injection queries both providers afresh.
 */
package app.core;

import com.obvaria.food.ui.conversations.RestaurantMessageView;
import com.obvaria.food.ui.conversations.RestaurantMessageViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantMessageViewMembersInjector implements MembersInjector {
   private final Provider<RestaurantMessageViewContract.RestaurantMessagePresenter> presenterProvider;
   private final Provider<FoodRouter> routerProvider;

   @Override
   public final void injectMembers(Object instance) {
      // A null instance survives the cast and hits the explicit exception; a wrong type fails the
      // cast first.
      RestaurantMessageView view = (RestaurantMessageView)instance;
      if(view == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The presenter is assigned before the router; if the router provider throws, the view is
         // left with only a presenter.
         view.presenter = this.presenterProvider.get();
         view.router = this.routerProvider.get();
      }
   }

   private RestaurantMessageViewMembersInjector(Provider<RestaurantMessageViewContract.RestaurantMessagePresenter> presenterProvider, Provider<FoodRouter> routerProvider) {
      // These checks run only with JVM assertions enabled; otherwise a null provider fails at the
      // first injection.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert routerProvider != null;
      this.routerProvider = routerProvider;
   }

   public static MembersInjector<RestaurantMessageView> create(Provider<RestaurantMessageViewContract.RestaurantMessagePresenter> presenterProvider, Provider<FoodRouter> routerProvider) {
      return new RestaurantMessageViewMembersInjector(presenterProvider, routerProvider);
   }
}
