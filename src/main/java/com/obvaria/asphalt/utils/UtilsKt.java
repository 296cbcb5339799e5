package com.obvaria.asphalt.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.core.ColorResolver;

public final class UtilsKt {
    /**
     * Truncates to endIndex chars and appends "...", so "abcdef" with 3 gives "abc..."; a string
     * exactly endIndex long still gets the dots.
     */
    public static final String ellipsize(String $receiver, int endIndex) {
        if ($receiver.length() >= endIndex) {
            StringBuilder builder = new StringBuilder();
            builder.append($receiver.substring(0, endIndex));
            builder.append("...");
            $receiver = builder.toString();
        }
        return $receiver;
    }

    public static final int getColorCompat(Context $receiver, int color) {
        return ColorResolver.resolveColor($receiver, color);
    }

    public static final Drawable getDrawableCompat(Context $receiver, int id) {
        return ColorResolver.resolveDrawable($receiver, id);
    }

    public static final Drawable getDrawableCompat(TypedArray $receiver, int id, Context context) {
        // 0 means the attribute is missing or not a resource reference, so null is returned.
        int resourceId = $receiver.getResourceId(id, 0);
        if (resourceId != 0) {
            return getDrawableCompat(context, resourceId);
        }
        return null;
    }

    /**
     * Returns a new ARGB_8888 copy with corners clipped to radius px; the source is not modified.
     */
    public static final Bitmap roundCorners(Bitmap $receiver, int radius) {
        Bitmap output = Bitmap.createBitmap($receiver.getWidth(), $receiver.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, $receiver.getWidth(), $receiver.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = radius;

        paint.setAntiAlias(true);
        // Starts fully transparent so the clipped corners stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this mask's alpha matters under SRC_IN; its colour never shows.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps only the bitmap pixels that fall inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap($receiver, rect, rect, paint);

        return output;
    }
}
