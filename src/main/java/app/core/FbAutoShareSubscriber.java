package app.core;

import rx.Subscriber;

import com.obvaria.food.network.response.FoodFBAutoShareResponse;

/**
 * Applies the auto-share response: it stores both flags and hides progress.
 */
public final class FbAutoShareSubscriber extends Subscriber {
  private UserLikesPresenter presenter;

  public FbAutoShareSubscriber(UserLikesPresenter paramUserLikesPresenter) {
    this.presenter = paramUserLikesPresenter;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable paramThrowable) {
    // On error the loading flag is cleared and progress is hidden. The stored flags keep
    // their old values.
    CartState localCartState = this.presenter.loadingState;
    localCartState.isLoading = false;
    localCartState.notifyPropertyChanged(71);
    this.presenter.listView.hideProgress();
  }

  @Override
  public final void onNext(Object paramObject) {
    FoodFBAutoShareResponse localResponse = (FoodFBAutoShareResponse) paramObject;
    CartState localCartState = this.presenter.loadingState;
    localCartState.isLoading = false;
    localCartState.notifyPropertyChanged(71);
    LanguageResolver localUserService = this.presenter.preferences;
    // localResponse.data is dereferenced without a check, so a null data throws here.
    boolean bool1 = localResponse.data.autoShareStatus;
    localUserService.preferences.putBoolean("fbAutoShareStatus", bool1);
    boolean bool2 = localResponse.data.fbConnectStatus;
    localUserService.preferences.putBoolean("fbConnectStatus", bool2);
    // fbConnectStatus is also copied into the locale store, so both stores hold the same value.
    localUserService.localeStore.setFbConnectStatus(bool2);
    this.presenter.listView.hideProgress();
  }
}
