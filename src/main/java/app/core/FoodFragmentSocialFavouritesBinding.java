/*
 * Data binding for a favourites list screen. It maps the inflated views, tracks which bound models
 * changed in a bit mask, and on executeBindings pushes those models into the recycler view, the
 * progress bar and two included layouts (an empty-state illustration and an error panel). Setters
 * and observed field changes only set bits and request a rebind; executeBindings takes and clears
 * the bits under the lock and applies only the outputs whose masks match. The bits are: 1
 * dialogState, 2 viewModel, 4 listViewModel, 8 and 16 two observed fields of dialogState, and 32
 * full invalidation.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obrivia.app.R;

public final class FoodFragmentSocialFavouritesBinding extends SearchListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView0;
    private final IllustrationBinding favouritesEmptyBinding;
    private final FoodLayoutErrorBinding errorBinding;

    static {
        // Seven binding slots: slot 1, the LinearLayout, hosts the two included layouts in slots 4
        // and 5, and the pull-to-refresh view is found by id into slot 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"food_layout_social_favourites_empty", "food_layout_error"}, new int[]{4, 5}, new int[]{R.layout.food_layout_social_favourites_empty, R.layout.food_layout_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pull_refresh_favorites, 6);
    }

    public FoodFragmentSocialFavouritesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the seven-element array, which the
        // private constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private FoodFragmentSocialFavouritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ProgressBar) bindings[3], (SwipeRefreshLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.favouritesEmptyBinding = (IllustrationBinding) bindings[4];
        setContainedBinding(this.favouritesEmptyBinding);
        this.errorBinding = (FoodLayoutErrorBinding) bindings[5];
        setContainedBinding(this.errorBinding);
        this.progressBar.setTag((Object) null);
        setRootTag(root);
        // Ends with invalidateAll so the first executeBindings applies every output; the -1 set
        // above is replaced by 32 there.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings, so a full invalidation
            // reapplies all outputs. The included bindings are invalidated too because they keep
            // their own flags.
            this.mDirtyFlags = 32;
        }
        this.favouritesEmptyBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them as
        // well.
        if (!this.favouritesEmptyBinding.hasPendingBindings() && !this.errorBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller knows this layout does not declare
        // that variable.
        if (97 == variableId) {
            setListViewModel((BaseDishPresenter) variable);
        } else if (77 == variableId) {
            setDialogState((BodyModel) variable);
        } else if (91 == variableId) {
            setSearchViewModel((ErrorState2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListViewModel(BaseDishPresenter ListViewModel) {
        // listViewModel is not registered for observation, so only replacing it triggers a rebind;
        // changes inside it do not.
        this.listViewModel = ListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void setDialogState(BodyModel DialogState) {
        // Registering under local id 0 routes later property changes of this model to
        // onChangeFavouritesState through onFieldChange.
        updateRegistration(0, DialogState);
        this.dialogState = DialogState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void setSearchViewModel(ErrorState2 viewModel) {
        // Local id 1 routes this model's changes to onChangeErrorState.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.favouritesEmptyBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFavouritesState(fieldId);
            case 1:
                return onChangeErrorState(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFavouritesState(int fieldId) {
        // Field id 0 marks the whole object as changed and dirties everything derived from
        // dialogState. Ids 99 and 71 set the narrower bits 8 and 16, so only the outputs that use
        // those fields rerun. Any other field is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 71) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // execution sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseDishPresenter baseDishPresenter = this.listViewModel;
        BodyModel bodyModel = this.dialogState;
        ErrorState2 errorState = this.viewModel;
        int progressBarVisibility = 0;
        int recyclerViewVisibility;
        // 57 is 32|16|8|1. For example, if only field 71 changed, the flags are 16: mask 49
        // matches, so the progress bar visibility is recomputed from dismissable, while mask 41
        // does not, so the recycler view is left untouched.
        if ((57 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0 && bodyModel != null) {
                // 0 and 8 are View.VISIBLE and View.GONE; with a null model the value stays 0 and
                // the view is shown.
                progressBarVisibility = bodyModel.dismissable ? 0 : 8;
            }
            if ((dirtyFlags & 41) != 0 && bodyModel != null) {
                recyclerViewVisibility = bodyModel.showRetry ? 0 : 8;
            } else {
                recyclerViewVisibility = 0;
            }
        } else {
            recyclerViewVisibility = 0;
        }
        if ((41 & dirtyFlags) != 0) {
            // Mask 41 is 32|8|1, so this is skipped unless dialogState, its field 99 or a full
            // invalidation is dirty.
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            this.favouritesEmptyBinding.setHeaderModel(baseDishPresenter);
        }
        if ((dirtyFlags & 33) != 0) {
            this.favouritesEmptyBinding.setBodyModel(bodyModel);
        }
        if ((dirtyFlags & 34) != 0) {
            this.errorBinding.setErrorState(errorState);
        }
        if ((dirtyFlags & 49) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The included bindings are executed last, after they have received their new models
        // above.
        executeBindingsOn(this.favouritesEmptyBinding);
        executeBindingsOn(this.errorBinding);
    }
}
