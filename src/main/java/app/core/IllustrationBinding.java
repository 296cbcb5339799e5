/*
 * Abstract data-binding holder for a layout with an illustration view, a container and two text
 * views, driven by two bindable models. A header model of type BaseDishPresenter and a body model
 * of type BodyModel are set through abstract setters that a concrete subclass implements. Only the
 * container view is public.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.theming.AsphaltIllustrationView;

public abstract class IllustrationBinding extends ViewDataBinding {
    private AsphaltIllustrationView illustrationView;
    public final LinearLayout container;
    private TextView titleText;
    private TextView subtitleText;

    @Bindable
    protected BaseDishPresenter headerModel;
    @Bindable
    protected BodyModel bodyModel;


    protected IllustrationBinding(final Object o, final View view, final AsphaltIllustrationView illustrationView, final LinearLayout container, final TextView titleText, final TextView subtitleText) {
        // Tells ViewDataBinding to track one observable local field.
        super(o, view, 1);
        this.illustrationView = illustrationView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setHeaderModel(final BaseDishPresenter baseDishPresenter);

    public abstract void setBodyModel(final BodyModel bodyModel);
}
