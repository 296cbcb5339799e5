/*
 * FrameLayout that inflates app_journey_empty_inflate into itself from every constructor, so
 * creation from code or XML gives the same children, and findCachedView looks those children up
 * through a lazily built id-to-View map. It also declares the Callback2 interface, which nothing
 * in this class calls.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class InflatedFrameLayout2 extends FrameLayout {
    /**
     * Created on the first findCachedView call; keys are the boxed int view ids.
     */
    private HashMap viewCache;

    public interface Callback2 {
        void onResult(String title, String message);
    }

    public InflatedFrameLayout2(Context context) {
        super(context);
        inflate(InflatedFrameLayout2.this.getContext(), R.layout.app_journey_empty_inflate, this);
    }

    public InflatedFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(InflatedFrameLayout2.this.getContext(), R.layout.app_journey_empty_inflate, this);
    }

    public InflatedFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(InflatedFrameLayout2.this.getContext(), R.layout.app_journey_empty_inflate, this);
    }

    // Looks the view up once and serves later requests from the cache.
    public final View findCachedView(int viewId) {
        if (InflatedFrameLayout2.this.viewCache == null) {
            InflatedFrameLayout2.this.viewCache = new HashMap();
        }

        View view = (View) InflatedFrameLayout2.this.viewCache.get(viewId);
        // A null lookup result is stored as null too, so an id with no matching child is searched
        // again on every call.
        if (view == null) {
            view = InflatedFrameLayout2.this.findViewById(viewId);
            InflatedFrameLayout2.this.viewCache.put(viewId, view);
        }

        return view;
    }

}
