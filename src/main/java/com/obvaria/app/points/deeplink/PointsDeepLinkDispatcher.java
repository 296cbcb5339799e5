/*
 * Maps app deep-link URIs to intents that open PointsRouterActivity, using DeepLinkDispatch's
 * @DeepLink annotations, which place path placeholders such as {voucher_batch_id} into the bundle.
 * Each annotated static method picks an integer screen type and an action string and passes them
 * to createDeepLinkIntent. That method copies the bundle into the intent, turns a textual
 * dp_nav_stack value into a boolean extra, adds the screen type and a "Deep Linking" source, and
 * sets task flags.
 */
package com.obvaria.app.points.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import app.core.Logger;

public final class PointsDeepLinkDispatcher {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * entry points.
   */
  private PointsDeepLinkDispatcher() {
  }

  /**
   * Both URIs share this handler, so either one yields screen type 0 with the home action.
   */
  @DeepLink({
      "rideapp://gopoints", "rideapp://points"
  })
  public static Intent registerGoPointsBranchDeepLink(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 0, "com.action.points.DEEPLINK_HOME");
  }

  @DeepLink("rideapp://gopoints/voucherbatch/{voucher_batch_id}")
  public static Intent registerGoPointsBuySingleVoucherFlow(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 3, "com.action.points.DEEPLINK_POINTS_VOUCHER_BATCH");
  }

  @DeepLink("rideapp://gopoints/voucherbatch/assigned/{voucher_batch_id}")
  public static Intent registerMyGoPointsVouchers(Context context, Bundle bundle) {
    // Screen type 8 is also used by the deals assigned-voucher link, whose action differs only in
    // its com.action.deals prefix.
    return createDeepLinkIntent(context, bundle, 8, "com.action.points.DEEPLINK_ASSIGNED_VOUCHER_BATCH");
  }

  @DeepLink("rideapp://gopoints/group/{group_id}")
  public static Intent registerGoPointsGroupCategory(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 4, "com.action.points.DEEPLINK_GROUP");
  }

  @DeepLink("rideapp://gopoints/searchscreen/{search_term}")
  public static Intent registerGoPointsSearchCategory(Context context, Bundle bundle) {
    // Screen type 6 is shared with the deals search link, so only the action string tells the two
    // searches apart.
    return createDeepLinkIntent(context, bundle, 6, "com.action.points.DEEPLINK_POINTS_SEARCH");
  }

  @DeepLink("rideapp://gopoints/gamescreen")
  public static Intent registerPointsGameScreen(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 2, "com.action.points.DEEPLINK_GAME");
  }

  @DeepLink("rideapp://gopoints/leaderboard")
  public static Intent registerLeaderBoard(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 5, "com.action.points.DEEPLINK_LEADER_BOARD");
  }

  @DeepLink("rideapp://godeals")
  public static Intent registerDealsHomeScreen(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 7, "com.action.points.DEEPLINK_DEALS_HOME");
  }

  @DeepLink("rideapp://godeals/group/{group_id}")
  public static Intent registerGoDealsGroupCategory(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 9, "com.action.points.DEEPLINK_DEALS_GROUP");
  }

  @DeepLink("rideapp://godeals/searchscreen/{search_term}")
  public static Intent registerGoDealsSearchCategory(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 6, "com.action.points.DEEPLINK_DEALS_SEARCH");
  }

  @DeepLink("rideapp://godeals/voucherbatch/assigned/{voucher_batch_id}")
  public static Intent registerAssignedVouchersDeals(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 8, "com.action.deals.DEEPLINK_ASSIGNED_VOUCHER_BATCH");
  }

  @DeepLink("rideapp://godeals/voucherbatch/{voucher_batch_id}")
  public static Intent registerGoDealsBuySingleVoucherFlow(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 11, "com.action.points.DEEPLINK_DEALS_VOUCHER_BATCH");
  }

  @DeepLink("rideapp://mpp/opt-in/voucher_batches/{voucher_batch_id}?dp_nav_stack=t")
  public static Intent registerMppVoucherDetails(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 14, "com.action.deals.DEEPLINK_MPP_DETAILS");
  }

  @DeepLink("rideapp://gopoints/expiryscreen")
  public static Intent registerPointsExpiryScreen(Context context, Bundle bundle) {
    return createDeepLinkIntent(context, bundle, 15, "com.action.points.DEEPLINK_POINTS_EXPIRY");
  }

  private static Intent createDeepLinkIntent(Context context, Bundle bundle, int screenType, String action) {
    Intent intent = new Intent();
    intent.setClass(context, PointsRouterActivity.class);
    intent.setAction(action);
    // Copies every link extra first, so the derived extras below overwrite any same-named key,
    // such as the string dp_nav_stack.
    intent.putExtras(bundle);
    // Any exception while reading dp_nav_stack is only logged, and the intent is still built
    // without the boolean extra.
    try {
      Object isFromShuffle = bundle.get("dp_nav_stack");
      // Only a String value is converted; a missing key gives null, fails instanceof and leaves
      // whatever putExtras copied.
      if (isFromShuffle instanceof String) {
        // parseBoolean yields true only for "true" in any case; any other text, such as "1" or
        // "yes", gives false.
        intent.putExtra("dp_nav_stack", Boolean.parseBoolean((String) isFromShuffle));
      }
    } catch (Exception exception) {
      Logger.log("Not From Shuffle");
    }
    intent.putExtra("PointsDeepLinkIntentKeys.SCREEN_TYPE", screenType);
    intent.putExtra("PointsDeepLinkIntentKeys.SOURCE", "Deep Linking");
    // New-task allows starting from a non-Activity context; single-top reuses the router when it
    // is already on top instead of stacking another.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }
}
