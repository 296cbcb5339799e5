// Stand-in for the root-detection vendor library's device info reader: only the members RootDetector calls.
package app.core;

import android.os.Build;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public final class DeviceInfo {
    public static final BigInteger MARKER = BigInteger.ONE;

    public static Set<BigInteger> getValueSet(SystemReader.ResourceLoader loader) {
        return new HashSet<BigInteger>();
    }

    public static String getFirstValue(SystemReader.ResourceLoader loader) {
        return Build.TAGS;
    }

    public static String getSecondValue(SystemReader.ResourceLoader loader) {
        return Build.FINGERPRINT;
    }
}
