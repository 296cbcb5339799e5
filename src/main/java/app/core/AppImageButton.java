package app.core;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * The app's image button: an AppCompatImageButton (tinting and vector support on older platforms).
 */
public class AppImageButton extends AppCompatImageButton {
    public AppImageButton(Context context) {
        super(context);
    }

    public AppImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
