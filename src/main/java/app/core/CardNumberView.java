/*
 * Wraps an inflated card-number layout and, on its first attach, hooks three watchers to the edit
 * text: PaymentCardPresenter.CardNumberWatcher, a Countries.CreditCardTextWatcher that is also
 * handed the card image view, and one that hides the error view and republishes the text through
 * textChanges. Constructors chain down to the three-argument one, which inflates the layout into
 * this frame. Child views are reached through a lookup that memoises findViewById by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.HashMap;

import rx.subjects.PublishSubject;

public final class CardNumberView extends FrameLayout {
    /**
     * Created together with the instance, so it exists before any watcher can fire; it does not
     * replay earlier edits to late subscribers.
     */
    public final PublishSubject<CharSequence> textChanges = PublishSubject.create();

    private HashMap viewCache;

    private boolean watchersAdded;

    /**
     * Searches with findViewById only on a cache miss; a missing view is stored as null and
     * searched for again on the next call.
     */
    public final View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public CardNumberView(Context context) {
        // Mask 6 sets bit 2, so a null attribute set reaches the three-argument constructor with
        // style 0.
        this(context, null, 6, (byte) 0);
    }

    public CardNumberView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, keeping the given attribute set.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of the mask means the attribute set was left at its default.
    private CardNumberView(Context context, AttributeSet attributeSet, int mask, byte b) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public CardNumberView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.pay_widget_layout_card_number, this);
    }

    @Override
    protected final void onAttachedToWindow() {
        // Listeners are added on the first attach only, so a view detached and reattached keeps
        // a single set of watchers.
        super.onAttachedToWindow();
        if (this.watchersAdded) {
            return;
        }
        this.watchersAdded = true;
        ((BaseEditText) findCachedViewById(com.obrivia.app.R.id.credit_card_number_edit_text)).addTextChangedListener(new PaymentCardPresenter.CardNumberWatcher((EditText) findCachedViewById(com.obrivia.app.R.id.credit_card_number_edit_text)));
        ((BaseEditText) findCachedViewById(com.obrivia.app.R.id.credit_card_number_edit_text)).addTextChangedListener(new Countries.CreditCardTextWatcher((EditText) findCachedViewById(com.obrivia.app.R.id.credit_card_number_edit_text), (AppImageView) findCachedViewById(com.obrivia.app.R.id.credit_card_number_image)));
        ((BaseEditText) findCachedViewById(com.obrivia.app.R.id.credit_card_number_edit_text)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit hides the error view before forwarding the text; a missing error view
                // makes the check throw.
                View view = CardNumberView.this.findCachedViewById(com.obrivia.app.R.id.credit_card_number_error);
                Intrinsics.checkExpressionValueIsNotNull(view, "credit_card_number_error");
                Intrinsics.checkParameterIsNotNull(view, "$this$gone");
                view.setVisibility(View.GONE);
                CardNumberView.getTextChanges(CardNumberView.this).onNext(charSequence);
            }
        });
    }

    /**
     * Static accessor used by the anonymous watcher to reach textChanges.
     */
    public static final PublishSubject getTextChanges(CardNumberView cardNumberView) {
        return cardNumberView.textChanges;
    }
}
