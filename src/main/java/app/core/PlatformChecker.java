/*
 * Tells whether the code runs on a real Android runtime. Both probe classes are looked up once,
 * when the class loads.
 */
package app.core;

public final class PlatformChecker {
    private static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    private static final boolean robolectricPresent = (loadClass("org.robolectric.Robolectric") != null);

    public static boolean isAndroidRuntime() {
        // True only if libcore.io.Memory loaded and Robolectric did not.
        return memoryClass != null && !robolectricPresent;
    }

    private static <T> Class<T> loadClass(String str) {
        try {
            return (Class<T>) Class.forName(str);
        } catch (Throwable th) {
            return null;
        }
    }

    static Class<?> getMemoryClass() {
        return memoryClass;
    }
}
