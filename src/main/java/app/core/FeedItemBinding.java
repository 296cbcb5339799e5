/*
 * Base data binding for a feed item layout. It holds references to the inflated views and a
 * bindable view model, and a subclass implements setViewModel. The constructor only stores the
 * views the subclass found in the layout, so each view field keeps pointing at the same view for
 * the binding's lifetime, and the public ones are final.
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

public abstract class FeedItemBinding extends ViewDataBinding {

    /**
     * Lottie animation view inside the item.
     */
    public final LottieAnimationView animationView;

    private View dividerView;

    private FrameLayout contentFrame;

    public final ImageView startIcon;

    public final ImageView endIcon;

    /**
     * Holds a child binding rather than a plain view, so the views of the included layout are
     * reached through it.
     */
    public final ViewDataBinding headerBinding;

    /**
     * The row whose height the adapter sets, and the view that takes the item click.
     */
    public final View itemContainer;

    public final View itemClickTarget;

    public final AsphaltButton actionButton;

    public final FrameLayout bodyContainer;

    public final RelativeLayout rowOne;

    public final RelativeLayout rowTwo;

    private RelativeLayout rowThree;

    private RelativeLayout rowFour;

    private RelativeLayout rowFive;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView amountLabel;

    public final TextView statusLabel;

    public final TextView etaLabel;

    public final TextView addressLabel;

    public final TextView phoneLabel;

    public final TextView noteLabel;

    public final TextView totalLabel;

    public final TextView hintLabel;

    /**
     * Protected so that subclasses can read and assign it.
     */
    @Bindable
    protected FeedItemViewModel viewModel;

    /**
     * The arguments are positional and many share a type, so swapping two labels or rows in the
     * subclass's call still compiles but wires the wrong view.
     */
    protected FeedItemBinding(Object bindingComponent, View root, LottieAnimationView animationView, View dividerView,
                              FrameLayout contentFrame, ImageView startIcon, ImageView endIcon, ViewDataBinding headerBinding,
                              AsphaltButton actionButton, FrameLayout bodyContainer, RelativeLayout rowOne,
                              RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive,
                              TextView titleLabel, TextView subtitleLabel, TextView amountLabel, TextView statusLabel,
                              TextView etaLabel, TextView addressLabel, TextView phoneLabel, TextView noteLabel,
                              TextView totalLabel, TextView hintLabel, View itemContainer, View itemClickTarget) {
        // The 1 tells ViewDataBinding how many observable local fields to track, and the subclass
        // numbers its observed fields from 0 up to this count.
        super(bindingComponent, root, 1);
        this.animationView = animationView;
        this.dividerView = dividerView;
        this.contentFrame = contentFrame;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.headerBinding = headerBinding;
        this.actionButton = actionButton;
        this.bodyContainer = bodyContainer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.amountLabel = amountLabel;
        this.statusLabel = statusLabel;
        this.etaLabel = etaLabel;
        this.addressLabel = addressLabel;
        this.phoneLabel = phoneLabel;
        this.noteLabel = noteLabel;
        this.totalLabel = totalLabel;
        this.hintLabel = hintLabel;
        this.itemContainer = itemContainer;
        this.itemClickTarget = itemClickTarget;
    }

    /**
     * Left to the subclass, and the base class never calls it itself.
     */
    public abstract void setViewModel(FeedItemViewModel viewModel);

}
