/*
 * Lays out a horizontal, start-aligned row of BadgeView children built from a list of badge
 * strings, and replaces the whole row on each addBadges call.
 */
package app.core;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BadgeLayout extends LinearLayout {
    // Bit 2 of defaultsMask drops the attribute set.
    private BadgeLayout(Context context, AttributeSet attributeSet, int defaultsMask, byte b) {
        // The style attribute is always 0. Example: the one-argument constructor passes 6, bit 2
        // is set, so the attributes are dropped; the two-argument constructor passes 4, bit 2 is
        // clear, so they are kept.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public BadgeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START);
    }

    public final void addBadges(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "badges");
        // Clears earlier badges first, so the row shows exactly the given list; an empty list
        // leaves the row empty.
        removeAllViews();
        Iterable<String> iterable = list;
        int size = iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
        // Every badge is built before any is added, so an exception in createBadge leaves the row
        // cleared, with no partial set of badges.
        List<View> badgeViews = new ArrayList<>(size);
        for (String badge : iterable) {
            badgeViews.add(createBadge(badge));
        }
        for (View view : badgeViews) {
            addView(view);
        }
    }

    private BadgeView createBadge(String str) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        BadgeView badgeView = new BadgeView(context);
        badgeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Adds 3 dp of right padding using the system display metrics, truncated to whole pixels;
        // at density 2.0 that is 6 px.
        badgeView.setPadding(badgeView.getPaddingLeft(), badgeView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, Resources.getSystem().getDisplayMetrics()), badgeView.getPaddingBottom());
        // Uses this layout's own layout params height, so the layout must already have layout
        // params when addBadges runs, otherwise getLayoutParams() returns null.
        badgeView.setBadge(str, getLayoutParams().height);
        return badgeView;
    }

    public BadgeLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public BadgeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }
}
