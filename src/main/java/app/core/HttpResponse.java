/*
 * Reads a connection's whole response into memory. The result is either a status code with body
 * bytes, or an IOException with status -1 and a null body. fromConnection sizes its buffer from
 * Content-Length and unwraps gzip when Content-Encoding says so. It disconnects the connection
 * before returning, and AsyncHttpRequest reads the package-private fields directly.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class HttpResponse {

    final byte[] body;
    final IOException exception;
    final int statusCode;

    public static HttpResponse fromConnection(HttpURLConnection connection) {

        try {

            InputStream stream = connection.getInputStream();
            if (stream == null) {
                connection.disconnect();
                return new HttpResponse(new IOException("No input stream found"));
            }

            Map<String, List<String>> headers = connection.getHeaderFields();
            // Returns -1 when the header is absent or unparsable.
            long contentLength = parseContentLength(headers);

            if (contentLength > Integer.MAX_VALUE) {
                stream.close();
                connection.disconnect();
                // This unchecked exception is not caught by the IOException handler below, so it
                // propagates to the caller of fromConnection.
                throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
            }

            if (isGzipEncoded(headers)) {
                stream = new GZIPInputStream(stream);
            }

            try {

                // without a known content length start with a 4KB buffer
                final int BUFFER_SIZE = 4096;
                // Example: Content-Length 1200 sizes the output stream at 1200 bytes; a missing
                // header gives -1 and the 4096 default. Reads always use a 4096-byte chunk.
                int bufferSize = contentLength >= 0 ? (int) contentLength : BUFFER_SIZE;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream(bufferSize);
                int len;
                byte[] buffer = new byte[BUFFER_SIZE];

                while ((len = stream.read(buffer)) != -1) {

                    if (Thread.currentThread().isInterrupted()) {
                        // On interruption, reading stops and the bytes read so far are returned
                        // with the real status code, as if complete.
                        break;
                    }
                    bytes.write(buffer, 0, len);
                }

                stream.close();

                byte[] result = bytes.toByteArray();
                return new HttpResponse(connection.getResponseCode(), result);
            } catch (OutOfMemoryError e) {
                // Running out of memory while buffering becomes an IOException, so the caller
                // reports an ordinary failure.
                System.gc();
                stream.close();
                return new HttpResponse(new IOException("File too large to fit into available memory"));
            } finally {
                // Runs on every exit from the inner block, after success as well as after the
                // memory failure.
                connection.disconnect();
            }

        } catch (IOException e) {
            connection.disconnect();
            // Covers failures from getInputStream, header access and reads, timeouts included.
            return new HttpResponse(e);
        }
    }

    private HttpResponse(int statusCode, byte[] result) {
        this.statusCode = statusCode;
        this.body = result;
        this.exception = null;
    }

    private HttpResponse(IOException exception) {
        this.statusCode = -1;
        this.body = null;
        this.exception = exception;
    }

    private static long parseContentLength(Map map) {

        // HttpURLConnection can give the status line a null key; equalsIgnoreCase(null) is false,
        // so that entry is simply skipped.
        for (Object object : map.entrySet()) {

            Map.Entry entry = (Map.Entry) object;

            String key = (String) entry.getKey();

            if ("Content-Length".equalsIgnoreCase(key)) {
                List<String> list = (List<String>) entry.getValue();
                for (String contentLength : list) {
                    try {
                        // The first value that parses wins; for example, ["abc", "512"] gives 512.
                        return Long.parseLong(contentLength);
                    } catch (Exception e) {
                        // try the next value
                    }
                }
            }
        }
        return -1;
    }

    private static boolean isGzipEncoded(Map map) {

        for (Object object : map.entrySet()) {

            Map.Entry entry = (Map.Entry) object;

            String key = (String) entry.getKey();

            if ("Content-Encoding".equalsIgnoreCase(key)) {

                List<String> list = (List<String>) entry.getValue();
                for (String contentEncoding : list) {
                    // Matches gzip in any letter case, such as "GZIP"; a combined value like
                    // "gzip, br" does not match.
                    if ("gzip".equalsIgnoreCase(contentEncoding)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
