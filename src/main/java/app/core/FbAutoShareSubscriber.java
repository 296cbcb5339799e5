package app.core;

import rx.Subscriber;

import com.obvaria.food.network.response.FoodFBAutoShareResponse;

/**
 * Applies the auto-share response: it stores both flags and hides progress.
 */
public final class FbAutoShareSubscriber extends Subscriber {
  private UserLikesPresenter presenter;

  public FbAutoShareSubscriber(UserLikesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable throwable) {
    // On error the loading flag is cleared and progress is hidden. The stored flags keep
    // their old values.
    CartState loadingState = this.presenter.loadingState;
    loadingState.isLoading = false;
    loadingState.notifyPropertyChanged(71);
    this.presenter.listView.hideProgress();
  }

  @Override
  public final void onNext(Object response) {
    FoodFBAutoShareResponse autoShareResponse = (FoodFBAutoShareResponse) response;
    CartState loadingState = this.presenter.loadingState;
    loadingState.isLoading = false;
    loadingState.notifyPropertyChanged(71);
    LanguageResolver preferences = this.presenter.preferences;
    // autoShareResponse.data is dereferenced without a check, so a null data throws here.
    boolean bool1 = autoShareResponse.data.autoShareStatus;
    preferences.preferences.putBoolean("fbAutoShareStatus", bool1);
    boolean bool2 = autoShareResponse.data.fbConnectStatus;
    preferences.preferences.putBoolean("fbConnectStatus", bool2);
    // fbConnectStatus is also copied into the locale store, so both stores hold the same value.
    preferences.localeStore.setFbConnectStatus(bool2);
    this.presenter.listView.hideProgress();
  }
}
