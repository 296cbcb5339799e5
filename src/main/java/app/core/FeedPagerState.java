package app.core;

/**
 * The social screen's two-page pager (favourites and feed) as its pages and tabs drive it.
 */
public interface FeedPagerState {

  void selectFeedTab();

  void selectFavouritesTab();

  void openFollowing();

  void showFeedPage();

  void showFavouritesPage();
}
