/*
 * Data binding for the food social screen, whose layout has a root RelativeLayout and one
 * ViewPager. The constructor maps those two views from the layout, marks the binding dirty and
 * requests a rebind. executeBindings only clears that dirty state and writes nothing to the views,
 * and no view reads the view model.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class FoodActivitySocialBinding extends ActivityFoodSocialBinding {

    private long mDirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The pager's view id maps to slot 1 of the bindings array, and slot 0 holds the root
        // layout.
        sparseIntArray.put(com.obrivia.app.R.id.pager_food_social, 1);
    }

    private final RelativeLayout rootLayout;

    public FoodActivitySocialBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 2 is the number of slots mapBindings fills, one for the root layout and one for the
        // pager.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    private FoodActivitySocialBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (ViewPager) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag before setRootTag gives the root view its binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, for the view model, and any other id returns false
        // without changing anything. The cast throws if the object is not a SocialFeedParams.
        if (11 == variableId) {
            this.viewModel = (SocialFeedParams) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SocialFeedParams viewModel) {
        // Unlike invalidateAll, this neither marks the binding dirty nor requests a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

}
