/*
 * Frame layout that inflates a receipt layout into itself and keeps a ReceiptSharer for sharing
 * the receipt as an image. findCachedView memoizes findViewById lookups by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public final class ReceiptLayout extends FrameLayout {
    private HashMap viewCache;

    final ReceiptSharer sharer;

    // The map is created on first use. A null lookup result is stored too, but get then returns
    // null, so that id is looked up again on the next call.
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public ReceiptLayout(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "activityContext");
        this.sharer = new ReceiptSharer(context);
        View.inflate(context, 2131494159, this);
    }
}
