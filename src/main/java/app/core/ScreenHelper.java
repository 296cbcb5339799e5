/*
 * Reads display metrics through a held Context. getScreenType buckets the current configuration's
 * dp sizes into integer codes 2 to 5, and getActionBarHeight resolves the action bar height from
 * the theme's ActionBar style.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

public final class ScreenHelper {
    public Context context;

    public ScreenHelper(Context context) {
        this.context = context;
    }

    public final int getScreenType() {
        Configuration config = context.getResources().getConfiguration();
        final int screenWidthDp = config.screenWidthDp;
        final int screenHeightDp = config.screenHeightDp;
        int smallestScreenWidthDp = config.smallestScreenWidthDp;

        // A smallest width or current width over 600 dp yields 5; otherwise a 411 dp wide screen
        // gives 3, a 320 dp one gives 2, and a 550 dp one gives 4.
        if (smallestScreenWidthDp <= 600 && screenWidthDp <= 600) {
            if ((screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
                // Widths of 481 to 499 dp stay in this branch only when the height is at most 640
                // dp; otherwise the result is 4.
                if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                        && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                    return screenWidthDp >= 360 ? 3 : 2;
                } else {
                    return 4;
                }
            } else {
                return 4;
            }
        } else {
            return 5;
        }
    }

    public final int getActionBarHeight() {
        TypedArray typedArray = context.obtainStyledAttributes(null, com.zendesk.sdk.R.styleable.ActionBar, com.zendesk.sdk.R.attr.actionBarStyle, 0);

        // Falls back to 0 when the style does not define this attribute.
        int actionBarHeight = typedArray.getLayoutDimension(13, 0);
        Resources resources = context.getResources();
        if (!context.getResources().getBoolean(com.zendesk.sdk.R.bool.abc_action_bar_embed_tabs)) {
            actionBarHeight = Math.min(actionBarHeight, resources.getDimensionPixelSize(com.zendesk.sdk.R.dimen.abc_action_bar_stacked_max_height));
        }
        // Recycle only after the last read, because the array must not be used afterwards.
        typedArray.recycle();
        return actionBarHeight;
    }
}
