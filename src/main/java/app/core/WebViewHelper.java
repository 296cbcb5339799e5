/*
 * Holds the collaborators a web screen needs: auth, event tracking, the cookie manager and the
 * ScreenView, all required to be non-null at construction. Static setup fills a small character
 * table. The private decryptString builds strings from slices of that table, and each call
 * rewrites the static counters count and seed along the way.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.CookieManager;

public final class WebViewHelper {
    private static char[] charTable;
    private static int count = 0;
    private static int seed;
    final CoreAuthService coreAuth;
    public final EventTracker eventTracker;
    final CookieManager cookieManager;
    public final ScreenView view;

    static {
        seed = 1;
        decryptInit();
        int next = count + 69;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 13 / 0;
        }
    }

    static void decryptInit() {
        charTable = new char[]{'8', 'q', 'V', '4', '/', 'K', 'n', 't'};
    }

    public WebViewHelper(CoreAuthService coreAuth2, EventTracker eventTracker2, CookieManager cookieManager2, ScreenView view2) {
        Intrinsics.checkNotNullParameter(coreAuth2, "coreAuth");
        Intrinsics.checkNotNullParameter(eventTracker2, "eventTracker");
        Intrinsics.checkNotNullParameter(cookieManager2, "cookieManager");
        Intrinsics.checkNotNullParameter(view2, "view");
        this.coreAuth = coreAuth2;
        this.eventTracker = eventTracker2;
        this.cookieManager = cookieManager2;
        this.view = view2;
    }

    private static String decryptString(byte[] bytes, int[] vals, boolean optionFlag) {
        // count and seed are static and are rewritten throughout each call, so all calls share
        // them.
        count = (seed + 87) % 128;
        // vals holds four ints: the start index into charTable, the result length, an amount
        // subtracted from every character at the end, and a rotation amount. The slice must fit
        // inside charTable, or arraycopy throws.
        int initialOffset = vals[0];
        int length = vals[1];
        int finalAdduct = vals[2];
        int startOffset = vals[3];
        char[] partialStringArr = new char[length];
        System.arraycopy(charTable, initialOffset, partialStringArr, 0, length);
        char[] stringArr;
        // With bytes present, each output char is twice the table char, plus one where the byte is
        // 1, minus the previous output char. For example, a table value of 10 with byte 1 after a
        // previous output of 5 gives 10 * 2 + 1 - 5 = 16.
        if (bytes != null) {
            stringArr = new char[length];
            char lastChar = 0;
            for (int j = 0; j < length; j++) {
                seed = (count + 95) % 128;
                if (bytes[j] == 1) {
                    stringArr[j] = (char) (((partialStringArr[j] << 1) + 1) - lastChar);
                } else {
                    stringArr[j] = (char) ((partialStringArr[j] << 1) - lastChar);
                }
                lastChar = stringArr[j];
            }
        } else {
            stringArr = partialStringArr;
        }

        // Shift elements around based on shift
        if (startOffset > 0) {
            char[] partialStringArr2 = new char[length];
            System.arraycopy(stringArr, 0, partialStringArr2, 0, length);
            System.arraycopy(partialStringArr2, 0, stringArr, length - startOffset, startOffset);
            System.arraycopy(partialStringArr2, startOffset, stringArr, 0, length - startOffset);
        }

        // Reverse the characters when the flag is set
        if (optionFlag) {
            char[] partialStringArr3 = new char[length];
            for (int i = 0; i < length; i++) {
                partialStringArr3[i] = stringArr[(length - i) - 1];
            }
            count = (seed + 109) % 128;
            stringArr = partialStringArr3;
        }

        // If final adduct is > 0, subtract it from every character
        if (finalAdduct > 0) {
            seed = (count + 103) % 128;
            for (int blockOffset = 0; blockOffset < length; blockOffset++) {
                stringArr[blockOffset] = (char) (stringArr[blockOffset] - vals[2]);
                count = (seed + 15) % 128;
            }
        }
        return new String(stringArr);
    }
}
