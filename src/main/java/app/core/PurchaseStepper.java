/*
 * A quantity picker that starts as an add button and switches to a minus, count and plus row once
 * the count is above zero. The click listeners change count, then notifyCountChanged sends each
 * change through setCount, which swaps the two layouts and refreshes the count text before the
 * registered listener gets the new value. An optional maxCount disables and greys the plus button
 * when the count reaches it, and a decrement below the maximum turns it back on. Child views are
 * reached through findCachedView, which keeps each one in a map after its first lookup.
 */
package app.core;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStepper extends FrameLayout {

    /**
     * Called with the new count after each click; until setOnCountChangeListener is called it is
     * null, and clicks only update the view.
     */
    private Function1<? super Integer, Unit> onCountChangeListener;

    /**
     * -1 means no limit, and the increment and decrement listeners then skip their limit checks.
     */
    private int maxCount = -1;

    /**
     * Written by setCount and the click listeners without bounds checks; the layout only reflects
     * it after setCount runs.
     */
    public int count;

    private HashMap viewCache;

    /**
     * Static accessors the click listeners use to reach this stepper's private state and helpers.
     */
    public static final void disableIncrementAtMax(PurchaseStepper stepper) {
        stepper.updateIncrementEnabled();
    }

    public static final int getMaxCount(PurchaseStepper stepper) {
        return stepper.maxCount;
    }

    public static final void enableIncrement(PurchaseStepper stepper) {
        ImageButton imageButton = (ImageButton) stepper.findCachedView(R.id.ib_increment);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "ib_increment");
        imageButton.setEnabled(true);
        // Enables the plus button and tints it with the active colour resource, undoing what
        // updateIncrementEnabled does.
        ImageViewCompat.setImageTintList((ImageButton) stepper.findCachedView(R.id.ib_increment), ColorStateList.valueOf(ContextCompat.getColor(stepper.getContext(), com.obvaria.app.initgps.R.color.asphalt_service_badge_green)));
    }

    public static final int getCount(PurchaseStepper stepper) {
        return stepper.count;
    }

    public static final void setCountValue(PurchaseStepper stepper, int count) {
        stepper.count = count;
    }

    public static final void showStepper(PurchaseStepper stepper) {
        stepper.showStepperLayout();
    }

    public PurchaseStepper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates into this view, so every later findCachedView call depends on this line running
        // first.
        LayoutInflater.from(context).inflate(2131493736, this, true);
        PurchaseStepper stepper = this;
        ((TextView) findCachedView(R.id.tv_add_item)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                PurchaseStepper target = stepper;
                // Add button: 0 becomes 1, the stepper row replaces the add button, and
                // notifyCountChanged shows 1 and informs the listener.
                PurchaseStepper.setCountValue(target, PurchaseStepper.getCount(target) + 1);
                PurchaseStepper.showStepper(stepper);
                PurchaseStepper.notifyCountChanged(stepper);
            }
        });
        ((ImageButton) findCachedView(R.id.ib_decrement)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                PurchaseStepper target = stepper;
                // Decrement: from 1 to 0, setCount(0) in notifyCountChanged finds the stepper row
                // showing and switches back to the add button.
                PurchaseStepper.setCountValue(target, PurchaseStepper.getCount(target) - 1);
                if (PurchaseStepper.getMaxCount(stepper) != -1) {
                    // With maxCount 5, going from 5 to 4 re-enables the plus button; with no limit
                    // nothing is touched.
                    if (PurchaseStepper.getCount(stepper) < PurchaseStepper.getMaxCount(stepper)) {
                        PurchaseStepper.enableIncrement(stepper);
                    }
                }
                PurchaseStepper.notifyCountChanged(stepper);
            }
        });
        ((ImageButton) findCachedView(R.id.ib_increment)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                PurchaseStepper target = stepper;
                PurchaseStepper.setCountValue(target, PurchaseStepper.getCount(target) + 1);
                if (PurchaseStepper.getMaxCount(stepper) != -1) {
                    // With maxCount 3, going from 2 to 3 disables the plus button;
                    // updateIncrementEnabled acts only when count equals maxCount exactly, so a
                    // count already past it is not disabled here.
                    if (PurchaseStepper.getCount(stepper) >= PurchaseStepper.getMaxCount(stepper)) {
                        PurchaseStepper.disableIncrementAtMax(stepper);
                    }
                }
                PurchaseStepper.notifyCountChanged(stepper);
            }
        });
    }

    public PurchaseStepper(Context context) {
        this(context, null);
    }

    /**
     * enabled enables or disables the add button, but the add button is always shown and the stepper row
     * hidden whatever enabled is. count is left as it is.
     */
    public final void setEnabled(boolean enabled) {
        TextView textView = (TextView) findCachedView(R.id.tv_add_item);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_add_item");
        textView.setEnabled(enabled);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_button_plus_layout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fl_button_plus_layout");
        frameLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_stepper_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_stepper_layout");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * A negative value leaves count unchanged. A positive value while the add button shows
     * switches to the stepper row. 0 while the stepper row shows switches back and re-enables
     * increment. The count text always shows count.
     */
    public final void setCount(int count) {
        // z starts true. In the positive branch it stays true only if the add button is visible.
        // The zero branch is reached only when the positive branch was skipped, and there z stays
        // true only if the add button is not visible.
        boolean z = true;
        if (count >= 0) {
            this.count = count;
        }
        if (count > 0) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_button_plus_layout);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fl_button_plus_layout");
            if (frameLayout.getVisibility() != View.VISIBLE) {
                z = false;
            }
            if (z) {
                showStepperLayout();
                TextView textView = (TextView) findCachedView(R.id.tv_count);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_count");
                textView.setText(String.valueOf(count));
                // Returns early after setting the text; a positive count while the stepper row
                // already shows falls through to the final text update.
                return;
            }
        }
        if (count == 0) {
            FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.fl_button_plus_layout);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "fl_button_plus_layout");
            if (frameLayout2.getVisibility() == View.VISIBLE) {
                z = false;
            }
            if (z) {
                FrameLayout frameLayout3 = (FrameLayout) findCachedView(R.id.fl_button_plus_layout);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "fl_button_plus_layout");
                frameLayout3.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_stepper_layout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_stepper_layout");
                linearLayout.setVisibility(View.GONE);
                ImageButton imageButton = (ImageButton) findCachedView(R.id.ib_increment);
                Intrinsics.checkExpressionValueIsNotNull(imageButton, "ib_increment");
                enableIncrement(this);
                this.count = 0;
            }
        }
        TextView textView2 = (TextView) findCachedView(R.id.tv_count);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_count");
        // For a negative argument the text shows that argument, although count kept its previous
        // value.
        textView2.setText(String.valueOf(count));
    }

    public final void setOnCountChangeListener(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "onCountChangeListener");
        this.onCountChangeListener = function1;
    }

    /**
     * Only an exact match triggers the disabled, greyed state; this method never re-enables, which
     * is left to enableIncrement.
     */
    private final void updateIncrementEnabled() {
        if (this.count == this.maxCount) {
            ImageButton imageButton = (ImageButton) findCachedView(R.id.ib_increment);
            Intrinsics.checkExpressionValueIsNotNull(imageButton, "ib_increment");
            imageButton.setEnabled(false);
            ImageViewCompat.setImageTintList((ImageButton) findCachedView(R.id.ib_increment), ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.obvaria.app.initgps.R.color.asphalt_black_60)));
        }
    }

    /**
     * Hides the add button and re-checks the limit, so a row opened at maxCount starts with plus
     * disabled, then shows the row.
     */
    private final void showStepperLayout() {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_button_plus_layout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fl_button_plus_layout");
        frameLayout.setVisibility(View.GONE);
        updateIncrementEnabled();
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_stepper_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_stepper_layout");
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the value; the plus button's state is re-evaluated at the next increment click
     * or when the stepper row is shown.
     */
    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setUserService(LanguageResolver userService) {
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        // When the supported language code equals "id", the view with id fl_ib_increment is
        // hidden; any other code leaves it as it is.
        if (Intrinsics.areEqual(userService.getSupportedLanguageCode(), "id")) {
            ImageView imageView = (ImageView) findCachedView(R.id.fl_ib_increment);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "fl_ib_increment");
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the view through setCount before notifying, so the listener runs after the layout
     * and text already match the new count.
     */
    public static final void notifyCountChanged(PurchaseStepper stepper) {
        stepper.setCount(stepper.count);
        Function1 function1 = stepper.onCountChangeListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(stepper.count));
        }
    }

    // Looks up child views once and keeps them by id.
    private View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that is not found is stored as null, so it is looked up again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
