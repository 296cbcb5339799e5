/*
 * Static helpers for the chat code. They cover hex encoding, estimating bitmap memory, checking
 * dimensions, testing the main thread, small collection helpers, hiding the keyboard and reading
 * the active network type. No state is kept between calls apart from the shared scratch buffer
 * that toHex locks.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class ChatUtils {
    /**
     * Lowercase hex digits, indexed by a nibble value from 0 to 15.
     */
    private static final char[] hexArray = "0123456789abcdef".toCharArray();
    /**
     * Scratch buffer for inputs of up to 32 bytes (64 hex chars). It is shared, so toHex holds its
     * lock for the whole encode.
     */
    private static final char[] tempArray = new char[64];

    public static String toHex(byte[] bytes) {
        String hex;
        synchronized (tempArray) {
            // Longer inputs get their own array of twice the byte count; for example, 40 bytes
            // give 80 chars. Each byte fills two slots starting at i*2. Example: 0xAF masks to
            // 175, which writes 'a' (175>>>4 = 10) and then 'f' (175&15 = 15).
            char[] cArr = bytes.length <= 32 ? tempArray : new char[bytes.length << 1];
            for (int i = 0; i < bytes.length; i++) {
                int i2 = bytes[i] & 255;
                cArr[i << 1] = hexArray[i2 >>> 4];
                cArr[(i << 1) + 1] = hexArray[i2 & 15];
            }
            // Copies only the first length*2 chars, so chars left in the shared buffer by a longer
            // earlier call never reach the result. An empty array gives an empty string.
            hex = new String(cArr, 0, bytes.length << 1);
        }
        return hex;
    }

    @TargetApi(19)
    public static int getBitmapByteCount(Bitmap bitmap) {
        // Prefers the allocation size, which can be larger than the pixel data when a bitmap
        // reuses a bigger buffer. If that call throws NullPointerException, the method falls back
        // to height times row bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException e) {
            }
        }
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static int getBitmapSize(int width, int height, Bitmap.Config config) {
        // Null and ARGB_8888 use 4 bytes per pixel, as does any config the switch does not list.
        // RGB_565 and ARGB_4444 use 2, and ALPHA_8 uses 1. Example: 100x50 at RGB_565 gives 2*5000
        // = 10000.
        int bytesPerPixel = 4;
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
        }
        return bytesPerPixel * (width * height);
    }

    public static boolean areDimensionsValid(int width, int height) {
        boolean widthValid;
        boolean heightValid = false;
        // Integer.MIN_VALUE counts as valid alongside any positive value, while zero and other
        // negatives are rejected. Both dimensions must pass for true.
        if (width > 0 || width == Integer.MIN_VALUE) {
            widthValid = true;
        } else {
            widthValid = false;
        }
        if (widthValid) {
            if (height > 0 || height == Integer.MIN_VALUE) {
                heightValid = true;
            }
            if (heightValid) {
                return true;
            }
        }
        return false;
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * Compares this thread's Looper with the main Looper. A thread with no Looper gets null and so
     * counts as not main.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    public static <T> Queue<T> createQueue(int size) {
        // The size is only the starting capacity; the ArrayDeque grows past it and rejects null
        // elements.
        return new ArrayDeque<>(size);
    }

    public static <T> List<T> toList(Collection<T> collection) {
        // Presizes the list to the collection's size and copies the elements in iteration order
        // into a new, mutable list.
        List<T> list = new ArrayList<>(collection.size());
        for (T add : collection) {
            list.add(add);
        }
        return list;
    }

    /** Hides the soft keyboard from the focused view of the activity, if any. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing happens when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The active network's type name (for example WIFI or MOBILE), or "NONE" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Both a missing active network and one that exists but is not connected give NONE.
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }
}
