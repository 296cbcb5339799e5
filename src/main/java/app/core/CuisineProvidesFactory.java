/*
 * Provider that builds the cuisine list presenter. It takes a presenter from the injected
 * provider, hands it to the module's providePresenter, and returns the module's result. Instances
 * come only from create.
 */
package app.core;

import com.obvaria.food.ui.home.cuisine.CuisineContract;
import com.obvaria.food.ui.home.cuisine.CuisineModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuisineProvidesFactory implements Factory {
   private final CuisineModule module;
   private final Provider<CuisinePresenter> provider;

   @Override
   public final Object get() {
      CuisineContract.CuisineListPresenter presenter = this.module.providePresenter(this.provider.get());
      // A null from the module fails here at once, not later in whatever received the presenter.
      if(presenter == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }

      return presenter;
   }

   private CuisineProvidesFactory(CuisineModule module, Provider<CuisinePresenter> provider) {
      // These asserts run only with JVM assertions enabled; otherwise a null is stored and get
      // fails on first use.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
   }

   public static Factory<CuisineContract.CuisineListPresenter> create(CuisineModule module, Provider<CuisinePresenter> provider) {
      return new CuisineProvidesFactory(module, provider);
   }
}
