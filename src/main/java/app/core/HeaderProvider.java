/*
 * Builds the headers attached to outgoing requests from a SessionCache. When a session is present
 * it adds a bearer access token, user id, customer id, an entry with an empty value, the device OS
 * release and the brand and model; when there is no session the map is empty. Three keys come from
 * the static decryptString helper, which shares the static decryptMin and decryptOffset counters
 * with getHeaders.
 */
package app.core;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class HeaderProvider implements HeaderSource {

    public HeaderProvider(SessionCache sessionCache) {
        super();
        this.session = sessionCache;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so callers may change it freely.
        Map<String, String> result = new HashMap<>();
        SessionCache session = this.session;
        if (session != null) {
            String key = decryptString(new char[]{}).intern();
            StringBuilder token = new StringBuilder();
            token.append("Bearer ");
            token.append(session.getAccessToken());
            result.put(key, token.toString());
            result.put("User-uuid", session.getUserId());
            result.put(decryptString(new char[]{}).intern(), session.getCustomerId());
            result.put(decryptString(new char[]{}).intern(), "");
            result.put("X-DeviceOS", "Android," + android.os.Build.VERSION.RELEASE);
            StringBuilder model = new StringBuilder();
            model.append(Build.BRAND);
            model.append(',');
            model.append(Build.MODEL);
            result.put("X-PhoneModel", model.toString());
            // Advances the shared static counter; this does not change the returned headers.
            int counter = decryptMin + 75;
            decryptOffset = counter % 128;
        }
        return result;
    }

    private final SessionCache session;

    // Decodes an obfuscated string: the first char is the seed, the rest are encoded chars.
    private static String decryptString(char[] chars)
    {
        int counter = decryptOffset + 49;
        decryptMin = counter % 128;

        char seed;
        char[] decoded;
        int index;
        if (counter % 2 != 0)
        {
            seed = chars[0];
            decoded = new char[(chars.length % 0)];
            index = 0;
        }
        else
        {
            seed = chars[0];
            // The output is one char shorter than the input because position 0 holds the seed; the
            // char at position i is written to i - 1.
            decoded = new char[(chars.length - 1)];
            index = 1;
        }
        while (index < chars.length)
        {
            int target = index - 1;
            long value = chars[index] ^ index * seed;
            // Only the low 16 bits of the XOR with decryptKey survive the cast to char.
            decoded[target] = (char)(int)(value ^ decryptKey);
            index++;
            int step = decryptOffset + 119;
            decryptMin = step % 128;
        }

        String str = new String(decoded);
        int tail = decryptOffset + 89;
        decryptMin = tail % 128;
        return str;
    }

    private static int decryptMin = 0;
    private static int decryptOffset = 1;
    private static long decryptKey = 4930744425607634753L;
}
