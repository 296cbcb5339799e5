/*
 * Supplies a fixed two-entry header map describing the app, built once in the constructor. One
 * entry's value is made from the version name by StringUtils.join; the other's value is the
 * package name. Both keys are produced at runtime by decodeString, which feeds character pairs
 * through CharScrambler using the static keys. getHeaders returns the same map on every call and
 * also advances the shared counters.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import java.util.Map;

import kotlin.Pair;

public final class AppHeaderProvider implements HeaderSource {
    private final Map<String, String> headers;
    // Keys and counters used to decode the scrambled header names
    private static char keyA = 5020;
    private static int counterA = 0;
    private static int counterB = 1;
    private static char keyC = 1573;
    private static char keyD = 14853;
    private static char keyB = 3373;

    @Inject
    public AppHeaderProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Pair[] pairs = new Pair[2];
        // The decoded key is interned so equal keys share one String instance.
        String key = decodeString(new char[]{}).intern();
        AppInfo2 appInfo = AppInfo2.INSTANCE;
        String versionName = AppInfo2.getVersionName(application);
        String value = StringUtils.join(versionName, "-", versionName);
        pairs[0] = new Pair<String, String>(key, value);
        String key2 = decodeString(new char[]{}).intern();
        AppInfo2 appInfo1 = AppInfo2.INSTANCE;
        String packageName = AppInfo2.getPackageName(application);
        pairs[1] = new Pair<String, String>(key2, packageName);
        // The pairs are turned into a single map here, and this map is returned on every call to
        // getHeaders.
        headers = kotlin.collections.MapsKt.mapOf(pairs);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Example: with counterA at 0, i is 99 and counterB becomes 99. Since 99 is odd, the
        // branch below is skipped and the map is returned.
        int i = counterA + 99;
        counterB = i % 128;
        if (i % 2 == 0) {
            // Calling through a null reference throws a NullPointerException on this path
            ((AppHeaderProvider) null).superHashCode();
        }
        return this.headers;
    }

    private static String decodeString(char[] param0) {
        int i = counterB + 23;
        counterA = i % 128;
        // The parity of i picks the layout. With counterB at 1, i is 24, which is even, so the
        // buffer holds 2 chars and decoding starts at offset 0. An odd i gives a 4-char buffer and
        // offset 1.
        int size = 2;
        int off = 0;
        if (i % 2 != 0) {
            size = 4;
            off = 1;
        }
        char[] cs = new char[param0.length];
        char[] cs2 = new char[size];
        // Each round copies two chars into cs2, has CharScrambler transform them in place with the
        // four keys, and writes them back to the same position in cs.
        while (off < param0.length) {
            System.arraycopy(param0, off, cs2, 0, 2);
            CharScrambler.scramble(cs2, keyD, keyC, keyB, keyA);
            System.arraycopy(cs2, 0, cs, off, 2);
            off += 2;
            counterA = (counterB + 57) % 128;
        }

        // The first decoded char holds the length of the result
        int dl = cs[0];
        return new String(cs, 1, dl);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
