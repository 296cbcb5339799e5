/*
 * Drives a six-box PIN display from a hidden edit text. A text watcher mirrors each typed digit
 * into its box and masks earlier digits; when masking, it swaps the newest digit for a bullet
 * after 700 ms. After each edit of up to six characters it reports to the listener, when one is
 * set: complete at exactly six characters, cleared otherwise. The delayed mask is one Handler and
 * Runnable pair shared across edits, and cancelPendingClear removes it before a new one is posted,
 * on deletion and in reset.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PinInputView implements View.OnClickListener {
    /**
     * Filled-circle character used to mask digits.
     */
    static final String bulletChar = Character.toString('\u25cf');
    public PinInputListener listener;
    public ImeAwareEditText pinEditText;
    private Context context;
    private Handler handler;
    private boolean maskPin = true;
    private Runnable pendingClear;
    /**
     * One TextView per PIN position, indexes 0 to 5, matching the text length minus one.
     */
    private TextView[] pinViews = new TextView[6];

    public interface PinInputListener {
        void onPinCleared();

        void onPinComplete(String pin);

        void onPinSubmit();
    }

    public PinInputView(View view, PinInputListener listener) {
        // Masking is on by default.
        this(view, listener, true);
    }

    public PinInputView(View view, PinInputListener listener, boolean maskPin) {
        this.context = view.getContext();
        this.pinEditText = (ImeAwareEditText) view.findViewById(com.obrivia.app.R.id.edt_pin_number);
        this.listener = listener;
        ((LinearLayout) view.findViewById(com.obrivia.app.R.id.layout_pin_container)).setOnClickListener(this);
        this.maskPin = maskPin;
        this.pinViews[0] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_one);
        this.pinViews[1] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_two);
        this.pinViews[2] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_three);
        this.pinViews[3] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_four);
        this.pinViews[4] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_five);
        this.pinViews[5] = (TextView) view.findViewById(com.obrivia.app.R.id.text_pin_six);
        this.pinEditText.addTextChangedListener(new TextWatcher() {
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                String pinText = s.toString();
                // Text longer than six characters is ignored entirely, leaving the boxes and the
                // listener untouched.
                if (pinText.length() <= 6) {
                    // An edit that does not shrink the text takes the typing path; fewer new
                    // characters than replaced ones means a deletion.
                    if (before <= count) {
                        // Only the last position and the one before it are redrawn. For example,
                        // typing the third digit gives index 2: box 1 is masked and box 2 shows
                        // the digit.
                        int index = pinText.length() - 1;
                        if (index >= 0 && index < 6) {
                            if (index > 0) {
                                TextView pinView1 = PinInputView.this.pinViews[index - 1];
                                pinView1.setText(PinInputView.this.maskPin ?
                                        bulletChar : String.valueOf(pinText.charAt(index - 1)));
                            }
                            final TextView pinView = PinInputView.this.pinViews[index];
                            pinView.setText(Character.toString(pinText.charAt(index)));
                            // Removing the background marks the box as filled; the deletion loop
                            // and reset put the empty-box drawable back.
                            pinView.setBackgroundResource(0);
                            if (PinInputView.this.maskPin) {
                                // Only one delayed mask is kept. The previous digit was already
                                // masked just above, so its runnable can be dropped.
                                PinInputView.this.cancelPendingClear();
                                // The no-argument Handler binds to the calling thread's looper,
                                // which here is the thread delivering text changes.
                                PinInputView.this.handler = new Handler();
                                PinInputView.this.pendingClear = new Runnable() {
                                    public final void run() {
                                        pinView.setText(PinInputView.bulletChar);
                                    }
                                };
                                PinInputView.this.handler.postDelayed(PinInputView.this.pendingClear, 700);
                            }
                        }
                        // A null listener is checked here and again on the deletion path below.
                        if (PinInputView.this.listener == null) {
                            return;
                        }
                        // Five digits or fewer still reports cleared, so listeners handle every
                        // incomplete entry the same way.
                        if (pinText.length() == 6) {
                            PinInputView.this.listener.onPinComplete(pinText);
                            return;
                        } else {
                            PinInputView.this.listener.onPinCleared();
                            return;
                        }
                    }
                    if (PinInputView.this.listener != null) {
                        PinInputView.this.listener.onPinCleared();
                    }
                    // The pending mask targets a box that may just have been emptied; cancelling
                    // it stops a bullet being written there 700 ms later.
                    PinInputView.this.cancelPendingClear();
                    // Boxes from the new length onward are emptied, e.g. deleting from 4 digits
                    // leaves length 3, clearing box 3 and any later boxes.
                    for (before = pinText.length(); before < 6; before++) {
                        PinInputView.this.pinViews[before].setText("");
                        PinInputView.this.pinViews[before].setBackground(PinInputView.this.context.getResources().getDrawable(com.obvaria.app.kilatrewrite.R.drawable.go_pin_text_background));
                    }
                }
            }

            public final void afterTextChanged(Editable s) {
            }
        });
    }

    public final void cancelPendingClear() {
        // Both references are nulled, so repeated calls do nothing until the watcher posts a new
        // mask.
        if (this.handler != null && this.pendingClear != null) {
            this.handler.removeCallbacks(this.pendingClear);
            this.handler = null;
            this.pendingClear = null;
        }
    }

    public final void reset() {
        this.listener.onPinSubmit();
        cancelPendingClear();
        this.pinEditText.setBackgroundResource(0);
        // Every box is emptied and gets the empty-box drawable back, undoing the filled look set
        // while typing.
        for (TextView textView : this.pinViews) {
            textView.setText("");
            textView.setBackground(this.context.getResources().getDrawable(com.obvaria.app.kilatrewrite.R.drawable.go_pin_text_background));
        }
    }

    @Override
    public final void onClick(View v) {
    }
}
