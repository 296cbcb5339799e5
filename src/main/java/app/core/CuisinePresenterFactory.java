package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter from the view model provider, then runs member injection on it.
 */
public final class CuisinePresenterFactory implements Factory<CuisinePresenter> {
   private static boolean assertionsDisabled;
   private final MembersInjector<CuisinePresenter> membersInjector;
   private final Provider<CuisineViewModel> presenterProvider;

   static {
      boolean var0;
      // A null dependency is rejected only when assertions are enabled for this class; otherwise a
      // null one is stored.
      if (!CuisinePresenterFactory.class.desiredAssertionStatus()) {
         var0 = true;
      } else {
         var0 = false;
      }

      assertionsDisabled = var0;
   }

   private CuisinePresenterFactory(MembersInjector<CuisinePresenter> var1, Provider<CuisineViewModel> var2) {
      if (!assertionsDisabled && var1 == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = var1;
         if (!assertionsDisabled && var2 == null) {
            throw new AssertionError();
         } else {
            this.presenterProvider = var2;
         }
      }
   }

   public static Factory<CuisinePresenter> create(MembersInjector<CuisinePresenter> var0, Provider<CuisineViewModel> var1) {
      return new CuisinePresenterFactory(var0, var1);
   }

   @Override
   public final CuisinePresenter get() {
      MembersInjector<CuisinePresenter> var1 = this.membersInjector;
      // The constructor dependency comes first, and member injection runs on the finished object
      // before it is returned.
      CuisinePresenter var2 = new CuisinePresenter((CuisineViewModel)this.presenterProvider.get());
      var1.injectMembers(var2);
      return var2;
   }
}
