package app.core;

import java.util.List;

/**
 * Utility class for HTTP response handling.
 *
 * This class provides stateless utility methods for:
 * - Determining if HTTP responses have a body (body policy)
 * - Extracting and parsing Content-Length from headers
 * - Parsing challenges from response headers
 * - Scanning for delimiter chars and whitespace
 * - Clamped integer parsing
 */
public final class HttpResponseUtil {

    // ==================== Body Policy Methods ====================

    /**
     * Determine if HTTP response has a body.
     *
     * @param response HTTP response
     * @return true if response has body, false otherwise
     */
    public static boolean hasBody(final HttpResponse2 response) {
        // Responses to HEAD requests never have body
        if (response.request.method.equals("HEAD")) {
            return false;
        }

        final int code = response.statusCode;

        // Anything but 1xx, 204 and 304 has a body
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }

        // Otherwise a body needs a Content-Length or a "chunked" header value
        if (getContentLength(response.headers) == -1) {
            final String headerName = decryptName(new char[]{}).intern();
            final String headerValue = Headers2.get(response.headers.namesAndValues, headerName);
            if (!"chunked".equalsIgnoreCase(headerValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Get Content-Length from response headers.
     * Returns -1 if header is missing or not a number.
     *
     * @param headers Response headers
     * @return Content-Length value, or -1 if missing or invalid
     */
    public static long getContentLength(final Headers2 headers) {
        return parseContentLength(Headers2.get(headers.namesAndValues, "Content-Length"));
    }

    /**
     * Parsing of Content-Length header value.
     *
     * @param contentLengthHeader Header value string
     * @return Parsed length, or -1 if missing or invalid
     */
    private static long parseContentLength(final String contentLengthHeader) {
        if (contentLengthHeader == null) {
            return -1;
        }
        try {
            return Long.parseLong(contentLengthHeader);
        } catch (final NumberFormatException e) {
            return -1;
        }
    }

    private static long nameDecryptKey = 2397679893377393466L;

    /**
     * Decrypt encrypted header names at runtime
     */
    private static String decryptName(final char[] encrypted) {
        final char[] decoded = CharArrayTransform.transform(nameDecryptKey, encrypted);
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4]
                ^ ((index - 4) * nameDecryptKey));
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    // ==================== Authentication Challenge Methods ====================

    /**
     * Parses the challenges from the headers unless the source is NETWORK.
     *
     * @param source Response source
     * @param request HTTP request
     * @param headers Response headers
     */
    public static void checkAuthChallenge(
            final ResponseSource source,
            final com.bca.xco.widget.connection.httpclient.p request,
            final Headers2 headers) {
        if (source == ResponseSource.NETWORK) {
            return;
        }

        // The parsed challenges are not used further
        final List<?> challenges = AuthChallengeParser.parse(request, headers);
        if (challenges.isEmpty()) {
            return;
        }
    }

    // ==================== Char Bounds Scanner Methods ====================

    /**
     * Find the first index at or after pos where any char of chars appears, or
     * the index where the scan ended if there is no such index.
     */
    public static int indexOfAny(final String input, final int pos, final String chars) {
        int i = pos;
        for (; i < input.length(); i++) {
            if (chars.indexOf(input.charAt(i)) != -1) {
                return i;
            }
        }
        return i;
    }

    /**
     * Find the first char at or after pos that is neither a space nor a tab.
     */
    public static int skipWhitespace(final String input, final int pos) {
        int i = pos;
        for (; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (c != ' ' && c != '\t') {
                return i;
            }
        }
        return i;
    }

    // ==================== Integer Parsing Methods ====================

    /**
     * Parse an integer value, returning 0 for negative values,
     * Integer.MAX_VALUE for values that are too large and the default value
     * for non-numeric values.
     *
     * @param value The string value to parse
     * @param defaultValue The default value to return on parse error
     * @return Parsed integer value
     */
    public static int parseIntClamped(final String value, final int defaultValue) {
        try {
            final long longValue = Long.parseLong(value);
            if (longValue > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (longValue < 0) {
                return 0;
            }
            return (int) longValue;
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    // ==================== HttpResponse2 Convenience Methods ====================

    /**
     * Get the Content-Length for an HttpResponse2.
     * Convenience method that wraps getContentLength.
     */
    public static long getResponseContentLength(final HttpResponse2 response) {
        return getContentLength(response.headers);
    }
}
