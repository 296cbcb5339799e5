/*
 * Fills a lazily inflated full-screen error layout from an ErrorStubModel. The constructor points
 * the stub at the error layout. ViewStubHolder.show inflates it on first use and calls onInflated
 * on every show, which reads the public model field and binds the image, texts and buttons. Set
 * the model before show: with a null model, onInflated binds nothing and the layout is still made
 * visible.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;

public final class ErrorStubView extends ViewStubHolder {
    public ErrorStubModel model;

    public ErrorStubView(ViewStub viewStub, ViewGroup parent) {
        super(viewStub, parent);
        // This must happen before the stub inflates, because a ViewStub reads its layout resource
        // when it inflates.
        viewStub.setLayoutResource(com.obvaria.app.kilatrewrite.R.layout.layout_full_screen_error_view);
    }

    @Override
    public final void onInflated(ViewGroup parent, View inflatedView) {
        if (this.model != null) {
            ImageView errorImage = (ImageView)inflatedView.findViewById(com.obrivia.app.R.id.errorImage);
            View errorImageView = (View)errorImage;
            ErrorStubModel currentModel = this.model;

            boolean hasIllustration;
            // A zero id means no illustration, so the image is set to GONE rather than left empty
            // and taking space.
            if (currentModel.illustrationRes != 0) {
                ImageView imageView = (ImageView)inflatedView.findViewById(com.obrivia.app.R.id.errorImage);
                imageView.setImageResource(this.model.illustrationRes);
                hasIllustration = true;
            } else {
                hasIllustration = false;
            }

            errorImageView.setVisibility(hasIllustration ? View.VISIBLE : View.GONE);

            TextView titleView = (TextView)inflatedView.findViewById(com.obrivia.app.R.id.errorTitle);
            currentModel = this.model;
            TextViewBinder.setText(titleView, currentModel.titleRes);

            TextView descriptionView = (TextView)inflatedView.findViewById(com.obrivia.app.R.id.errorDescription);
            currentModel = this.model;
            TextViewBinder.setText(descriptionView, currentModel.descriptionRes);

            currentModel = this.model;
            // A missing ghost model hides that button. The filled model is bound with no null
            // check, so it must be non-null because bindButton reads its textRes.
            ErrorStubButtonModel buttonViewModel = currentModel.ghostButtonModel;
            if (buttonViewModel != null) {
                AsphaltButton ghostButton = (AsphaltButton)inflatedView.findViewById(com.obrivia.app.R.id.ghostButton);
                bindButton(buttonViewModel, (Button)ghostButton);
            } else {
                AsphaltButton ghostButton = (AsphaltButton)inflatedView.findViewById(com.obrivia.app.R.id.ghostButton);
                ((View)ghostButton).setVisibility(View.GONE);
            }

            currentModel = this.model;
            buttonViewModel = currentModel.filledButtonModel;
            AsphaltButton filledButton = (AsphaltButton)inflatedView.findViewById(com.obrivia.app.R.id.filledButton);
            bindButton(buttonViewModel, (Button)filledButton);
        }

    }

    /**
     * Sets the label from the resource id, routes clicks to the model callback with this same
     * button and shows it. setOnClickListener replaces the earlier listener, so repeated show
     * calls do not stack handlers.
     */
    private static void bindButton(ErrorStubButtonModel buttonModel, Button button) {
        button.setText(buttonModel.textRes);
        button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                buttonModel.buttonClick.invoke(button);
            }
        }));
        ((View)button).setVisibility(View.VISIBLE);
    }
}
