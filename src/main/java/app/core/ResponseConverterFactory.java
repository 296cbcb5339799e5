/*
 * Turns an empty response body into null. A body whose content length is 0 converts to null. Any
 * other length, including -1 for unknown, goes to the next converter Retrofit finds after this
 * factory, so it must be registered before that converter.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        final Converter nextResponseBodyConverter = retrofit.nextResponseBodyConverter(this, type, annotationArr);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                return responseBody.contentLength() == 0 ? null : nextResponseBodyConverter.convert(responseBody);
            }
        };
    }
}
