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
    private ImageView gradientImage;

    public final ImageView heroImage;

    public final ImageView imgMerchant;

    @Bindable
    protected RestaurantInfoViewModel viewModel;

    protected RestaurantInfoBinding(final Object o, final View view, final ImageView gradientImage, final ImageView heroImage, final ImageView imgMerchant) {
        super(o, view, 1);
        this.gradientImage = gradientImage;
        this.heroImage = heroImage;
        this.imgMerchant = imgMerchant;
    }

    public abstract void setViewModel(final RestaurantInfoViewModel viewModel);
}
