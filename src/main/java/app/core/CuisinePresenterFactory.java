/*
 * Dagger factory that builds a new cuisine presenter on every get call. It takes a view model from
 * the provider, passes it to the constructor, then runs member injection on the result before
 * returning it. The null checks on the two dependencies run only when Java assertions are enabled
 * for this class.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuisinePresenterFactory implements Factory<CuisinePresenter> {
   private static boolean assertionsDisabled;
   private final MembersInjector<CuisinePresenter> membersInjector;
   private final Provider<CuisineViewModel> presenterProvider;

   static {
      boolean disabled;
      if (!CuisinePresenterFactory.class.desiredAssertionStatus()) {
         disabled = true;
      } else {
         disabled = false;
      }

      assertionsDisabled = disabled;
   }

   private CuisinePresenterFactory(MembersInjector<CuisinePresenter> membersInjector, Provider<CuisineViewModel> presenterProvider) {
      if (!assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
         if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
         } else {
            this.presenterProvider = presenterProvider;
         }
      }
   }

   public static Factory<CuisinePresenter> create(MembersInjector<CuisinePresenter> membersInjector, Provider<CuisineViewModel> presenterProvider) {
      return new CuisinePresenterFactory(membersInjector, presenterProvider);
   }

   @Override
   public final CuisinePresenter get() {
      MembersInjector<CuisinePresenter> membersInjector = this.membersInjector;
      CuisinePresenter presenter = new CuisinePresenter((CuisineViewModel)this.presenterProvider.get());
      // Member injection runs after construction, so injected fields are not yet set while the
      // presenter's constructor runs.
      membersInjector.injectMembers(presenter);
      return presenter;
   }
}
