/*
 * Runs one HTTP request on whichever thread calls run() and reports start, success or failure, and
 * finish through an AsyncResponseHandler. RequestBuilder turns a URL, method, headers and a
 * Payload into a request: fields become a url-encoded or multipart body, and for GET they also
 * become a query string. run() opens the connection and applies the timeout, headers and TLS
 * socket factory. It writes the body for POST and PUT, then hands the connection to
 * HttpResponse.fromConnection. Finally it maps the resulting status, body or exception onto the
 * callback.
 */
package app.core;


import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanviza.f.a.HttpConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds everything needed for one request; only retryCount changes after construction.
 */
public final class AsyncHttpRequest implements Runnable {

    private final byte[] body;
    private final Map headers;
    private final String url;
    private final AsyncResponseHandler callback;
    private final HttpConnection.Method method;
    private final int timeout;
    private int retryCount;

    /**
     * Stores the arguments as given. headers must be non-null with String keys and values, because
     * run() iterates over every entry and casts it.
     */
    public AsyncHttpRequest(String url, HttpConnection.Method method, Map headers, byte[] body, int timeout, AsyncResponseHandler callback) {

        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final void run() {

        // a thread that already has a looper throws here
        try {
            Looper.prepare();
        } catch (RuntimeException e) {
            // The failure is only logged; the request continues on the current thread either way.
            Log.w(Constants.TAG, "Looper error in AsyncHttpRequest", e);
        }

        try {

            if (callback != null) {
                // Start is delivered before any network work, so onStart runs even when the host
                // later fails to resolve.
                callback.sendStartMessage();
            }

            // done records whether the outcome was already handled inside the loop. tempException
            // keeps the cause for the ConnectException raised when it was not.
            boolean done = false;
            IOException tempException = null;

            // The body runs at most once: every path either sets done to true and finishes the
            // iteration, or breaks out.
            while (!done) {

                try {

                    // stop quietly if the thread was interrupted
                    if (Thread.currentThread().isInterrupted()) {
                        // An interrupted thread gets neither a success nor a failure callback,
                        // only the finish message after the loop.
                        done = true;
                        break;
                    }

                    HttpResponse response = null;
                    final String USER_AGENT = "LanviZa-Agent-20190408-f555ebc";

                    HttpConnection.Method requestMethod = method;

                    HttpConnection request = new HttpConnection(url);

                    // add headers
                    request.connection.setRequestProperty("User-Agent", USER_AGENT);

                    // in milliseconds
                    int timeoutValue = timeout;
                    // The same millisecond value bounds both connecting and each read; with the
                    // builder default of 10000, each stall is limited to ten seconds.
                    request.connection.setConnectTimeout(timeoutValue);
                    request.connection.setReadTimeout(timeoutValue);

                    // more headers
                    for (Object object : headers.entrySet()) {
                        Map.Entry pairs = (Map.Entry) object;
                        // Caller headers are applied after User-Agent, so a User-Agent entry in
                        // the map replaces the default. A non-String key or value throws
                        // ClassCastException, which the Throwable handler below turns into a
                        // ConnectException.
                        request.connection.setRequestProperty((String) pairs.getKey(), (String) pairs.getValue());
                    }

                    // set method
                    request.connection.setDoInput(true);
                    request.connection.setRequestMethod(requestMethod.name());

                    final String LOG_TAG = "HttpRequest";
                    try {

                        // Only HTTPS connections get TlsSocketFactory; plain HTTP proceeds with
                        // just a warning.
                        if (request.connection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) request.connection).setSSLSocketFactory(new TlsSocketFactory());
                        } else {
                            Log.w(LOG_TAG, "Using the unsecure http");
                        }

                    } catch (NoSuchAlgorithmException | KeyManagementException tex) {

                        // fall back to the platform's default SSL factory
                        if (request.connection instanceof HttpsURLConnection) {
                            Log.e(LOG_TAG, "Using the default SSL Factory", tex);
                            ((HttpsURLConnection) request.connection).setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                        }
                    }

                    // if we are sending post data
                    if (requestMethod == HttpConnection.Method.POST || requestMethod == HttpConnection.Method.PUT) {

                        request.connection.setDoOutput(true);
                        // The stream is opened for POST and PUT even when body is null; the write
                        // below is skipped in that case.
                        request.outputStream = request.connection.getOutputStream();
                    }

                    // write post data
                    if ((method == HttpConnection.Method.POST || method == HttpConnection.Method.PUT) && body != null) {
                        request.outputStream.write(body);
                    }

                    // Send request
                    response = HttpResponse.fromConnection(request.connection);

                    // Marks the attempt as answered; the inner handler reports response problems
                    // itself, so they do not reach the ConnectException path.
                    done = true;

                    // If the thread was interrupted while reading, the possibly partial body is
                    // dropped without any success or failure callback.
                    if (!Thread.currentThread().isInterrupted() && callback != null) {

                        try {
                            
                            if (response.exception != null) {
                                // Transport errors such as a read timeout, or a body too large for
                                // memory, surface here and are reported with the text "Failed to
                                // parse response".
                                throw response.exception;
                            }
                            
                            if (response.body == null) {
                                throw new IOException("Response body is not available");
                            }

                            // The body is always decoded as UTF-8, whatever charset the server
                            // declares.
                            String responseBody = new String(response.body, "UTF-8");

                            if (response.exception != null) {
                                throw response.exception;
                            }

                            // Example: status 304 gives a failure whose Throwable message and
                            // content are both "Received response code 304"; statuses below 300
                            // pass the decoded text to onSuccess.
                            if (response.statusCode >= 300) {
                                if (response.exception != null) {
                                    throw response.exception;
                                }
                                String msg = "Received response code " + response.statusCode;
                                callback.sendFailureMessage(new Exception(msg), msg);
                            } else {
                                callback.sendSuccessMessage(responseBody);
                            }
                        } catch (IOException e) {
                            callback.sendFailureMessage(e, "Failed to parse response");
                        }

                    }

                } catch (UnknownHostException e) {
                    // Unresolvable hosts are reported directly and end the loop with done true, so
                    // they skip the ConnectException path and get a normal finish.
                    if (callback != null) {
                        callback.sendFailureMessage(e, "can't resolve host");
                    }
                    done = true;
                } catch (Throwable e) {
                    // Every other Throwable, runtime errors included (for example the
                    // IllegalArgumentException for an oversized Content-Length), is wrapped
                    // keeping only its message, and the loop is left with done false.
                    tempException = new IOException("Exception in URL Connection: " + e.getMessage());
                    retryCount++;
                    Log.w("retryRequest", "Exception", tempException);
                    done = false;
                    break;
                }
            }

            // Reached only through the Throwable handler above.
            if (!done) {
                // if no valid response was ever received, throw an IOException to signify hard error.
                ConnectException ex = new ConnectException();
                ex.initCause(tempException);
                // ConnectException is an IOException, so the handler just below catches it.
                throw ex;
            }
        } catch (IOException e) {
            if (callback != null) {
                // On this path onFinish is delivered before onFailure, and the failure content is
                // null.
                callback.sendFinishMessage();
                callback.sendFailureMessage(e, null);
            }
            return;
        }

        if (callback != null) {
            // Normal exit, including interruption and unresolved hosts: finish follows any success
            // or failure message.
            callback.sendFinishMessage();
        }
    }

    /**
     * Mutable settings for one request. url must be set before build(), because it seeds a
     * StringBuilder; params, method, headers, timeout and callback are optional.
     */
    public static final class RequestBuilder {

        public final HashMap headers = new HashMap();
        public Payload params;
        public HttpConnection.Method method = HttpConnection.Method.GET;
        /**
         * Milliseconds, used for both the connect and the read timeout.
         */
        public int timeout = 10000;
        public String url;
        public AsyncResponseHandler callback;
        /**
         * When set, build() skips encoding params into the body and sends body as given with this
         * type.
         */
        String contentType = null;
        byte[] body = null;

        /**
         * Chooses the encoding from params: no files means url-encoded fields, any file means
         * multipart. A missing params behaves as no fields and no files.
         */
        public final AsyncHttpRequest build() {

            byte[] body = this.body;
            StringBuilder builder = new StringBuilder(url);

            Map<String, Payload.FileData> fileMap = (params == null) ? Collections.<String, Payload.FileData>emptyMap() : params.files;
            Map<String, String> fields = (params == null) ? Collections.<String, String>emptyMap() : params.params;

            if (this.contentType == null) {

                if (fileMap.isEmpty()) {
                    // no files so send as urlencoded
                    this.contentType = "application/x-www-form-urlencoded";
                    String tempStr = encodeParams(fields, "UTF-8");
                    // Example: {a="1", b="x y"} gives the bytes of "a=1&b=x+y". An empty field map
                    // gives null instead of an empty array, so nothing is written for POST or PUT.
                    body = TextUtils.isEmpty(tempStr) ? null : tempStr.getBytes();
                } else {
                    // if some files are encoded send it using multipart
                    try {
                        // If multipart encoding throws, the content type stays multipart and body
                        // keeps the builder's body field.
                        this.contentType = "multipart/form-data; boundary=EZg2YAjpj1YPo2yp";
                        body = encodeMultipart(fileMap, fields, "EZg2YAjpj1YPo2yp");
                    } catch (IOException e) {
                        Log.e(Constants.TAG, "Failed to encode parameters using multipart", e);
                    }
                }
            }

            // Content-Type is set for every method, GET included.
            this.headers.put("Content-Type", this.contentType);

            // on get methods append params to request url
            if (this.method == HttpConnection.Method.GET) {
                String uri = encodeParams(fields, "UTF-8");
                if (!TextUtils.isEmpty(uri)) {
                    builder.append("?").append(uri);
                }
            }

            return new AsyncHttpRequest(builder.toString(), this.method, this.headers, body, this.timeout, callback);
        }


        /**
         * Writes all plain fields first, then the files, into one in-memory stream and returns its
         * bytes.
         */
        private static byte[] encodeMultipart(Map files, Map fields, String boundary) throws IOException {

            Multipart multipart = new Multipart(boundary);

            for (Object object : fields.entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry) object;

                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                multipart.startPart();
                try {
                    // Field names are written unescaped, and each field part ends with a delimiter
                    // line that opens the next part.
                    multipart.stream.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n").getBytes());
                    // A null field value is written as an empty value.
                    multipart.stream.write((value != null ? value : "").getBytes());
                    multipart.stream.write(("\r\n--" + multipart.boundary + "\r\n").getBytes());
                } catch (IOException e) {
                    // A write failure is only printed, and encoding continues with the next field.
                    e.printStackTrace();
                }
            }

            int j = 0;
            // Index of the last entry: with three files j runs 0, 1, 2, and only the third call
            // passes true. Entries with null content are skipped but still advance j.
            int length = files.entrySet().size() - 1;
            for (Object object : files.entrySet()) {

                Map.Entry<?, ?> entry = (Map.Entry) object;
                // add binary as data field
                Payload.FileData file = (Payload.FileData) entry.getValue();
                if (file.content != null) {
                    if (file.contentType != null) {
                        multipart.addFile((String) entry.getKey(), file.fileName != null ? file.fileName : "nofilename", file.content, file.contentType, j == length);
                    } else {
                        multipart.addFile((String) entry.getKey(), file.fileName != null ? file.fileName : "nofilename", file.content, "application/octet-stream", j == length);
                    }
                }
                j++;
            }

            // write the closing boundary once
            if (!multipart.finished) {
                try {
                    multipart.stream.write(("\r\n--" + multipart.boundary + "--\r\n").getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                multipart.finished = true;
            }

            return multipart.stream.toByteArray();
        }


        /**
         * Joins entries in map iteration order as name=value pairs separated by &. For example,
         * {q="a b", n=null} gives "q=a+b&n=", and an empty map gives "".
         */
        private static String encodeParams(Map paramsList, String encoding) {
            StringBuilder encodedParams = new StringBuilder();

            for (Object object : paramsList.entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry) object;

                String paramName = urlEncode((String) entry.getKey(), encoding);
                String ovalue = (String) entry.getValue();
                String paramValue = ovalue != null ? urlEncode(ovalue, encoding) : "";

                if (encodedParams.length() > 0) {
                    encodedParams.append("&");
                }
                encodedParams.append(paramName);
                encodedParams.append("=");
                encodedParams.append(paramValue);
            }

            return encodedParams.toString();
        }


        /**
         * A null encoding falls back to UTF-8; an unknown charset name becomes an unchecked
         * IllegalArgumentException.
         */
        private static String urlEncode(String url, String encoding) {

            if (encoding == null) {
                encoding = "UTF-8";
            }
            try {
                return URLEncoder.encode(url, encoding);
            } catch (UnsupportedEncodingException uee) {
                throw new IllegalArgumentException(uee);
            }
        }
    }
}
