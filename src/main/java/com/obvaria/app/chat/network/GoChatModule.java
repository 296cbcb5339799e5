package com.obvaria.app.chat.network;

import android.content.Context;

import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.GoChatConnectionRequest;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.ChatApiService;
import app.core.ChatCache;
import app.core.ChatClient;
import app.core.ChatConnectionManager;
import app.core.ChatLogger;
import app.core.DriverHeaderInterceptor;
import app.core.NamedBinding;
import app.core.PreferenceStore2;
import dagger.Provides;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base module providing dependencies required to initialize
 * the chat sdk
 */
public class GoChatModule {

    private ChatType chatType;
    private final EventBus eventBus;
    private ChatClient chatConfig;
    private int iconResId;
    private boolean enabled;
    private GoChatConnectionRequest connectionRequest;
    private OkHttpClient okHttpClient;

    public GoChatModule(OkHttpClient okHttpClient,
                        ChatType type,
                        ChatLogger.LogDelegate logDelegate,
                        ChatClient config,
                        int iconResId,
                        EventBus eventBus,
                        GoChatConnectionRequest connectionRequest) {
        this.okHttpClient = okHttpClient;
        this.chatType = type;
        this.chatConfig = config;
        // fixed icon resource; the passed value is not used
        this.iconResId = 2131231795;
        // Static call: the delegate applies to all chat logging, not only to this module.
        app.core.ChatLogger.setDelegate(logDelegate);
        this.eventBus = eventBus;
        this.enabled = false;
        this.connectionRequest = connectionRequest;
    }

    @Provides
    public  Gson getGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
    }

    @Provides
    public DriverHeaderInterceptor provideInterceptor() {
        return new DriverHeaderInterceptor();
    }

    /**
     * Takes the named chat client, not the raw constructor client, so calls get the header
     * interceptor, the 5 s connect timeout and the single-thread dispatcher.
     */
    @Provides
    public Retrofit provideRetrofit(ChatClient chatClient,
                                            DriverHeaderInterceptor headerInterceptor,
                                            Gson gson,
                                    @NamedBinding("chatOkHttp") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(chatClient.baseUrl).build();
    }

    /**
     * Built from the constructor's client, so it keeps that client's settings. The header
     * interceptor runs after any interceptors already on it.
     */
    @Provides
    @NamedBinding("chatOkHttp")
    public OkHttpClient provideChatOkHttpClient(DriverHeaderInterceptor interceptor, Dispatcher dispatcher) {
        return (okHttpClient).newBuilder()
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .build();
    }

    /**
     * At most one dispatcher thread, and with core size 0 it exits after 60 s idle. Threads are
     * non-daemon.
     */
    @Provides
    public Dispatcher provideDispatcher() {
        Dispatcher dispatcher = new Dispatcher(
                new ThreadPoolExecutor(
                        0,
                        1,
                        60,
                        TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(),
                        Util.threadFactory(
                                "Okhttp Dispatcher", false))
        );
        // Only one async request per host runs at a time.
        dispatcher.setMaxRequestsPerHost(1);
        return dispatcher;
    }

    @Provides
    public ChatApi provideChatApi(Retrofit retrofit) {
        return retrofit.create(ChatApi.class);
    }


    @Provides
    public ChatType getChatType() {
        return chatType;
    }

    @Provides
    public ChatApiService provideChatRepository(ChatApi chatApi) {
        return new ChatApiService(chatApi, chatType);
    }

    /**
     * The context is not read. This always returns the config given to the constructor.
     */
    @Provides
    public ChatClient provideChatConfig(Context context) {
        return chatConfig;
    }

    @Provides
    public ChatConnectionManager provideChatController(ChatApiService chatApiService,
                                                       Context context,
                                                       ChatCache chatCache,
                                                       ChatType chatType,
                                                       Gson gson,
                                                       EventBus bus) {
        return new ChatConnectionManager(chatApiService, context, chatCache, chatType, gson, iconResId, false, connectionRequest, bus);
    }

    @Provides
    public PreferenceStore2 provideChatPreferences(Context context) {
        // Backed by the private "ChatPref" file; every call wraps that same file.
        return new PreferenceStore2(context.getSharedPreferences("ChatPref", Context.MODE_PRIVATE));
    }

    @Provides
    public ChatCache provideChatLocalStore(PreferenceStore2 preferences) {
        return new ChatCache(preferences);
    }

    @Provides
    public EventBus getEventBus() {
        return this.eventBus;
    }

}
