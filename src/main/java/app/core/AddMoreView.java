/*
 * A RelativeLayout that inflates its add-more layout into itself on construction and then serves
 * the txtAddMore child, finding it once with findViewById and returning it from a map keyed by
 * view id afterwards.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obrivia.app.R;

import java.util.HashMap;

public final class AddMoreView extends RelativeLayout {
    private HashMap viewCache;

    public AddMoreView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    /**
     * Bit 2 of i marks the attribute set as omitted, so null is passed on instead; the style
     * attribute passed to the public three-argument constructor is always 0 here.
     */
    private AddMoreView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
    }

    public AddMoreView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public AddMoreView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setLayoutParams(generateDefaultLayoutParams());
        inflate(context, (int) R.layout.merge_food_review_add_more, this);
    }

    public final View getAddMoreView() {
        // The cache map is only created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(R.id.txtAddMore));
        if (view != null) {
            return view;
        }
        // Runs on the first call; later calls return the stored view. A null result is looked up
        // again next time, since get cannot tell it apart from a missing key.
        view = findViewById(R.id.txtAddMore);
        this.viewCache.put(Integer.valueOf(R.id.txtAddMore), view);
        return view;
    }
}
