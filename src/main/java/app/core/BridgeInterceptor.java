/*
 * Adds the usual request headers before a request goes down the chain, then adapts the response on
 * its way back. Body headers follow the request body: Content-Type, and either Content-Length or a
 * decodeString-built header set to chunked. Host, Connection, Accept-Encoding and User-Agent are
 * added only when the caller left them out, and cookies from the ResponseSource are joined into
 * one Cookie header. After chain.proceed, the response headers go to
 * HttpResponseUtil.checkAuthChallenge with that same source, the response is tied back to the
 * caller's request, and a gzip body is unwrapped when this interceptor itself asked for gzip.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class BridgeInterceptor implements HttpInterceptor {
    /**
     * Static counters that intercept and decodeString update as they run; they are shared by every
     * instance and every thread.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Source table that decodeString copies a slice from; the params array passed with each call
     * picks the slice.
     */
    private static char[] encodedChars = {'1', 'i', 'i', 'f', 'k', 'j', ']', 'c', 'i', 'g', 'p', 'l', 'e', 'k', 'O', '9', 'Y'};
    /**
     * Read for cookies before each request and handed the response headers afterwards, so one
     * source serves both directions.
     */
    private final ResponseSource cookieJar;

    public BridgeInterceptor(ResponseSource cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public final HttpResponse2 intercept(HttpInterceptor.Chain chain) {
        int one = 1;
        HttpRequest userRequest = chain.request();
        // The builder starts as a copy of the caller's request; userRequest itself stays
        // unchanged, so its headers are used below to tell which values the caller set.
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder(userRequest, (byte) 0);
        RequestBody body = userRequest.body;
        if (body != null) {
            HttpMediaType contentType = body.contentType();
            // A body with no media type gets no Content-Type header; otherwise the media type's
            // string form is written.
            switch (contentType != null ? 18 : 23) {
                case 23:
                    break;
                default:
                    {
                        int tmp1 = BridgeInterceptor.seedB + 13;
                        BridgeInterceptor.seedA = tmp1 % 128;
                        if (tmp1 % 2 != 0) {
                        }
                        String header = contentType.toString();
                        Headers2.Builder builder = requestBuilder.headers;
                        // Validates the pair, then removeAll followed by two adds replaces any
                        // earlier value, leaving exactly one Content-Type entry; namesAndValues
                        // stores each name and its value in adjacent slots.
                        Headers2.Builder.checkNameAndValue("Content-Type", header);
                        builder.removeAll("Content-Type");
                        builder.namesAndValues.add("Content-Type");
                        builder.namesAndValues.add(header.trim());
                        break;
                    }
            }
            // A length of -1 means unknown. A known length, e.g. 512, sets "Content-Length: 512"
            // and drops the decodeString header; an unknown one sets that header to chunked and
            // drops Content-Length, so the two never appear together.
            long contentLength = body.contentLength();
            if (contentLength != -1) {
                String header2 = Long.toString(contentLength);
                Headers2.Builder builder2 = requestBuilder.headers;
                Headers2.Builder.checkNameAndValue("Content-Length", header2);
                builder2.removeAll("Content-Length");
                builder2.namesAndValues.add("Content-Length");
                builder2.namesAndValues.add(header2.trim());
                String intern = decodeString(new byte[]{1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1}, false, new int[]{0, 17, 0, 6}).intern();
                requestBuilder.headers.removeAll(intern);
                int tmp2 = BridgeInterceptor.seedB + 29;
                BridgeInterceptor.seedA = tmp2 % 128;
                if (tmp2 % 2 != 0) {
                }
            } else {
                String intern2 = decodeString(new byte[]{1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1}, false, new int[]{0, 17, 0, 6}).intern();
                Headers2.Builder builder3 = requestBuilder.headers;
                Headers2.Builder.checkNameAndValue(intern2, "chunked");
                builder3.removeAll(intern2);
                builder3.namesAndValues.add(intern2);
                builder3.namesAndValues.add("chunked".trim());
                requestBuilder.headers.removeAll("Content-Length");
            }
        }
        // Host is looked up on the caller's headers, so a value the caller set is kept as is;
        // otherwise it is derived from the request URL.
        switch (Headers2.get(userRequest.headers.namesAndValues, "Host") == null ? 43 : 98) {
            case 98:
                break;
            default:
                {
                    String hostHeader = Strings.hostHeader(userRequest.url, false);
                    Headers2.Builder builder4 = requestBuilder.headers;
                    Headers2.Builder.checkNameAndValue("Host", hostHeader);
                    builder4.removeAll("Host");
                    builder4.namesAndValues.add("Host");
                    builder4.namesAndValues.add(hostHeader.trim());
                    int tmp3 = BridgeInterceptor.seedA + 69;
                    BridgeInterceptor.seedB = tmp3 % 128;
                    if (tmp3 % 2 == 0) {
                    }
                    break;
                }
        }
        // Connection defaults to Keep-Alive only when the caller did not set it.
        if (Headers2.get(userRequest.headers.namesAndValues, "Connection") == null) {
            Headers2.Builder builder5 = requestBuilder.headers;
            Headers2.Builder.checkNameAndValue("Connection", "Keep-Alive");
            builder5.removeAll("Connection");
            builder5.namesAndValues.add("Connection");
            builder5.namesAndValues.add("Keep-Alive".trim());
        }
        // Records whether gzip was requested by this interceptor: 1 means it added Accept-Encoding
        // itself, so it is the one that must decompress the reply; 0 leaves a caller-chosen
        // encoding untouched.
        int acceptEncoding;
        if (Headers2.get(userRequest.headers.namesAndValues, "Accept-Encoding") == null) {
            Headers2.Builder builder6 = requestBuilder.headers;
            Headers2.Builder.checkNameAndValue("Accept-Encoding", "gzip");
            builder6.removeAll("Accept-Encoding");
            builder6.namesAndValues.add("Accept-Encoding");
            builder6.namesAndValues.add("gzip".trim());
            acceptEncoding = 1;
        } else {
            acceptEncoding = 0;
        }
        // Cookies are joined in list order as name=value pairs, e.g. a=1 and b=2 give "a=1; b=2";
        // an empty list adds no Cookie header.
        List<AuthChallengeParser> cookies = this.cookieJar.getItems();
        if (!cookies.isEmpty()) {
            StringBuilder builder7 = new StringBuilder();
            int size = cookies.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    builder7.append("; ");
                }
                AuthChallengeParser cookie = cookies.get(i);
                builder7.append(cookie.name).append('=').append(cookie.value);
            }
            requestBuilder.header("Cookie", builder7.toString());
            int tmp4 = BridgeInterceptor.seedB + 57;
            BridgeInterceptor.seedA = tmp4 % 128;
            if (tmp4 % 2 != 0) {
            }
        }
        switch (Headers2.get(userRequest.headers.namesAndValues, "User-Agent") == null ? 81 : 67) {
            case 67:
                break;
            default:
                // Added only when the caller gave no User-Agent; the literal string is sent
                // exactly as written.
                requestBuilder.header("User-Agent", "okhttp/${project.version}");
                break;
        }
        // The rebuilt request must have a URL; without one this fails before anything is sent.
        if (requestBuilder.url == null) {
            throw new IllegalStateException("url == null");
        }
        // The rebuilt request goes down the chain, and the response headers are then passed with
        // the original URL to checkAuthChallenge together with the cookie source.
        HttpResponse2 networkResponse = chain.proceed(new HttpRequest(requestBuilder, (byte) 0));
        HttpResponseUtil.checkAuthChallenge(this.cookieJar, userRequest.url, networkResponse.headers);
        HttpResponse2.Builder responseBuilder = new HttpResponse2.Builder(networkResponse, (byte) 0);
        // The response points back at the caller's request, not the one carrying the added
        // headers.
        responseBuilder.request = userRequest;
        // Decompression is tried only when acceptEncoding is 1; a response whose Content-Encoding
        // is not gzip is returned as built.
        if (acceptEncoding != 0) {
            int tmp5 = BridgeInterceptor.seedB + 101;
            BridgeInterceptor.seedA = tmp5 % 128;
            switch (tmp5 % 2 != 0 ? 1 : 0) {
                case 0:
                    if ("gzip".equalsIgnoreCase(networkResponse.header("Content-Encoding"))) {
                        break;
                    } else {
                        return responseBuilder.build();
                    }
                default:
                    {
                        boolean equalsIgnoreCase = "gzip".equalsIgnoreCase(networkResponse.header("Content-Encoding"));
                        int gzipFlag;
                        try {
                            // dereferencing null always throws here
                            int length = ((Object[]) null).length;
                            gzipFlag = !equalsIgnoreCase ? 0 : one;
                        } catch (Throwable th) {
                            throw th;
                        }
                        switch (gzipFlag) {
                            case 1:
                                break;
                            default:
                                return responseBuilder.build();
                        }
                    }
            }
            // With no body, the headers are left as they came. Otherwise the source is wrapped in
            // GzipStreamSource and Content-Encoding and Content-Length are removed, since they
            // describe the compressed bytes and no longer match the decompressed stream.
            if (HttpResponseUtil.hasBody(networkResponse)) {
                GzipStreamSource responseBody = new GzipStreamSource(networkResponse.body.source());
                Headers2 responseHeaders = networkResponse.headers;
                Headers2.Builder copyBuilder = new Headers2.Builder();
                Collections.addAll(copyBuilder.namesAndValues, responseHeaders.namesAndValues);
                Headers2.Builder strippedBuilder = copyBuilder.removeAll("Content-Encoding").removeAll("Content-Length");
                Headers2 strippedHeaders = new Headers2(strippedBuilder, (byte) 0);
                Headers2.Builder builder8 = new Headers2.Builder();
                Collections.addAll(builder8.namesAndValues, strippedHeaders.namesAndValues);
                // The stripped headers go both to the response and to WrappedResponseBody, so the
                // body's contentType and contentLength read the same reduced set.
                responseBuilder.headers = builder8;
                responseBuilder.body = new WrappedResponseBody(strippedHeaders, SourceBuffers.buffer(responseBody));
                int tmp6 = BridgeInterceptor.seedA + 33;
                BridgeInterceptor.seedB = tmp6 % 128;
                switch (tmp6 % 2 == 0 ? 30 : 40) {
                    default:
                        break;
                }
            }
        }
        return responseBuilder.build();
    }

    // Rebuilds a string from a slice of the shared character table.
    private static String decodeString(byte[] flags, boolean reverse, int[] params) {
        try {
            int reverseCase = 40;
            int index = 0;
            int tmp1 = BridgeInterceptor.seedA + 111;
            BridgeInterceptor.seedB = (tmp1) % 128;
            if (tmp1 % 2 == 0) {
            }
            // params holds, in order, the slice offset, the slice length, a value subtracted from
            // every character, and a rotation count.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] encodedChars = BridgeInterceptor.encodedChars;
            char[] chars = new char[length];
            // An offset plus length beyond the table makes arraycopy throw; the outer catch
            // rethrows it unchanged.
            System.arraycopy(encodedChars, offset, chars, 0, length);
            char[] destArray;
            Exception failure;
            // With flags present, each output character is the input doubled, minus the previous
            // output character, plus 1 when the flag matches the expected bit; which bit is
            // expected flips with the parity of the seed counter at that step.
            if (flags != null) {
                destArray = new char[length];
                int tmp2 = BridgeInterceptor.seedA + 3;
                BridgeInterceptor.seedB = (tmp2) % 128;
                if (tmp2 % 2 == 0) {
                }
                char c = 0;
                for (int i = 0; i < length; i = i + 1) {
                    int parity;
                    try {
                        int tmp3 = BridgeInterceptor.seedB + 61;
                        BridgeInterceptor.seedA = (tmp3) % 128;
                        parity = tmp3 % 2;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    if (parity != 0 ? flags[i] == 0 : flags[i] == 1) {
                        destArray[i] = (char) ((chars[i] << 1) + 1 - c);
                    } else {
                        destArray[i] = (char) ((chars[i] << 1) - c);
                    }
                    c = destArray[i];
                }
            } else {
                destArray = chars;
            }
            // A positive rotation turns the array left by that many places, e.g. length 5 and
            // rotation 2 turn "abcde" into "cdeab"; a rotation larger than length makes arraycopy
            // throw.
            switch (rotation > 0 ? '\u001f' : 40) {
                case 40:
                    break;
                default:
                    chars = new char[length];
                    try {
                        System.arraycopy(destArray, 0, chars, 0, length);
                        System.arraycopy(chars, 0, destArray, length - rotation, rotation);
                        System.arraycopy(chars, rotation, destArray, 0, length - rotation);
                        break;
                    } catch (Exception e6) {
                        failure = e6;
                        throw failure;
                    }
            }
            // When reverse is true, the characters are copied back to front into a new array.
            switch (!reverse ? '<' : reverseCase) {
                case 40:
                    chars = new char[length];
                    for (int i3 = 0; i3 < length; i3 = i3 + 1) {
                        int tmp4 = BridgeInterceptor.seedA + 69;
                        BridgeInterceptor.seedB = (tmp4) % 128;
                        if (tmp4 % 2 == 0) {
                        }
                        chars[i3] = destArray[(length - i3) - 1];
                    }
                    destArray = chars;
                    break;
                default:
                    break;
            }
            // A positive delta is subtracted from every character; zero or a negative value leaves
            // them as they are.
            switch (delta > 0 ? '*' : '=') {
                case 42:
                    int tmp5 = BridgeInterceptor.seedA + 101;
                    BridgeInterceptor.seedB = (tmp5) % 128;
                    switch (tmp5 % 2 == 0 ? 0 : 1) {
                        default:
                            while (true) {
                                if (index < length) {
                                    destArray[index] = (char) (destArray[index] - params[2]);
                                    index = index + 1;
                                } else {
                                    break;
                                }
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
            return new String(destArray);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves this method as the same throwable.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Throws t cast to an unchecked type parameter, so checked exceptions pass through without a
     * throws clause; the RuntimeException return type lets callers write "throw", but the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

}
