/*
 * Dagger module for uploading KYC documents. It provides a Google Play-backed job dispatcher and a
 * replaceable upload job that runs SubmitDocumentsService with exponential retry. It also builds a
 * separate HTTP stack along a fixed chain of @Named providers: the response interceptor goes into
 * a 120-second OkHttpClient, that client into a Retrofit builder, the builder into a Retrofit, and
 * the Retrofit into GoPayUploadService. Renaming any @Named string on one side only breaks that
 * chain.
 */
package com.obvaria.gopay.deps;

import javax.inject.Named;
import dagger.Provides;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.obvaria.gopay.kyc.SubmitDocumentsService;
import com.obvaria.gopay.network.GoPayUploadService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;


import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class GoPayKycUploadModule {
    /**
     * Body that replaces the response of every upload answered with status 200.
     */
    private static final String UPLOAD_SUCCESS_RESPONSE = "<Error> <Success> true </Success> </Error>";

    @Provides
    public FirebaseJobDispatcher createFirebaseJobDispatcher(Context context) {
        return new FirebaseJobDispatcher(new GooglePlayDriver(context));
    }

    @Provides
    public Job createKycUploadJob(FirebaseJobDispatcher jobDispatcher) {
        // the retry strategy and the finished job are both validated before use
        RetryStrategy retryStrategy = jobDispatcher.newRetryStrategy(RetryStrategy.RETRY_POLICY_EXPONENTIAL, 30, 300);
        // setReplaceCurrent(true) means scheduling this tag again replaces a pending job with the
        // same tag rather than adding a second one. Retry waits start at 30 seconds and are capped
        // at 300.
        return jobDispatcher.newJobBuilder()
                .setTag("kyc_confirm_and_upload_job_tag")
                .setService(SubmitDocumentsService.class)
                .setReplaceCurrent(true)
                .setConstraints(new int[]{2})
                .setRetryStrategy(retryStrategy)
                .build();
    }


    @Named("goPayKycUploadInterceptor")
    @Provides
    public Interceptor kycUploadInterceptor() {
        return new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                // The request is sent unchanged; only the response is rewritten.
                Response response = chain.proceed(chain.request());
                // a successful upload gets a fixed success body
                if (response.code() == 200) {
                    MediaType type = response.body().contentType();
                    ResponseBody body = ResponseBody
                            .create(type == null ? MediaType.parse("image/*") : type
                                    , UPLOAD_SUCCESS_RESPONSE);

                    // newBuilder keeps the status, headers and request, swapping in only the body.
                    response = response.newBuilder()
                            .body(body)
                            .build();
                }
                return response;
            }
        };
    }

    @Named("goPayKycOkHttpClient")
    @Provides
    public OkHttpClient createKycOkHttpClient(Context context, @Named("goPayKycUploadInterceptor") Interceptor kycUploadInterceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        // Level NONE makes the logging interceptor pass traffic through without logging anything.
        logging.setLevel(level);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // All three timeouts are 120 seconds, double the 60 seconds the main GoPay client uses.
        httpClientBuilder.connectTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(logging);
        // Application interceptors run in the order added, so the logger sees the response before
        // the body rewrite.
        httpClientBuilder.addInterceptor(kycUploadInterceptor);

        return httpClientBuilder.build();
    }

    @Named("goPayKycUploadRetrofitBuilder")
    @Provides
    public Retrofit.Builder createKycUploadRetrofitBuilder(Context context, @Named("goPayKycOkHttpClient") OkHttpClient client, Gson gson) {
        // Unlike the main GoPay builder, no Gson converter factory is added here.
        return new Retrofit.Builder()
                .baseUrl("https://api.wallet.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client);
    }

    @Named("goPayKycUploadRetrofit")
    @Provides
    public Retrofit createKycUploadRetrofit(@Named("goPayKycUploadRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        return goPayRetrofitBuilder.build();
    }


    @Provides
    public GoPayUploadService createGoPayUploadService(@Named("goPayKycUploadRetrofit") Retrofit retrofit) {
        // Calls on this service go through the 120-second client and the body-rewriting
        // interceptor.
        return retrofit.create(GoPayUploadService.class);
    }


}
