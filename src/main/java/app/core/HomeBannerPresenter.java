package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams;
import com.obrivia.home.VietHomeApi;

public final class HomeBannerPresenter {
   public final ShuffleDisplayParams.Builder shuffleParams;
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
      this.shuffleParams = new ShuffleDisplayParams.Builder(eventTracker);
      // The flag is read once, with a default of false, so later config changes do not reach this
      // presenter.
      this.shuffleEnabled = remoteConfigDelegate.getRemoteConfig().getBoolean("viet_shuffle_enabled", false);
   }
}
