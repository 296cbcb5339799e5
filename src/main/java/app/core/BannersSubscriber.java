/*
 * Passes the banner load result to the presenter's view. A non-empty list is shown, while an empty
 * list or an error shows the empty state, and completion hides loading.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class BannersSubscriber extends BaseSubscriber {
   BannersSubscriber(HomeBannerPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onCompleted() {
      this.presenter.view.hideLoading();
   }

   @Override
   public final void onError(Throwable error) {
      this.presenter.view.showEmpty();
   }

   @Override
   public final void onNext(Object result) {
      // Each emission is cast to a list, and a null list fails the Kotlin null check before the
      // view is touched.
      List banners = (List)result;
      Intrinsics.checkParameterIsNotNull(banners, "bannersList");
      if(!banners.isEmpty()) {
         this.presenter.view.showBanners(banners);
      } else {
         this.presenter.view.showEmpty();
      }

   }

   private HomeBannerPresenter presenter;
}
