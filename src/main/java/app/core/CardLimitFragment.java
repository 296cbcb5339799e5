/*
 * Builds the screen for editing a card's daily limit and passes the user's actions to a presenter.
 * onCreateView inflates the layout, attaches a text watcher and a left-side icon to the limit
 * field, and shifts the info icon and card number view left by the field's right compound padding.
 * It turns the link in the help markup into an in-app span that hides the keyboard, submits the
 * card number and entered limit, sets a status and finishes. presenter is never assigned in this
 * class, so it must be set before the help link or info icon is tapped.
 */
package app.core;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bca.xco.widget.comp.XEditText;

/**
 * Serves as its own click listener, and only the info icon is registered with it.
 */
public final class CardLimitFragment extends Fragment implements View.OnClickListener {
    private TextView helpText;
    XEditText limitInput;
    TextView cardNumberView;
    CardLimitPresenter presenter;
    String label;
    Context context;
    private ViewStyler styleHelper;

    /**
     * Runs the setup in a fixed order: views are looked up before their layout params are changed,
     * and the field's compound drawable is set before its right padding is read.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(48);
        final View fragmentView = inflater.inflate(com.obvaria.app.initgps.R.layout.xco_fragment_screen_edit, container, false);
        this.context = fragmentView.getContext();
        this.styleHelper = new ViewStyler();
        this.cardNumberView = (TextView) fragmentView.findViewById(com.obrivia.app.R.id.xco_textview_cardnumber);
        this.limitInput = (XEditText) fragmentView.findViewById(com.obrivia.app.R.id.xco_input_daily_limit);
        // The watcher gets the same field it listens to, so it can act on the field directly while
        // the text changes.
        this.limitInput.addTextChangedListener(new CardLimitTextWatcher(this.limitInput));
        // The icon bitmap is sized from the input text-size dimension so it scales with the
        // field's text; it becomes the left compound drawable.
        BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), ViewStyler.createInputIcon(this.context, this.context.getResources().getDimensionPixelSize(com.obvaria.app.initgps.R.dimen.xco_text_size_input)));
        this.context.getResources().getDrawable(com.obvaria.app.initgps.R.drawable.xco_ic_cancel);
        this.limitInput.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Read after the drawable is set, so the padding includes any compound drawable already on
        // the field; the two margins below add 2 px to it.
        int extraEdit = this.limitInput.getCompoundPaddingRight();
        ImageView infoButton = (ImageView) fragmentView.findViewById(com.obrivia.app.R.id.xco_info_limit);
        infoButton.setOnClickListener(this);
        // The cast assumes the info icon's parent is a RelativeLayout; any other parent throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams param = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
        param.setMargins(0, 0, extraEdit + 2, 0);
        infoButton.setLayoutParams(param);
        param = (RelativeLayout.LayoutParams) this.cardNumberView.getLayoutParams();
        param.setMargins(0, 0, extraEdit + 2, 0);
        this.cardNumberView.setLayoutParams(param);
        this.helpText = (TextView) fragmentView.findViewById(com.obrivia.app.R.id.text_bantuan);
        fragmentView.getContext();
        CharSequence html = Html.fromHtml("<html><body> <center><p align=center><a href=#>Bantuan</a></p></center> </body></html>");

        // The Spanned from Html.fromHtml is copied into a mutable builder so its spans can be
        // swapped.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(html);
        // Each URLSpan is replaced by a ClickableSpan with the same start, end and flags, so a tap
        // runs presenter code instead of following the "#" href.
        for (URLSpan span : (URLSpan[]) strBuilder.getSpans(0, html.length(), URLSpan.class)) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            final int finalFlags = flags;
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public final void onClick(View view) {
                    // Hides the keyboard first, then submits the current card number and limit
                    // text with code 2, sets status 5, and finishes, in that order.
                    ViewStyler.hideKeyboard(context);
                    presenter.submitLimit(CardLimitFragment.this.cardNumberView.getText().toString(), limitInput.getText().toString(), 2);
                    presenter.setStatus(5);
                    presenter.finish();
                }
            };
            strBuilder.setSpan(clickable, start, end, finalFlags);
            // Removing the original span leaves the ClickableSpan as the only handler for that
            // text.
            strBuilder.removeSpan(span);
        }
        this.helpText.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        this.helpText.setMovementMethod(LinkMovementMethod.getInstance());
        this.helpText.setLinkTextColor(-12171706);
        TextView textView = this.helpText;
        textView.setTypeface(ViewStyler.getTypeface(textView.getContext()));
        TextView textView2 = this.cardNumberView;
        textView2.setTypeface(ViewStyler.getTypeface(textView2.getContext()));
        XEditText xEditText = this.limitInput;
        xEditText.setTypeface(ViewStyler.getTypeface(xEditText.getContext()));
        ViewStyler styler = this.styleHelper;
        XEditText xEditText2 = this.limitInput;
        // A custom selection callback plus disabled long-click limits the text-selection actions
        // available on the limit field.
        xEditText2.setCustomSelectionActionModeCallback(new SelectionCallback(styler));
        xEditText2.setLongClickable(false);
        return fragmentView;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onInfoClick();
    }
}
