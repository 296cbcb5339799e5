/*
 * Dagger members injector that sets MiniCartView's presenter and router fields from two providers.
 * It calls each provider's get once per injectMembers call.
 */
package app.core;

import com.obvaria.food.ui.components.MiniCartView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniCartViewMembersInjector implements MembersInjector {
  /**
   * This flag is true when assertions are off for this class, and then the constructor skips its
   * null checks.
   */
  private static boolean assertionsDisabled;

  private final Provider<MiniCartPresenter> presenterProvider;
  private final Provider<FoodRouter> routerProvider;

  static {
    assertionsDisabled = MiniCartViewMembersInjector.class.desiredAssertionStatus() ? false : true;
  }

  private MiniCartViewMembersInjector(
      Provider<MiniCartPresenter> presenterProvider,
      Provider<FoodRouter> routerProvider) {
    // With assertions on, a null provider throws AssertionError here. With them off, the null is
    // stored and fails later in injectMembers with a NullPointerException from get.
    if ((assertionsDisabled) || (presenterProvider != null)) {
      this.presenterProvider = presenterProvider;
      if ((assertionsDisabled) || (routerProvider != null)) {
        this.routerProvider = routerProvider;
      } else {
        throw new AssertionError();
      }
    } else {
      throw new AssertionError();
    }
  }

  @Override
  public final void injectMembers(Object object) {
    // The cast comes before the null check: null passes the cast and is then rejected, while an
    // object of another type throws ClassCastException.
    MiniCartView instance = (MiniCartView) object;
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
      instance.router = routerProvider.get();
    }
  }

  public static MembersInjector<MiniCartView> create(Provider<MiniCartPresenter> presenterProvider,
      Provider<FoodRouter> routerProvider) {
    return new MiniCartViewMembersInjector(presenterProvider, routerProvider);
  }
}
