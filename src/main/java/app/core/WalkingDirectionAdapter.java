/*
 * Binds a list of walking directions to RecyclerView rows, choosing an icon row or a plain row
 * from each step's action text. getItemViewType maps the action to a code from 1 to 5.
 * onCreateViewHolder turns code 5 into a plain holder and any other code into an icon holder.
 * onBindViewHolder maps the code back to an ItemViewType whose icon resource decides which branch
 * fills the row; every row gets its description and only the last row hides its divider. A nested
 * PaymentSummary separately turns booking data into a payment type and per-kind payment details.
 */
package app.core;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.ride.api.WalkingDirection;
import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.network.response.BookingResponseV2;
import com.obvaria.launchpad.launcher.PaymentDetail;
import com.obvaria.launchpad.launcher.PaymentDetailType;
import com.obvaria.launchpad.launcher.PaymentType;

import java.util.List;

import kotlin.Unit;

public final class WalkingDirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so callers that
     * change it must notify the adapter for rows to refresh.
     */
    public List<WalkingDirection> directions;

    public WalkingDirectionAdapter(List<WalkingDirection> dataSource) {
        super();
        this.directions = dataSource;
    }

    @Override
    public int getItemCount() {
        return this.directions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WalkingDirectionAdapter.ItemViewType viewType;
        // Rebuilds the icon choice from the code getItemViewType returned; 5 and any other
        // unlisted code land in UnknownType, whose -1 sends binding to the plain path.
        switch(holder.getItemViewType()) {
            case 1:
                viewType = new WalkingDirectionAdapter.ItemViewType.StartWalkingType();
                break;
            case 2:
                viewType = new WalkingDirectionAdapter.ItemViewType.TurnLeftType();
                break;
            case 3:
                viewType = new WalkingDirectionAdapter.ItemViewType.TurnRightType();
                break;
            case 4:
                viewType = new WalkingDirectionAdapter.ItemViewType.GoingStraightType();
                break;
            default:
                viewType = new WalkingDirectionAdapter.ItemViewType.UnknownType();
        }

        // Only the final row hides its divider: with 3 steps, position 2 gets INVISIBLE, which
        // still keeps the divider's space, while positions 0 and 1 stay VISIBLE.
        boolean isdivider = position == this.getItemCount() - 1;
        int iconResId = viewType.getIconResId();
        Integer hasIcon = iconResId;
        // -1 marks a step that has no icon
        boolean iconValid = hasIcon != -1;
        hasIcon = !iconValid?null: hasIcon;
        // For TURN_LEFT, code 2 yields TurnLeftType, its resource id is not -1, so the row is
        // bound as an icon row and the method returns early.
        if (hasIcon != null) {
            int e = hasIcon;
            WalkingDirectionAdapter.IconViewHolder iconHolder = holder instanceof WalkingDirectionAdapter.IconViewHolder?(WalkingDirectionAdapter.IconViewHolder)holder:null;
            Unit bound;
            if(iconHolder != null) {
                WalkingDirection direction = this.directions.get(position);
                View itemView = iconHolder.itemView;
                TextView description = (TextView) itemView.findViewById(com.obrivia.app.R.id.tv_description);
                description.setText(direction.description);
                ((ImageView) itemView.findViewById(com.obrivia.app.R.id.iv))
                        .setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), e));
                View divider = itemView.findViewById(com.obrivia.app.R.id.divider);
                divider.setVisibility(isdivider ? View.INVISIBLE : View.VISIBLE);
                bound = Unit.INSTANCE;
            } else {
                bound = null;
            }
            // bound stays null only when the holder is not an IconViewHolder; binding then falls
            // through to the plain check below instead of leaving the row unfilled.
            if(bound != null) {
                return;
            }
        }
        // Reached for codes that map to UnknownType; rows built for code 5 are PlainViewHolder, so
        // they get text and divider but no icon.
        WalkingDirectionAdapter.PlainViewHolder plainHolder = holder instanceof WalkingDirectionAdapter.PlainViewHolder ? (WalkingDirectionAdapter.PlainViewHolder) holder : null;
        if (plainHolder != null) {
            WalkingDirection direction = this.directions.get(position);
            View itemView = plainHolder.itemView;
            TextView description = (TextView) itemView.findViewById(com.obrivia.app.R.id.tv_description);
            description.setText(direction.description);
            View divider = itemView.findViewById(com.obrivia.app.R.id.divider);
            divider.setVisibility(isdivider ? View.INVISIBLE : View.VISIBLE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only code 5 yields a plain holder; any other code, including 1 to 4, gets an
        // IconViewHolder, and both inflate the same layout, which onBindViewHolder fills
        // differently.
        switch(viewType) {
            case 5:
                holder = new WalkingDirectionAdapter.PlainViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493944, parent, false));
                break;
            default:
                holder = new WalkingDirectionAdapter.IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493944, parent, false));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        String action = this.directions.get(position).action;
        // Switching on the hash and then calling equals means a different string sharing a case's
        // hash still falls to 5; action must be non-null because its hashCode is taken first. Any
        // action outside the four names, such as lowercase text, is also 5.
        switch(action.hashCode()) {
            case -1998822820:
                if(action.equals("START_WALKING")) {
                    type = 1;
                } else {
                    type = 5;
                }

                return type;
            case -1603297655:
                if(action.equals("TURN_LEFT")) {
                    type = 2;
                } else {
                    type = 5;
                }

                return type;
            case 758953919:
                if(action.equals("GOING_STRAIGHT")) {
                    type = 4;
                } else {
                    type = 5;
                }

                return type;
            case 1843041210:
                if(action.equals("TURN_RIGHT")) {
                    type = 3;
                } else {
                    type = 5;
                }

                return type;
            default:
                return 5;
        }
    }

    /**
     * Derives the payment type once at construction and builds payment detail entries on demand
     * from the same booking data.
     */
    public static final class PaymentSummary {
        public PaymentType paymentType;
        public BookingResponseV2 bookingData;
        public GfAppLocale locale;

        /**
         * Sets no fields, so paymentType, bookingData and locale all stay null.
         */
        private PaymentSummary() {
        }

        /**
         * Pairs each detail kind with its matching amount from bookingData; any other kind falls
         * back to a COST entry with the estimated price, so a detail is returned for every
         * non-null kind.
         */
        public final PaymentDetail createPaymentDetail(PaymentDetailType paymentDetailType) {
            PaymentDetail detail;
            switch(paymentDetailType) {
                case COST:
                    detail = new PaymentDetail(PaymentDetailType.COST, this.bookingData.estimatedPrice());
                    break;
                case DELIVERY_FEE:
                    detail = new PaymentDetail(PaymentDetailType.DELIVERY_FEE, this.bookingData.deliveryFee());
                    break;
                case VOUCHER_DISCOUNT:
                    detail = new PaymentDetail(PaymentDetailType.VOUCHER_DISCOUNT, this.bookingData.voucherDiscount());
                    break;
                case TIP:
                    detail = new PaymentDetail(PaymentDetailType.TIP, this.bookingData.tipAmount());
                    break;
                default:
                    detail = new PaymentDetail(PaymentDetailType.COST, this.bookingData.estimatedPrice());
            }

            return detail;
        }

        public PaymentSummary(BookingResponseV2 bookingData, GfAppLocale appLocale) {
            super();
            PaymentType type;
            PaymentMode paymentMode;
            // The labeled block only gives the switch a single exit; break label24 leaves it just
            // as a plain break would, and the default also falls out to the assignment below.
            label24: {

                this.bookingData = bookingData;
                this.locale = appLocale;
                paymentMode = this.bookingData.paymentMode();
                switch (paymentMode) {

                    case CASH:
                        type = PaymentType.CASH;
                        break label24;
                    case GO_PAY:
                        type = PaymentType.GO_PAY;
                        break label24;
                    case PAY_LATER:
                        type = PaymentType.PAY_LATER;
                        break label24;

                    default:
                        // Payment modes other than the three named ones are treated as CASH.
                        type = PaymentType.CASH;
                }

            }
            this.paymentType = type;
        }
    }

    /**
     * Created for every view type except 5; binding shows the step's icon in it.
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(View item) {
            super(item);
        }
    }

    /**
     * Created only for view type 5; binding sets text and divider, never the icon.
     */
    public static final class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(View item) {
            super(item);
        }
    }

    /**
     * Maps a step kind to the drawable shown beside it; getIconResId returns a resource id, or -1
     * when the step has no icon.
     */
    public abstract static class ItemViewType {

        public abstract int getIconResId();
        public static final class UnknownType extends WalkingDirectionAdapter.ItemViewType {

            /**
             * The -1 marker that onBindViewHolder checks, routing the row to the plain path.
             */
            private final int iconResId = -1;

            @Override
            public int getIconResId() {
                return  iconResId;
            }
        }

        public static final class TurnRightType extends WalkingDirectionAdapter.ItemViewType {

            /**
             * Chosen for view type 3, from the TURN_RIGHT action.
             */
            private final int iconResId = 2131233106;



            @Override
            public int getIconResId() {
                return  iconResId;

            }
        }

        public static final class TurnLeftType extends WalkingDirectionAdapter.ItemViewType {

            /**
             * Chosen for view type 2, from the TURN_LEFT action.
             */
            private final int iconResId = 2131232810;

            @Override
            public int getIconResId() {
                return  iconResId;
            }
        }

        public static final class GoingStraightType extends WalkingDirectionAdapter.ItemViewType {

            /**
             * Chosen for view type 4, from the GOING_STRAIGHT action.
             */
            private final int iconResId = 2131233334;

            @Override
            public int getIconResId() {
                return  iconResId;
            }
        }

        public static final class StartWalkingType extends WalkingDirectionAdapter.ItemViewType {

            /**
             * Chosen for view type 1; the id is passed straight to ContextCompat.getDrawable when
             * binding.
             */
            private final int iconResId = 2131233335;

            @Override
            public int getIconResId() {
                return  iconResId;
            }
        }

    }
}
