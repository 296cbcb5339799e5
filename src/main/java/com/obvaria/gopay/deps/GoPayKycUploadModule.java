package com.obvaria.gopay.deps;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.ValidationEnforcer;
import com.obvaria.gopay.kyc.SubmitDocumentsService;
import com.obvaria.gopay.network.GoPayUploadService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.MT;
import app.core.MZ;
import app.core.u131u3c5;
import app.core.u140u19a;
import app.core.u542;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class GoPayKycUploadModule {
    private static final String UPLOAD_SUCCESS_RESPONSE = "<Error> <Success> true </Success> </Error>";

    @MZ
    public FirebaseJobDispatcher createFirebaseJobDispatcher(Context context) {
        return new FirebaseJobDispatcher(new u542(context));
    }

    @MZ
    public u131u3c5 createKycUploadJob(FirebaseJobDispatcher jobDispatcher) {
        u131u3c5.u269 builder = new u131u3c5.u269(jobDispatcher.ˎ);
        builder.ˎ = "kyc_confirm_and_upload_job_tag";
        builder.ˋ = SubmitDocumentsService.class.getName();
        builder.ॱॱ = true;
        builder.ʽ = new int[]{2};

        // the retry strategy and the finished job are both validated before use
        u140u19a.u269 retryBuilder = jobDispatcher.ॱ;
        u140u19a retryStrategy = new u140u19a(1, 30, 300);
        ValidationEnforcer.ˎ(retryBuilder.ˊ.ˋ.ॱ(retryStrategy));
        builder.ʻ = retryStrategy;

        ValidationEnforcer.ˎ(builder.ॱ.ˋ.ˎ(builder));

        return new u131u3c5(builder, (byte) 0);
    }


    @MT(ˏ = "goPayKycUploadInterceptor")
    @MZ
    public Interceptor kycUploadInterceptor() {
        return new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // a successful upload gets a fixed success body
                if (response.code() == 200) {
                    MediaType type = response.body().contentType();
                    ResponseBody body = ResponseBody
                            .create(type == null ? MediaType.parse("image/*") : type
                                    , UPLOAD_SUCCESS_RESPONSE);

                    response = response.newBuilder()
                            .body(body)
                            .build();
                }
                return response;
            }
        };
    }

    @MT(ˏ = "goPayKycOkHttpClient")
    @MZ
    public OkHttpClient createKycOkHttpClient(Context context, @MT(ˏ = "goPayKycUploadInterceptor") Interceptor kycUploadInterceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        logging.setLevel(level);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(logging);

        return httpClientBuilder.build();
    }

    @MT(ˏ = "goPayKycUploadRetrofitBuilder")
    @MZ
    public Retrofit.Builder createKycUploadRetrofitBuilder(Context context, @MT(ˏ = "goPayKycOkHttpClient") OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://api.wallet.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client);
    }

    @MT(ˏ = "goPayKycUploadRetrofit")
    @MZ
    public Retrofit createKycUploadRetrofit(@MT(ˏ = "goPayKycUploadRetrofitBuilder") Retrofit.Builder goPayRetrofitBuilder) {
        return goPayRetrofitBuilder.build();
    }


    @MZ
    public GoPayUploadService createGoPayUploadService(@MT(ˏ = "goPayKycUploadRetrofit") Retrofit retrofit) {
        return retrofit.create(GoPayUploadService.class);
    }


}
