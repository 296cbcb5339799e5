/*
 * Shows a like button and a dislike button under an optional prompt, lets the user choose one, and
 * reports the choice to the panel's listener. The constructor inflates the layout named by the
 * spec and falls back to a built-in layout if that fails. onViewAdded then finds the buttons,
 * applies any custom texts and wires the clicks. A click records the choice and calls setActive,
 * which resets, colors and locks both buttons until reset runs again.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;

public final class FeedbackView4 extends BaseChannelPanel {

    private TextView likeText;
    private TextView likeButton;
    private TextView dislikeButton;
    private boolean liked;

    public FeedbackView4(Context context, DislikeDialogSpec configuration) {
        super(context, configuration);
        if (configuration != null) {
            // With a null spec nothing is inflated, so onViewAdded never runs and the button
            // fields stay null.
            try {
                LayoutInflater.from(context)
                        .inflate(configuration.getLayoutId(), this);
            } catch (InflateException error) {

                Log.d("InflateError", "Custom Layout failed to be inflated");
                LayoutInflater.from(context)
                        .inflate(2131493791, this);
            }
        }
    }

    @Override
    public void setActive(boolean active) {

        // reset re-enables both buttons; they are disabled again below once the colors are set.
        reset();

        if (active) {

            likeButton.setTextColor(ColorResolver.resolveColor(getContext(), 2131100358));

            dislikeButton.setTextColor(ColorResolver.resolveColor(getContext(), 2131100360));

        } else {

            likeButton.setTextColor(ColorResolver.resolveColor(getContext(), 2131100360));

            dislikeButton.setTextColor(ColorResolver.resolveColor(getContext(), 2131100357));
        }

        // Disabling both buttons keeps a second click from changing the choice or sending it
        // again.
        likeButton.setEnabled(false);

        dislikeButton.setEnabled(false);

        this.liked = active;
    }

    @Override
    public void reset() {

        likeButton.setEnabled(true);

        dislikeButton.setEnabled(true);

        getResources();
        // An opaque grey in ARGB form, applied directly as a color int rather than looked up.
        likeButton.setTextColor(0xFF4A4A4A);

        getResources();
        dislikeButton.setTextColor(0xFF4A4A4A);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        likeText = child.findViewById(R.id.likeText);

        likeButton =
                child.findViewById(R.id.likeButton);

        dislikeButton =
                child.findViewById(R.id.dislikeButton);

        if(configuration!=null) {
            String customiseText=configuration.getFeedbackCustomiseText();
            if(customiseText!=null)
                likeText.setText(customiseText);
            // From here to the end of this block, likeText names this local string, not the
            // TextView field.
            String likeText=configuration.getFeedbackPositiveButtonText();
            if(likeText!=null)
                likeButton.setText(likeText);
            String dislikeText=configuration.getFeedbackNegativeButtonText();
            if(dislikeText!=null)
                dislikeButton.setText(dislikeText);
        }
        likeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liked = true;
                        // setActive disables the buttons before the listener hears of the change.
                        setActive(liked);

                        listener.onStateChanged(
                                FeedbackView4.this, liked);
                    }
                }
        );

        dislikeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liked = false;
                        setActive(liked);

                        listener.onStateChanged(
                                FeedbackView4.this, liked);
                    }
                }
        );
    }

    @Override
    public boolean canSubmit() {
        // True when there is no spec, or when the spec's dialog type is anything but -1.
        return configuration == null ||
                (configuration.getFeedbackDialogType() != -1);
    }

}
