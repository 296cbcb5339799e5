/*
 * Dagger module that builds the main GoPay network graph from the URL configs in
 * GoPayConfigModule. It makes two Retrofit stacks. The main one copies the shared OkHttpClient
 * with 60-second timeouts; its Retrofit backs both GoPayNetworkService and the BCA card service.
 * The balance one uses the shared client as-is. Repository, navigation, analytics and instruction
 * objects are then wired from these pieces. Providers are matched by @Named strings, and none is
 * scoped, so Dagger calls a provider again for each injection.
 */
package com.obvaria.gopay.deps;

import javax.inject.Named;
import dagger.Provides;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.bca.network.GoPayBcaNetworkService;
import com.obvaria.gopay.network.GoPayNetworkService;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.core.BcaCardApi;
import app.core.CompatService;
import app.core.ConfigHolder;
import app.core.AnalyticsAppState;
import app.core.ContactsStore;
import app.core.EventLogger;
import app.core.GoPayNavigation;
import app.core.GoPayRepository;
import app.core.InstructionNetworkClient;
import app.core.KycUploadProgressStore;
import app.core.LanguageResolver;
import app.core.LocalizedStringProvider;
import app.core.PaymentCardPresenter;
import app.core.RetryPolicy;
import app.core.Tagger;
import com.firebase.jobdispatcher.Job;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoPayNetworkModule {
    @Provides
    public KycUploadProgressStore createGoPayPreferences(Context context, LanguageResolver userService) {
        // Wraps the private preferences file "gopayPref"; Android returns the same
        // SharedPreferences for a given name, so every instance sees the same stored data.
        return new KycUploadProgressStore(context.getSharedPreferences("gopayPref", Context.MODE_PRIVATE));
    }

    @Named("goPayRetrofit")
    @Provides
    public Retrofit createGoPayRetrofit(@Named("goPayRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        // Unscoped, so each injection of the named Retrofit builds a new Retrofit from a new
        // builder.
        return goPayRetrofitBuilder.build();
    }

    @Named("goPayRetrofitBuilder")
    @Provides
    public Retrofit.Builder createGoPayRetrofitBuilder(@Named("goPayConfig") RetryPolicy.UrlAnimationListener goPayConfig, OkHttpClient okHttpClient, Gson gson) {
        // newBuilder makes a copy that shares the injected client's connection pool and
        // dispatcher, but it sets 60-second timeouts only on the copy; the shared client keeps its
        // own timeouts.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // The base URL comes from the main config, which defaults to the fixed host when no URL
        // was given.
        return new Retrofit.Builder()
                .baseUrl(goPayConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(builder.build());
    }

    @Provides
    public GoPayNetworkService createGoPayNetworkService(@Named("goPayRetrofit") Retrofit goPayRetrofit) {
        return goPayRetrofit.create(GoPayNetworkService.class);
    }

    @Provides
    public GoPayRepository createGoPayRepository(GoPayNetworkService goPayNetworkService, GoPayNavigation goPayNavigation) {
        return new GoPayRepository(goPayNetworkService, goPayNavigation);
    }

    @Named("goPayBalanceRetrofit")
    @Provides
    public Retrofit createGoPayBalanceRetrofit(@Named("goPayBalanceRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        return goPayRetrofitBuilder.build();
    }

    @Named("goPayBalanceRetrofitBuilder")
    @Provides
    public Retrofit.Builder createGoPayBalanceRetrofitBuilder(@Named("goPayUserBalanceConfig") RetryPolicy.UrlAnimationListener goPayUserBalanceConfig, OkHttpClient okHttpClient, Gson gson) {
        // The shared client is used directly, so balance calls keep that client's timeouts rather
        // than 60 seconds.
        return new Retrofit.Builder()
                .baseUrl(goPayUserBalanceConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient);
    }

    @Provides
    public GoPayAnalyticsSubscriber createAnalyticsSubscriber(ContactsStore contactsStore, AnalyticsAppState analyticsAppState, EventLogger eventLogger, KycUploadProgressStore kycUploadProgressStore, FirebaseJobDispatcher firebaseJobDispatcher, Job submitKycDocumentsJob) {
        // The upload Job and dispatcher come from GoPayKycUploadModule, so the subscriber
        // schedules the same tagged, replaceable KYC job.
        return new GoPayAnalyticsSubscriber(contactsStore, analyticsAppState, eventLogger, kycUploadProgressStore, firebaseJobDispatcher, submitKycDocumentsJob);
    }

    @Provides
    public ConfigHolder createConfigHolder(GoPayNavigation goPayNavigation) {
        // ConfigHolder and the repository each get a navigation object from the unscoped provider
        // below, so they do not share one instance.
        return new ConfigHolder(goPayNavigation);
    }

    @Provides
    public GoPayNavigation createGoPayNavigation(Context context, LocalizedStringProvider localizedStringProvider, Tagger tagger) {
        return new GoPayNavigation(context, localizedStringProvider, tagger);
    }

    @Provides
    public PaymentCardPresenter.DeepLinkNotificationBuilder createDeepLinkNotificationBuilder(Context context, CompatService compatService) {
        return new PaymentCardPresenter.DeepLinkNotificationBuilder(context, compatService);
    }

    @Provides
    public GoPayBcaNetworkService createGoPayBcaNetworkService(@Named("goPayRetrofit") Retrofit goPayRetrofit) {
        // Built from the main Retrofit, so BCA calls use the main base URL, Gson converter and
        // 60-second timeouts.
        return goPayRetrofit.create(GoPayBcaNetworkService.class);
    }

    @Provides
    public BcaCardApi createBcaCardApi(GoPayBcaNetworkService goPayBcaNetworkService) {
        return new BcaCardApi(goPayBcaNetworkService);
    }

    @Provides
    public InstructionNetworkClient createInstructionNetworkClient(@Named("goPayInstructionConfig") RetryPolicy.UrlAnimationListener goPayInstructionConfig) {
        // Only the base URL string is passed on, and it may be null, because the instruction
        // config has no fallback.
        return new InstructionNetworkClient(goPayInstructionConfig.baseUrl);
    }
}
