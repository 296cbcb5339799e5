/*
 * A frame layout that inflates a fixed layout resource into itself when constructed and finds its
 * children by id through a lazily created cache.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class InflatedFrameLayout extends FrameLayout {

    private HashMap viewCache;

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is cached as null, so that id is searched for again on the next
        // call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public InflatedFrameLayout(@NotNull Context context, @NotNull AttributeSet attrs) {

        super(context, attrs);

        View.inflate(context, 2131493665, this);
    }
}
