/*
 * Inflates the low-balance layout once in its constructor. It exposes that layout's root view by
 * id so a click forwarder can hand it to callers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

@SuppressLint({"ViewConstructor,SetTextI18n"})
public final class LowBalanceView extends FrameLayout {
    private HashMap _$_findViewCache;

    // The lookup is cached in a lazily created map. A null result is stored but is read as
    // missing, so it is searched for again on the next call.
    public final View getLowBalanceRootView() {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(com.obrivia.app.R.id.root_view_low_balance);
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.root_view_low_balance);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.root_view_low_balance), view);
        }
        return view;
    }

    public LowBalanceView(Context context) {
        super(context);
        View.inflate(context, 2131494155, this);
    }
}
