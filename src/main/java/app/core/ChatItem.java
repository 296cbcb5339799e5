/*
 * Static TextView helpers that load a remote image with Glide into the left compound drawable at a
 * dp size, set a string resource or hide the view, set the left and right drawables by resource
 * id, and apply a hex color string. The int mask parameters work like default-argument flags: a
 * set bit replaces the matching argument with its default, whatever value was passed.
 */
package app.core;

import android.view.View;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ChatItem {
    public boolean enabled;

    /**
     * For example, mask 6 with width 40 and height 24 still yields a 16x16 dp icon, while mask 0
     * uses 40x24. The drawable is applied only when Glide delivers it, so the TextView changes
     * asynchronously after this call returns.
     */
    public static void loadStartDrawable(TextView textView, String url, int width, int height, int mask) {
        // Mask bits 2 and 4 select the default size of 16 dp
        final int i4 = (mask & 2) != 0 ? 16 : width;
        final int i5 = (mask & 4) != 0 ? 16 : height;
        Intrinsics.checkParameterIsNotNull(textView, "$this$loadStartDrawable");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Glide.with(textView.getContext()).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public final void onResourceReady(GlideDrawable obj, GlideAnimation<? super GlideDrawable> targetTransition) {
                Drawable drawable = obj;
                if (drawable != null) {
                    Resources widthSystem = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(widthSystem, "Resources.getSystem()");
                    // Converts dp to pixels with the system display metrics, not the view's own;
                    // at density 2.0, 16 dp becomes 32 px, and the int cast truncates any
                    // fraction.
                    int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i4, widthSystem.getDisplayMetrics());
                    Resources heightSystem = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(heightSystem, "Resources.getSystem()");
                    int applyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i5, heightSystem.getDisplayMetrics());
                    // setCompoundDrawables uses the drawable's current bounds rather than its
                    // intrinsic size, so the bounds must be set before the drawable is attached.
                    drawable.setBounds(new Rect(0, 0, applyDimension, applyDimension2));
                    TextView view = textView;
                    Resources system = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                    // Fixed 8 dp gap between the icon and the text.
                    view.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system.getDisplayMetrics()));
                    // Only the start slot gets a drawable; any top, right or bottom compound
                    // drawable is removed.
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
    }

    /**
     * A resource id of 0 means nothing to show: the view becomes GONE and its old text is left in
     * place. Any other id sets the text and makes the view VISIBLE.
     */
    public static final void setTextOrHideIfEmpty(TextView textView, int resId) {
        boolean shown;
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextOrHideIfEmpty");
        TextView view = textView;
        if (resId != 0) {
            textView.setText(resId);
            shown = true;
        } else {
            shown = false;
        }
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Bit 1 of mask forces left to 0 and bit 2 forces right to 0, and a 0 id leaves that slot
     * empty; for example, mask 3 removes both side drawables. Top and bottom are always cleared.
     */
    public static void updateCompoundDrawable(TextView textView, int left, int right, int mask) {
        if ((mask & 1) != 0) {
            left = 0;
        }
        if ((mask & 2) != 0) {
            right = 0;
        }
        Intrinsics.checkParameterIsNotNull(textView, "$this$updateCompoundDrawable");
        textView.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0);
    }

    /**
     * An empty string leaves the current color unchanged. A value without a leading '#' gets one
     * added, so "FF0000" becomes "#FF0000". If Color.parseColor rejects the string, the error is
     * logged instead of thrown and the previous color stays.
     */
    public static final void updateColor(TextView textView, String color) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$updateColor");
        Intrinsics.checkParameterIsNotNull(color, "color");
        boolean z = !StringUtils.isEmpty(color);
        try {
            if (z) {
                Intrinsics.checkParameterIsNotNull(color, "$this$asColor");
                if (!StringUtils.startsWith(color, "#", false)) {
                    color = "#" + color;
                }
                textView.setTextColor(Color.parseColor(color));
            }
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
    }
}
