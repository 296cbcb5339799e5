/*
 * Builds journey cards for a RecyclerView and splits positions into four view types by position
 * modulo 4. When the adapter is styled, each new card gets its type's shadow, background, button
 * text and avatar colours before it is wrapped in a CardViewHolder. Binding passes the journey,
 * its position and the styled flag to the card view. A tap reports the journey and its current
 * position to the shared listener.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvaria.journeycommon.model.Journey;
import com.obrivia.app.R;

import java.util.List;

public final class JourneyCardAdapter extends JourneyBaseAdapter {
    /**
     * When false, onCreateViewHolder skips all colour setup, and cards keep the inflated layout's
     * look.
     */
    private final boolean styled;

    /**
     * Unstyled form, which delegates with styled set to false.
     */
    public JourneyCardAdapter(List journeysList, JourneyClickListener listener) {
        this(journeysList, listener, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the item view to the parent
        // itself.
        View journeyCardView = LayoutInflater.from(parent.getContext()).inflate(2131494153, parent, false);
        if (styled) {
            Context context = parent.getContext();
            // the card colours cycle with the view type
            switch (viewType) {
                // View type 0 comes from positions 0, 4, 8 and so on. Each branch sets the same
                // four properties from its own colour and drawable ids.
                case 0: {
                    ((ShadowLayout)journeyCardView.findViewById(R.id.card_bg)).setShadowColor(ContextCompat.getColor(context, 2131100340));
                    ShadowLayout cardBg = (ShadowLayout)journeyCardView.findViewById(R.id.card_bg);
                    cardBg.setBackground(ContextCompat.getDrawable(context, 2131232882));
                    ((Button)journeyCardView.findViewById(R.id.btn_cta)).setTextColor(ContextCompat.getColor(context, 2131100344));
                    ((AvatarView)journeyCardView.findViewById(R.id.missionAvtar3)).setAvtarBackgroundColor(ContextCompat.getColor(context, 2131100327));
                    break;
                }
                case 1: {
                    ((ShadowLayout)journeyCardView.findViewById(R.id.card_bg)).setShadowColor(ContextCompat.getColor(context, 2131100342));
                    ShadowLayout cardBg = (ShadowLayout)journeyCardView.findViewById(R.id.card_bg);
                    cardBg.setBackground(ContextCompat.getDrawable(context, 2131232884));
                    ((Button)journeyCardView.findViewById(R.id.btn_cta)).setTextColor(ContextCompat.getColor(context, 2131100346));
                    ((AvatarView)journeyCardView.findViewById(R.id.missionAvtar3)).setAvtarBackgroundColor(ContextCompat.getColor(context, 2131100366));
                    break;
                }
                case 2: {
                    ((ShadowLayout)journeyCardView.findViewById(R.id.card_bg)).setShadowColor(ContextCompat.getColor(context, 2131100343));
                    ShadowLayout cardBg = (ShadowLayout)journeyCardView.findViewById(R.id.card_bg);
                    cardBg.setBackground(ContextCompat.getDrawable(context, 2131232885));
                    ((Button)journeyCardView.findViewById(R.id.btn_cta)).setTextColor(ContextCompat.getColor(context, 2131100347));
                    ((AvatarView)journeyCardView.findViewById(R.id.missionAvtar3)).setAvtarBackgroundColor(ContextCompat.getColor(context, 2131099839));
                    break;
                }
                // Reached only for view type 3, the one value position % 4 yields that has no
                // case; for example, position 7 gives 7 % 4 = 3.
                default: {
                    ((ShadowLayout)journeyCardView.findViewById(R.id.card_bg)).setShadowColor(ContextCompat.getColor(context, 2131100341));
                    ShadowLayout cardBg = (ShadowLayout)journeyCardView.findViewById(R.id.card_bg);
                    cardBg.setBackground(ContextCompat.getDrawable(context, 2131232883));
                    ((Button)journeyCardView.findViewById(R.id.btn_cta)).setTextColor(ContextCompat.getColor(context, 2131100345));
                    ((AvatarView)journeyCardView.findViewById(R.id.missionAvtar3)).setAvtarBackgroundColor(ContextCompat.getColor(context, 2131099843));
                    break;
                }
            }
        }

        // The holder also gets the styled flag so it can pass it on to the card view at bind time.
        return new JourneyCardAdapter.CardViewHolder(journeyCardView, styled);
    }

    @Override
    public final int getItemViewType(int position) {
        // With four view types, a recycled card is reused only for positions with the same colour
        // set. Position 5 gives 1, so its card keeps the type 1 colours set at creation.
        return position % 4;
    }

    public JourneyCardAdapter(List<Journey> journeysList, JourneyClickListener listener, boolean styled) {
        super(journeysList, listener);
        this.styled = styled;
    }

    /**
     * An inner class, so its click handler can reach the adapter's listener.
     */
    public final class CardViewHolder extends JourneyBaseAdapter.BaseJourneyViewHolder {
        private final boolean styled;

        public CardViewHolder(View itemView, boolean styled) {
            super(itemView);
            this.styled = styled;
        }

        /**
         * Binds the card using the position at bind time, then puts a new click listener on the
         * whole item view, which replaces any listener from an earlier bind.
         */
        @Override
        public final void bind(final Journey journey) {
            ((JourneyCardView)itemView.findViewById(R.id.journey_card)).bindJourney(journey, getAdapterPosition(), styled);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The position is read again at click time so it reflects moves made since
                    // binding.
                    listener.onItemClick(journey, CardViewHolder.this.getAdapterPosition(), "Journey Home - New");
                }
            });
        }
    }
}
