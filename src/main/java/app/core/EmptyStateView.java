/*
 * Vertical empty-state panel that inflates its own layout and then fills it from XML attributes.
 * The constructor reads an optional illustration from one styleable set and a title, title
 * appearance and description from a second set. Each typed array is recycled once it has been
 * read. Child views are looked up through a lazily built cache, so repeated lookups of the image
 * and text views skip findViewById.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.widget.TextViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.theming.AsphaltThemeManager;
import com.obvaria.asphalt.theming.Illustration;
import com.obrivia.app.R;

import java.util.HashMap;

public final class EmptyStateView extends LinearLayout {
    private HashMap viewCache;

    public EmptyStateView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set becomes null; the default style attribute
        // always ends up 0.
        this(context, (AttributeSet) null, 6, (byte) 0);
    }

    public EmptyStateView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the caller's attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    private EmptyStateView(Context context, AttributeSet attributeSet, int i, byte b) {
        // The attribute set is kept only when bit 2 of the mask is clear; the int and byte
        // arguments do nothing else.
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
    }

    public EmptyStateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        // Inflates the panel's content into this view, so the image and text children exist before
        // the attribute reads below look them up.
        View.inflate(context, 2131493291, this);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        int[] iArr = R.styleable.AsphaltIllustrationView;
        Intrinsics.checkExpressionValueIsNotNull(iArr, "R.styleable.AsphaltIllustrationView");
        TypedArray typedArrayObtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, iArr, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(typedArrayObtainStyledAttributes, "typedArray");
            // A value of -1 means no illustration was set, and the image view is then left
            // untouched.
            int illustrationIndex = typedArrayObtainStyledAttributes.getInt(R.styleable.AsphaltIllustrationView_illustration, -1);
            if (illustrationIndex != -1) {
                ImageView imageView = (ImageView) findCachedView(R.id.imgEmpty);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "imgEmpty");
                // The attribute value is used as an index into Illustration's declaration order,
                // so reordering that enum changes which image an existing layout shows. The
                // drawable comes back through a callback that holds the image view.
                AsphaltThemeManager.INSTANCE.getIllustrationDrawable(imageView.getContext(), Illustration.values()[illustrationIndex], new SetIllustrationCallback(imageView));
            }
        } finally {
            // Recycling in finally hands the typed array back even if the illustration lookup
            // throws.
            typedArrayObtainStyledAttributes.recycle();
        }
        Context context3 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        int[] iArr2 = R.styleable.EmptyStateView;
        Intrinsics.checkExpressionValueIsNotNull(iArr2, "R.styleable.EmptyStateView");
        TypedArray typedArrayObtainStyledAttributes2 = context3.obtainStyledAttributes(attributeSet, iArr2, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(typedArrayObtainStyledAttributes2, "typedArray");
            TextView textView = (TextView) findCachedView(R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "txtTitle");
            String string = typedArrayObtainStyledAttributes2.getString(R.styleable.EmptyStateView_title);
            // A missing title attribute shows as empty text rather than null.
            textView.setText(string == null ? "" : string);
            int resourceId = typedArrayObtainStyledAttributes2.getResourceId(R.styleable.EmptyStateView_titleTextAppearance, -1);
            // The text appearance is applied only when a style resource was given, so the layout's
            // own default stays otherwise.
            if (resourceId != -1) {
                TextViewCompat.setTextAppearance((TextView) findCachedView(R.id.txtTitle), resourceId);
            }
            TextView textView2 = (TextView) findCachedView(R.id.txtDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "txtDescription");
            String string2 = typedArrayObtainStyledAttributes2.getString(R.styleable.EmptyStateView_description);
            // A missing description also becomes empty text.
            textView2.setText(string2 == null ? "" : string2);
        } finally {
            typedArrayObtainStyledAttributes2.recycle();
        }
    }

    /**
     * Looks up a view by id, caching the result in a map created on first use. A null result is
     * also stored, but because get then returns null, the next call repeats the lookup.
     */
    private View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
