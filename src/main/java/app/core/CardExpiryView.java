/*
 * Wraps an inflated expiry-date layout and republishes every edit of its edit text through the
 * expiryChanges subject, hiding the error view first. All constructors funnel into the
 * three-argument one, which records the current two-digit year and 1-based month and inflates the
 * layout into this frame. Watchers are attached in onAttachedToWindow, at most once per instance
 * thanks to the watchersAdded flag. Child views are reached through findCachedViewById, which
 * memoises findViewById by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.HashMap;

import rx.subjects.PublishSubject;

public final class CardExpiryView extends FrameLayout {
    public int currentMonth;
    public int currentYear;
    /**
     * Emits the raw text after each change; as a PublishSubject it does not replay, so a
     * subscriber sees only edits made after it subscribes.
     */
    public final PublishSubject<CharSequence> expiryChanges;
    /**
     * Created on the first lookup; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    private boolean watchersAdded;

    public static final class CardExpiryDetails {
        public final String month;
        public final String year;

        public CardExpiryDetails(String month, String year) {
            Intrinsics.checkParameterIsNotNull(month, "month");
            Intrinsics.checkParameterIsNotNull(year, "year");
            this.month = month;
            this.year = year;
        }

        @Override
        public final String toString() {
            return "CardExpiryDetails(month=" + this.month + ", year=" + this.year + ")";
        }

        @Override
        public final int hashCode() {
            String month = this.month;
            int i = 0;
            int hashCode = (month != null ? month.hashCode() : 0) * 31;
            String year = this.year;
            if (year != null) {
                i = year.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CardExpiryDetails) {
                    CardExpiryDetails cardExpiryDetails = (CardExpiryDetails) obj;
                    if (Intrinsics.areEqual(this.month, cardExpiryDetails.month) && Intrinsics.areEqual(this.year, cardExpiryDetails.year)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Calls findViewById only when the cache has no view for id i. A null result is stored too,
     * but get then returns null again, so a missing view is searched for on every call until it
     * exists.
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

    public CardExpiryView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set becomes null; every path passes style
        // attribute 0.
        this(context, null, 6, (byte) 0);
    }

    public CardExpiryView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so attributeSet is passed through unchanged.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of the mask means the attribute set was left at its default.
    private CardExpiryView(Context context, AttributeSet attributeSet, int mask, byte b) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public CardExpiryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Calendar field 1 is YEAR and % 100 keeps its last two digits.
        this.currentYear = Calendar.getInstance().get(1) % 100;
        // Calendar field 2 is MONTH, counted from 0, so the +1 makes January 1 and December 12.
        this.currentMonth = Calendar.getInstance().get(2) + 1;
        this.expiryChanges = PublishSubject.create();
        // Inflates with this view as root, so the layout's views become children that
        // findCachedViewById can find.
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.pay_widget_layout_card_expiry, this);
    }

    public final void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public final void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this flag a detach and reattach would add a second set of watchers, and each
        // edit would then be emitted twice.
        if (this.watchersAdded) {
            return;
        }
        this.watchersAdded = true;
        ((BaseEditText) findCachedViewById(com.obrivia.app.R.id.credit_card_expiry_date_edit_text)).addTextChangedListener(new PaymentCardPresenter.ExpiryDateWatcher((EditText) findCachedViewById(com.obrivia.app.R.id.credit_card_expiry_date_edit_text)));
        ((BaseEditText) findCachedViewById(com.obrivia.app.R.id.credit_card_expiry_date_edit_text)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit hides the error label, then forwards the new text to expiryChanges; the
                // null checks throw if the error view is absent from the layout.
                View view = CardExpiryView.this.findCachedViewById(com.obrivia.app.R.id.credit_card_expiry_date_error);
                Intrinsics.checkExpressionValueIsNotNull(view, "credit_card_expiry_date_error");
                Intrinsics.checkParameterIsNotNull(view, "$this$gone");
                view.setVisibility(View.GONE);
                CardExpiryView.getExpiryChanges(CardExpiryView.this).onNext(charSequence);
            }
        });
    }

    /**
     * Static accessor the anonymous watcher calls to reach the subject; it returns the raw
     * PublishSubject type.
     */
    public static final PublishSubject getExpiryChanges(CardExpiryView cardExpiryView) {
        return cardExpiryView.expiryChanges;
    }
}
