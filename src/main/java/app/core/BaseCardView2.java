package app.core;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * Base of the app's card containers (delivery type, bundle, benefit and journey cards): a
 * ConstraintLayout that the cards inflate and constrain their children in.
 */
public class BaseCardView2 extends ConstraintLayout {
    public BaseCardView2(Context context) {
        super(context);
    }

    public BaseCardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
