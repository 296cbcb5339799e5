/*
 * Checked text view with fixed defaults applied at construction: full width, vertically centered
 * text, 16dp top and bottom padding, a library text style and a library check mark drawable.
 */
package app.core;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

public final class TextCheckBox extends AppCompatCheckedTextView {
    public TextCheckBox(Context context) {
        // Passes null attributes and style 0, so only the settings in the three-argument
        // constructor shape the view.
        this(context, null, 0);
    }

    public TextCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // These params are replaced if a parent adds the view with params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getLayoutParams();
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp is converted with the system display metrics and truncated, giving 48 px at density
        // 3; the horizontal padding is set to zero.
        int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, Resources.getSystem().getDisplayMetrics());
        int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, Resources.getSystem().getDisplayMetrics());
        setPadding(0, topPadding, 0, bottomPadding);
        // Applied after the superclass constructor, so this text appearance overrides any size or
        // color from the attributes.
        TextViewCompat.setTextAppearance(this, com.obvaria.asphalt.R.style.AsphaltText_B5);
        setCheckMarkDrawable(com.obvaria.asphalt.R.drawable.asphalt_checkbox);
    }
}
