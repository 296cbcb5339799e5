// Stand-in for the root-detection vendor library's string hashing: only the members RootDetector calls.
package app.core;

public final class HashUtil {

    public static final class StringHash {
        /** 64-bit FNV-1a hash of the string's chars. */
        public static long hash(String s) {
            long h = 0xcbf29ce484222325L;
            for (int i = 0; i < s.length(); i++) {
                h ^= s.charAt(i);
                h *= 0x100000001b3L;
            }
            return h;
        }
    }
}
