/*
 * OkHttp interceptor that lets one request override its connect, read and write timeouts through
 * three control headers given in milliseconds. Each header is parsed, applied to the chain with
 * the matching with*Timeout call, and stripped so it is not sent on. An absent header keeps the
 * chain's current value.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor is used to assign different timeout values than the default ones
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = chain.request().newBuilder();
        // Starting from the chain's current values leaves a timeout unchanged when its header is
        // absent or unparsable.
        int timeout1 = chain.connectTimeoutMillis();
        int timeout2 = chain.readTimeoutMillis();
        int timeout3 = chain.writeTimeoutMillis();
        String rawTimeout = request.header("CONNECTION_TIMEOUT");
        if (rawTimeout != null) {
            String timeout = rawTimeout;
            // For example, "15000" gives 15000 ms, while "15s" fails toIntOrNull and keeps the
            // default, though the header is still removed.
            Number num2 = StringsKt.toIntOrNull(timeout);
            timeout1 = num2 != null ? num2.intValue() : timeout1;
            builder.removeHeader("CONNECTION_TIMEOUT");
        }

        String rawReadTimeout = request.header("READ_TIMEOUT");
        if (rawReadTimeout != null) {
            String readTimeout = rawReadTimeout;
            Number readValue = StringsKt.toIntOrNull(readTimeout);
            timeout2 = readValue != null ? readValue.intValue() : timeout2;
            builder.removeHeader("READ_TIMEOUT");
        }

        String rawWriteTimeout = request.header("WRITE_TIMEOUT");
        if(rawWriteTimeout != null) {
            String writeTimeout = rawWriteTimeout;
            Number writeValue = StringsKt.toIntOrNull(writeTimeout);
            timeout3 = writeValue != null ? writeValue.intValue() : timeout3;
            builder.removeHeader("WRITE_TIMEOUT");
        }

        // The overridden timeouts apply only to this call, and the rebuilt request, minus the
        // control headers, is the one that proceeds.
        Response response = chain.withConnectTimeout(timeout1, TimeUnit.MILLISECONDS).withReadTimeout(timeout2, TimeUnit.MILLISECONDS).withWriteTimeout(timeout3, TimeUnit.MILLISECONDS).proceed(builder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain\n            .withC….proceed(builder.build())");
        return response;
    }
}
