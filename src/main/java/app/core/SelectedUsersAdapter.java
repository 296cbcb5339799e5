/*
 * RecyclerView adapter for a list that mixes user rows with a view-more row, driven by the public
 * items list. getItemViewType reads each model's type, onCreateViewHolder maps type 1 to a user
 * holder and type 2 to a view-more holder, and onBindViewHolder dispatches on the holder class to
 * fill the row from the model at that position. The click listener given at construction is shared
 * by every holder, and the view-more click checks it for null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.gopay.chat.model.Amount;
import com.obvaria.gopay.chat.model.ChatUser;
import com.obrivia.app.R;

import java.util.ArrayList;
import java.util.List;

public final class SelectedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null: both no-argument paths pass null, and the view-more holder checks it before
     * use.
     */
    private final SelectedUsersClickListener clickListener;

   
    /**
     * Mutable, public list owned by the adapter; positions index into it directly, and its size is
     * the item count.
     */
    public final List<SelectedUsersListModel> items;

    /**
     * The byte only tells this constructor apart; it delegates with a null listener.
     */
    public SelectedUsersAdapter(byte unused) { 
        this(null);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type becomes the view type: 1 selects a user row and 2 a view-more row in
        // onCreateViewHolder.
        return this.items.get(position).listItemDataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object holder = null;
        // Type 1 inflates the same row layout id as the contact list adapter; type 2 inflates a
        // separate view-more layout.
        if (viewType == 1) {
            Context context = parent != null ? parent.getContext() : null;
            View view = LayoutInflater.from(context).inflate(2131493480, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ted_users, parent, false)");
            holder = new SelectedUsersAdapter.UserViewHolder(view, this.clickListener);
        } else if (viewType == 2) { 
            Context context = parent != null ? parent.getContext() : null;
            View view = LayoutInflater.from(context).inflate(2131493481, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ted_users, parent, false)");
            holder = new SelectedUsersAdapter.ViewMoreViewHolder(view, this.clickListener);
        }

        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {  
        // Dispatches on the holder's class rather than the view type, so the cast in each branch
        // always matches.
        if (holder instanceof SelectedUsersAdapter.UserViewHolder) {
            final SelectedUsersAdapter.UserViewHolder userViewHolder = (SelectedUsersAdapter.UserViewHolder) holder;
            SelectedUsersListModel item = this.items.get(position);
            Intrinsics.checkParameterIsNotNull(item, "item");
            ChatUser user = item.user;
            // Only models that carry a user are bound; with a null user, the row's views are left
            // as they were.
            if (user != null) {
                TextView nameView = (TextView) userViewHolder.itemView.findViewById(R.id.contactName);
                Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.contactName");
                TextView numberView = (TextView) userViewHolder.itemView.findViewById(R.id.contactNumber);
                Intrinsics.checkExpressionValueIsNotNull(numberView, "itemView.contactNumber");
                AvatarView avatarView = (AvatarView) userViewHolder.itemView.findViewById(R.id.contactImage);
                Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.contactImage");
                GoPayUiUtils.bindChatParticipant(nameView, numberView, user.name, avatarView, user.phone, user.imageUrl, user.selected);
                TextView amountView = (TextView) userViewHolder.itemView.findViewById(R.id.txt_amount);
                Intrinsics.checkExpressionValueIsNotNull(amountView, "itemView.txt_amount");
                Amount amount = user.amount;
                // The amount is boxed before conversion: a value of 15000 passes "15000" to the
                // currency formatter, while a missing amount passes the string "null".
                amountView.setText(AppUtils.formatCurrency(String.valueOf(amount != null ? Long.valueOf(amount.value) : null)));
                // The divider is hidden only at the last position, so when the view-more row comes
                // last, every user row keeps its divider.
                if (userViewHolder.getAdapterPosition() == this.getItemCount() - 1) {
                    View divider = userViewHolder.itemView.findViewById(R.id.divider);
                    Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.divider");
                    ViewUtils.hide(divider);
                } else {
                    View divider = userViewHolder.itemView.findViewById(R.id.divider);
                    Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.divider");
                    ViewUtils.show(divider);
                }

                userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (userViewHolder.clickListener != null) {
                            userViewHolder.getAdapterPosition();
                        }

                    }
                });
            }
        } else if (holder instanceof SelectedUsersAdapter.ViewMoreViewHolder) {
            final ViewMoreViewHolder viewMoreHolder = (SelectedUsersAdapter.ViewMoreViewHolder) holder;
            SelectedUsersListModel item = this.items.get(position);
            Intrinsics.checkParameterIsNotNull(item, "item");
            TextView nameTv = (TextView) viewMoreHolder.itemView.findViewById(R.id.txt_view_more);
            Intrinsics.checkExpressionValueIsNotNull(nameTv, "itemView.txt_view_more");
            nameTv.setText(item.viewMoreText);
            // The listener is read from the holder at click time, and a null listener makes the
            // tap do nothing.
            viewMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SelectedUsersClickListener listener = viewMoreHolder.clickListener;
                    if (listener != null) {
                        listener.onViewMoreClicked();
                    }

                }
            });
        }

    }

    /**
     * No-argument constructor; it chains through the byte overload to a null listener.
     */
    public SelectedUsersAdapter() {
        this((byte) 0);
    }

    /**
     * Starts with an empty item list; callers add models and then notify the adapter.
     */
    public SelectedUsersAdapter(SelectedUsersClickListener clickListener) { 
        this.clickListener = clickListener;
        this.items = new ArrayList();
        
    }

    public final class ViewMoreViewHolder extends RecyclerView.ViewHolder {
       
        /**
         * The adapter's listener, captured when this holder was created.
         */
        final SelectedUsersClickListener clickListener;

        private  SelectedUsersAdapter adapter;

        public ViewMoreViewHolder(View itemView, SelectedUsersClickListener clickListener) { 
            super(itemView);
            this.adapter = SelectedUsersAdapter.this;
            this.clickListener = clickListener;
        }
    }

    public final  class UserViewHolder extends RecyclerView.ViewHolder {
 
        /**
         * The adapter's listener, captured when this holder was created.
         */
        final SelectedUsersClickListener clickListener;

        public UserViewHolder(View itemView, SelectedUsersClickListener clickListener) { 
            super(itemView);
            this.clickListener = clickListener;
        }
    }
}
