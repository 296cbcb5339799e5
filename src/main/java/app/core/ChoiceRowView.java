/*
 * Horizontal row view that loads a string array into labels, pads itself 8dp above and below, and
 * inflates its child layout into itself. The short constructors all lead to the three-argument
 * one, which does all the setup. findCachedView then serves child lookups from an id-to-view map
 * that is built lazily.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceRowView extends LinearLayout {
    private HashMap viewCache;
    /**
     * Read once from resources in the constructor and exposed as the same array object to every
     * caller.
     */
    public final String[] labels;

    public ChoiceRowView(Context context) {
        // Mask 6 has the 2 bit set, so a row built in code gets a null attribute set.
        this(context, null, 6, (byte) 0);
    }

    // Bit 2 of the mask drops the attribute set.
    public ChoiceRowView(Context context, AttributeSet attributeSet, int mask, byte marker) {
        // This path never forwards a default style attribute; 0 is always passed on.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public ChoiceRowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        String[] stringArray = context.getResources().getStringArray(2130903043);
        this.labels = stringArray;
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(generateDefaultLayoutParams());
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Dips are converted with the system display metrics, not the context's. At density 2.0
        // the 8dp top and bottom become 16px and the 0dp sides stay 0. The int cast drops any
        // fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, system.getDisplayMetrics());
        Resources system2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system2.getDisplayMetrics());
        Resources system3 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, system3.getDisplayMetrics());
        Resources system4 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
        setPadding(left, top, right, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system4.getDisplayMetrics()));
        // Inflation happens after orientation and padding are set, and adds the layout's views as
        // children of this row so findCachedView can reach them.
        inflate(context, 2131493238, this);
    }

    public ChoiceRowView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves the 2 bit clear, so XML attributes are kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    /**
     * The map is created on the first call. A hit returns the cached view; a miss calls
     * findViewById and stores the result. A null result is stored too but reads back as null, so
     * an absent id is searched again on every call.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
