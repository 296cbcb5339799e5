/*
 * A quantity control that shows either a single add button or a stepper with step-down, count and
 * step-up controls, and reports taps as a stream of step actions. setCount decides which of the
 * two groups is visible, and setEnabled disables the add button and falls back to it.
 * observeActions applies both settings before merging the three click streams. Child views come
 * through a lazily filled id cache that every method shares.
 */
package app.core;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public final class QuantityStepper extends FrameLayout {
    /**
     * Created on first lookup and keyed by view id, so repeat lookups skip findViewById.
     */
    private HashMap viewCache;

    // Default-argument constructor: bit 2 of the mask drops the attribute set, the style is always 0.
    private QuantityStepper(final Context context, final AttributeSet set, final int mask, final byte marker) {
        // The one-argument constructor passes 6 (6 & 2 = 2), so the set becomes null; the
        // two-argument one passes 4 (4 & 2 = 0) and keeps it.
        this(context, (mask & 2) != 0 ? null : set, 0);
    }

    public QuantityStepper(final Context context) {
        this(context, null, 6, (byte)0);
    }

    public QuantityStepper(final Context context, final AttributeSet set) {
        this(context, set, 4, (byte)0);
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        // Only the add button's enabled state changes here; the step buttons keep theirs, and
        // disabling also swaps the stepper back to the add button.
        final FrameLayout frameLayout = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btnPlus");
        frameLayout.setEnabled(enabled);
        if (!enabled) {
            this.showAddButton();
        }
    }

    public final Observable<core.StepAction> observeActions(final int count, final boolean enabled) {
        // Enabled is applied before the count, so with enabled false and a count of 3 the add
        // button is shown first, then setCount hides it again and shows the stepper.
        this.setEnabled(enabled);
        this.setCount(count);
        final FrameLayout frameLayout = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btnPlus");
        final Observable map = ViewUtils.rxClick((View)frameLayout).map((Func1)AddClickToIncrement.INSTANCE);
        final ImageButton imageButton = (ImageButton)this.findCachedViewById(R.id.btnStepDown);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "btnStepDown");
        final Observable map2 = ViewUtils.rxClick((View)imageButton).map((Func1)StepDownClickToDecrement.INSTANCE);
        final ImageButton imageButton2 = (ImageButton)this.findCachedViewById(R.id.btnStepUp);
        Intrinsics.checkExpressionValueIsNotNull(imageButton2, "btnStepUp");
        // The add button and step-up both emit INCREMENT, and step-down emits DECREMENT, so
        // subscribers cannot tell which of the two increment buttons was tapped.
        final Observable merge = Observable.merge(map, map2, ViewUtils.rxClick((View)imageButton2).map((Func1)StepUpClickToIncrement.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(merge, "Observable.merge(\n      \u2026ons.Increment }\n        )");
        return merge;
    }

    /** The count shown in the stepper's text; an empty text reads as zero. */
    public final int getCount() {
        final TextView textView = (TextView)this.findCachedViewById(R.id.txtCount);
        final String text = String.valueOf(textView.getText());
        // An empty text gives 0, "12" gives 12, and any non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public final void setCount(final int n) {
        // The swap to the stepper happens only on a positive count while the add button is
        // visible; for example setCount(3) then hides it, shows the stepper and writes "3".
        if (n > 0) {
            final FrameLayout frameLayout = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btnPlus");
            if (((View)frameLayout).getVisibility() == View.VISIBLE) {
                final FrameLayout frameLayout2 = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "btnPlus");
                ViewUtils.hide((View)frameLayout2);
                final LinearLayout linearLayout = (LinearLayout)this.findCachedViewById(R.id.layoutStepper);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutStepper");
                ViewUtils.show((View)linearLayout);
                final TextView textView = (TextView)this.findCachedViewById(R.id.txtCount);
                Intrinsics.checkExpressionValueIsNotNull(textView, "txtCount");
                textView.setText((CharSequence)String.valueOf(n));
                return;
            }
        }
        // A zero count restores the add button only when it is GONE, not merely INVISIBLE, and "0"
        // is still written below.
        if (n == 0) {
            final FrameLayout frameLayout3 = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "btnPlus");
            if (((View)frameLayout3).getVisibility() == View.GONE) {
                this.showAddButton();
            }
        }
        // Negative counts and positive counts with the stepper already showing only update the
        // text.
        final TextView textView2 = (TextView)this.findCachedViewById(R.id.txtCount);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txtCount");
        textView2.setText((CharSequence)String.valueOf(n));
    }

    private final void showAddButton() {
        final FrameLayout frameLayout = (FrameLayout)this.findCachedViewById(R.id.btnPlus);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btnPlus");
        ViewUtils.show((View)frameLayout);
        final LinearLayout linearLayout = (LinearLayout)this.findCachedViewById(R.id.layoutStepper);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutStepper");
        ViewUtils.hide((View)linearLayout);
    }

    public QuantityStepper(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout is inflated straight into this frame because attachToRoot is true, so the
        // cached lookups find its children.
        this.setClipToPadding(false);
        LayoutInflater.from(context).inflate(2131493399, (ViewGroup)this, true);
        final TextView textView = (TextView)this.findCachedViewById(R.id.btnPlusInternal);
        // Labels longer than three characters, such as four, are centred with padding cleared;
        // shorter ones align to the end with a drawable resource instead.
        if (textView.length() > 3) {
            textView.setGravity(Gravity.CENTER);
            ChatItem.updateCompoundDrawable(textView, 0, 0, 2);
            textView.setPadding(0, 0, 0, 0);
            return;
        }
        textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        ChatItem.updateCompoundDrawable(textView, 0, 2131231588, 1);
    }

    private View findCachedViewById(final int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View child;
        // A null result is cached too, but get() returns null again, so a missing view is looked
        // up on every call.
        if ((child = (View)this.viewCache.get(i)) == null) {
            child = this.findViewById(i);
            this.viewCache.put(i, child);
        }
        return child;
    }
}
