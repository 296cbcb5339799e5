/*
 * Shows a caller's BCA card list in a RecyclerView and adds one extra row after the cards for
 * adding a new card. The list is shared with the caller. The card count sets both the item count
 * and which position becomes the add row, and each holder reads the list through its adapter when
 * clicked. A click on a card row reports that row's position and card details to the listener. A
 * click on the add row reports a fixed label and the current card count. With a null listener,
 * clicks do nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;
import com.obrivia.app.R;

import java.util.ArrayList;

public final class BcaCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, stored without copying, so later changes to it reach this adapter.
     * The RecyclerView only redraws after it is told about them.
     */
    final ArrayList<BcaCardDetails> cardDetailsList;
    /**
     * Set to 2 in the constructor; marks the single trailing add row.
     */
    private final int addCardViewType;
    private final BcaCardListener listener;
    /**
     * Set to 1 in the constructor; marks each row backed by a list entry.
     */
    private final int cardViewType;

    /**
     * Holder for the trailing add row; only its add-card text view reacts to clicks.
     */
    public final class AddBcaCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BcaCardAdapter adapter;
        private final BcaCardListener listener;

        public AddBcaCardViewHolder(View view, BcaCardListener bcaCardListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            // Keeps the outer adapter so onClick reads the list size at click time, not at
            // creation time.
            this.adapter = BcaCardAdapter.this;
            this.listener = bcaCardListener;
            View findViewById = view.findViewById(R.id.text_add_bca_debit_card);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.\u2026.text_add_bca_debit_card)");
            ((TextView) findViewById).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            BcaCardListener bcaCardListener = this.listener;
            if (bcaCardListener != null) {
                // Sends a fixed label and the current card count; with three cards in the list it
                // passes 3.
                bcaCardListener.onCardError("GoPay Settings", this.adapter.cardDetailsList.size());
            }
        }
    }

    /**
     * Holder for one card row; onBindViewHolder fills its two text views on every bind.
     */
    public final class BcaCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BcaCardAdapter adapter;
        final TextView cardNameView;
        final TextView cardNumberView;
        private final BcaCardListener listener;

        public BcaCardViewHolder(View view, BcaCardListener bcaCardListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.adapter = BcaCardAdapter.this;
            this.listener = bcaCardListener;
            View findViewById = view.findViewById(R.id.bca_show_card_details);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.bca_show_card_details)");
            // The whole relative layout is the click target; the two text views are only used for
            // display.
            View view2 = (RelativeLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_bca_card_number);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.txt_bca_card_number)");
            this.cardNumberView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_bca_card_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.txt_bca_card_name)");
            this.cardNameView = (TextView) findViewById3;
            view2.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            BcaCardListener bcaCardListener = this.listener;
            if (bcaCardListener != null) {
                // The position is read twice; a NO_POSITION value of -1, for example during a
                // removal animation, ends the click without a lookup.
                int adapterPosition = getAdapterPosition();
                ArrayList cardDetailsList = this.adapter.cardDetailsList;
                int adapterPosition2 = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition2 == RecyclerView.NO_POSITION) return;
                // The second position read picks the entry, while the listener gets the first; the
                // two differ only if the position changed between the reads.
                Object obj = cardDetailsList.get(adapterPosition2);
                Intrinsics.checkExpressionValueIsNotNull(obj, "bcaCardDetailsList[adapterPosition]");
                bcaCardListener.onCardDetails(adapterPosition, (BcaCardDetails) obj);
            }
        }
    }

    /**
     * The list must be non-null. The listener may be null, and each holder checks for that on
     * click.
     */
    public BcaCardAdapter(ArrayList<BcaCardDetails> arrayList, BcaCardListener bcaCardListener) {
        Intrinsics.checkParameterIsNotNull(arrayList, "bcaCardDetailsList");
        this.cardDetailsList = arrayList;
        this.listener = bcaCardListener;
        this.cardViewType = 1;
        this.addCardViewType = 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = null;
        RecyclerView.ViewHolder viewHolder;
        // Only type 1 gets a card holder; any other view type, including 2, gets the add-row
        // holder.
        if (i == this.cardViewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(2131493489, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater");
            BcaCardListener bcaCardListener = this.listener;
            viewHolder = new BcaCardViewHolder(view, bcaCardListener);
        } else {
            if (viewGroup != null) {
                context = viewGroup.getContext();
            }
            View view2 = LayoutInflater.from(context).inflate(2131493488, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view2, "layoutInflater");
            BcaCardListener bcaCardListener2 = this.listener;
            viewHolder = new AddBcaCardViewHolder(view2, bcaCardListener2);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only card rows are bound; the add row has no data. Card rows occupy positions 0 to
        // size-1, so the position indexes the list directly.
        if (viewHolder != null && viewHolder.getItemViewType() == this.cardViewType) {
            BcaCardViewHolder bcaCardViewHolder = (BcaCardViewHolder) viewHolder;
            TextView cardNumberView = bcaCardViewHolder.cardNumberView;
            Object obj = this.cardDetailsList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "bcaCardDetailsList[position]");
            // The displayed number comes from TransactionStatusPresenter's formatting helper, not
            // the raw card field.
            cardNumberView.setText(TransactionStatusPresenter.getFormattedCardNumberToDisplay((BcaCardDetails) obj));
            bcaCardViewHolder.cardNameView.setText(this.cardDetailsList.get(i).cardName);
        }
    }

    @Override
    public final int getItemCount() {
        // One more than the card count for the add row; an empty list still shows one item, the
        // add row.
        return this.cardDetailsList.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // With two cards, positions 0 and 1 give type 1 and position 2 gives type 2.
        return this.cardDetailsList.size() == i ? this.addCardViewType : this.cardViewType;
    }
}
