package app.core;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding of the feed list layout: bindings[0] is the root RelativeLayout and bindings[1] the list.
 * Its variables are only stored; the layout binds no expressions.
 */
public final class FoodLayoutSocialFeedBinding extends ShuffleCardLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obrivia.app.R.id.list_food_social_feed, 1);
    }

    public FoodLayoutSocialFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FoodLayoutSocialFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        this.root.setTag(null);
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
            setCardConfig((FeedViewModel) variable);
        } else if (96 == variableId) {
            setCardState((BaseFeedPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setCardConfig(FeedViewModel cardConfig) {
        this.cardConfig = cardConfig;
    }

    @Override
    public final void setCardState(BaseFeedPresenter cardState) {
        this.cardState = cardState;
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
