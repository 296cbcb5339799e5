/*
 * Dependency provider methods that turn application-level objects into the services other code
 * asks for. Each method that takes parameters first null-checks them with Intrinsics, which throws
 * on a null argument. It then builds or fetches its result from those arguments, for example the
 * OkHttpClient and Retrofit of a NetworkClient, or the tracker and caches of a
 * LocationComponentApi. The module has no fields; shared instances come from the arguments,
 * GsonProvider and the default EventBus. providePrefsManager has to initialise Analytics before it
 * reads preferences.
 */
package com.obvaria.compat.deps;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.network.CustomerProfileNetworkService;
import com.google.gson.Gson;

import app.core.Analytics;
import app.core.AnalyticsAppState;
import app.core.AppConfig;
import app.core.AppEventTracker;
import app.core.CoreAuthService;
import app.core.CompatService;
import app.core.ConfigServiceData2;
import app.core.ContextHolder2;
import app.core.ContextualEventTracker;
import app.core.DataHolder;
import app.core.EventTracker;
import app.core.EventLogger;
import app.core.Gate;
import app.core.GojekPreference;
import app.core.GsonProvider;
import app.core.LanguageResolver;
import app.core.LocalizedStringProvider;
import app.core.LocationCache;
import app.core.LocationCacheWriter;
import app.core.LocationComponentApi;
import app.core.LocationTracker2;
import app.core.NetworkClient;
import app.core.NotificationConfig;
import app.core.OpenGraphJsonSerializer;
import app.core.PreferenceManager;
import app.core.PreferenceStore;
import app.core.PushNotificationManager;
import app.core.RemoteConfig;
import app.core.SegmentationDelegate;
import app.core.Tagger;
import app.core.ZoneHolder;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class BaseCompatModule {
	/**
	 * Builds a new CompatService on each call from the application and a fixed integer constant.
	 */
	public final CompatService provideNotificationHelper(Application application, NotificationConfig notificationConfig) {
		Intrinsics.checkParameterIsNotNull(application, "application");
		Intrinsics.checkParameterIsNotNull(notificationConfig, "notificationConfig");
		return new CompatService(application, 2131231795);
	}

	public final LanguageResolver providePrefsManager(Application application, CoreAuthService coreAuth) {
		Intrinsics.checkParameterIsNotNull(application, "application");
		Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
		Analytics.AnalyticsInstance companion = Analytics.AnalyticsInstance;
		Context context = application;
		Intrinsics.checkParameterIsNotNull("GojekPref", "name");
		Intrinsics.checkParameterIsNotNull(context, "application");
		// Analytics is initialised with the application context before the next line asks it for a
		// preference store from that same context.
		Analytics.init(context);
		// The store is looked up by a fixed name, so every call reaches the same named
		// preferences, which are then paired with coreAuth in a new LanguageResolver.
		PreferenceManager store = Analytics.getPreferences("GojekPref", context);
		return new LanguageResolver(store, coreAuth);
	}

	public final DataHolder provideNotificationTracker(PushNotificationManager notificationComponent) {
		Intrinsics.checkParameterIsNotNull(notificationComponent, "notificationComponent");
		// A new DataHolder wraps the notification component on every call; nothing is cached here.
		DataHolder holder = new DataHolder(notificationComponent);
		return holder;
	}

	public final CustomerProfileNetworkService provideCustomerProfileService(NetworkClient networkClient) {
		Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
		// Delegates to NetworkClient.create, passing the service interface class, so the
		// implementation comes from the client passed in.
		return networkClient.create(CustomerProfileNetworkService.class);
	}

	public final AppConfig provideClientAdapter(NetworkClient networkClient) {
		Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
		// Reads the base URL from the client's config at provide time, so later config changes are
		// not picked up by this AppConfig.
		return new AppConfig(networkClient.getConfig().baseUrl);
	}

	public final ConfigServiceData provideConfigServiceData(ConfigServiceData2 data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		// Wraps the incoming ConfigServiceData2 in the ConfigServiceData type that consumers of
		// this module ask for.
		return new ConfigServiceData(data);
	}

	public final OpenGraphJsonSerializer provideAuthHelper(CoreAuthService coreAuth) {
		Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
		return new OpenGraphJsonSerializer(coreAuth);
	}

	public final ContextualEventTracker provideContextHelper(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		return new ContextualEventTracker(context);
	}

	public final Context provideAppContext(Application application) {
		Intrinsics.checkParameterIsNotNull(application, "application");
		// The Application itself is returned as the Context, so anything injected with Context
		// gets the application-wide context.
		return application;
	}

	public final AnalyticsAppState provideAnalyticsAppState(LocationComponentApi locationComponent) {
		Intrinsics.checkParameterIsNotNull(locationComponent, "locationComponent");
		return new AnalyticsAppState(locationComponent);
	}

	public final EventLogger provideEventTracker(EventTracker eventTracker) {
		Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
		// The return type is EventLogger, but the object built is an AppEventTracker around the
		// given tracker, so callers see only the EventLogger type.
		return new AppEventTracker(eventTracker);
	}

	/**
	 * Returns the Gson that GsonProvider exposes, so injected code uses that instance rather than
	 * one built here.
	 */
	public final Gson provideGson() {
		GsonProvider provider = GsonProvider.INSTANCE;
		return GsonProvider.getGson();
	}

	/**
	 * The OkHttpClient here and the Retrofit below are both read from the NetworkClient argument
	 * rather than created in this module.
	 */
	public final OkHttpClient provideOkHttpClient(NetworkClient networkClient) {
		Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
		return networkClient.getHttpClient();
	}

	public final Retrofit provideRetrofit(NetworkClient networkClient) {
		Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
		return networkClient.getRetrofit();
	}

	public final ZoneHolder provideNetworkStateMonitor(Gate networkState) {
		Intrinsics.checkParameterIsNotNull(networkState, "networkState");
		return new ZoneHolder(networkState);
	}

	public final LocationTracker2 provideLocationTracker(LocationComponentApi locationComponent) {
		Intrinsics.checkParameterIsNotNull(locationComponent, "locationComponent");
		// The tracker here and the cache and cache writer below are all taken from the
		// LocationComponentApi passed in rather than created here.
		return locationComponent.getTracker();
	}

	public final GojekPreference provideApplicationHelper(Application application) {
		Intrinsics.checkParameterIsNotNull(application, "application");
		return new GojekPreference(application);
	}

	public final ContextHolder2 provideAppInfoHelper(Application application) {
		Intrinsics.checkParameterIsNotNull(application, "application");
		return new ContextHolder2(application);
	}

	public final LocalizedStringProvider provideRemoteConfigHelper(RemoteConfig remoteConfig) {
		Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
		return new LocalizedStringProvider(remoteConfig);
	}

	public final Tagger provideTagger(SegmentationDelegate newTagger) {
		Intrinsics.checkParameterIsNotNull(newTagger, "newTagger");
		return new Tagger(newTagger);
	}

	public final EventBus provideEventBus() {
		// EventBus.getDefault returns the process-wide default bus, so every consumer of this
		// provider shares one bus; the check after it throws if the value were null.
		EventBus bus = EventBus.getDefault();
		Intrinsics.checkExpressionValueIsNotNull(bus, "EventBus.getDefault()");
		return bus;
	}

	public final LocationCache provideLocationSettings(LocationComponentApi locationComponent) {
		Intrinsics.checkParameterIsNotNull(locationComponent, "locationComponent");
		return locationComponent.getCache();
	}

	public final LocationCacheWriter provideLocationConfig(LocationComponentApi locationComponent) {
		Intrinsics.checkParameterIsNotNull(locationComponent, "locationComponent");
		return locationComponent.getCacheWriter();
	}

	/**
	 * There are no fields to set, so any state these providers use comes from the arguments passed
	 * to each one.
	 */
	public BaseCompatModule() {
		super();
	}
}
