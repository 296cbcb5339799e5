/*
 * Shows a list of saved cards in a RecyclerView, each row with a formatted card number, a card
 * name, a check icon on the preselected row and a divider between rows. The adapter owns the card
 * list and the selection listener. Every holder it creates keeps a reference back to the adapter,
 * so a tap looks up the card at the holder's current adapter position and hands the position and
 * card to the listener.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardAdapter2 extends RecyclerView.Adapter {
    /**
     * Each holder reads this list when it is tapped, so list indexes must match adapter positions.
     * No code here changes the list; it is only read.
     */
    final ArrayList<BcaCardDetails> cardList;
    private final BcaCardSelectListener cardClickListener;
    /**
     * Fixed at construction, so moving the check icon to another row needs a new adapter. A value
     * outside 0..size-1, such as -1, leaves every icon hidden.
     */
    private final int selectedIndex;

    /**
     * Finds its four views once, when it is created. It listens on the card details layout rather
     * than on the whole item view, so only taps on that layout select a card.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BcaCardAdapter2 adapter;
        private final BcaCardSelectListener cardClickListener;
        final TextView cardDetailsText;
        final TextView cardNameText;
        final ImageView selectedIcon;
        final View divider;

        public CardViewHolder(View itemView, BcaCardSelectListener cardClickListener) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		Intrinsics.checkParameterIsNotNull(cardClickListener, "cardClickListener");
		// Kept so that onClick reads the adapter's list at tap time rather than a card captured at
		// bind time.
		adapter = BcaCardAdapter2.this;
		this.cardClickListener = cardClickListener;
		View findViewById = itemView.findViewById(com.obrivia.app.R.id.layout_card_details);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.layout_card_details)");
		RelativeLayout cardDetails = (RelativeLayout) findViewById;
		findViewById = itemView.findViewById(com.obrivia.app.R.id.text_card_details);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.text_card_details)");
		this.cardDetailsText = (TextView) findViewById;
		findViewById = itemView.findViewById(com.obrivia.app.R.id.text_card_name);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.text_card_name)");
		this.cardNameText = (TextView) findViewById;
		findViewById = itemView.findViewById(com.obrivia.app.R.id.img_selected_card);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.img_selected_card)");
		this.selectedIcon = (ImageView) findViewById;
		findViewById = itemView.findViewById(com.obrivia.app.R.id.go_pay_card_details_divider);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.…pay_card_details_divider)");
		this.divider = findViewById;
		cardDetails.setOnClickListener(this);
	}
 
        public final void onClick(View view) {
		// getAdapterPosition is read once. During a pending layout change it can be NO_POSITION
		// (-1), and then the tap is ignored.
		int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		// Both the position and the card are passed, so the listener does not have to look the
		// card up again.
		this.cardClickListener.onCardSelected(position, this.adapter.cardList.get(position));
	}
    }

    public final int getItemCount() {
        return this.cardList.size();
    }

    /**
     * Each call sets both branches of every visibility check. RecyclerView reuses holders, and
     * without this a recycled row would keep the icon or divider state of its previous card.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CardViewHolder cardHolder = (CardViewHolder) holder;
        TextView textView = cardHolder.cardDetailsText;
        Object obj = this.cardList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "bcaCardDetailsList[position]");
        textView.setText(TransactionStatusPresenter.getFormattedCardNumberToDisplay((BcaCardDetails) obj));
        cardHolder.cardNameText.setText(this.cardList.get(position).cardName);
        if (position == this.selectedIndex) {
            cardHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            cardHolder.selectedIcon.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. With three cards, positions 0 and 1 show a divider
        // and position 2 does not.
        if (position == this.cardList.size() - 1) {
            cardHolder.divider.setVisibility(View.GONE);
        } else {
            cardHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // only supplies the context and the layout params.
        View layoutView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493495, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(layoutView, "layoutInflater");
        return new CardViewHolder(layoutView, this.cardClickListener);
    }

    /**
     * The Kotlin null checks throw on a null list or a null listener. selectedIndex is not
     * range-checked.
     */
    public BcaCardAdapter2(ArrayList<BcaCardDetails> bcaCardDetailsList, BcaCardSelectListener cardClickListener, int selectedIndex) {
        Intrinsics.checkParameterIsNotNull(bcaCardDetailsList, "bcaCardDetailsList");
        Intrinsics.checkParameterIsNotNull(cardClickListener, "cardClickListener");
        this.cardList = bcaCardDetailsList;
        this.cardClickListener = cardClickListener;
        this.selectedIndex = selectedIndex;
    }
}
