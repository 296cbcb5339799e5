/*
 * Custom FrameLayout that inflates a bubble layout containing a description text and a
 * call-to-action button. bind fills them from a description model, and setListeners fills them
 * with fixed English texts. Both paths set a tap listener on the button and then report the final
 * description and button texts to onTextChanged, so callers learn exactly what is shown. Child
 * views are looked up by id once and cached, and the static getters read the current texts for the
 * tap callback.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"SetTextI18n"})
public final class PaymentWidgetBubbleView extends FrameLayout implements BubbleView {
    // Maps view ids to views and is created on the first lookup. A view that is found is stored
    // and never looked up again.
    private HashMap viewCache;
    private final int textStyle;

    // A null result from findViewById is stored too, but get then returns null, so that id is
    // simply looked up again on the next call.
    private View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    // Highlights the payment method name and, when present, the saved amount inside the
    // description, using the inverted text style. A part for which findSpan returns null is not
    // highlighted. The button gets a CtaClickListener, so a null onCtaClick makes taps do nothing.
    public final void bind(PaymentWidgetBubbleDescription paymentWidgetBubbleDescription, Function0<? extends Object> onCtaClick, Function2<? super String, ? super String, ? extends Object> onTextChanged) {
        Intrinsics.checkParameterIsNotNull(paymentWidgetBubbleDescription, "paymentWidgetBubbleDescription");
        String description = paymentWidgetBubbleDescription.bubbleMessages.description;
        TextView btn_bubble_cta = (AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta);
        Intrinsics.checkExpressionValueIsNotNull(btn_bubble_cta, "btn_bubble_cta");
        btn_bubble_cta.setText(paymentWidgetBubbleDescription.bubbleMessages.ctaTitle);
        // Resolves the resource id to its string so the span search looks for the same text the
        // user sees.
        String paymentMethodName = getResources().getString(paymentWidgetBubbleDescription.paymentMethodNameId);
        Intrinsics.checkExpressionValueIsNotNull(paymentMethodName, "resources.getString(paym\u2026tion.paymentMethodNameId)");
        String savedAmount = paymentWidgetBubbleDescription.savedAmount;
        List<GoPaySpanDetails> spans = new ArrayList();
        GoPaySpanDetails paymentMethodSpan = RegexUtil.findSpan(description, paymentMethodName, com.obvaria.asphalt.R.style.AsphaltText_B6_Inverted);
        if (paymentMethodSpan != null) {
            spans.add(paymentMethodSpan);
        }
        // The saved amount is optional; without it only the method name can be highlighted.
        if (savedAmount != null) {
            GoPaySpanDetails savedAmountSpan = RegexUtil.findSpan(description, savedAmount, com.obvaria.asphalt.R.style.AsphaltText_B6_Inverted);
            if (savedAmountSpan != null) {
                spans.add(savedAmountSpan);
            }
        }
        new HighlightedText(description, spans).applySpans((TextView) findCachedView(com.obrivia.app.R.id.text_bubble_description));
        ((AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta)).setOnClickListener(new CtaClickListener(onCtaClick));
        // Reads both texts back from the views after they are set, so the callback gets the
        // displayed strings rather than the raw model fields.
        onTextChanged.invoke(((AppCompatTextView) findCachedView(com.obrivia.app.R.id.text_bubble_description)).getText().toString(), ((AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta)).getText().toString());
    }

    // Unlike bind, this shows fixed texts, and its tap listener passes the current description and
    // button texts to onCtaClick. onCtaClick is null-checked at tap time, but onTextChanged is
    // invoked at once, so a null one throws.
    public final void setListeners(final Function2<? super String, ? super String, ? extends Object> onCtaClick, Function2<? super String, ? super String, ? extends Object> onTextChanged) {
        AppCompatTextView compatTextView = (AppCompatTextView) findCachedView(com.obrivia.app.R.id.text_bubble_description);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView, "text_bubble_description");
        getResources();
        compatTextView.setText("Try PayLater and pay by the end of the month.");
        TextView btn_bubble_cta = (AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta);
        Intrinsics.checkExpressionValueIsNotNull(btn_bubble_cta, "btn_bubble_cta");
        getResources();
        btn_bubble_cta.setText("Try");
        ((AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (onCtaClick != null) {
                    // Both texts are read at tap time, so the callback reflects any later change
                    // to the views.
                    onCtaClick.invoke(getDescriptionText(PaymentWidgetBubbleView.this), getCtaText(PaymentWidgetBubbleView.this));
                }
            }
        });
        onTextChanged.invoke(((AppCompatTextView) findCachedView(com.obrivia.app.R.id.text_bubble_description)).getText().toString(), ((AppCompatTextView) findCachedView(com.obrivia.app.R.id.btn_bubble_cta)).getText().toString());
    }

    // Chains to the two-argument constructor with null attributes, which goes on to the
    // three-argument one with style 0, so inflation happens in one place.
    public PaymentWidgetBubbleView(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public PaymentWidgetBubbleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Inflates the layout with this view as its root, so the child ids looked up later resolve
    // inside this view.
    public PaymentWidgetBubbleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_payment_widget_bubble_view, this);
        this.textStyle = com.obvaria.asphalt.R.style.AsphaltText_B6_Inverted;
    }

    // Static helpers over an instance's cached views; the anonymous tap listener uses them to read
    // the texts shown at tap time.
    public static final String getDescriptionText(PaymentWidgetBubbleView bubbleView) {
        AppCompatTextView compatTextView = (AppCompatTextView) bubbleView.findCachedView(com.obrivia.app.R.id.text_bubble_description);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView, "text_bubble_description");
        return compatTextView.getText().toString();
    }

    public static final String getCtaText(PaymentWidgetBubbleView bubbleView) {
        TextView btn_bubble_cta = (AppCompatTextView) bubbleView.findCachedView(com.obrivia.app.R.id.btn_bubble_cta);
        Intrinsics.checkExpressionValueIsNotNull(btn_bubble_cta, "btn_bubble_cta");
        return btn_bubble_cta.getText().toString();
    }
}
