package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Data-binding view holder for a restaurant's contact footer; it shows the same info view model as
 * the info row.
 */
public abstract class ContactBinding extends ViewDataBinding {
    @Bindable
    protected RestaurantInfoViewModel viewModel;

    protected ContactBinding(final Object o, final View view) {
        super(o, view, 0);
    }

    public abstract void setViewModel(final RestaurantInfoViewModel viewModel);
}
