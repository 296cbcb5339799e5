package com.obvaria.asphalt.utils;

import android.content.Context;

public final class CardDragHandlerKt {
    /**
     * Padding grows by 1 px per percent dragged, capped at the status bar height, plus 8dp; e.g.
     * 0.3 and 60 give 30 + 8dp.
     */
    public static final int getTopPaddingWhenDragged(Context context, float draggedPercent, int statusBarHeight) {
        if (statusBarHeight >= 0) {
            int padding = (int) (100.0f * draggedPercent);
            return (padding < statusBarHeight ? padding : statusBarHeight) + DimensionsExtKt.toDpInt(8.0f, context);
        }
        // A negative status bar height leaves only the 8dp base padding.
        return DimensionsExtKt.toDpInt(8.0f, context);
    }
}
