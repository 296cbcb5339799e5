/*
 * Drives a shuffle card list tied to an OTW card whose state the helper reports. The constructor
 * turns the launcher's shuffle items into scroll states and builds the feature through
 * DealsObservableFactory, passing itself in. When onCardLoaded reports at least one card, it shows
 * the list, adds the scroll pill through the helper, and matches the pill to the OTW card's state.
 * Every call then stops the feature and tracks a "Shuffle Channel Loaded" event.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvaria.asphalt.buttons.FloatingGuideButton;
import com.obvaria.asphalt.snapcard.STATE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OtwShuffleCardPresenter implements ShuffleListener, View.OnClickListener {

  private final int serviceType;
  private final Activity activity;
  public final Location location;
  public final ViewGroup container;

  public final FloatingGuideButton scrollPill;
  public final OtwShuffleHelper helper;
  private final ShuffleCardViewHolder.EventTrackerHolder analytics;
  public final OtwShuffleViewConfig viewConfig;
  /**
   * Assigned in the constructor; onCardLoaded still null-checks it before each use.
   */
  public ShuffleFeature feature;

  public OtwShuffleCardPresenter(final JourneyScreenRouteBase launcher,
      int serviceType,
      final Activity activity,
      final Location location,
      final ViewGroup container,
      final FloatingGuideButton scrollPill,
      final OtwShuffleHelper otwShuffleHelper,
      final ShuffleCardViewHolder.EventTrackerHolder otwShuffleAnalytics,
      final OtwShuffleViewConfig otwShuffleViewConfig) {
    Intrinsics.checkParameterIsNotNull(launcher, "launcher");
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(location, "location");
    Intrinsics.checkParameterIsNotNull(container, "container");
    Intrinsics.checkParameterIsNotNull(scrollPill, "scrollPill");
    Intrinsics.checkParameterIsNotNull(otwShuffleHelper, "otwShuffleHelper");
    Intrinsics.checkParameterIsNotNull(otwShuffleAnalytics, "otwShuffleAnalytics");
    Intrinsics.checkParameterIsNotNull(otwShuffleViewConfig, "otwShuffleViewConfig");
    this.serviceType = serviceType;
    this.activity = activity;
    this.location = location;
    this.container = container;
    this.scrollPill = scrollPill;
    this.helper = otwShuffleHelper;
    this.analytics = otwShuffleAnalytics;
    this.viewConfig = otwShuffleViewConfig;

    Iterable<ShuffleItem> shuffleItems = launcher.getShuffleItems();
    Intrinsics.checkParameterIsNotNull(shuffleItems, "$this$collectionSizeOrDefault");
    // Sizes the list to the item count when the launcher returns a Collection and falls back to 10
    // otherwise; a list of 4 items gives a capacity of 4.
    int initialCapacity = shuffleItems instanceof Collection ? ((Collection) shuffleItems).size() : 10;
    List<ShuffleTheme.ScrollState> scrollStates = new ArrayList<>(initialCapacity);
    for (ShuffleItem item : shuffleItems) {
      scrollStates.add(new ShuffleTheme.ScrollState(item.getShuffleLight(),
          item.getShuffleDark(), item.getServiceType()));
    }

    // The application context is cast to DepsProvider, so an Application that does not implement
    // it throws ClassCastException here.
    DealsObservableFactory dealsObservableFactory = new DealsObservableFactory(this.activity,
        scrollStates,
        this.container,
        launcher.getNetworkComponent().getClient(),
        launcher.getAnalyticsTracker().getEventTracker(),
        new ArrayList(), launcher.getDispatcher(), this, launcher.getLocationComponent(),
        ((DepsProvider) this.activity.getApplicationContext()).appComponent().remoteConfigSource(),
        this.viewConfig.shuffleChannel);
    feature = dealsObservableFactory.getComponent().createFeature();
  }

  @Override
  public final void onCardLoaded(final Map<String, ? extends Object> cardLoadedProperties,
      final String lastServiceArea) {
    Intrinsics.checkParameterIsNotNull(cardLoadedProperties, "map");
    Intrinsics.checkParameterIsNotNull(lastServiceArea, "lastServiceArea");
    // A missing or non-Integer TotalCards value counts as 0 and skips all pill setup; a Long of 5,
    // for example, counts as 0.
    int totalCards = 0;
    Object totalCardsValue = cardLoadedProperties.get("TotalCards");
    if (totalCardsValue instanceof Integer) {
      totalCards = ((Integer) totalCardsValue).intValue();
    }
    if (totalCards > 0) {
      ShuffleFeature shuffleFeature = feature;
      if (shuffleFeature != null) {
        ViewUtils.show(shuffleFeature.getRecyclerView());
      }
      // Each margin is set only when the config supplies it; a null margin keeps the LayoutParams
      // default of 0.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = viewConfig.scrollPillGravity;
      Integer topMargin = viewConfig.scrollPillTopMargin;
      if (topMargin != null) {
        params.topMargin = topMargin.intValue();
      }

      Integer bottomMargin = viewConfig.scrollPillBottomMargin;
      if (bottomMargin != null) {
        params.bottomMargin = bottomMargin.intValue();
      }
      helper.addView2(scrollPill, params);
      scrollPill.setText(viewConfig.scrollPillText);
      scrollPill.setIconDrawable(
          ColorResolver.getDrawable(activity, 2131232526));
      // Worked cases: expected COLLAPSED and current COLLAPSED shows the pill; expected EXPANDED
      // and current COLLAPSED calls collapse and then shows it; expected COLLAPSED and current
      // EXPANDED never calls show.
      STATE expectedCardState = viewConfig.expectedOtwCardState;
      STATE otwCardState = helper.getState();
      if (otwCardState == expectedCardState) {
        scrollPill.show();
        helper.showPill();
      } else if (expectedCardState == STATE.EXPANDED) {
        helper.collapse();
        scrollPill.show();
        helper.showPill();
      }
      // refresh runs whenever there are cards, whether or not the pill was shown.
      helper.refresh();
      // Only the COLLAPSED configuration makes a pill tap reach onClick, which calls
      // helper.collapse.
      if (viewConfig.expectedOtwCardState == STATE.COLLAPSED) {
        scrollPill.setOnClickListener(this);
      }
    }

    // Runs on every call, including when TotalCards is 0.
    ShuffleFeature shuffleFeature = feature;
    if (shuffleFeature != null) {
      shuffleFeature.stop();
    }
    ShuffleCardViewHolder.EventTrackerHolder tracker = this.analytics;
    String location = RegexUtil.toLatLngText(this.location);
    String scrollPillText = viewConfig.scrollPillText;
    String shuffleChannelName = this.viewConfig.shuffleChannel.name;
    Intrinsics.checkParameterIsNotNull(cardLoadedProperties, "cardLoadedProperties");
    Intrinsics.checkParameterIsNotNull(shuffleChannelName, "shuffleChannelName");
    Intrinsics.checkParameterIsNotNull(location, "location");
    Intrinsics.checkParameterIsNotNull(scrollPillText, "scrollPillText");
    // putAll runs first, so the presenter's four keys overwrite same-named incoming keys; for
    // example, an incoming "Location" value is replaced by the text from RegexUtil.toLatLngText.
    Map properties = new HashMap();
    properties.putAll(cardLoadedProperties);
    properties.put("ShuffleChannel", shuffleChannelName);
    properties.put("Location", location);
    properties.put("ServiceType", serviceType);
    properties.put("ScrollPillText", scrollPillText);
    tracker.getEventTracker().track(new AnalyticsEvent2("Shuffle Channel Loaded", properties));
  }

  @Override
  public final void onClick(View it) {
    helper.collapse();
  }

  /**
   * Hides the feature's RecyclerView; it is static and needs no presenter instance.
   */
  public static void hideScrollPill(ShuffleFeature shuffleFeature) {
    Intrinsics.checkParameterIsNotNull(shuffleFeature, "shuffleFeature");
    ViewUtils.hide(shuffleFeature.getRecyclerView());
  }
}
