/*
 * HexCell pairs two ints, kind and length, which PathSource.PathReader fills from packed values.
 * Nested TermsLinks is a singleton whose class initializer fixes one terms string, chosen by
 * Android SDK level, and whose getTermsUrl reads it.
 */
package app.core;

import android.os.Build;

public final class HexCell {
    /**
     * When built by PathReader from a non-negative value, kind is in 0..5 and length is the
     * quotient by 6.
     */
    public int kind;
    public int length;

    public HexCell() {
    }

    public HexCell(final int kind, final int length) {
        this.kind = kind;
        this.length = length;
    }
    
    public static final class TermsLinks {
        private static long decodeKey;
        private static int branchCounter;
        private static int branchState;
        public static final TermsLinks INSTANCE;
        private static final String TERMS_URL;
        
        static {
            int zero = 0;
            branchCounter = 0;
            branchState = 1;
            // Runs before any decoding in this initializer, because decodeString reads decodeKey.
            initSeed();
            INSTANCE = new TermsLinks();
            String termsUrl;
            // The string is chosen once, at class initialisation, from Build.VERSION.SDK_INT:
            // above 23 it comes from decodeString, otherwise from a fixed literal.
            switch (Build.VERSION.SDK_INT > 23 ? 0 : 1) {
                case 0: {
                    termsUrl = decodeString(new char[]{}).intern();
                    int next = branchCounter + 51;
                    branchState = next % 128;
                    if (next % 2 == 0) {}
                    break;
                }
                default: {
                    termsUrl = "http://www.lender.example/mobile/tnc";
                    int next = branchCounter + 117;
                    branchState = next % 128;
                    switch (next % 2 != 0 ? 1 : zero) {
                        default:
                            break;
                    }
                    break;
                }
            }
            // TERMS_URL is final, so the choice made above cannot change afterwards.
            TERMS_URL = termsUrl;
        }
        
        private TermsLinks() {
        }
        
        public static String getTermsUrl() {
            int next = branchState + 77;
            branchCounter = next % 128;
            String s;
            switch (next % 2 != 0 ? 38 : 32) {
                case 32:
                    s = TERMS_URL;
                    break;
                default:
                    s = TERMS_URL;
                    try {
                        ((TermsLinks) null).baseHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            int after = branchCounter + 89;
            branchState = after % 128;
            if (after % 2 == 0) {}
            return s;
        }
        
        private static String decodeString(final char[] array) {
            int n = 1;
            int counter;
            try {
                counter = branchCounter;
            } catch (Exception e) {
                throw e;
            }
            int next = counter + 109;
            int state = next % 128;
            int even;
            try {
                branchState = state;
                even = next % 2 == 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            char c;
            char[] array2;
            switch (even) {
                case 0:
                    c = array[0];
                    array2 = new char[array.length - 1];
                    break;
                default:
                    c = array[0];
                    array2 = new char[array.length * 1];
                    n = 0;
                    break;
            }
            while (true) {
                switch (n < array.length ? 21 : 61) {
                    case 21: {
                        int step = branchCounter + 109;
                        branchState = step % 128;
                        if (step % 2 == 0) {}
                        array2[n - 1] = (char) (int) (array[n] ^ n * c ^ decodeKey);
                        n++;
                        continue;
                    }
                    default: {
                        final String s = new String(array2);
                        int step = branchState + 61;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {}
                        return s;
                    }
                }
            }
        }
        
        static void initSeed() {
            decodeKey = -3874247613046181995L;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
