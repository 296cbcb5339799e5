package com.obrivia.home;


import rx.Observable;
import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit endpoint that emits the top promo banners as one RxJava list.
 */
public interface VietHomeApi {
	@GET("gojek/customer/promo_images_top")
	Observable<List<HomeBannerResponse>> loadBanners();
}
