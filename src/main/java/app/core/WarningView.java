/*
 * Vertical LinearLayout that inflates a warning layout with an image, a title, a description and a
 * positive button. showWarning fills those views and returns an Observable that maps button clicks
 * to TrayAction.ActionDismissed. View lookups go through a per-instance cache keyed by view id.
 * Every constructor ends in the three-argument one, which inflates the layout, so the views exist
 * before showWarning runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obrivia.app.R;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public final class WarningView extends LinearLayout {
    /**
     * View id to looked-up View, created on the first lookup.
     */
    private HashMap viewCache;

    // Default-argument constructor: bit 2 of the mask drops the attribute set, the style is always 0.
    public WarningView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * i is an image resource id shown in the warning image; each click the click stream emits is
     * mapped by DismissAction to a new ActionDismissed.
     */
    public final Observable<TrayAction> showWarning(int i, String title, String description, String positiveTitle) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(positiveTitle, "positiveTitle");
        ((ImageView) findCachedViewById(R.id.imgWarning)).setImageResource(i);
        TextView textView = (TextView) findCachedViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtTitle");
        textView.setText(title);
        textView = (TextView) findCachedViewById(R.id.txtDescription);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtDescription");
        textView.setText(description);
        // The AsphaltButton is stored in a TextView variable, which compiles only because it is a
        // TextView subtype.
        textView = (AsphaltButton) findCachedViewById(R.id.btnPositive);
        Intrinsics.checkExpressionValueIsNotNull(textView, "btnPositive");
        textView.setText(positiveTitle);
        textView = (AsphaltButton) findCachedViewById(R.id.btnPositive);
        Intrinsics.checkExpressionValueIsNotNull(textView, "btnPositive");
        Observable map = ViewUtils.rxClick(textView).map(DismissAction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "btnPositive.rxClick().ma\u2026tions.ActionDismissed() }");
        return map;
    }

    public WarningView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set is null and style 0 is used.
        this(context, null, 6, (byte) 0);
    }

    public WarningView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept with style 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    public WarningView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        // Inflates straight into this view, so the cached lookups find the layout's children.
        View.inflate(context, 2131493318, this);
    }

    private View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A miss calls findViewById and caches its result; a null result is stored too, but it is
        // looked up again next time because get returns null.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
