/*
 * Phone number input that accepts only digits, keeps at most 17 characters, shows a clear icon at
 * the right end while the text is not blank, and empties itself when that icon is tapped. The
 * constructor sets the input rules and installs a text watcher. On each change the watcher first
 * passes the new text to the optional phone number listener and then adds or removes the clear
 * icon. onTouchEvent reads that icon back through the compound drawables, so the watcher's icon
 * state decides whether a touch can clear the field.
 */
package com.obvaria.asphalt.inputFields;

import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.R;

import java.util.HashMap;

import android.support.v7.widget.AppCompatEditText;

import kotlin.text.StringsKt;

final class PhoneEditText extends AppCompatEditText {
    /**
     * Map from view id to the result of findViewById, created on first use. A null result is
     * stored, but get then returns null, so that id is looked up again on the next call.
     */
    private HashMap findViewCache;
    /**
     * Optional callback that receives the full text after every change. When it is null, nobody is
     * notified.
     */
    private Function1<? super String, Unit> onPhoneNumberChangedListener;

    public final Function1<String, Unit> getOnPhoneNumberChangedListener() {
        return (Function1<String, Unit>) this.onPhoneNumberChangedListener;
    }

    public final void setOnPhoneNumberChangedListener(Function1<? super String, Unit> listener) {
        this.onPhoneNumberChangedListener = listener;
    }

    /**
     * Acts only when a right-hand drawable exists (index 2 in the left, top, right, bottom order)
     * and the text is non-empty. If the helper then reports the touch as landing on that drawable,
     * the text is set to empty and false is returned without calling super, so the base class
     * never sees that event. The clearing setText runs the watcher, which sends "" to the listener
     * and removes the icon.
     */
    @Override
    @SuppressLint(value={"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        boolean result;
        if (this.getCompoundDrawables()[2] == null) {
            result = super.onTouchEvent(event);
        } else {
            CharSequence text = this.getText();
            boolean isEmpty = true;
            boolean isNullOrEmpty;
            if (text == null) {
                isNullOrEmpty = true;
            } else {
                if (text.length() != 0) {
                    isEmpty = false;
                }

                isNullOrEmpty = isEmpty;
            }

            if (isNullOrEmpty) {
                result = super.onTouchEvent(event);
            } else {
                DrawableType type = DrawableType.RIGHT;
                TextView $receiver = this;
                Drawable drawable = this.getCompoundDrawables()[2];
                Intrinsics.checkExpressionValueIsNotNull(drawable, "compoundDrawables[2]");
                if (InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(type, $receiver, drawable, event)) {
                    this.setText("");
                    result = false;
                } else {
                    result = super.onTouchEvent(event);
                }
            }
        }

        return result;
    }

    public final void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public final View _$_findCachedViewById(int v) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(v));
        if (view == null) {
            view = this.findViewById(v);
            this.findViewCache.put(Integer.valueOf(v), view);
        }

        return view;
    }

    public PhoneEditText(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // 3 is InputType.TYPE_CLASS_PHONE, the phone input class.
        this.setInputType(3);
        // Typed input is limited to the ten digits 0 to 9.
        KeyListener keyListener = DigitsKeyListener.getInstance("0123456789");
        this.setKeyListener(keyListener);
        // At most 17 characters are kept, and the filter cuts off longer input.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        // 6 is EditorInfo.IME_ACTION_DONE.
        this.setImeOptions(6);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.addTextChangedListener(new TextWatcher() {
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            // Runs on every edit, including the setText("") call from onTouchEvent. The listener
            // is told about the new text before the icon changes.
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                Function1<String, Unit> listener = PhoneEditText.this.getOnPhoneNumberChangedListener();
                if (listener != null) {
                    listener.invoke(String.valueOf(text));
                }

                boolean isBlank;
                updateClearIcon:
                {
                    // Blank means null, empty or only whitespace. For example, "5" shows the clear
                    // icon, and "" removes it, which also makes onTouchEvent fall through to
                    // super.
                    if (text != null && !StringsKt.isBlank(text)) {
                        isBlank = false;
                    } else {
                        isBlank = true;
                    }

                    if (!isBlank) {
                        PhoneEditText.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asphalt_ic_clear, 0);
                        break updateClearIcon;
                    }

                    PhoneEditText.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            }

            public final void afterTextChanged(Editable editable) {
            }
        });
    }

}
