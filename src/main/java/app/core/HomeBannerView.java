/*
 * Screen callbacks for loading, empty state, showing or hiding banners, and banner clicks.
 */
package app.core;

import com.obrivia.home.HomeBannerResponse;

import java.util.List;

public interface HomeBannerView {
   void hideLoading();
   void showEmpty();
   void showBanners(List<HomeBannerResponse> banners);
   void showLoading();
   void hideBanners();
   void onBannerClicked(HomeBannerResponse banner, int position);
}
