/*
 * Declares the binding for an item card layout, holding its button, image and two text views plus
 * two bindable models, a cart state and a likes presenter, whose setters a concrete binding must
 * implement.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemCardBinding extends ViewDataBinding {
    /**
     * Marked bindable so layout expressions that read it are refreshed when the setter assigns a
     * new value.
     */
    @Bindable
    protected CartState itemViewModel;
    public final Button confirmButton;
    private ImageView imageView;
    private TextView titleText;
    private TextView subtitleText;

    @Bindable
    protected UserLikesPresenter cartViewModel;

    protected ItemCardBinding(Object bindingComponent, View root, Button confirmButton, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItemViewModel(CartState itemViewModel);

    public abstract void setCartViewModel(UserLikesPresenter cartViewModel);
}
