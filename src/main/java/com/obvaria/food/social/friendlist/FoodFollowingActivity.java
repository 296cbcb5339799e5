/*
 * Shows the list of users the current customer follows. The list is loaded by a presenter that
 * gets this activity as its view and two state objects that are also bound to the layout. When the
 * presenter delivers the list, the activity fills the recycler view, shows or hides the
 * invite-friends menu item depending on whether the list is empty, and posts two analytics events.
 * Choosing the invite item goes through the presenter's list view to showProgress, which opens a
 * plain-text share chooser with an invite link. hideProgress reloads the list, and onDestroy
 * clears the presenter's subscriptions.
 */
package com.obvaria.food.social.friendlist;

import android.app.PendingIntent;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import app.core.ErrorState2;
import app.core.FbPropertiesEvent;
import app.core.FirebaseServiceHolder;
import app.core.AnalyticsService;
import app.core.FoodFollowingActivityBinding;
import app.core.Inject;
import app.core.LanguageResolver;
import app.core.LikesAdapter;
import app.core.CartState;
import com.obvaria.food.deps.GoFoodDepsProvider;
import app.core.SocialShareUseCase;
import app.core.UserLikesContract;
import app.core.UserLikesPresenter;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.YetAnotherFoodBaseActivity;
import com.obvaria.food.analytics.events.ViewFollowingDeepLinkEvent;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.UserLikes;
import com.obvaria.food.social.ShareOptionReceiver;
import com.obrivia.app.R;

import java.util.List;

public class FoodFollowingActivity extends YetAnotherFoodBaseActivity implements UserLikesContract {
  /**
   * Created in onCreate with this activity as its view; its subscriptions are cleared in
   * onDestroy.
   */
  private UserLikesPresenter presenter;
  private FoodFollowingActivityBinding binding;
  private CartState followingState;
  private ErrorState2 resourceState;
  /**
   * Written by showLikes and read by onCreateOptionsMenu. It stays false until the first list
   * arrives, so the invite item starts hidden.
   */
  private boolean hasFriends;
  @Inject public AnalyticsService analyticsService;
  @Inject public LanguageResolver userService;
  @Inject public FirebaseServiceHolder remoteConfig;
  @Inject public SocialShareUseCase socialWorkflow;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GoFoodDepsProvider) getApplication()).foodBaseComponent().injectFoodFollowingActivity(this);
    followingState = new CartState();
    resourceState = new ErrorState2(getResources());
    // The same followingState and resourceState objects go to both the presenter and the binding,
    // so changes the presenter makes to them appear in the layout.
    presenter =
        new UserLikesPresenter(this, followingState, resourceState, socialWorkflow, userService,
            analyticsService);
    setTitle(getString(2131886704));
    actionBar.setBackgroundDrawable((Drawable) null);
    // The binding gets its state objects and presenter before getLikesList runs, so the first load
    // already has a bound view to update.
    binding = DataBindingUtil.setContentView(this, 2131493150);
    binding.setCartState(followingState);
    binding.setMenuState(resourceState);
    binding.setRestaurantState(presenter);
    presenter.getLikesList();
  }

  @Override public final void showLikes(List<UserLikes> userLikes) {
    // An empty list sets hasFriends to false. invalidateOptionsMenu then makes onCreateOptionsMenu
    // run again, which hides and disables the invite item.
    hasFriends = !userLikes.isEmpty();
    invalidateOptionsMenu();
    // Each call builds a new adapter and layout manager, replacing whatever list was shown before.
    final LikesAdapter likesAdapter = new LikesAdapter(userLikes);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(likesAdapter);
    // If the intent has no "url_parameters" extra, params is null and the source is SOCIAL_FEED.
    // Otherwise it is DEEP_LINK. Either way, params is passed to the event unchanged, null
    // included.
    DeepLinkParams params = getIntent().getParcelableExtra("url_parameters");
    String sourceOfDiscovery =
        params == null ? SourceOfDiscovery.SOCIAL_FEED.getValue() : SourceOfDiscovery.DEEP_LINK.getValue();
    presenter.analyticsService.socialAnalyticsService.eventBus.post(new ViewFollowingDeepLinkEvent(userLikes.size(),
        sourceOfDiscovery, params));

    // A second event goes on the same bus, carrying the customer id, the list size and a fixed
    // event name.
    FbPropertiesEvent event = new FbPropertiesEvent(
        userService.getCustomerId(), userLikes.size(),
        "View Friends I'm Following");
    presenter.analyticsService.socialAnalyticsService.eventBus.post(event);
  }

  @Override public final void showProgress() {
    // The invite text is a formatted string resource filled with the URL read from remote config
    // under "feature_gofood_social_invite_url". The decoded string is used when that key has no
    // value.
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(2131886702,
        remoteConfig.firebaseService.getString("feature_gofood_social_invite_url",
            FirebaseServiceHolder.decode(98, 33, true, new char[]{}, 30).intern())));

    // createChooser with an IntentSender needs API 22. On those versions, a broadcast to
    // ShareOptionReceiver with the customer id reports the chosen share target. Older versions get
    // a plain chooser with no callback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      Intent intent = new Intent(this, ShareOptionReceiver.class);
      intent.setAction("com.obvaria.food.SHARE_OPTION_SELECTED");
      intent.putExtra("customer_id", userService.getCustomerId());

      // Request code 0 together with FLAG_UPDATE_CURRENT means repeated invites reuse one
      // PendingIntent and overwrite its extras with the current customer id.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      startActivity(Intent.createChooser(sendIntent, getString(2131886703),
              pendingIntent.getIntentSender()));
    } else {
      startActivity(Intent.createChooser(sendIntent, getString(2131886703)));
    }
  }

  @Override public final void hideProgress() {
    // Reloads the list through the presenter instead of changing any progress indicator.
    presenter.getLikesList();
  }

  @Override public final String getErrorMessage(NetworkError networkError) {
    // Both error getters build the same localized error and read a different field of it.
    return networkError.getErrorWithLocalization(this).message;
  }

  @Override public final String getErrorTitle(NetworkError networkError) {
    return networkError.getErrorWithLocalization(this).title;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131558404, menu);
    MenuItem item = menu.findItem(R.id.action_invite_friends);
    // Visibility and enabled state both follow hasFriends, so the item cannot be triggered while
    // hidden.
    item.setVisible(hasFriends);
    item.setEnabled(hasFriends);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Only the invite item is handled here. Every item, this one included, still passes to super,
    // and its result is returned.
    if (item.getItemId() == R.id.action_invite_friends) presenter.listView.showProgress();
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDestroy() {
    // The subscriptions are cleared before the base class tears down the activity.
    presenter.subscriptions.clear();
    super.onDestroy();
  }
}
