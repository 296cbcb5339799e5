package com.obvaria.asphalt.utils;

import android.content.res.TypedArray;
import android.widget.TextView;

import app.core.TextStyler;

public final class TextViewStyleExtKt {
    /**
     * After applying the style, lineSpacingExtra is read separately because applyStyle may not set
     * it.
     */
    public static final void setStyle(TextView $receiver, int themeId) {
        TextStyler.applyStyle($receiver, themeId);

        TypedArray extraAttributesStyle = $receiver.getContext().obtainStyledAttributes(themeId, new int[]{android.R.attr.lineSpacingExtra});
        // Keeps the current extra spacing when the style lacks the attribute, and the current
        // multiplier always.
        $receiver.setLineSpacing(extraAttributesStyle.getDimension(0, $receiver.getLineSpacingExtra()), $receiver.getLineSpacingMultiplier());
        // TypedArray must be recycled after use.
        extraAttributesStyle.recycle();
    }
}
