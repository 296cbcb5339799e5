package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout helper that copies its own visibility onto the views it references. On Lollipop and later
 * it also copies a positive elevation.
 */
public class VisibilityGroup extends ConstraintHelperBase {
    
    /**
     * All children within this group will be hidden when this group is hidden.
     *
     * @param context context
     */
    public VisibilityGroup(Context context) {
        super(context);
    }
    
    /**
     * All children within this group will be hidden when this group is hidden.
     *
     * @param context context
     * @param attrs   attributes
     */
    public VisibilityGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * All children within this group will be hidden when this group is hidden.
     *
     * @param context  context
     * @param attrs    attributes
     * @param defStyle style
     */
    public VisibilityGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected final void init(AttributeSet attrs) {
        super.init(attrs);
        mUseViewMeasure = false;
    }
    
    @Override
    public final void applyTo(CardDetailsRow layout) {
        // Children take the group's visibility exactly, including GONE.
        int visibility = getVisibility();
        float elevation = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = this.getElevation();
        }
        // Ids with no matching view in the layout are skipped.
        for (int i = 0; i < mCount; i++) {
            View view = layout.getViewById(mIds[i]);
            if (view != null) {
                view.setVisibility(visibility);
                // Elevation is copied only when it is positive and getElevation exists. Otherwise
                // children keep their own elevation.
                if (elevation > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setElevation(elevation);
                }
            }
        }
    }
    
    @Override
    public final void updateLayoutParams() {
        // Collapses the helper's own widget to zero size so it takes no space.
        CardDetailsRow.CardLayoutParams params = (CardDetailsRow.CardLayoutParams) getLayoutParams();
        params.widget.setWidth(0);
        params.widget.setHeight(0);
    }
    
}
