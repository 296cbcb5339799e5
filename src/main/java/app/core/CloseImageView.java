package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Close button of an in-app notification; looked up by its fixed id.
 */
public final class CloseImageView extends ImageView {
    public static final int ID = 199272;

    public CloseImageView(Context context) {
        this(context, null);
    }

    public CloseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(ID);
    }
}
