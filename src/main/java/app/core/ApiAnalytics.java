/*
 * Captures one OkHttp request and response for analytics. The constructor copies the URL, method,
 * headers, status code and both bodies as strings, plus the start and end times and the body
 * sizes. prepareFields later derives copies that are safer to share: it shortens selected request
 * headers, drops a fixed set of response headers, and passes both bodies through Redactor.redact,
 * which masks the values of the keys in sensitiveKeys. The static block must call initDecodeKeys
 * before decodeString builds the header-name arrays. The static counters stateIndex and nextState
 * are updated by most methods, including the getSensitiveKeys and getMask calls made from
 * Redactor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class ApiAnalytics {
    /**
     * Four key chars set by initDecodeKeys and passed to CharScrambler.scramble by decodeString,
     * in the order A, B, D, C rather than alphabetical order.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    // Rolling counters updated on most calls; certain parities make a call throw.
    private static int stateIndex;
    private static int nextState;
    /**
     * Response header names that stripIgnoredHeaders removes. OkHttp compares header names without
     * regard to case, so each entry matches a header however the server spelled it.
     */
    private static final String[] ignoredHeaderNames;
    /**
     * Request header names that prepareFields replaces with the second half of their value
     * followed by TRUNCATED_SUFFIX.
     */
    private static final String[] truncatedHeaderNames;
    private static String TRUNCATED_SUFFIX;
    /**
     * Display labels for the captured fields, assigned once in the static block.
     */
    static String requestUrlLabel;
    static String requestMethodLabel;
    static String requestHeadersLabel;
    static String requestBodyLabel;
    static String statusCodeLabel;
    static String responseBodyLabel;
    /**
     * Keys whose values Redactor masks, in the order password, client_id, client_secret.
     * getSensitiveKeys returns this same mutable list, so anything added through it changes all
     * later redaction.
     */
    private static final List<String> sensitiveKeys;
    private static String MASK;
    private static String passwordKey;
    private static String clientIdKey;
    private static String clientSecretKey;
    /**
     * Derived copies that prepareFields fills; they stay null until it first runs.
     */
    Headers filteredRequestHeaders;
    private String redactedResponseBody;
    private String redactedRequestBody;
    Headers filteredResponseHeaders;
    private final long startTimeMillis;
    private final long endTimeMillis;
    final String url;
    final String method;
    private final Headers requestHeaders;
    private final Headers responseHeaders;
    final String requestBody;
    final String statusCode;
    final String responseBody;
    /**
     * Content lengths reported by each body, or 0 when the body is absent. OkHttp reports -1 when
     * a length is unknown, and that value is stored as is.
     */
    private final long requestBodySize;
    private final long responseBodySize;

    static {
        ApiAnalytics.requestUrlLabel = "Request URL";
        ApiAnalytics.requestHeadersLabel = "Request Headers";
        ApiAnalytics.TRUNCATED_SUFFIX = "_truncated";
        ApiAnalytics.passwordKey = "password";
        ApiAnalytics.clientSecretKey = "client_secret";
        ApiAnalytics.MASK = "********";
        ApiAnalytics.clientIdKey = "client_id";
        ApiAnalytics.requestBodyLabel = "Request Body";
        ApiAnalytics.statusCodeLabel = "Status Code";
        ApiAnalytics.responseBodyLabel = "Response Body";
        ApiAnalytics.requestMethodLabel = "Request Method";
        ApiAnalytics.stateIndex = 0;
        ApiAnalytics.nextState = 1;
        // The key chars must be set before the array initialisers below call decodeString.
        initDecodeKeys();
        ignoredHeaderNames = new String[] { "access-control-allow-headers", "access-control-allow-methods", "access-control-allow-origin", "access-control-expose-headers", "access-control-max-age", "", "content-length", "date", "server", "via", "response_code", "Cache-Control", "Connection", "Content-Type", "ETag", "OkHttp-Received-Millis", "OkHttp-Sent-Millis", decodeString(new char[] {}).intern(), "X-Content-Type-Options", "X-Frame-Options", "X-Kong-Proxy-Latency", "X-Kong-Upstream-Latency", "X-Request-Id", "X-Runtime", "X-XSS-Protection" };
        truncatedHeaderNames = new String[] { decodeString(new char[] {}).intern(), decodeString(new char[] {}).intern(), decodeString(new char[] {}).intern() };
        sensitiveKeys = new ArrayList<>();
        ApiAnalytics.sensitiveKeys.add(ApiAnalytics.passwordKey);
        ApiAnalytics.sensitiveKeys.add(ApiAnalytics.clientIdKey);
        ApiAnalytics.sensitiveKeys.add(ApiAnalytics.clientSecretKey);
        final int state = ApiAnalytics.stateIndex + 27;
        ApiAnalytics.nextState = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Both bodies are read when the object is built, so it can still be logged after the exchange
     * finishes. The response body is read from a cloned buffer, which leaves the original bytes
     * for the caller to consume.
     */
    public ApiAnalytics(final Request request, final Response response, final long startTimeMillis, final long endTimeMillis) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(response, "response");
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        final String string = request.url().toString();
        Intrinsics.checkNotNullExpressionValue(string, "request.url().toString()");
        this.url = string;
        final String method = request.method();
        Intrinsics.checkNotNullExpressionValue(method, "request.method()");
        this.method = method;
        final Headers headers = request.headers();
        Intrinsics.checkNotNullExpressionValue(headers, "request.headers()");
        this.requestHeaders = headers;
        final Headers headers2 = response.headers();
        Intrinsics.checkNotNullExpressionValue(headers2, "response.headers()");
        this.responseHeaders = headers2;
        // The request body is read before the status code and the response body; a read failure
        // yields an empty string instead of an exception.
        this.requestBody = readRequestBody(request);
        this.statusCode = String.valueOf(response.code());
        this.responseBody = readResponseBody(response);
        final RequestBody body = request.body();
        final long requestLength;
        try {
            // contentLength declares IOException. sneakyThrow rethrows it unchecked, so the
            // constructor does not have to declare it.
            requestLength = ((body != null) ? body.contentLength() : 0L);
        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }
        this.requestBodySize = requestLength;
        final ResponseBody body2 = response.body();
        if (body2 != null) {
            this.responseBodySize = body2.contentLength();
        } else {
            ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 43) % 128;
            this.responseBodySize = 0L;
        }
        final int state = ApiAnalytics.stateIndex + 23;
        ApiAnalytics.nextState = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static final List getSensitiveKeys() {
        final int state = ApiAnalytics.nextState + 85;
        ApiAnalytics.stateIndex = state % 128;
        final List<String> sensitiveKeys = ApiAnalytics.sensitiveKeys;
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 97) % 128;
        return sensitiveKeys;
    }

    /**
     * Returns the mask that Redactor writes over each sensitive value; it is eight characters
     * long.
     */
    public static final String getMask() {
        final int state = ApiAnalytics.stateIndex + 113;
        ApiAnalytics.nextState = state % 128;
        final String mask = ApiAnalytics.MASK;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        return mask;
    }

    /**
     * The work runs only when at least one of the four cached fields is null, and then it
     * recomputes all four. Once they are all set, later calls only update the counters.
     */
    final void prepareFields() {
        if (this.redactedRequestBody == null || this.filteredRequestHeaders == null
                || this.redactedResponseBody == null || this.filteredResponseHeaders == null) {
            final Headers requestHeaders = this.requestHeaders;
            final Headers.Builder headerBuilder = requestHeaders.newBuilder();
            final String[] truncatedHeaderNames = ApiAnalytics.truncatedHeaderNames;
            for (int n2 = 0; n2 < truncatedHeaderNames.length; ++n2) {
                ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 59) % 128;
                final String s = truncatedHeaderNames[n2];
                final String value = requestHeaders.get(s);
                if (value != null) {
                    final StringBuilder sb = new StringBuilder();
                    // Keeps the second half of the value. For "abcdef" (length 6), substring(3)
                    // gives "def", which is stored as "def_truncated". A one-char value gives an
                    // empty half, so only the suffix is stored.
                    final String substring = value.substring(value.length() / 2);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                    // set replaces every existing value of that header with the single shortened
                    // one.
                    headerBuilder.set(s, sb.append(substring).append(ApiAnalytics.TRUNCATED_SUFFIX).toString());
                }
            }
            final Headers build = headerBuilder.build();
            Intrinsics.checkNotNullExpressionValue(build, "headerBuilder.build()");
            this.filteredRequestHeaders = build;
            // The response headers are filtered from the raw responseHeaders; the request-header
            // truncation above does not affect them.
            this.filteredResponseHeaders = stripIgnoredHeaders(this.responseHeaders);
            this.redactedResponseBody = Redactor.redact(this.responseBody);
            this.redactedRequestBody = Redactor.redact(this.requestBody);
        }
        ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 29) % 128;
    }

    @Override
    public final String toString() {
        // Prints the raw headers and bodies, not the filtered or redacted copies made by
        // prepareFields.
        final StringBuilder sb = new StringBuilder("ApiAnalytics{");
        sb.append("[ METHOD : " + this.method + "]'");
        sb.append("[ URL : " + this.url + "]'");
        sb.append("[ CODE : " + this.statusCode + "]'");
        final StringBuilder append = sb.append("[ REQUEST HEADERS : ");
        final String string = this.requestHeaders.toString();
        Intrinsics.checkNotNullExpressionValue(string, "requestHeaders.toString()");
        append.append(string + "]'");
        sb.append("[ REQUEST BODY : " + this.requestBody + "]'");
        final StringBuilder append2 = sb.append("[ RESPONSE HEADERS : ");
        final String string2 = this.responseHeaders.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "responseHeaders.toString()");
        append2.append(string2 + "]'");
        sb.append("[ RESPONSE BODY : " + this.responseBody + "]'");
        sb.append('}');
        final String string3 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string3, "sb.toString()");
        final int state = ApiAnalytics.nextState + 29;
        ApiAnalytics.stateIndex = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        return string3;
    }

    private static Headers stripIgnoredHeaders(final Headers headers) {
        ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 73) % 128;
        // Edits a builder copy, so the Headers passed in stay unchanged. Each name is removed with
        // removeAll, which drops every value under that name.
        final Headers.Builder newBuilder = headers.newBuilder();
        final String[] ignoredHeaderNames = ApiAnalytics.ignoredHeaderNames;
        ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 83) % 128;
        for (int i = 0; i < ignoredHeaderNames.length; ++i) {
            ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 51) % 128;
            newBuilder.removeAll(ignoredHeaderNames[i]);
            ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 15) % 128;
        }
        final Headers build = newBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "headerBuilder.build()");
        return build;
    }

    private static String readResponseBody(final Response response) {
        ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 85) % 128;
        final ResponseBody body = response.body();
        if (body != null) {
            final String string;
            try {
                final BufferedSource source = body.source();
                // Asks the source to buffer the whole body. Reading from a clone of that buffer
                // leaves the buffered bytes in place for whoever reads the body next.
                source.request(Long.MAX_VALUE);
                string = source.buffer().clone().readString(Charset.forName("UTF-8"));
                Intrinsics.checkNotNullExpressionValue(string, "source.buffer().clone().\u2026Charset.forName(\"UTF-8\"))");
            }
            catch (IOException ex) {
                // A read failure is logged and becomes an empty body instead of failing
                // construction.
                Logger.error("ApiAnalytics", "Api Analytics Error", ex);
                return "";
            }
            ApiAnalytics.stateIndex = (ApiAnalytics.nextState + 119) % 128;
            return string;
        }
        return "";
    }

    private static String readRequestBody(final Request request) {
        final RequestBody body = request.body();
        if (body != null) {
            try {
                // Writes the body of a rebuilt copy of the request into a fresh in-memory buffer,
                // then reads it back as UTF-8.
                final Request build = request.newBuilder().build();
                final Buffer buffer = new Buffer();
                final RequestBody body2 = build.body();
                if (body2 == null) {
                    ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 53) % 128;
                }
                body2.writeTo(buffer);
                final String s = buffer.readUtf8();
                Intrinsics.checkNotNullExpressionValue(s, "buffer.readUtf8()");
                return s;
            }
            catch (IOException ex) {
                // The failure is logged, and control falls through to the empty-string return
                // below.
                Logger.error("ApiAnalytics", "Api Analytics Error", ex);
            }
        }
        final int state = ApiAnalytics.nextState + 23;
        ApiAnalytics.stateIndex = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        return "";
    }

    /**
     * Decodes two chars at a time through CharScrambler.scramble, so the input length must be
     * even. The result starts at index 1, and its length comes from the first decoded char.
     */
    private static String decodeString(final char[] array) {
        final char[] array2 = new char[array.length];
        final char[] array3 = new char[2];
        for (int i = 0; i < array.length; i += 2) {
            ApiAnalytics.nextState = (ApiAnalytics.stateIndex + 33) % 128;
            array3[0] = array[i];
            array3[1] = array[i + 1];
            CharScrambler.scramble(array3, ApiAnalytics.cipherKeyA, ApiAnalytics.cipherKeyB, ApiAnalytics.cipherKeyD, ApiAnalytics.cipherKeyC);
            array2[i] = array3[0];
            array2[i + 1] = array3[1];
        }
        // The first decoded char holds the string length.
        final String s = new String(array2, 1, array2[0]);
        final int state = ApiAnalytics.nextState + 59;
        ApiAnalytics.stateIndex = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        return s;
    }

    /**
     * Sets the four key chars that decodeString reads. The static block calls this before any
     * decodeString call.
     */
    static void initDecodeKeys() {
        ApiAnalytics.cipherKeyC = '\u48de';
        ApiAnalytics.cipherKeyD = '\u7b76';
        ApiAnalytics.cipherKeyB = '\u9ce1';
        ApiAnalytics.cipherKeyA = '\uc420';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Masks sensitive values in body strings through the static redact method. The instance fields
     * hold settings, config and a list of labeled values; only toString reads any of them.
     */
    public static class Redactor
    {
        private String baseUrl;
        private String pathPrefix;
        private List<RunningSum.LabeledValues> values;
        private RunningSum.Settings settings;
        private AnalyticsConfig.Options config;

        private Redactor() {
        }

        public Redactor(final RunningSum.Settings settings, final AnalyticsConfig.Options config) {
            // Instances start with a fixed base URL, no path prefix and an empty values list.
            this.baseUrl = "http://example.com";
            this.pathPrefix = null;
            this.values = new ArrayList<>();
            this.settings = settings;
            this.config = config;
        }

        /**
         * Runs maskValue once per key, in getSensitiveKeys order, on a single StringBuffer, so
         * each later key sees the masks already written. A null argument fails the parameter
         * check.
         */
        public static String redact(final String s) {
            Intrinsics.checkNotNullParameter(s, "responseBody");
            final StringBuffer stringBuffer = new StringBuffer(s);
            for (final String key : (List<String>) getSensitiveKeys()) {
                maskValue(stringBuffer, key, getMask());
            }
            final String string = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(string, "body.toString()");
            return string;
        }

        /**
         * Matches against a snapshot string of the buffer, then edits the buffer itself; each
         * match's first capture group is replaced by the mask. shift records how far earlier
         * replacements moved the later text. With the 8-char mask, replacing a 4-char value at
         * offset 10 adds 4 to shift, so a match found at 30 in the snapshot is replaced at 34 in
         * the buffer.
         */
        private static void maskValue(final StringBuffer buffer, final String key, final String mask) {
            final Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
            final String regex = String.format(locale, "", Arrays.copyOf(new Object[] { "\"", key, "" }, 3));
            Intrinsics.checkNotNullExpressionValue(regex, "java.lang.String.format(locale, format, *args)");
            final Matcher matcher = Pattern.compile(regex).matcher(buffer.toString());
            int shift = 0;
            while (matcher.find()) {
                final String value = matcher.group(1);
                final int start = matcher.start(1) + shift;
                buffer.replace(start, value.length() + start, mask);
                shift += mask.length() - value.length();
            }
        }

        @Override
        public String toString() {
            // Shows only the values list, which starts empty for every instance built here.
            return this.values.toString();
        }
    }
}
