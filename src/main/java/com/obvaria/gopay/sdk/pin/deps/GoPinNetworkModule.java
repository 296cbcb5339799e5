/*
 * Wires the PIN SDK's object graph for Dagger. Each Retrofit is made in two steps, a named builder
 * and then a named build. The main pair takes its base URL from "goPinConfig" and the balance pair
 * from "goPinUserBalanceConfig", and both share the injected OkHttpClient and Gson with an RxJava
 * call adapter. The GoPinNetworkService proxy comes from the main Retrofit, and BcaCardService,
 * PaymentMethodRepository and PaymentMethodsManager are each built on the one before. None of
 * these methods carries a scope annotation, so Dagger calls a provider again for each injection
 * and builds a new object.
 */
package com.obvaria.gopay.sdk.pin.deps;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.sdk.network.GoPayApiServiceManager;
import com.obvaria.gopay.sdk.pin.analytics.GoPinAnalyticsSubscriber;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.google.gson.Gson;

import app.core.NamedBinding;
import app.core.SetPinDialogs;
import app.core.ContactsStore;
import app.core.ContactsManager;
import app.core.GoPayDataManager;
import app.core.GoPayPinManager;
import app.core.SharedPrefsGoPayStore;
import app.core.ContextHolder;
import app.core.PinNetworkClient;
import app.core.PreferenceStore;
import app.core.PaymentMethodRepository;
import app.core.FingerprintAvailability;
import app.core.RemoteConfigService;
import app.core.PaymentMethodsManager;
import app.core.PinCrypto;
import app.core.BcaCardService;
import app.core.PWBubbleExperimentReader;
import app.core.AnalyticsAppState;
import app.core.EventLogger;
import app.core.LocalizedStringProvider;
import app.core.LanguageResolver;
import app.core.LitmusClient;
import app.core.GoPinConfig;
import app.core.GoPinErrorMapper;
import app.core.Tagger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoPinNetworkModule {

    /**
     * Both Retrofit bindings have the same type, so the qualifier name is the only thing that
     * picks the main one over the balance one.
     */
    @NamedBinding("goPinRetrofit")
    @Provides
    public Retrofit provideGoPinRetrofit(@NamedBinding("goPinRetrofitBuilder") Retrofit.Builder builder) {
        return builder.build();
    }

    @NamedBinding("goPinRetrofitBuilder")
    @Provides
    public Retrofit.Builder provideGoPinRetrofitBuilder(@NamedBinding("goPinConfig") GoPinConfig.SdkSettings sdkSettings,
                                                        okhttp3.OkHttpClient okHttpClient,
                                                        Gson gson) {
        // The base URL comes from the goPinConfig settings. It is either the constructor's base
        // URL or the default host.
        return new Retrofit.Builder()
                .baseUrl(sdkSettings.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient);

    }

    @Provides
    public GoPinNetworkService provideGoPinNetworkService(@NamedBinding("goPinRetrofit") Retrofit retrofit) {
        // Retrofit generates the interface implementation at runtime. Every call it makes resolves
        // against the main builder's base URL.
        return retrofit.create(GoPinNetworkService.class);
    }

    @Provides
    public PinNetworkClient provideGoPinRepository(GoPinNetworkService goPinNetworkService, ContextHolder contextHolder) {
        // The network client pairs the generated service with a ContextHolder, which the provider
        // below builds around the Android Context.
        return new PinNetworkClient(goPinNetworkService, contextHolder);
    }

    @Provides
    public ContextHolder provideGoPinUtils(Context context) {
        return new ContextHolder(context);
    }

    @NamedBinding("goPinBalanceRetrofit")
    @Provides
    public Retrofit provideGoPinBalanceRetrofit(@NamedBinding("goPinBalanceRetrofitBuilder") Retrofit.Builder builder) {
        return builder.build();
    }

    @NamedBinding("goPinBalanceRetrofitBuilder")
    @Provides
    public Retrofit.Builder provideGoPinBalanceRetrofitBuilder(@NamedBinding("goPinUserBalanceConfig") GoPinConfig.SdkSettings sdkSettings,
                                                               okhttp3.OkHttpClient okHttpClient,
                                                               Gson gson) {
        // Same setup as the main builder, with the same client, Gson and adapter. Only the base
        // URL differs, taken from goPinUserBalanceConfig.
        return new Retrofit.Builder()
                .baseUrl(sdkSettings.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient);

    }

    @Provides
    public GoPinAnalyticsSubscriber provideGoPinAnalyticsSubscriber(ContactsStore goPinInteractor,
                                                                  AnalyticsAppState appState,
                                                                  EventLogger logger) {
        return new GoPinAnalyticsSubscriber(goPinInteractor,appState, logger);
    }

    /**
     * ContactsStore is bound to a GoPayPinManager. That object depends on the data manager,
     * preferences, dialogs, fingerprint check, event bus and language resolver.
     */
    @Provides
    public ContactsStore provideGoPinInteractor(PreferenceStore preferenceStore,
                                                SetPinDialogs setPinDialogs,
                                                ContactsManager contactsManager,
                                                FingerprintAvailability fingerprintAvailability,
                                                Context context,
                                                EventBus bus,
                                                LanguageResolver languageResolver) {
        // The constructor takes its arguments in a different order from the provider's parameters,
        // with contactsManager first. Keep this order when adding dependencies.
        return new GoPayPinManager(contactsManager, preferenceStore, setPinDialogs,
                context, fingerprintAvailability, bus, languageResolver);
    }

    @Provides
    public ContactsManager provideGoPinDataSource(@NamedBinding("goPinRetrofit") Retrofit retrofit,
                                             PreferenceStore preferenceStore,
                                             BcaCardService remotePinData) {
        // The data manager combines three sources. It gets the API service through the Kotlin
        // companion's getInstance with the main Retrofit, a SharedPrefsGoPayStore over the same
        // preferences, and the BCA card service.
        return new GoPayDataManager(GoPayApiServiceManager.Companion.getInstance(retrofit),
                new SharedPrefsGoPayStore(preferenceStore),
                remotePinData);
    }

    @Provides
    public FingerprintAvailability provideGoPinSessionStore(ContactsManager contactsManager,
                                                            PreferenceStore preferenceStore,
                                                            RemoteConfigService tokenStore) {
        // FingerprintAvailability depends on the data manager, so requesting it makes Dagger build
        // the whole GoPayDataManager chain first.
        return new FingerprintAvailability(contactsManager, preferenceStore, tokenStore);
    }

    @Provides
    public RemoteConfigService provideGoPinTokenStore(ContactsManager contactsManager, PreferenceStore preferenceStore,
                                                      LocalizedStringProvider localizedStringProvider,
                                                      Tagger tagger) {
        return new RemoteConfigService(localizedStringProvider,tagger);
    }

    @Provides
    public PreferenceStore provideGoPinPreferences(Context context) {
        // Every injected PreferenceStore is a new wrapper around the same private
        // SharedPreferences file "gopayPref". All of them read and write the same stored values.
        return new PreferenceStore(context.getSharedPreferences("gopayPref", Context.MODE_PRIVATE));
    }

    @Provides
    public SetPinDialogs provideGoPinEventHandler(LanguageResolver languageResolver,
                                                  EventBus eventBus) {
        return new SetPinDialogs(languageResolver, eventBus);
    }

    @Provides
    public BcaCardService provideGoPinRemoteData(GoPinNetworkService goPinNetworkService) {
        // The card service sits directly on the generated network service. So card calls go to the
        // main base URL, not the balance one.
        return new BcaCardService(goPinNetworkService);
    }

    @Provides
    public PaymentMethodRepository provideGoPinCache(BcaCardService bcaCardService,
                                          PreferenceStore preferenceStore) {
        // The repository reads cards through BcaCardService and keeps its state in the shared
        // "gopayPref" preferences.
        return new PaymentMethodRepository(bcaCardService, preferenceStore);
    }

    @Provides
    public GoPinErrorMapper provideGoPinErrorMapper(){
        return new GoPinErrorMapper();
    }

    @Provides
    public PinCrypto provideGoPinCrypto(LitmusClient litmusClient) {
        return new PinCrypto(litmusClient);
    }

    @Provides
    public PWBubbleExperimentReader provideGoPinSecurityHelper(PinCrypto goPinCrypto) {
        // The security helper sits on PinCrypto, which in turn sits on the LitmusClient. Dagger
        // resolves that chain for each injection.
        return new PWBubbleExperimentReader(goPinCrypto);
    }

    @Provides
    public PaymentMethodsManager provideGoPinValidator(PaymentMethodRepository paymentMethodRepository) {
        return new PaymentMethodsManager(paymentMethodRepository);
    }
}
