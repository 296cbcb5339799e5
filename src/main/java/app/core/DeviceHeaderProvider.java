/*
 * Supplies a fixed two-entry header map describing the device. The first value is the literal
 * "Android" and the second is the Android ID read through AppInfo2. Both keys come from
 * decodeString and are interned, and the map is built once in the constructor. getHeaders only
 * returns that map, updating the static counters as it goes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeviceHeaderProvider implements HeaderSource {
    private final Map<String, String> headers;
    // Keys and counters used to decode the scrambled header names
    private static char keyA = 41092;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int keyC = 0;

    private static long keyB = 0L;

    @Inject
    public DeviceHeaderProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Pair[] pairs = new Pair[2];
        String key = decodeString(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern();
        pairs[0] = new Pair<String, String>(key, "Android");
        String key2 = decodeString(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern();

        AppInfo2 appInfo = AppInfo2.INSTANCE;
        String androidId = AppInfo2.getAndroidId(application);
        pairs[1] = new Pair<String, String>(key2, androidId);

        this.headers = MapsKt.mapOf(pairs);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The counters change here, but the returned map is always the one built in the
        // constructor.
        counterA = (counterB + 123) % 128;
        Map<String, String> headers = this.headers;
        counterB = (counterA + 79) % 128;
        return headers;
    }

    private static String decodeString(char[] param0, char param1, char[] param2, char[] param3, int param4) {
        counterB = (counterA + 107) % 128;
        // Both input arrays are cloned, so the caller's arrays are never changed by the in-place
        // edits and by KeyMixer.
        char[] pk = param3.clone();
        char[] data = param0.clone();
        // The first key char is XORed with param1, and param4 is added to the third data char,
        // before any output is produced.
        pk[0] ^= param1;
        data[2] += (char) param4;
        char[] out = new char[param2.length];
        int i = 0;
        counterB = (counterA + 91) % 128;
        while (i < param2.length) {
            int g = counterB + 37;
            counterA = g % 128;
            // KeyMixer updates pk from data for position i before that position's output char is
            // computed.
            KeyMixer.mix(pk, data, i);
            // Even g writes one char by XOR and moves on by 1. Odd g writes one char by OR and
            // then jumps 94 positions, so for any input shorter than 95 chars the loop ends after
            // that char.
            if (g % 2 == 0) {
                out[i] = (char) (param2[i] ^ pk[(i + 3) % 4] ^ keyB ^ keyC ^ keyA);
                i++;
            } else {
                out[i] = (char) ((param2[i] | pk[(i << 4) % 5] | keyB) + keyC | keyA);
                i += 94;
            }
        }
        return new String(out);
    }
}
