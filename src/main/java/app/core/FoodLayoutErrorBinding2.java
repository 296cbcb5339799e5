package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

/**
 * Binding of food_layout_error: bindings[0] is the root, shown while the error state is visible,
 * 1 the title and 2 the message. The error state is observed as local field 0.
 */
public final class FoodLayoutErrorBinding2 extends FoodLayoutErrorBinding {
    private long mDirtyFlags = -1;
    private final View mboundView0;

    public FoodLayoutErrorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FoodLayoutErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        return false;
    }

    @Override
    public final void setErrorState(ErrorState2 errorState) {
        updateRegistration(0, errorState);
        this.errorState = errorState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorState2 errorState = this.errorState;
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setVisibility(errorState != null && errorState.isVisible ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.titleText, errorState != null ? errorState.title : null);
            TextViewBindingAdapter.setText(this.messageText, errorState != null ? errorState.message : null);
        }
    }
}
