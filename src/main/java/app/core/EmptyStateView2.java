/*
 * Vertical empty-state view that inflates its layout, then fills an image, a title and a
 * description from XML attributes. The public constructors all reach the three-argument one, which
 * reads the attributes and sets the children. Children are found through an id-to-view cache that
 * fills on first use.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateView2 extends LinearLayout {
    private HashMap viewCache;

    public EmptyStateView2(Context context) {
        // Mask 6 includes the 2 bit, so no XML attributes are passed on.
        this(context, null, 6, (byte) 0);
    }

    // Bit 2 of the mask drops the attribute set.
    private EmptyStateView2(Context context, AttributeSet attributeSet, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public EmptyStateView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        // Inflating first is required, because the children looked up below exist only after this
        // call.
        inflate(context, 2131493291, this);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        // Read against the view's own context, with no default style attribute or resource.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, com.obrivia.app.R.styleable.EmptyStateView, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "typedArray");
            // A missing image attribute falls back to a fixed drawable resource.
            int resourceId = obtainStyledAttributes.getResourceId(com.obrivia.app.R.styleable.EmptyStateView_image, 2131231606);
            String string = obtainStyledAttributes.getString(com.obrivia.app.R.styleable.EmptyStateView_title);
            // A missing title or description becomes an empty string, so setText always gets a
            // non-null value.
            String title = string != null ? string : "";
            String description = obtainStyledAttributes.getString(com.obrivia.app.R.styleable.EmptyStateView_description);
            if (description == null) {
                description = "";
            }
            ((ImageView) findCachedView(com.obrivia.app.R.id.imgEmpty)).setImageResource(resourceId);
            TextView textView = (TextView) findCachedView(com.obrivia.app.R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "txtTitle");
            textView.setText(title);
            TextView textView2 = (TextView) findCachedView(com.obrivia.app.R.id.txtDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "txtDescription");
            textView2.setText(description);
        } finally {
            // Recycling in finally releases the typed array even if a lookup or cast above throws.
            obtainStyledAttributes.recycle();
        }
    }

    public EmptyStateView2(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves the 2 bit clear, so the XML attributes are kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    /**
     * The first call creates the map, and found views are cached by id. A null lookup result is
     * stored but reads back as null, so the search repeats on the next call.
     */
    private View findCachedView(int id) {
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
