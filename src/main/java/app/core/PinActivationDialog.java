/*
 * Holds the texts for a PIN prompt: the constructor keeps the context and title and fills the
 * heading, description and two button labels from one of two fixed sets, chosen by its boolean.
 * The nested DialogCardBuilder carries a callback and a message, and its static create inflates a
 * dialog card layout, fills in a title, description and a fixed icon, and wraps the view in a
 * DialogCard for the given activity. actionHandler starts out null in both constructors.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.dialog.DialogCard;

public final class PinActivationDialog {
    public Context context;
    public Dismissible actionHandler;
    public String description;
    public String heading;
    public String negativeLabel;
    public String positiveLabel;
    public String title;

    public static final class DialogCardBuilder {
        public TextCallback cardView;
        public String message;

        private DialogCardBuilder() {
        }

        /**
         * The callback must be non-null; the message may be null.
         */
        public DialogCardBuilder(TextCallback textCallback, String message) {
            Intrinsics.checkParameterIsNotNull(textCallback, "view");
            this.cardView = textCallback;
            this.message = message;
        }

        /**
         * Title is not null-checked and goes straight to setText, while description must be
         * non-null; each call inflates a fresh view.
         */
        public static DialogCard create(Activity activity, String title, String description) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(description, "description");
            // Inflated without a parent, so DialogCard receives the layout's root view by itself.
            View inflate = LayoutInflater.from(activity).inflate(com.obvaria.app.kilatrewrite.R.layout.common_dialog_card_layout, null);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            TextView textView = (TextView) inflate.findViewById(com.obrivia.app.R.id.commonDialogCardTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.commonDialogCardTitle");
            textView.setText(title);
            TextView textView2 = (TextView) inflate.findViewById(com.obrivia.app.R.id.commonDialogCardDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "view.commonDialogCardDescription");
            textView2.setText(description);
            AppImageView appImageView = (AppImageView) inflate.findViewById(com.obrivia.app.R.id.commonDialogCardImage);
            appImageView.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_touchid);
            return new DialogCard(activity, inflate);
        }
    }

    public PinActivationDialog(Context context, String str, boolean z) {
        Context context2 = context;
        String title = str;
        this.context = context2;
        this.title = title;
        this.actionHandler = null;
        // True selects the question-style texts, false the activation texts; the title is kept
        // unchanged in both cases.
        if (z) {
            this.description = "If not, protect your GoPay now by setting your PIN.";
            this.heading = "Would You Let Your GoPay to be Used by Others?";
            this.positiveLabel = "SET MY PIN";
            this.negativeLabel = "LET IT HAPPEN";
            return;
        }
        this.heading = "Activate Your GoPay PIN";
        this.description = "To protect your GoPay from unauthorized usage, please set your PIN to add extra security.";
        this.positiveLabel = "ACTIVATE AND CONTINUE";
        this.negativeLabel = "DISMISS";
    }

    /**
     * Leaves every field, including context, at null.
     */
    public PinActivationDialog() {
    }
}
