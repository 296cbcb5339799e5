package app.core;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the view-state objects and the services used by the user-likes subscribers.
 * subscriptions collects their subscriptions.
 */
public final class UserLikesPresenter {
  public UserLikesContract listView;
  public CartState loadingState;
  public MenuState messageState;
  public SocialShareUseCase foodService;
  public LanguageResolver preferences;
  public AnalyticsService remoteConfig;
  public CompositeSubscription subscriptions;

  public UserLikesPresenter(UserLikesContract paramUserLikesContract, CartState paramCartState, MenuState paramMenuState, SocialShareUseCase paramSocialWorkflow, LanguageResolver paramUserService, AnalyticsService paramAnalyticsService) {
    this.listView = paramUserLikesContract;
    this.loadingState = paramCartState;
    this.messageState = paramMenuState;
    this.foodService = paramSocialWorkflow;
    this.preferences = paramUserService;
    this.remoteConfig = paramAnalyticsService;
    // A new CompositeSubscription per presenter, so subscriptions are not shared between
    // presenters.
    this.subscriptions = new CompositeSubscription();
  }
}
