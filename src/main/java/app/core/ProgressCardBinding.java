/*
 * Declares the binding for a card layout with an action button, icon, progress bar and two text
 * views, bound to a feed view model and a feed presenter; concrete bindings implement both
 * setters.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    /**
     * Private, unlike the other views, so callers cannot reach the progress bar through the
     * binding.
     */
    private ProgressBar progressBar;

    /**
     * Bindable fields let layout expressions rerun when the matching setter assigns a new model.
     */
    @Bindable
    protected FeedViewModel restaurantViewModel;

    @Bindable
    protected BaseFeedPresenter productViewModel;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ProgressCardBinding(Object bindingComponent, View root, Button actionButton, ImageView iconImage, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setRestaurantViewModel(FeedViewModel restaurantViewModel);

    public abstract void setProductViewModel(BaseFeedPresenter productViewModel);
}
