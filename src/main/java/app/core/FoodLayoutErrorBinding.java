package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/** Binding of the food error layout: its title and message, shown from an ErrorState2. */
public abstract class FoodLayoutErrorBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    @Bindable
    protected ErrorState2 errorState;

    protected FoodLayoutErrorBinding(Object bindingComponent, View root, TextView titleText, TextView messageText) {
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setErrorState(ErrorState2 errorState);
}
