package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of the feed's empty state: bindings[0] is the root, 1 the button, 2 the icon, 3 the
 * progress bar, 4 the title and 5 the subtitle. Its variables are only stored.
 */
public final class FoodLayoutSocialFeedEmptyBinding extends ProgressCardBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obrivia.app.R.id.btn_food_social_feed_empty, 1);
        sViewsWithIds.put(com.obrivia.app.R.id.img_food_social_feed_empty, 2);
        sViewsWithIds.put(com.obrivia.app.R.id.progress_food_social_feed_empty, 3);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_feed_empty_title, 4);
        sViewsWithIds.put(com.obrivia.app.R.id.text_food_social_feed_empty_subtitle, 5);
    }

    public FoodLayoutSocialFeedEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FoodLayoutSocialFeedEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setRestaurantViewModel((FeedViewModel) variable);
        } else if (96 == variableId) {
            setProductViewModel((BaseFeedPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setRestaurantViewModel(FeedViewModel restaurantViewModel) {
        this.restaurantViewModel = restaurantViewModel;
    }

    @Override
    public final void setProductViewModel(BaseFeedPresenter productViewModel) {
        this.productViewModel = productViewModel;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
