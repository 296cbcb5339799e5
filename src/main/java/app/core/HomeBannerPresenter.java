package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.obrivia.home.VietHomeApi;

public final class HomeBannerPresenter {
   public final EventTracker shuffleParams;
   final HomeBannerView view;
   final VietHomeApi vietHomeApi;
   final boolean shuffleEnabled;
   final SubscriptionHolder helper;

   /**
    * Null arguments are rejected up front.
    */
   public HomeBannerPresenter(HomeBannerView view, VietHomeApi vietHomeApi, EventTracker eventTracker, RemoteConfigDelegate remoteConfigDelegate) {
      super();
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(vietHomeApi, "vietHomeApi");
      Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
      Intrinsics.checkParameterIsNotNull(remoteConfigDelegate, "remoteConfigDelegate");
      this.view = view;
      this.vietHomeApi = vietHomeApi;
      this.helper = new SubscriptionHolder();
      this.shuffleParams = eventTracker;
      // The flag is read once, with a default of false, so later config changes do not reach this
      // presenter.
      this.shuffleEnabled = remoteConfigDelegate.getRemoteConfig().getBoolean("viet_shuffle_enabled", false);
   }

   /**
    * Loads the home banners; a new load replaces one still running. The view shows the loading
    * state (set up once, in HomeScreen's init) until the BannersSubscriber reports the result.
    */
   public final void fetchBanners() {
      Subscription previous = this.helper.subscription;
      if (previous != null) {
         previous.unsubscribe();
      }
      this.helper.subscription = this.vietHomeApi.loadBanners()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BannersSubscriber(this));
   }

   /**
    * Tracks a click on a home tile at the given position of the grid.
    */
   public final void track(TileItem tile, int position) {
      Intrinsics.checkParameterIsNotNull(tile, "tile");
      Map<String, Object> properties = new LinkedHashMap<>();
      properties.put("ServiceType", tile.getServiceType());
      properties.put("Title", tile.getTitle());
      properties.put("Position", position);
      this.shuffleParams.track(new AnalyticsEvent2("Tile Clicked", properties));
   }
}
