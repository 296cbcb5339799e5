package app.core;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view of the design system; subclasses pass the text style they are drawn with.
 */
public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int textStyleRes) {
        super(context, attrs);
        TextViewCompat.setTextAppearance(this, textStyleRes);
    }
}
