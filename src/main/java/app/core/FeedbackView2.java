/*
 * A two-button feedback panel built on BaseChannelPanel. The constructor inflates the layout,
 * onViewAdded finds the positive and negative image buttons and wires their clicks, and each click
 * goes through selectFeedback. selectFeedback stores the choice, calls setActive to show it, and
 * reports it to the inherited listener. setActive highlights the chosen button and disables both,
 * so only one answer is taken.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.obrivia.app.R;
import com.welrolix.nanoclient.Welrolix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackView2 extends BaseChannelPanel {

    private ImageButton negativeButton;
    private ImageButton positiveButton;

    private boolean selected;

    @Override
    public final boolean canSubmit() {

        // Feedback can be submitted only after Welrolix is initialized and its configured dialog
        // type is not -1.
        return Welrolix.isInitialized()
               && Welrolix.getInstance()
                         .getNRConfiguration()
                         .getFeedbackDialogType() != -1;
    }

    @Override
    public final void onViewAdded(@Nullable View child) {

        super.onViewAdded(child);

        // onViewAdded runs once for each child that is added, including during the constructor's
        // inflate, so these lookups may run more than once and may return null before the buttons
        // exist; every use below checks for null.
        this.positiveButton = (ImageButton) this.findViewById(R.id.fragment_article_positiveFeedback_button);
        this.negativeButton = (ImageButton) this.findViewById(R.id.fragment_article_negativeFeedback_button);

        if (this.positiveButton != null) {
            // These are the unselected drawables; setActive swaps in the selected drawable for the
            // chosen button only.
            this.positiveButton.setImageDrawable(ResourceHelper.getDrawable(this.getContext(), 2131231850));
        }

        if (this.negativeButton != null) {
            this.negativeButton.setImageDrawable(ResourceHelper.getDrawable(this.getContext(), 2131233116));
        }

        if (this.positiveButton != null) {
            this.positiveButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View v) {
                    FeedbackView2.selectFeedback(FeedbackView2.this, true);
                }
            }));
        }

        if (this.negativeButton != null) {
            this.negativeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View v) {
                    FeedbackView2.selectFeedback(FeedbackView2.this, false);
                }
            }));
        }
    }

    @Override
    public final void setActive(boolean isActive) {

        // reset re-enables both buttons, but the steps below disable them again. After any
        // setActive call both buttons are neither clickable nor enabled, and the chosen button
        // stays selected.
        reset();

        if (isActive) {
            if (this.positiveButton != null) {
                this.positiveButton.setImageDrawable(ResourceHelper.getDrawable(getContext(), 2131231851));
            }

            if (this.positiveButton != null) {
                this.positiveButton.setSelected(true);
            }

        } else {
            if (this.negativeButton != null) {
                this.negativeButton.setImageDrawable(ResourceHelper.getDrawable(getContext(), 2131233117));
            }

            if (this.negativeButton != null) {
                this.negativeButton.setSelected(true);
            }
        }

        if (this.negativeButton != null) {
            this.negativeButton.setClickable(false);
        }

        if (this.positiveButton != null) {
            this.positiveButton.setClickable(false);
        }

        if (this.negativeButton != null) {
            this.negativeButton.setEnabled(false);
        }

        if (this.positiveButton != null) {
            this.positiveButton.setEnabled(false);
        }

        // Keeps selected in step with the shown state when setActive is called directly rather
        // than through selectFeedback.
        this.selected = isActive;
    }

    @Override
    public final void reset() {
        if (this.negativeButton != null) {
            this.negativeButton.setEnabled(true);
        }

        if (this.positiveButton != null) {
            this.positiveButton.setEnabled(true);
        }
    }

    public FeedbackView2(@NotNull Context context, @NotNull DislikeDialogSpec searchViewProvider) {

        super(context, searchViewProvider);
        LayoutInflater.from(context).inflate(2131493418, (ViewGroup) this);
    }

    /**
     * Shared by both click listeners. For example, a tap on the negative button passes false:
     * selected becomes false, setActive(false) highlights the negative button and disables both
     * buttons, and the listener receives (panel, false). The inherited listener must be set before
     * the first click.
     */
    public static final void selectFeedback(FeedbackView2 panel, boolean selectedPositive) {
        panel.selected = selectedPositive;
        panel.setActive(panel.selected);
        panel.listener.onSelected((BaseChannelPanel) panel, panel.selected);
    }
}
