/*
 * A FrameLayout that inflates a layout holding an AsphaltCurrencyEditText with id v_input. It
 * forwards locale, digit limit, listeners, text and error colours to that input. The constructor
 * reads the locale and digit limit from XML attributes, defaulting to "id_ID" and 9, and
 * initialises the input with them. getText strips the leading symbol, so callers get the bare
 * amount text.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvaria.asphalt.R;

import java.util.HashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class AsphaltCurrencyInputView extends FrameLayout {
    private HashMap _$_findViewCache;
    /**
     * Digit limit read from the currencyMaxDigits attribute in the constructor; 9 when the
     * attribute is absent.
     */
    private int maxDigits = 9;

    public AsphaltCurrencyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String locale;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating must come first, because the v_input lookup below searches this view's
        // children.
        View.inflate(context, R.layout.asphalt_currency_input_view, this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AsphaltCurrencyInputView, 0, 0);
        try {
            locale = typedArray.getString(R.styleable.AsphaltCurrencyInputView_locale);
            if (locale == null) {
                locale = "id_ID";
            }
            // Splits at the first "_" into language and country, so "en_US" gives Locale("en",
            // "US"). A value without "_" uses the whole string for both parts, so "fr" gives
            // Locale("fr", "fr").
            Locale currencyLocale = new Locale(StringsKt.substringBefore(locale, "_", locale), StringsKt.substringAfter(locale, "_", locale));
            this.maxDigits = typedArray.getInt(R.styleable.AsphaltCurrencyInputView_currencyMaxDigits, 9);
            ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).initialize(currencyLocale, this.maxDigits);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attributes or
            // initialize throws.
            typedArray.recycle();
        }
    }

    public final void setLocale(Locale locale) {
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setLocale(locale);
    }

    public final void setCurrencyMaxDigits(int maxDigits) {
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setCurrencyMaxDigits(maxDigits);
    }

    public final int getCurrencyMaxDigits() {
        return this.maxDigits;
    }

    public final void setOnTextChangeListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setOnTextChangeListener(listener);
    }

    public final String getText() {
        AsphaltCurrencyEditText v_input = (AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input);
        Intrinsics.checkExpressionValueIsNotNull(v_input, "v_input");
        String value = v_input.getText().toString();
        // Drops everything up to and including the first space, so "S 1,234" becomes "1,234". Text
        // without a space is returned whole.
        return StringsKt.substringAfter(value, " ", value);
    }

    /**
     * Shows an error only by turning the input's text red; hideError sets it back to the black
     * colour.
     */
    public final void showError() {
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setTextColor(ContextCompat.getColor(getContext(), R.color.asphalt_red_60));
    }

    public final void hideError() {
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setTextColor(ContextCompat.getColor(getContext(), R.color.asphalt_black_80));
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setText(text);
    }

    public final void setOnClearButtonClickListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setOnClearButtonClickListener(listener);
    }

    public final void disableSystemKeyboard() {
        // From Lollipop on, the field can keep focus without opening the soft keyboard. Earlier
        // versions make the text selectable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AsphaltCurrencyEditText v_input = (AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input);
            Intrinsics.checkExpressionValueIsNotNull(v_input, "v_input");
            v_input.setShowSoftInputOnFocus(false);
            return;
        }
        ((AsphaltCurrencyEditText) _$_findCachedViewById(R.id.v_input)).setTextIsSelectable(true);
    }

    /**
     * Caches child lookups by id, so v_input is searched once and then served from the map. A
     * missing id stores null and is searched again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
