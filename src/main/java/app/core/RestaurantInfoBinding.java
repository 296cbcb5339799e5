package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

/**
 * Data-binding view holder for a restaurant's info row; the bound model is set through
 * setViewModel.
 */
public abstract class RestaurantInfoBinding extends ViewDataBinding {
    public final ImageView heroImage;

    @Bindable
    protected RestaurantInfoViewModel viewModel;

    protected RestaurantInfoBinding(final Object o, final View view, final ImageView heroImage) {
        super(o, view, 1);
        this.heroImage = heroImage;
    }

    public abstract void setViewModel(final RestaurantInfoViewModel viewModel);
}
