/*
 * A frame layout that inflates a fixed child layout into itself when constructed and finds
 * children through a lazily built id cache. Its nested callback interface is what
 * ConfirmClickListener and ButtonPanelLayoutCancelClickListener call on a click.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class ButtonPanelLayout extends FrameLayout {
    private HashMap viewCache;

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id whose lookup returned null is stored as null, so the next call searches for it
        // again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public ButtonPanelLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        View.inflate(context, 2131493843, this);

    }

    public interface ClickCallbacks {
        void onConfirm();
        void onCancel();
    }
}
