/*
 * Card CVV entry widget that inflates its layout into this FrameLayout and then listens to the
 * edit text inside it. Every text change hides the CVV error label and pushes the new text to
 * cvvTextChanges for subscribers. Child views are looked up through a lazily built id-to-view map,
 * so repeated lookups skip findViewById. A separate setter puts a click listener on the CVV info
 * image.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

import rx.subjects.PublishSubject;

public final class CvvInputView extends FrameLayout {
    private HashMap _$_findViewCache;
    /**
     * A PublishSubject replays nothing, so subscribers only see text changes made after they
     * subscribe.
     */
    public final PublishSubject<CharSequence> cvvTextChanges;

    public CvvInputView(Context context) {
        // Mask 6 has bit 2 set, so the private constructor below replaces the attribute set with
        // null.
        this(context, null, 6, (byte) 0);
    }

    public CvvInputView(Context context, AttributeSet attributeSet) {
        // Mask 4 has bit 2 clear (4 & 2 = 0), so the given attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    public static final PublishSubject access$getCvvTextChanges$p(CvvInputView view) {
        return view.cvvTextChanges;
    }

    /**
     * Each lookup is cached by id. A null result is stored too, but a null hit falls through to
     * findViewById again, so a missing view is looked up again on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private CvvInputView(Context context, AttributeSet attributeSet, int i, byte b) {
        // Bit 2 of the mask means no attribute set was supplied. Both public shorter constructors
        // end here with default style 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public CvvInputView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.cvvTextChanges = PublishSubject.create();
        // Inflation has to come before the edit text lookup below, which would otherwise find no
        // child to attach the watcher to.
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.pay_widget_layout_card_cvv, this);
        ((BaseEditText) _$_findCachedViewById(com.obrivia.app.R.id.credit_card_cvv_edit_text))
                .addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Hide the error as soon as the user edits the CVV
                TextView errorView = (TextView) CvvInputView.this._$_findCachedViewById(com.obrivia.app.R.id.credit_card_cvv_error);
                View view = errorView;
                view.setVisibility(View.GONE);
                // This runs after the error is hidden, so a subscriber that shows a new error is
                // not overridden by this handler.
                CvvInputView.access$getCvvTextChanges$p(CvvInputView.this).onNext(sequence);
            }
        });
    }

    public final void setCvvInfoClickListener(View.OnClickListener onClickListener) {
        // Throws on a null listener. The listener goes on the info image, not on the text field.
        Intrinsics.checkParameterIsNotNull(onClickListener, "clickListener");
        ((AppImageView) _$_findCachedViewById(com.obrivia.app.R.id.credit_card_cvv_image)).setOnClickListener(onClickListener);
    }
}
