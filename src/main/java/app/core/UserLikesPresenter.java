/*
 * Runs the likes request for the view and keeps the state it shares with its subscribers:
 * UserLikesSubscriber and FbAutoShareSubscriber read and write these public fields directly. The
 * fetch runs on the io scheduler, results arrive on the Android main thread, and each subscription
 * is added to one CompositeSubscription held by the presenter.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class UserLikesPresenter {
  public UserLikesContract listView;
  public CartState loadingState;
  public ErrorState2 messageState;
  public SocialShareUseCase foodService;
  public LanguageResolver preferences;
  public AnalyticsService analyticsService;
  public CompositeSubscription subscriptions;

  public UserLikesPresenter(UserLikesContract listView, CartState loadingState, ErrorState2 messageState, SocialShareUseCase foodService, LanguageResolver preferences, AnalyticsService analyticsService) {
    this.listView = listView;
    this.loadingState = loadingState;
    this.messageState = messageState;
    this.foodService = foodService;
    this.preferences = preferences;
    this.analyticsService = analyticsService;
    this.subscriptions = new CompositeSubscription();
  }

  /**
   * Loads the people the user follows. The loading flag is raised first; UserLikesSubscriber
   * clears it and shows the list or the error.
   */
  public final void getLikesList() {
    loadingState.isLoading = true;
    // Property id 71 is notified wherever isLoading changes, here and in both subscribers, so
    // bound observers see each change of the flag.
    loadingState.notifyPropertyChanged(71);
    subscriptions.add(foodService.socialRepository.getMyLikes().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UserLikesSubscriber(this)));
  }
}
