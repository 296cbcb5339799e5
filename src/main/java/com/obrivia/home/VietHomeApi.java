package com.obrivia.home;

import java.util.List;

import app.core.Observable3;

import retrofit2.http.GET;

public interface VietHomeApi {
	@GET("gojek/customer/promo_images_top")
	Observable3<List<HomeBannerResponse>> loadBanners();
}
