/*
 * Renders a payment-details card whose item list can be collapsed. bindDetails sets the title and
 * rebuilds one PaymentDetailsItemView per item. When showTitle is set, it also makes the title the
 * toggle and shows or hides the list according to expanded. onClick reports the open or close to
 * ToggleListener, flips expanded and then calls onToggled. The arrow and the list visibility
 * change only on the next bindDetails call, because onClick does not touch them.
 */
package app.core;

import android.support.v4.content.res.ResourcesCompat;

import android.support.v4.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataModel;
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel;

import java.util.HashMap;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public final class PaymentDetailsView extends FrameLayout implements View.OnClickListener {
    // Public and set by the caller. While it is null, title toggles and row clicks produce no
    // DetailsListener callbacks.
    public DetailsListener detailsListener;
    private HashMap _$_findViewCache;
    // Starts false, so a first bind with showTitle shows the collapsed arrow and hides the list.
    private boolean expanded;
    private ToggleListener toggleListener;
    private final int titleColor = com.obvaria.app.initgps.R.color.asphalt_black_100;
    private final int titleFont = com.obvaria.app.initgps.R.font.font_neosans_pro_medium;

    public interface DetailsListener {
        void onDetailsClicked();

        void onExpanded();

        void onHelpClicked();

        void onItemSelected();

        void onToggled();
    }

    public interface ToggleListener {
        void onClosed();

        void onOpened();
    }

    public PaymentDetailsView(Context context, ToggleListener toggleListener, byte b) {
        this(context, toggleListener);
    }

    private PaymentDetailsView(Context context, ToggleListener toggleListener) {
        super(context);
        this.toggleListener = toggleListener;
        // The layout is inflated here, so findCachedView can resolve the title and the item
        // container from bindDetails.
        View.inflate(context, 2131494156, this);
    }

    @Override
    public final void onClick(View view) {
        // The callback is chosen from the state before the flip. A tap while expanded fires
        // onClosed, and expanded then becomes false.
        if (this.expanded) {
            ToggleListener toggleListener = this.toggleListener;
            if (toggleListener != null) {
                toggleListener.onClosed();
            }
        } else {
            ToggleListener toggleListener = this.toggleListener;
            if (toggleListener != null) {
                toggleListener.onOpened();
            }
        }
        // onToggled fires after the flip, so a listener that re-binds sees the new expanded value.
        this.expanded = !this.expanded;
        DetailsListener detailsListener = this.detailsListener;
        if (detailsListener != null) {
            detailsListener.onToggled();
        }
    }

    // The cache is created on first use. A view that is not found is stored as null and searched
    // for again on the next call.
    public final View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final void bindDetails(PaymentDetailsDataModel paymentDetailsDataModel, List<PaymentDetailsItemDataModel> list) {
        CharSequence charSequence;
        TextView textView = (TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title);
        String title = paymentDetailsDataModel.title;
        if (title != null) {
            charSequence = title;
        } else {
            getContext();
            charSequence = "Payment detail";
        }
        textView.setText(charSequence);
        ((TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title)).setTextColor(ContextCompat.getColor(getContext(), this.titleColor));
        TextView textView2 = (TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title);
        textView2.setTypeface(ResourcesCompat.getFont(getContext(), this.titleFont));
        // With showTitle false, only the drawables are cleared. The list's visibility and any
        // title click listener from an earlier bind stay as they were.
        if (paymentDetailsDataModel.showTitle) {
            if (this.expanded) {
                ((TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232054, 0);
                LinearLayout linearLayout = (LinearLayout) findCachedView(com.obrivia.app.R.id.layout_item_details);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                ((TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232091, 0);
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(com.obrivia.app.R.id.layout_item_details);
                linearLayout2.setVisibility(View.GONE);
            }
            ((TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title)).setOnClickListener(this);
        } else {
            ((TextView) findCachedView(com.obrivia.app.R.id.txt_payment_details_title)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        ((LinearLayout) findCachedView(com.obrivia.app.R.id.layout_item_details)).removeAllViews();
        for (PaymentDetailsItemDataModel itemModel : list) {
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(com.obrivia.app.R.id.layout_item_details);
            Context context = getContext();
            // Each row's listener reads detailsListener when it is clicked, so a listener assigned
            // after binding still receives onDetailsClicked.
            linearLayout3.addView(new PaymentDetailsItemView(context, itemModel, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DetailsListener listener = detailsListener;
                    if (listener != null) {
                        listener.onDetailsClicked();
                    }
                }
            }));
        }
    }

    // Calls onItemSelected on the view's current detailsListener at click time. It does nothing
    // while that field is null.
    public static final class ItemClickListener implements View.OnClickListener {
        private PaymentDetailsView paymentDetailsView;

        public ItemClickListener(PaymentDetailsView paymentDetailsView) {
            this.paymentDetailsView = paymentDetailsView;
        }

        @Override
        public final void onClick(View view) {
            PaymentDetailsView.DetailsListener detailsListener = this.paymentDetailsView.detailsListener;
            if (detailsListener != null) {
                detailsListener.onItemSelected();
            }
        }
    }
}
