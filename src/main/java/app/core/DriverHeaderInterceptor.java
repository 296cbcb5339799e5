/*
 * OkHttp interceptor that adds headers derived from the incoming request and tags every outgoing
 * request with a random X-Request-Id. When the request carries a non-empty X-HTTP-DRIVER-ID, that
 * value is copied into X-Driver-Id and an X-Token-Id header is added. Without a tokenId header,
 * the token value is the second space-separated word of another header's value, or empty. The
 * request is then rebuilt with the enlarged header set and passed down the chain.
 */
package app.core;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DriverHeaderInterceptor implements Interceptor {
    /**
     * Both counters are static, so every instance and every thread updates the same values. Each
     * update keeps them between 0 and 127 via modulo 128.
     */
    private static int switchSeed = 0;
    private static int switchState = 1;
    /**
     * The four keys that decode passes to CharScrambler.scramble, in the order key1, key2, key3,
     * key4.
     */
    private static char cipherKey4 = '\u4e8f';
    private static char cipherKey3 = '\u0278';
    private static char cipherKey2 = '\u1249';
    private static char cipherKey1 = '\u3568';

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        int hasTokenPart = 0;
        Request request = chain.request();
        // Logs only the encoded path, without the query or headers.
        ChatLogger.debug("ChatSDK", request.url().encodedPath());
        // The builder starts as a copy of the request's headers. add() appends, so new headers sit
        // beside the existing ones and a name already present gains a second value.
        Headers.Builder builder = request.headers().newBuilder();
        String driverId = builder.get("X-HTTP-DRIVER-ID");
        int missingDriverId;
        // Null and empty both count as missing, and in that case only X-Request-Id is added.
        if (driverId != null && driverId.length() != 0) {
            int next = switchSeed + 53;
            switchState = next % 128;
            switch (next % 2 == 0 ? 1 : 0) {
                case 0:
                    missingDriverId = 0;
                    break;
                default:
                    missingDriverId = 0;
                    break;
            }
        } else {
            missingDriverId = 1;
        }
        if (missingDriverId == 0) {
            // Reads the driver id again from the builder. The value equals driverId because
            // nothing has changed the builder yet.
            builder.add("X-Driver-Id", builder.get("X-HTTP-DRIVER-ID"));
            builder.add(decode(new char[]{}).intern(), "");
            // A separate copy of the original headers, so the lookups below ignore anything just
            // added to the builder.
            Headers.Builder originalHeaders = request.headers().newBuilder();
            String tokenId = originalHeaders.get("tokenId");
            if (tokenId != null) {
                int next = switchState + 97;
                switchSeed = next % 128;
                switch (next % 2 != 0 ? 40 : 59) {
                    case 59:
                        break;
                    default:
                        try {
                            int unused = 5 / 0;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
            } else {
                String headerValue = originalHeaders.get(decode(new char[]{}).intern());
                if (headerValue != null) {
                    // Splits on single spaces and keeps the second piece. For example, "a b c"
                    // gives "b", while a value with no space gives one part and an empty token.
                    String[] parts = headerValue.split(" ");
                    if (parts.length > 1) {
                        int next = switchSeed + 25;
                        switchState = next % 128;
                        if (next % 2 == 0) {
                        }
                        hasTokenPart = 1;
                    }
                    switch (hasTokenPart != 0 ? 70 : 87) {
                        case 87:
                            tokenId = "";
                            break;
                        default:
                            tokenId = parts[1];
                            break;
                    }
                } else {
                    tokenId = "";
                }
            }
            builder.add("X-Token-Id", tokenId);
            int next = switchState + 73;
            switchSeed = next % 128;
            if (next % 2 != 0) {
            }
        }
        // Added to every request, whether or not it has a driver id, so each pass through this
        // interceptor gets a new id.
        builder.add("X-Request-Id", UUID.randomUUID().toString());
        // headers() replaces the whole header set with the builder's, which already holds the
        // originals plus the additions.
        return chain.proceed(request.newBuilder().headers(builder.build()).build());
    }

    // Deciphers the given characters pair by pair; the first deciphered char holds the length.
    private static String decode(char[] encoded) {
        int next = switchSeed + 15;
        switchState = next % 128;
        char[] decoded;
        char[] pair;
        int index;
        switch (next % 2 == 0 ? 4 : 8) {
            case 8:
                decoded = new char[encoded.length];
                pair = new char[2];
                index = 0;
                break;
            default:
                decoded = new char[encoded.length];
                pair = new char[5];
                index = 1;
                break;
        }
        while (true) {
            switch (index < encoded.length ? 24 : 2) {
                case 24: {
                    int step = switchSeed + 3;
                    switchState = step % 128;
                    if (step % 2 == 0) {
                    }
                    pair[0] = encoded[index];
                    pair[1] = encoded[index + 1];
                    char first;
                    char second;
                    try {
                        first = cipherKey1;
                        second = cipherKey2;
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        CharScrambler.scramble(pair, first, second, cipherKey3, cipherKey4);
                        decoded[index] = pair[0];
                        decoded[index + 1] = pair[1];
                    } catch (Exception e) {
                        throw e;
                    }
                    // Advances two chars per round and writes each deciphered pair back to the
                    // same positions it was read from.
                    index += 2;
                    int after = switchSeed + 95;
                    switchState = after % 128;
                    if (after % 2 == 0) {
                    }
                    continue;
                }
                default: {
                    char length = decoded[0];
                    return new String(decoded, 1, length);
                }
            }
        }
    }
}
