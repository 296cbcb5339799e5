package com.obvaria.gopay.deps;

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
import app.core.MT;
import app.core.MZ;
import app.core.PaymentCardPresenter;
import app.core.RetryPolicy;
import app.core.Tagger;
import app.core.u131u3c5;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoPayNetworkModule {
    @MZ
    public KycUploadProgressStore createGoPayPreferences(Context context, LanguageResolver userService) {
        return new KycUploadProgressStore(context.getSharedPreferences("gopayPref", Context.MODE_PRIVATE));
    }

    @MT(ˏ = "goPayRetrofit")
    @MZ
    public Retrofit createGoPayRetrofit(@MT(ˏ = "goPayRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        return goPayRetrofitBuilder.build();
    }

    @MT(ˏ = "goPayRetrofitBuilder")
    @MZ
    public Retrofit.Builder createGoPayRetrofitBuilder(@MT(ˏ = "goPayConfig") RetryPolicy.BaseUrlConfig goPayConfig, OkHttpClient okHttpClient, Gson gson) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl(goPayConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(builder.build());
    }

    @MZ
    public GoPayNetworkService createGoPayNetworkService(@MT(ˏ = "goPayRetrofit") Retrofit goPayRetrofit) {
        return goPayRetrofit.create(GoPayNetworkService.class);
    }

    @MZ
    public GoPayRepository createGoPayRepository(GoPayNetworkService goPayNetworkService, GoPayNavigation goPayNavigation) {
        return new GoPayRepository(goPayNetworkService, goPayNavigation);
    }

    @MT(ˏ = "goPayBalanceRetrofit")
    @MZ
    public Retrofit createGoPayBalanceRetrofit(@MT(ˏ = "goPayBalanceRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        return goPayRetrofitBuilder.build();
    }

    @MT(ˏ = "goPayBalanceRetrofitBuilder")
    @MZ
    public Retrofit.Builder createGoPayBalanceRetrofitBuilder(@MT(ˏ = "goPayUserBalanceConfig") RetryPolicy.BaseUrlConfig goPayUserBalanceConfig, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(goPayUserBalanceConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient);
    }

    @MZ
    public GoPayAnalyticsSubscriber createAnalyticsSubscriber(ContactsStore contactsStore, AnalyticsAppState analyticsAppState, EventLogger eventLogger, KycUploadProgressStore kycUploadProgressStore, FirebaseJobDispatcher firebaseJobDispatcher, u131u3c5 submitKycDocumentsJob) {
        return new GoPayAnalyticsSubscriber(contactsStore, analyticsAppState, eventLogger, kycUploadProgressStore, firebaseJobDispatcher, submitKycDocumentsJob);
    }

    @MZ
    public ConfigHolder createConfigHolder(GoPayNavigation goPayNavigation) {
        return new ConfigHolder(goPayNavigation);
    }

    @MZ
    public GoPayNavigation createGoPayNavigation(Context context, LocalizedStringProvider localizedStringProvider, Tagger tagger) {
        return new GoPayNavigation(context, localizedStringProvider, tagger);
    }

    @MZ
    public PaymentCardPresenter.DeepLinkNotificationBuilder createDeepLinkNotificationBuilder(Context context, CompatService compatService) {
        return new PaymentCardPresenter.DeepLinkNotificationBuilder(context, compatService);
    }

    @MZ
    public GoPayBcaNetworkService createGoPayBcaNetworkService(@MT(ˏ = "goPayRetrofit") Retrofit goPayRetrofit) {
        return goPayRetrofit.create(GoPayBcaNetworkService.class);
    }

    @MZ
    public BcaCardApi createBcaCardApi(GoPayBcaNetworkService goPayBcaNetworkService) {
        return new BcaCardApi(goPayBcaNetworkService);
    }

    @MZ
    public InstructionNetworkClient createInstructionNetworkClient(@MT(ˏ = "goPayInstructionConfig") RetryPolicy.BaseUrlConfig goPayInstructionConfig) {
        return new InstructionNetworkClient(goPayInstructionConfig.baseUrl);
    }
}
