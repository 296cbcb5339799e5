/*
 * Data binding for a likes list screen: a RecyclerView, a progress bar and an included error
 * layout. The view state and the view model are registered as observables; each setter or observed
 * change sets a dirty bit and requests a rebind. executeBindings then snapshots and clears the
 * bits and updates only the views those bits affect. Bits: 1 view state, 2 view model, 4
 * view-model field 71, 8 full invalidation.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class SocialLikesBinding extends ProgressListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final FoodLayoutErrorBinding errorLayoutBinding;
    private final RelativeLayout rootLayout;

    static {
        // Index 0, the root, includes the error layout, whose binding lands in slot 2; the list is
        // found by id and placed in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"food_layout_error"}, new int[]{2}, new int[]{2131493157});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.obrivia.app.R.id.list_social_likes, 3);
    }

    public SocialLikesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 root layout, 1 progress bar, 2 error binding, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private SocialLikesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (ProgressBar) bindings[1]);
        // The -1 is overwritten at once by invalidateAll, which sets only bit 8 so the first pass
        // updates every view.
        this.dirtyFlags = -1;
        this.errorLayoutBinding = (FoodLayoutErrorBinding) bindings[2];
        setContainedBinding(this.errorLayoutBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 8 matches both masks in executeBindings (8 & 9 and 8 & 14), so both the error layout
        // and the progress bar refresh.
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included error layout's pending work also counts, because this binding runs it.
        if (this.errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not use, so callers can tell the variable was
        // ignored.
        if (91 == variableId) {
            setViewState((ErrorState2) variable);
        } else if (5 == variableId) {
            setViewModel((UserLikesState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewState(ErrorState2 ViewState) {
        // Slot 0 observes the view state; a change to it arrives in onFieldChange as local field
        // 0.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(UserLikesState ViewModel) {
        // Slot 1 observes the view model; its changes arrive as local field 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view state and sets bit 1; local field 1 is the view model and sets
        // bit 2 or 4.
        switch (localFieldId) {
            case 0:
                return onLikesChanged(fieldId);
            case 1:
                return onErrorChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onLikesChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onErrorChanged(int fieldId) {
        // Field 0 means the whole object changed (bit 2); field 71 sets its own bit 4, and any
        // other field is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 71) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change made during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorState2 viewState = this.viewState;
        int likesViewStateShowLoading = 0;
        UserLikesState likesViewState = this.viewModel;
        // The progress bar is hidden only when a state is present and not loading
        if ((dirtyFlags & 14) != 0 && likesViewState != null && !likesViewState.isLoading) {
            // 8 is View.GONE; otherwise it stays 0, View.VISIBLE. For example, setViewModel with a
            // state that is not loading gives bits 2, and 2 & 14 hides the bar, while 2 & 9 is 0,
            // so the error layout is left alone.
            likesViewStateShowLoading = 8;
        }
        if ((dirtyFlags & 9) != 0) {
            this.errorLayoutBinding.setErrorState(viewState);
        }
        if ((dirtyFlags & 14) != 0) {
            this.progressBar.setVisibility(likesViewStateShowLoading);
        }
        // Runs the included error layout's own pending bindings after its state was possibly
        // updated above.
        executeBindingsOn(this.errorLayoutBinding);
    }
}
