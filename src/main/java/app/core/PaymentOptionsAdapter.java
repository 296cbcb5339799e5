/*
 * Shows a list of GoPayPaymentModel rows in a RecyclerView. getItemViewType maps each cardType
 * string to an integer view type, which onCreateViewHolder turns into a layout and a holder class.
 * Every holder gets the same selection callback. onBindViewHolder binds the model with the shared
 * showDivider flag, then passes the position and item count so the holder can adjust for being
 * last. The list is stored by reference, not copied, so later changes to it need the usual
 * RecyclerView notify calls.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentWidgetViewHolder2> {
    /**
     * Indexed directly by adapter position; an out-of-range position throws from List.get.
     */
    private final List<GoPayPaymentModel> options;
    private final Function1<GoPayPaymentModel, Unit> onItemSelectListener;
    /**
     * The same flag is passed to every row's bind.
     */
    private final boolean showDivider;

    @Override
    public final void onBindViewHolder(PaymentWidgetViewHolder2 holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // bind runs before onLayoutChanged, so the position-based divider decision is the last one
        // applied to the row.
        holder.bind(this.options.get(position), this.showDivider);
        holder.onLayoutChanged(position, this.getItemCount());
    }

    @Override
    public final PaymentWidgetViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // companion reference, otherwise unused
        WidgetDefaults.DefaultsMarker defaults = WidgetDefaults.DEFAULT;
        Function1<GoPayPaymentModel, Unit> listener = this.onItemSelectListener;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(listener, "onItemSelectListener");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId;
        // Type 8 gets its own layout. Every other type, 999 included, shares the selection item
        // layout.
        switch (viewType) {
            case 8:
                layoutId = com.obvaria.app.kilatrewrite.R.layout.layout_go_pay_failed_to_load_card;
                break;
            default:
                layoutId = com.obvaria.app.kilatrewrite.R.layout.item_go_pay_payment_method_selection;
                break;
        }
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's params be generated.
        View view = inflater.inflate(layoutId, parent, false);
        PaymentWidgetViewHolder2 holder;
        // Each view type from getItemViewType picks its holder class, and all holders share the
        // one listener.
        switch (viewType) {
            case 1:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new WalletViewHolder(view, listener);
                break;
            case 2:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new PayLaterViewHolder(view, listener);
                break;
            case 3:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new PaymentWidgetCtaViewHolder(view, listener);
                break;
            case 5:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new CardViewHolder(view, listener);
                break;
            case 6:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new AddCardViewHolder(view, listener);
                break;
            case 7:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new CashViewHolder(view, listener);
                break;
            case 8:
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                holder = new RefetchCardViewHolder(view, listener);
                break;
            default:
                // An unrecognised type, such as 999 for an unknown cardType, gets a hidden,
                // zero-size row so RecyclerView still receives a holder.
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                view.setVisibility(View.GONE);
                view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                holder = new CashViewHolder(view, listener);
                break;
        }
        return holder;
    }

    /**
     * Keeps the caller's list and listener. The listener is cast from the wildcard type so it can
     * be passed to each holder.
     */
    public PaymentOptionsAdapter(List<GoPayPaymentModel> optionsList, boolean showDivider, Function1<? super GoPayPaymentModel, Unit> onItemSelectListener) {
        Intrinsics.checkParameterIsNotNull(optionsList, "optionsList");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        this.options = optionsList;
        this.showDivider = showDivider;
        this.onItemSelectListener = (Function1<GoPayPaymentModel, Unit>) onItemSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // companion reference, otherwise unused
        WidgetDefaults.DefaultsMarker defaults = WidgetDefaults.DEFAULT;
        // Worked cases: "CARD" gives 5 (CardViewHolder), and both "PAYLAH" and
        // "LINK_PAYLAH_WALLET" give 3 (PaymentWidgetCtaViewHolder). Any other string, including
        // lowercase "card", gives 999. A null cardType fails the check before the switch.
        String type = this.options.get(position).cardType;
        Intrinsics.checkParameterIsNotNull(type, "type");
        switch (type) {
            case "PAYLAH":
            case "LINK_PAYLAH_WALLET":
                return 3;
            case "PAY_LATER":
                return 2;
            case "ADD_NEW_CARD":
                return 6;
            case "CARD":
                return 5;
            case "CASH":
                return 7;
            case "CARD_LIST_ERROR":
                return 8;
            case "GOPAY_WALLET":
                return 1;
            default:
                return 999;
        }
    }

}
