/*
 * Item row for cashback details. It reuses the spannable row's text styling, then frames the
 * details text with a top margin, padding and a background colour.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPayCashBackItemDataModel;

import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public final class CashBackItemView extends SpannableItemView {
    private HashMap _$_findViewCache;
    private final GoPayCashBackItemDataModel cashBackModel;

    @Override
    protected final void onAttachedToWindow() {
        // The super call runs first, so the base color, font and spanned text are already applied
        // before this method adds spacing and background.
        super.onAttachedToWindow();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Resources resources = getResources();
        // dp conversion: 480 dpi gives 3 × 10 = 30 px, and 240 dpi gives 1.5 × 10 = 15 px.
        layoutParams.topMargin = (resources.getDisplayMetrics().densityDpi * 10) / 160;
        TextView textView = (TextView) getDetailsView();
        textView.setLayoutParams(layoutParams);
        TextView textView2 = (TextView) getDetailsView();
        Resources resources2 = getResources();
        // Padding of 16 dp on every side: at 480 dpi this is 3 × 16 = 48 px, and at 160 dpi it is
        // 16 px.
        int i = (resources2.getDisplayMetrics().densityDpi * 16) / 160;
        textView2.setPadding(i, i, i, i);
        ((TextView) getDetailsView()).setBackgroundColor(ContextCompat.getColor(getContext(), 2131100374));
        ((TextView) getDetailsView()).requestLayout();
    }

    // Keeps its own cache map, separate from the superclass's private one. Because the base
    // onAttachedToWindow calls this override, both classes style the same view.
    @Override
    public final View getDetailsView() {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(com.obrivia.app.R.id.txt_details);
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.txt_details);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.txt_details), view);
        }
        return view;
    }

    public CashBackItemView(Context context, GoPayCashBackItemDataModel goPayCashBackItemDataModel) {
        super(context, goPayCashBackItemDataModel);
        this.cashBackModel = goPayCashBackItemDataModel;
    }
}
