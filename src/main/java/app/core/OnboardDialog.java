/*
 * Builds an onboarding dialog card from an inflated layout with a title, a description, one button
 * and an optional illustration. The public constructor first delegates to the private one, which
 * inflates the layout, wraps it in a DialogCard, hides the illustration view, fills the three
 * texts and makes the button dismiss the card with the onDismiss callback. Only after that does
 * the public constructor show the illustration view and set its content, and only when an
 * illustration is given, so a null illustration leaves the view hidden. The card itself is exposed
 * through the public dialogCard field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.dialog.DialogCard;
import com.obvaria.asphalt.theming.AsphaltIllustrationView;
import com.obvaria.asphalt.theming.Illustration;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.obrivia.app.R;

public final class OnboardDialog {
    public final DialogCard dialogCard;

    private Illustration illustration;
    private final View contentView;
    public Function0<Unit> dismissCallback;

    /**
     * context, title, description and buttonText must be non-null, or the Kotlin checks in the
     * private constructor throw; illustration and onDismiss are not checked.
     */
    public OnboardDialog(Context context, Spanned title, Spanned description, Illustration illustration, String buttonText, Function0<Unit> onDismiss) {
        this(context, title, description, buttonText, onDismiss);
        this.illustration = illustration;
        // Runs after the private constructor has hidden the view, so show has to come here for the
        // illustration to appear.
        if (this.illustration != null) {
            View view = this.contentView;
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            AsphaltIllustrationView asphaltIllustrationView = (AsphaltIllustrationView) view.findViewById(R.id.iv_illustration);
            Intrinsics.checkExpressionValueIsNotNull(asphaltIllustrationView, "view.iv_illustration");
            ViewUtils.show(asphaltIllustrationView);
            View view2 = this.contentView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "view");
            AsphaltIllustrationView asphaltIllustrationView2 = (AsphaltIllustrationView) view2.findViewById(R.id.iv_illustration);
            asphaltIllustrationView2.setIllustration(this.illustration);
        }
    }

    private OnboardDialog(Context context, Spanned title, Spanned description, String buttonText, Function0<Unit> onDismiss) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
        // Inflated with a null parent, so the root's layout parameters from the layout are not
        // applied; the detached view is handed to the DialogCard.
        this.contentView = LayoutInflater.from(context).inflate(2131494105, null);
        View view = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.dialogCard = new DialogCard(context, view);
        View view2 = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "view");
        AsphaltIllustrationView asphaltIllustrationView = (AsphaltIllustrationView) view2.findViewById(R.id.iv_illustration);
        Intrinsics.checkExpressionValueIsNotNull(asphaltIllustrationView, "view.iv_illustration");
        // Hidden by default; only the public constructor with a non-null illustration shows it
        // again.
        ViewUtils.hide(asphaltIllustrationView);
        View view3 = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "view");
        TextView textView = (TextView) view3.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.tv_title");
        textView.setText(title);
        View view4 = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view4, "view");
        TextView textView2 = (TextView) view4.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "view.tv_description");
        textView2.setText(description);
        View view5 = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view5, "view");
        AsphaltButton asphaltButton = (AsphaltButton) view5.findViewById(R.id.btn_positive);
        Intrinsics.checkExpressionValueIsNotNull(asphaltButton, "view.btn_positive");
        asphaltButton.setText(buttonText);
        View view6 = this.contentView;
        Intrinsics.checkExpressionValueIsNotNull(view6, "view");
        // Captured by the click listener below, which passes it to DialogCard.dismiss on each
        // click of the positive button.
        final Function0<Unit> function0 = onDismiss;
        ((AsphaltButton) view6.findViewById(R.id.btn_positive)).setOnClickListener(new DebounceClickListener() {
            @Override
            public final void doClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "v");
                OnboardDialog.this.dialogCard.dismiss(function0);
            }
        });
    }
}
