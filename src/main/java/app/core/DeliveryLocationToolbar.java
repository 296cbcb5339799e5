/*
 * Toolbar with two display modes: a title-or-logo mode and a delivery-location mode that shows an
 * embedded CompactDeliveryLocationView. setLogo and setTitle only record values, and showTitle
 * applies them, preferring the logo over the text, then hides the location view.
 * showDeliveryLocation clears the toolbar's own logo and title and shows that view instead, so
 * callers must call showTitle after changing the logo or title for the change to appear.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.obvaria.food.store.PoiSelectionSource;
import com.obvaria.food.ui.components.CompactDeliveryLocationView;

import kotlin.Pair;

public final class DeliveryLocationToolbar extends Toolbar {
    public final CompactDeliveryLocationView locationView;
    private String titleText;
    private Drawable logoDrawable;

    /**
     * The byte parameter is ignored; it only tells this private overload apart from the public
     * one-argument constructor.
     */
    private DeliveryLocationToolbar(Context context, byte b) {
        this(context, (AttributeSet) null);
    }

    public DeliveryLocationToolbar(Context context) {
        this(context, (byte) 0);
    }

    public DeliveryLocationToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.locationView = new CompactDeliveryLocationView(context);
        // The location view starts hidden and stays a child in both modes; only its visibility
        // changes.
        ViewUtils.hide(this.locationView);
        // These layout params are applied to the added view.
        addView(this.locationView, new Toolbar.LayoutParams(-1));
    }

    public final void setSource(PoiSelectionSource poiSelectionSource) {
        Intrinsics.checkParameterIsNotNull(poiSelectionSource, "value");
        this.locationView.setSource(poiSelectionSource);
    }

    public final void setLogo(int resId) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
        Drawable drawable = null;
        // A resource id of 0 means no logo, so null is recorded without loading a drawable.
        if (resId != 0) {
            drawable = DrawableUtils.getDrawable(context, resId);
        }
        setLogo(drawable);
    }

    // only remembered here; applied by showTitle()
    public final void setLogo(Drawable drawable) {
        this.logoDrawable = drawable;
    }

    // only remembered here; applied by showTitle()
    public final void setTitle(CharSequence charSequence) {
        this.titleText = charSequence != null ? charSequence.toString() : null;
    }

    public final void showTitle() {
        Pair pair = new Pair<>(this.logoDrawable, this.titleText);
        // A recorded logo wins: the title is blanked and the logo shown, even if title text is
        // also set.
        if (pair.getFirst() != null) {
            super.setTitle("");
            super.setLogo((Drawable) pair.getFirst());
        } else {
            boolean z = false;
            // With no logo and null or blank text, the toolbar's current title and logo are left
            // untouched; only the location view is hidden.
            if (pair.getSecond() == null || StringUtils.isBlank((CharSequence) pair.getSecond())) {
                z = true;
            }
            if (!z) {
                super.setTitle((CharSequence) pair.getSecond());
                super.setLogo((Drawable) null);
            }
        }
        ViewUtils.hide(this.locationView);
    }

    public final void showDeliveryLocation() {
        // Clears the logo and title directly on the Toolbar, so the recorded logo and title
        // survive for the next showTitle call.
        super.setLogo((Drawable) null);
        super.setTitle("");
        ViewUtils.show(this.locationView);
    }
}
