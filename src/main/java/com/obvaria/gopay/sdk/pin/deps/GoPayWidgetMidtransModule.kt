/*
 * Supplies the Dagger bindings that turn the shared Retrofit and OkHttp instances into a Midtrans
 * API client and repository. The injected Retrofit and OkHttpClient are copied through newBuilder,
 * then given the configured base URL, no authenticator and, on older Android levels, a TLS 1.2
 * socket setup. The named builder is built into the named Retrofit, which creates
 * MidtransNetworkApi, which MidtransRepository wraps. The qualifier strings link each step to the
 * next, so they must match exactly.
 */
package com.obvaria.gopay.sdk.pin.deps

import android.os.Build
import app.core.GoPinConfig
import app.core.Logger
import app.core.MidtransRepository
import app.core.NamedBinding
import app.core.NetworkClient
import app.core.TlsSocketFactory
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit

class GoPayWidgetMidtransModule(private val networkClient: NetworkClient) {
    @Provides
    @NamedBinding("midtransRetrofit")
    fun provideMidtransRetrofit(@NamedBinding("midtransRetrofitBuilder") builder: Retrofit.Builder): Retrofit {
        return builder.build()
    }

    @Provides
    @NamedBinding("midtransRetrofitBuilder")
    fun provideMidtransRetrofitBuilder(
        @NamedBinding("goPinConfig") goPinConfig: GoPinConfig.SdkSettings,
        okHttpClient: OkHttpClient,
        retrofit: Retrofit
    ): Retrofit.Builder {
        // newBuilder leaves the shared instances untouched. Authenticator.NONE means a 401
        // response is handed back to the caller rather than retried with credentials.
        return retrofit.newBuilder()
            .baseUrl(goPinConfig.baseUrl)
            .client(
                okHttpClient.newBuilder()
                    .authenticator(Authenticator.NONE)
                    .enableTls12()
                    .build()
            )
    }

    @Provides
    fun provideMidtransNetworkApi(@NamedBinding("midtransRetrofit") retrofit: Retrofit): MidtransNetworkApi {
        return retrofit.create(MidtransNetworkApi::class.java)
    }

    @Provides
    fun provideMidtransService(
        midtransNetworkApi: MidtransNetworkApi
    ) = MidtransRepository(
        midtransNetworkApi
    )

    companion object {
        // Only API levels 16 to 20 are changed, since TLS 1.2 exists there but is off by default;
        // every other level returns the builder as it is.
        private fun OkHttpClient.Builder.enableTls12() = apply {
            if (Build.VERSION.SDK_INT in 16..20) {
                // Connection specs are tried in list order, so TLS 1.2 is preferred while
                // COMPATIBLE_TLS and CLEARTEXT keep older servers and plain http URLs reachable.
                try {
                    // Get an instance of the TLS 1.2 SSLContext
                    val sc = SSLContext.getInstance("TLSv1.2")
                    // init the SSLContext with the default key managers, trust managers and random source
                    sc.init(null, null, null)
                    // use the wrapped socket factory together with the default trust manager
                    sslSocketFactory(
                        TlsSocketFactory(sc.socketFactory),
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                            .apply { init(null as KeyStore?) }.trustManagers.let {
                            // The platform default must yield exactly one X509TrustManager.
                            // Otherwise the exception is thrown before sslSocketFactory runs, so
                            // the builder keeps its earlier socket factory.
                            if (it.size != 1 || it[0] !is X509TrustManager) {
                                throw IllegalStateException("Unexpected default trust managers:${it.contentToString()}")
                            }
                            it[0] as X509TrustManager
                        }
                    )

                    // create a connection spec with the TLS version
                    // and the cipher suites of the modern TLS spec
                    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()

                    // add the specs to the connection
                    connectionSpecs(
                        listOf(
                            cs,
                            ConnectionSpec.COMPATIBLE_TLS,
                            ConnectionSpec.CLEARTEXT
                        )
                    )
                } catch (e: Exception) {
                    // A failure is only logged, and the client is still built with whatever
                    // settings were applied before it.
                    Logger.error("OkHttpTLSCompat Error while setting TLS 1.2", e)
                }
            }
        }
    }
}
