/*
 * Contract for an HTTP client that builds service implementations from interfaces. It also exposes
 * its config, OkHttp client, Retrofit instance and auth hooks.
 */
package app.core;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface NetworkClient {
   <T> T create(Class<T> service);

   void reset();

   void setAuthenticator(PushRegistration authenticator);

   void setAuthListener(HeaderSource listener);

   NetworkConfig getConfig();

   OkHttpClient getHttpClient();

   Retrofit getRetrofit();
}
