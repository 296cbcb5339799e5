package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding base of one row of the likes list (like_item): the like it shows is its only variable.
 */
public abstract class LikeItemBinding extends ViewDataBinding {
    @Bindable
    protected LikeItemViewModel viewModel;

    protected LikeItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LikeItemViewModel viewModel);
}
