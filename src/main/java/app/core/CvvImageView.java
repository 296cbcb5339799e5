package app.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view used for illustrations, step images and the CVV hint; behaves as the app's image view.
 */
public class CvvImageView extends AppImageView {
    public CvvImageView(Context context) {
        super(context);
    }

    public CvvImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CvvImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
