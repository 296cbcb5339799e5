/*
 * A RelativeLayout row with a title, a description, an optional icon, a chevron and an optional
 * divider. The constructor reads these from XML attributes, inflates the row's layout into itself
 * and applies them. The setters later change the texts, images and visibilities of the same child
 * views. Child views are reached through findCachedView, which keeps each one in a map after its
 * first lookup.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class IconTextRow extends RelativeLayout {
    /**
     * Drawable from the chevron attribute; null when the attribute is absent.
     */
    private Drawable chevron;
    private Drawable icon;
    private String description;
    private boolean showDivider;
    private String title;
    /**
     * Created lazily by findCachedView on its first call.
     */
    private HashMap viewCache;

    /**
     * A null argument leaves that text view untouched, so setDescription can pass null for the
     * title. Each lookup throws if the inflated layout lacks the view.
     */
    public final void setTitleDescription(String title, String description) {
        if (title != null) {
            TextView textView = (TextView) findCachedView(R.id.rv_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rv_title");
            textView.setText(title);
        }
        if (description != null) {
            TextView textView2 = (TextView) findCachedView(R.id.rv_description);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "rv_description");
            textView2.setText(description);
        }
    }

    /**
     * Returns the stored field, which holds the attribute value or the last setDescription value,
     * not text set directly through setTitleDescription.
     */
    public final String getDescription() {
        return this.description;
    }

    /**
     * Replaces the description text; the title stays as it is.
     */
    public final void setDescription(String description) {
        this.description = description;
        setTitleDescription(null, description);
    }

    /**
     * A null resource is ignored; a non-null one sets the image and makes the icon visible, and
     * only setIconVisibility hides it again.
     */
    public final void setIconRes(Integer num) {
        if (num != null) {
            ((ImageView) findCachedView(R.id.rv_icon)).setImageResource(num.intValue());
            ImageView imageView = (ImageView) findCachedView(R.id.rv_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "rv_icon");
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setIconRes, but for the chevron image.
     */
    public final void setChevron(Integer num) {
        if (num != null) {
            ((ImageView) findCachedView(R.id.rv_chevron)).setImageResource(num.intValue());
            ImageView imageView = (ImageView) findCachedView(R.id.rv_chevron);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "rv_chevron");
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * visibility takes a View constant such as View.VISIBLE or View.GONE.
     */
    public final void setIconVisibility(int visibility) {
        ImageView imageView = (ImageView) findCachedView(R.id.rv_icon);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "rv_icon");
        imageView.setVisibility(visibility);
    }

    public final void setChevronVisibility(int visibility) {
        ImageView imageView = (ImageView) findCachedView(R.id.rv_chevron);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "rv_chevron");
        imageView.setVisibility(visibility);
    }

    // Looks up child views once and keeps them by id.
    private View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A view that is not found is stored as null, so it is looked up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public IconTextRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both context and attrs must be non-null; a null throws at once, so the row needs an
        // attribute set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        Resources.Theme theme = context.getTheme();
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, Constants.resourceIdsSubset, 0, 0);
        try {
            this.title = obtainStyledAttributes.getString(Constants.iconTextRowTitle);
            this.description = obtainStyledAttributes.getString(Constants.iconTextRowDescription);
            // -1 is the fallback for a missing icon attribute, so no icon is loaded then.
            int resourceId = obtainStyledAttributes.getResourceId(Constants.iconTextRowIcon, -1);
            if (resourceId != -1) {
                this.icon = ContextUtils.getDrawable(context, resourceId);
            }
            this.showDivider = obtainStyledAttributes.getBoolean(Constants.iconTextRowDivider, false);
            this.chevron = obtainStyledAttributes.getDrawable(Constants.iconTextRowChevron);
        } finally {
            // Recycled in finally so the styled attributes are released even if reading one fails;
            // they are not used after this point.
            obtainStyledAttributes.recycle();
        }
        // The layout must be inflated before any findCachedView call, because the child views only
        // exist afterwards.
        View.inflate(context, 2131493718, this);
        setTitleDescription(this.title, this.description);
        if (this.icon != null) {
            ImageView imageView = (ImageView) findCachedView(R.id.rv_icon);
            imageView.setImageDrawable(this.icon);
            imageView.setVisibility(View.VISIBLE);
        }
        if (this.chevron != null) {
            ImageView imageView2 = (ImageView) findCachedView(R.id.rv_chevron);
            imageView2.setImageDrawable(this.chevron);
            imageView2.setVisibility(View.VISIBLE);
            if (imageView2 == null) {
                setChevron(Integer.valueOf(com.obvaria.asphalt.R.drawable.asphalt_chevron_right));
            }
        } else {
            // With no chevron attribute, the row falls back to a default right-chevron drawable,
            // so a chevron shows in either case.
            setChevron(Integer.valueOf(com.obvaria.asphalt.R.drawable.asphalt_chevron_right));
        }
        // The divider keeps its layout visibility unless the attribute turns it on.
        if (this.showDivider) {
            View findCachedView = findCachedView(R.id.divider);
            Intrinsics.checkExpressionValueIsNotNull(findCachedView, "divider");
            findCachedView.setVisibility(View.VISIBLE);
        }
    }
}
