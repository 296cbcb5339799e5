/*
 * Compound row that inflates a layout holding a text, an icon, a progress bar and a clickable
 * root, and takes its first text, icon and loading state from XML attributes. Child views are
 * found once by id and then kept in a lazy cache. showLoading and hideLoading swap the progress
 * bar with the text and icon and switch the root's clickability. setEnabled and setOnClickListener
 * act on the root, not on the frame itself.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class ConversationRowView extends FrameLayout {
    /**
     * Maps view ids to found children and is created on first lookup. A null from findViewById is
     * stored as well, so the search runs again on the next call.
     */
    private HashMap viewCache;

    /**
     * The one-argument constructor passes 6 (6 & 2 = 2, so the attributes are dropped, and they
     * are null anyway). The two-argument one passes 4 (4 & 2 = 0, so they are kept). defStyleAttr
     * is 0 on this path.
     */
    private ConversationRowView(Context context, AttributeSet attributeSet, int mask, byte b) {
        // default-arguments constructor: bit 2 of the mask drops the attribute set
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public ConversationRowView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public ConversationRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    /**
     * Inflates into this frame, then applies the styled attributes; the TypedArray is recycled in
     * finally, so it is released even if a setter throws.
     */
    public ConversationRowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_row_with_icon, this);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.AttrIds.CARD_ATTRS, 0, 0);
        try {
            String string = obtainStyledAttributes.getString(Styleables.AttrIds.STATE_ERROR);
            int iconIndex = Styleables.AttrIds.STATE_NONE;
            // Index 0 is read as the icon resource; 0 means none, and then no drawable is set.
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            Drawable drawable = resourceId != 0 ? ColorResolver.getDrawable(context, resourceId) : null;
            boolean z = obtainStyledAttributes.getBoolean(Styleables.AttrIds.STATE_ON, false);
            // Each attribute is applied only if present, so the layout's defaults stay otherwise.
            if (string != null) {
                setText(string);
            }
            if (drawable != null) {
                setIcon(drawable);
            }
            // Loading set from XML hides text and icon at once and makes the root unclickable.
            if (z) {
                showLoading();
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void setText(String text) {
        TextView textView = (TextView) getCachedView(com.obrivia.app.R.id.tv_text);
        textView.setText(text);
    }

    public final void setText(int resId) {
        TextView textView = (TextView) getCachedView(com.obrivia.app.R.id.tv_text);
        textView.setText(getContext().getText(resId));
    }

    public final void setIcon(int resId) {
        ((ImageView) getCachedView(com.obrivia.app.R.id.image_icon)).setImageResource(resId);
    }

    public final void setIcon(Bitmap bitmap) {
        ((ImageView) getCachedView(com.obrivia.app.R.id.image_icon)).setImageBitmap(bitmap);
    }

    public final void setIcon(Drawable drawable) {
        ((ImageView) getCachedView(com.obrivia.app.R.id.image_icon)).setImageDrawable(drawable);
    }

    /**
     * Text and icon are hidden with makeInvisible rather than removed, and the root takes no
     * clicks until hideLoading runs.
     */
    public final void showLoading() {
        ProgressBar progressBar = (ProgressBar) getCachedView(com.obrivia.app.R.id.progress);
        ViewUtils.show(progressBar);
        TextView textView = (TextView) getCachedView(com.obrivia.app.R.id.tv_text);
        ViewUtils.makeInvisible(textView);
        ImageView imageView = (ImageView) getCachedView(com.obrivia.app.R.id.image_icon);
        ViewUtils.makeInvisible(imageView);
        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(com.obrivia.app.R.id.layout_root);
        RelativeLayout relativeLayout2 = (RelativeLayout) getCachedView(com.obrivia.app.R.id.layout_root);
        relativeLayout2.setClickable(false);
    }

    /**
     * Reverses showLoading and always makes the root clickable again.
     */
    public final void hideLoading() {
        ProgressBar progressBar = (ProgressBar) getCachedView(com.obrivia.app.R.id.progress);
        ViewUtils.makeInvisible(progressBar);
        TextView textView = (TextView) getCachedView(com.obrivia.app.R.id.tv_text);
        ViewUtils.show(textView);
        ImageView imageView = (ImageView) getCachedView(com.obrivia.app.R.id.image_icon);
        ViewUtils.show(imageView);
        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(com.obrivia.app.R.id.layout_root);
        relativeLayout.setClickable(true);
    }

    /**
     * Enables or disables only the root. It always ends loading, and hideLoading sets the root
     * clickable even when enabled is false.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(com.obrivia.app.R.id.layout_root);
        relativeLayout.setEnabled(enabled);
        hideLoading();
    }

    @Override
    public final void setOnClickListener(OnClickListener onClickListener) {
        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(com.obrivia.app.R.id.layout_root);
        relativeLayout.setOnClickListener(onClickListener);
    }

    /**
     * Callers cast the result to the type the layout declares; a mismatched cast throws
     * ClassCastException.
     */
    private View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
