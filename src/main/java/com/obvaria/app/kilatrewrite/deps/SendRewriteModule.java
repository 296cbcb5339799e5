/*
 * Dagger module that supplies Send's two API clients, its notification handler and its price
 * formatter. Both API interfaces are built from the one injected Retrofit, so they share its base
 * URL and configuration. No method carries a scope annotation, so each call creates a new object.
 */
package com.obvaria.app.kilatrewrite.deps;

import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.kilatrewrite.api.RideAPI;
import com.obvaria.app.kilatrewrite.api.SendAPI;
import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;

import app.core.CompatService;
import dagger.Module;
import dagger.Provides;
import app.core.LocalizedStringProvider;

import retrofit2.Retrofit;

@Module
public class SendRewriteModule {

	@Provides
	public SendAPI providesKilatWebService(Retrofit retrofit) {
		return retrofit.create(SendAPI.class);
	}

	@Provides
	public RideAPI providesKilatRideAPI(Retrofit retrofit) {
		return retrofit.create(RideAPI.class);
	}

	/**
	 * The CompatService is passed into the handler unchanged, as its second constructor argument.
	 */
	@Provides
	public SendRewriteNotificationHandler providesSendRewriteNotificationHandler(Context context,
	                                                                             CompatService notificationBuilderUtil) {
		return new SendRewriteNotificationHandler(context, notificationBuilderUtil);
	}

	@Provides
	public PriceFormatter providesPriceFormatter(LocalizedStringProvider stringProvider,
	                                             ConfigServiceData sendConfigServiceData) {
		// The arguments are swapped relative to the parameters: PriceFormatter takes the config
		// data first and the string provider second.
		return new PriceFormatter(sendConfigServiceData, stringProvider);
	}
}
