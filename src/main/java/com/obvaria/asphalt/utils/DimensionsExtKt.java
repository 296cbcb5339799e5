package com.obvaria.asphalt.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionsExtKt {
    /**
     * Converts a dp value to pixels for this display density, e.g. 8dp at density 2.0 gives 16.0.
     */
    public static final float toDpFloat(float $receiver, Context context) {
        Resources resources = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $receiver, resources.getDisplayMetrics());
    }

    /**
     * Truncates instead of rounding, so 8dp at density 1.5 gives 12 but 2.5dp gives 3 rather than
     * 4.
     */
    public static final int toDpInt(float $receiver, Context context) {
        Resources resources = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $receiver, resources.getDisplayMetrics());
    }

    /**
     * Pixel size of the current display metrics, which follows orientation.
     */
    public static final int getScreenWidth(Resources $receiver) {
        DisplayMetrics displayMetrics = $receiver.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static final int getScreenHeight(Resources $receiver) {
        DisplayMetrics displayMetrics = $receiver.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
