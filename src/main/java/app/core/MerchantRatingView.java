/*
 * Frame layout that inflates a merchant rating layout into itself and exposes its rating bar
 * through a lookup cache. The rating field holds the last value a MerchantRatingViewRatingListener
 * wrote.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public final class MerchantRatingView extends FrameLayout {
    /**
     * Created on first lookup and maps view ids to found views.
     */
    private HashMap _$_findViewCache;
    /**
     * Whole-star rating, zero until a listener sets it.
     */
    public int rating;

    public MerchantRatingView(Context activityContext) {
        super(activityContext);
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        View.inflate(activityContext, 2131494170, this);
    }

    // Looks the merchant rating bar up once and keeps it cached by its view id.
    public final View getRatingBarMerchant() {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null is treated like a miss, so a failed find is retried on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(com.obrivia.app.R.id.rating_bar_merchant));
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.rating_bar_merchant);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.rating_bar_merchant), view);
        }
        return view;
    }
}
