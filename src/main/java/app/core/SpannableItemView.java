/*
 * Shows one details row whose text contains a styled span. The constructor inflates the layout and
 * keeps the model. Each time the view is attached, the model's title style (color, caps, typeface
 * and style) is applied to the details text. SpannableTextUtils then styles the range spanStart to
 * spanEnd with the span's own style, color and font. Subclasses can change the styled view by
 * overriding getDetailsView, and CashBackItemView also adds its own framing.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPaySpannableItemDataModel;
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataItemTextStyle;

import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public class SpannableItemView extends FrameLayout {
    private HashMap _$_findViewCache;
    private final Context context;
    private final GoPaySpannableItemDataModel spanModel;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Styling is applied on attach, so a row that is re-attached is styled again from the same
        // model.
        GoPaySpannableItemDataModel goPaySpannableItemDataModel = this.spanModel;
        ((TextView) getDetailsView()).setTextColor(ContextCompat.getColor(this.context, goPaySpannableItemDataModel.titleTextStyle.textColor));
        TextView textView = (TextView) getDetailsView();
        textView.setAllCaps(goPaySpannableItemDataModel.titleTextStyle.textAllCaps);
        ((TextView) getDetailsView()).setTypeface(FontLoader.load(this.context, goPaySpannableItemDataModel.titleTextStyle.textFont), ((PaymentDetailsDataItemTextStyle) goPaySpannableItemDataModel.titleTextStyle).textStyle);
        TextView textView2 = (TextView) getDetailsView();
        SpannableTextUtils.createSpannableText(textView2, goPaySpannableItemDataModel.description, goPaySpannableItemDataModel.spanStart, goPaySpannableItemDataModel.spanEnd, goPaySpannableItemDataModel.titleTextStyle.spanTextStyle, goPaySpannableItemDataModel.titleTextStyle.spanTextColor, FontLoader.load(this.context, goPaySpannableItemDataModel.titleTextStyle.spanTextFont), 72);
    }

    // This is overridable, and onAttachedToWindow goes through it, so any subclass override
    // decides which TextView gets styled.
    public View getDetailsView() {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The lookup is cached after the first call. A missing view is stored as null and searched
        // for again.
        View view = (View) this._$_findViewCache.get(com.obrivia.app.R.id.txt_details);
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.txt_details);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.txt_details), view);
        }
        return view;
    }

    public SpannableItemView(Context context, GoPaySpannableItemDataModel goPaySpannableItemDataModel) {
        super(context);
        this.context = context;
        this.spanModel = goPaySpannableItemDataModel;
        View.inflate(this.context, 2131493504, this);
    }
}
