/*
 * Data binding for a social feed screen that forwards two models into two included layouts.
 * setItemModel and setHeaderModel store a model, set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under the lock, hands each changed model to both
 * included bindings, then executes them. Bit 1 is the item model, 8 the header model and 16 full
 * invalidation.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.obrivia.app.R;

public final class FoodFragmentSocialFeedBinding extends ChatBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        // Four slots: the root frame in slot 0 hosts the empty-state include in slot 3, and slot 1
        // hosts the feed include in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"food_layout_social_feed_empty"}, new int[]{3}, new int[]{R.layout.food_layout_social_feed_empty});
        INCLUDES.setIncludes(1, new String[]{"food_layout_social_feed"}, new int[]{2}, new int[]{R.layout.food_layout_social_feed});
    }

    public FoodFragmentSocialFeedBinding(DataBindingComponent bindingComponent, View root) {
        // No views are looked up by id here, so null is passed as the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private FoodFragmentSocialFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShuffleCardLayoutBinding) bindings[2], (ProgressCardBinding) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.bodyBinding.setTag((Object) null);
        setRootTag(root);
        // The initial -1 is replaced by 16 in invalidateAll; 16 appears in both masks used by
        // executeBindings, so the first pass applies both models.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts.
        if (!this.headerBinding.hasPendingBindings() && !this.footerBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setItemModel((FeedViewModel) variable);
        } else if (96 == variableId) {
            setHeaderModel((BaseFeedPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItemModel(FeedViewModel ItemModel) {
        // Only the item model is observed, and its changes arrive as local id 0; the header model
        // is stored without registration.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void setHeaderModel(BaseFeedPresenter HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 each map to their own bit; any other id is not handled and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState(fieldId);
            case 1:
                return onChangeSocialFeed(fieldId);
            case 2:
                return onChangeFeedState(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyState(int fieldId) {
        // Only field id 0, the whole-object change, gets a response; specific field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSocialFeed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a change made during execution schedule a new pass
            // rather than be dropped.
            this.mDirtyFlags = 0;
        }
        FeedViewModel foodPlaceholderViewModel = this.itemModel;
        BaseFeedPresenter socialFeedPresenter = this.headerModel;
        // 24 is 16|8: the header model is pushed when it was replaced or on full invalidation, and
        // the same object goes to both included bindings under different setter names.
        long headerModelFlags = 24 & dirtyFlags;
        if (headerModelFlags != 0) {
            this.headerBinding.setCardState(socialFeedPresenter);
            this.footerBinding.setProductViewModel(socialFeedPresenter);
        }
        // 17 is 16|1, which applies the same rule to the item model.
        if ((dirtyFlags & 17) != 0) {
            this.headerBinding.setCardConfig(foodPlaceholderViewModel);
            this.footerBinding.setRestaurantViewModel(foodPlaceholderViewModel);
        }
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }
}
