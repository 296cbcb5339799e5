/*
 * Member injector that fills an InputDishView's localConfig from the supplied provider. Instances
 * come only from create.
 */
package app.core;

import com.obvaria.food.ui.components.dish.InputDishView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputDishViewMembersInjector implements MembersInjector {
   private final Provider<LocalConfig> localConfigProvider;

   @Override
   public final void injectMembers(Object instance) {
      // A null instance survives the cast and reaches the explicit exception below; an instance of
      // any other type fails the cast first.
      InputDishView view = (InputDishView)instance;
      if(view == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The provider is queried on every injection, so the provider alone decides whether views
         // share one config.
         view.localConfig = this.localConfigProvider.get();
      }
   }

   private InputDishViewMembersInjector(Provider<LocalConfig> localConfigProvider) {
      assert localConfigProvider != null;
      this.localConfigProvider = localConfigProvider;
   }

   public static MembersInjector<InputDishView> create(Provider<LocalConfig> localConfigProvider) {
      return new InputDishViewMembersInjector(localConfigProvider);
   }
}
