package app.core;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/** Card of the rewards UI kit that hosts a voucher row or its loading shimmer. */
public class BaseCardView extends CardView {
    public BaseCardView(Context context) {
        super(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
