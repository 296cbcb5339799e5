/*
 * Abstract data-binding holder for a layout with an animation view, two images, an action button,
 * three text views and two container views. The constructor receives views that already exist and
 * keeps a reference to each. A concrete subclass implements setViewModel to accept a
 * RestaurantMenuItemViewModel for these views. The title, subtitle, description, images, button
 * and animation view are public, and the two containers are reachable only inside this class.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvaria.asphalt.buttons.AsphaltButton;

public abstract class ActionItemBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    private FrameLayout frameContainer;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final AsphaltButton actionButton;
    private RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;

    @Bindable
    protected RestaurantMenuItemViewModel viewModel;


    protected ActionItemBinding(final Object o, final View view, final LottieAnimationView animationView, final FrameLayout frameContainer, final ImageView primaryImage, final ImageView secondaryImage, final AsphaltButton actionButton, final RelativeLayout rootLayout, final TextView titleText, final TextView subtitleText, final TextView descriptionText) {
        // The third argument tells ViewDataBinding how many observable local fields it must track,
        // here one.
        super(o, view, 1);
        this.animationView = animationView;
        this.frameContainer = frameContainer;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(final RestaurantMenuItemViewModel viewModel);
}
