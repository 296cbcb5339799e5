/*
 * Assembles a URL from a scheme, an optional username and password, a host, a port and encoded
 * path segments, and renders it with toString. setHost normalizes the host first. A bracketed IPv6
 * literal is parsed into sixteen bytes and rewritten in shortened form; any other host goes
 * through IDN to lowercase ASCII and a character check; an unusable host throws. The nested
 * RequestBuilder validates headers and keeps one value per header name.
 */
package app.core;

import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class UrlBuilder {
    public String scheme;
    public String username = "";
    public String password = "";
    public String host;
    /**
     * -1 means no explicit port; getEffectivePort then falls back to the scheme's default.
     */
    public int port = -1;
    public final List<String> encodedPathSegments = new ArrayList<>();

    public UrlBuilder() {
        // A new builder starts with one empty path segment rather than none.
        encodedPathSegments.add("");
    }

    /**
     * Reads input from index 1 up to limit, so the caller passes text that starts with '[' and a
     * limit that excludes ']'. pieceIndex counts bytes written, two per 16-bit group; compress is
     * the byte index just after "::"; opcode marks where the last hex group began. Malformed input
     * returns null.
     */
    private static InetAddress parseIpv6Address(String input, int limit) {
        byte[] address = new byte[16];
        int pieceIndex = 0;
        int compress = -1;
        int opcode = -1;

        int pointer = 1;
        while (pointer < limit) {

            // Sixteen bytes already written means more groups than an address can hold.
            if (pieceIndex == 16) {
                return null;
            }

            if (pointer + 2 <= limit && input.regionMatches(pointer, "::", 0, 2)) {

                if (compress != -1) {
                    return null;
                }
                pointer += 2;
                // The "::" reserves one zero group here and is widened to fill the gap after the
                // loop.
                pieceIndex += 2;
                compress = pieceIndex;

                if (pointer == limit) {
                    break;
                }
            } else if (pieceIndex != 0) {
                // After the first group, a ':' separator is skipped; any other character except
                // '.' makes the input invalid.
                if (input.regionMatches(pointer, ":", 0, 1)) {
                    pointer++;
                } else if (input.regionMatches(pointer, ".", 0, 1)) {
                    // A trailing dotted IPv4 part replaces the last parsed 16-bit group.
                    int groupOffset = pieceIndex - 2;
                    int groupIndex = groupOffset;
                    // Parsing starts again at the last hex group, because its digits were really
                    // the first IPv4 octet.
                    int c = opcode;
                    while (c < limit) {
                        if (groupIndex == 16) {
                            return null;
                        }

                        if (groupIndex != groupOffset) {
                            if (input.charAt(c) != '.') {
                                return null;
                            }
                            ++c;
                        }

                        int value = 0;
                        int octetStart = c;
                        while (c < limit) {
                            char d = input.charAt(c);
                            if (d < '0' || d > '9') break;
                            // A digit after a leading zero is refused, so "01" fails while "0"
                            // alone passes.
                            if (value == 0 && octetStart != c) {
                                return null;
                            }
                            value = value * 10 + d - '0';
                            if (value > 255) {
                                return null;
                            }
                            c++;
                        }
                        int octetLength = c - octetStart;
                        if (octetLength == 0) {
                            return null;
                        }
                        address[groupIndex] = (byte) value;
                        groupIndex++;
                    }
                    // Exactly four octets are required. They fill four bytes where the replaced
                    // group held two, so pieceIndex grows by 2.
                    if (groupIndex != groupOffset + 4) {
                        return null;
                    }
                    pieceIndex += 2;
                    break;
                } else {
                    return null;
                }
            }

            // Each group allows one to four hex digits, so value fits 16 bits; "ffff" gives
            // 0xffff, stored high byte first.
            int value = 0;
            opcode = pointer;
            while (pointer < limit) {
                int hexDigit = ParsedUrl.hexDigit(input.charAt(pointer));
                if (hexDigit == -1) break;
                value = (value << 4) + hexDigit;
                pointer++;
            }
            int groupLength = pointer - opcode;
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }

            address[pieceIndex++] = (byte) (value >>> 8);
            address[pieceIndex++] = (byte) value;
        }

        // Without "::", fewer than 16 bytes is invalid. Example: "[::1]" ends with pieceIndex 4
        // and compress 2, so bytes 2 and 3 (0 and 1) move to 14 and 15 and bytes 2 to 13 are
        // zeroed, giving ::1.
        if (pieceIndex != 16) {
            if (compress == -1) {
                return null;
            }

            // Move the groups after "::" to the end and zero-fill the gap.
            System.arraycopy(address, compress, address, 16 - (pieceIndex - compress), pieceIndex - compress);
            Arrays.fill(address, compress, 16 - pieceIndex + compress, (byte) 0);
        }

        try {
            // getByAddress rejects only lengths other than 4 or 16, so with this 16-byte array the
            // exception cannot occur.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw new AssertionError();
        }
    }

    /**
     * Returns null if IDN.toASCII rejects the input, if the result is empty, or if it contains a
     * control character, a non-ASCII character, or a space or one of # % / : ? @ [ \ ]. Locale.US
     * keeps lowercasing independent of the device locale.
     */
    private static String canonicalizeHost(String input) {
        try {

            String result = IDN.toASCII(input).toLowerCase(Locale.US);
            if (result.isEmpty()) {
                return null;
            }

            boolean containsInvalidCodePoint = false;
            for (int i = 0, limit = result.length(); i < limit; i++) {
                char c = result.charAt(i);
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                    containsInvalidCodePoint = true;
                    break;
                }
            }
            return containsInvalidCodePoint ? null : result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final UrlBuilder setHost(String host) throws IOException {
        if (host == null) {
            throw new IllegalArgumentException("host == null");
        }

        String encoded = ParsedUrl.trimHost(host, host.length());

        if (encoded.startsWith("[") && encoded.endsWith("]")) {
            // The limit length - 1 keeps the closing ']' out of parsing; parseIpv6Address itself
            // skips the opening '['.
            InetAddress address = parseIpv6Address(encoded, encoded.length() - 1);
            if (address == null) {
                encoded = null;
            } else {
                byte[] byteAddress = address.getAddress();
                if (byteAddress.length == 16) {

                    // Find the longest run of zero groups to shorten with "::".
                    int longestRunOffset = -1;
                    int longestRunLength = 0;

                    // Only runs of at least two zero groups (4 bytes) qualify, and the strict >
                    // keeps the first of two equally long runs. The inner while leaves i on a
                    // nonzero group, which the loop's i += 2 then steps past.
                    for (int i = 0; i < byteAddress.length; i += 2) {
                        int currentRunOffset = i;
                        while (i < 16 && byteAddress[i] == 0 && byteAddress[i + 1] == 0) {
                            i += 2;
                        }
                        int currentRunLength = i - currentRunOffset;
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunLength = currentRunLength;
                            longestRunOffset = currentRunOffset;
                        }
                    }

                    HostWriter host2 = new HostWriter();
                    // Example: 1:0:0:0:0:0:0:1 has a zero run at byte 2 of length 12. The output
                    // is "1", then ':' for the run, then ':' and "1", giving "1::1". A run that
                    // reaches byte 16 writes its second ':' itself, as in "1::".
                    for (int i = 0; i < byteAddress.length; ) {
                        if (i == longestRunOffset) {
                            host2.writeChar(':');
                            i += longestRunLength;
                            if (i == 16) host2.writeChar(':');
                        } else {
                            if (i > 0) host2.writeChar(':');
                            int group = (byteAddress[i] & 0xff) << 8 | byteAddress[i + 1] & 0xff;
                            host2.writeHexShort(group);
                            i += 2;
                        }
                    }
                    encoded = host2.build();
                } else {
                    throw new AssertionError();
                }
            }
        } else {
            encoded = canonicalizeHost(encoded);
        }

        // Both a malformed IPv6 literal and a rejected host name end here.
        if (encoded == null) throw new IllegalArgumentException("unexpected host: " + host);
        this.host = encoded;
        return this;
    }

    public final int getEffectivePort() {
        // With port -1, "https" gives 443 and an unknown scheme gives -1; scheme must be set,
        // because scheme.equals is called on it.
        int parcsPort = port != -1 ? port : scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
        return parcsPort;
    }

    public final String toString() {
        int defaultPort = -1;

        StringBuilder result = new StringBuilder();
        result.append(scheme);
        result.append("://");

        // The ':' is written only when there is a password, giving "user@" or "user:pw@"; with
        // only a password the authority starts ":pw@".
        if (!username.isEmpty() || !password.isEmpty()) {
            result.append(username);
            if (!password.isEmpty()) {
                result.append(':');
                result.append(password);
            }
            result.append('@');
        }

        // A host containing ':' is written in brackets, restoring the ones setHost strips from
        // IPv6 literals.
        if (host.indexOf(':') != -1) {
            result.append('[').append(host).append(']');
        } else {
            result.append(host);
        }

        int effectivePort = getEffectivePort();
        if (scheme.equals("http")) {
            defaultPort = 80;
        } else if (scheme.equals("https")) {
            defaultPort = 443;
        }
        // The port is written only when it differs from the scheme's default. For https, port 443
        // prints nothing and 8443 prints ":8443"; for other schemes, port -1 is left out.
        if (effectivePort != defaultPort) {
            result.append(':').append(effectivePort);
        }

        ParsedUrl.appendPathSegments(result, encodedPathSegments);

        return result.toString();
    }

    @Deprecated
    public static class DeprecatedBase {
        protected DeprecatedBase() {
        }
    }

    public static class EmptyHolder {
    }

    /**
     * Only the package and subclasses can reach the byte-taking constructor, which delegates to
     * the private one.
     */
    public static class RestrictedHolder {
        private RestrictedHolder() {
        }

        protected RestrictedHolder(byte b) {
            this();
        }
    }

    /**
     * Holds a request's URL, its method (GET unless changed) and its headers, kept in
     * headers.recentItems as alternating name and value entries.
     */
    public static final class RequestBuilder {
        public ParsedUrl url;
        public String method = "GET";
        public AppUtils headers = new AppUtils();

        /**
         * The name must be non-empty, and name and value may only hold characters 0x20 to 0x7e; a
         * violation throws IllegalArgumentException with the character in hex and its index. A new
         * value replaces any existing ones for that name.
         */
        public final RequestBuilder addHeader(String name, String value) {

            AppUtils headers = this.headers;
            if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
            for (int i = 0, length1 = name.length(); i < length1; i++) {
                char c = name.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    throw new IllegalArgumentException(String.format(
                            "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                }
            }
            if (value == null) throw new IllegalArgumentException("value == null");
            for (int i = 0, length = value.length(); i < length; i++) {
                char c = value.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    throw new IllegalArgumentException(String.format(
                            "Unexpected char %#04x at %d in header value: %s", (int) c, i, value));
                }
            }
            // Drop any existing name/value pairs for this header before adding the new one.
            for (int i = 0; i < headers.recentItems.size(); i += 2) {
                // Names match case-insensitively. Removing at i twice drops the name and then the
                // value that slides into its place, and i -= 2 makes the next pass check index i
                // again. Example: [Accept, a, Host, h] plus addHeader("accept", "b") becomes
                // [Host, h, accept, b].
                if (name.equalsIgnoreCase(headers.recentItems.get(i))) {
                    headers.recentItems.remove(i);
                    headers.recentItems.remove(i);
                    i -= 2;
                }
            }
            headers.recentItems.add(name);
            // trim removes only surrounding spaces here, since control characters were already
            // rejected.
            headers.recentItems.add(value.trim());

            return this;
        }
    }
}
