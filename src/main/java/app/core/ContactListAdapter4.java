/*
 * RecyclerView adapter that shows a fixed list of chat users, one row each, taken from the list
 * passed at construction. onCreateViewHolder inflates a contact row into a plain
 * ContactViewHolder. onBindViewHolder finds the row's child views by id on every bind and fills in
 * name, number and avatar. It hides the amount field and shows the divider on every row except the
 * last.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.gopay.chat.model.GoPayChatUser;
import com.obrivia.app.R;

import java.util.List;

public final class ContactListAdapter4 extends RecyclerView.Adapter {
    /**
     * Backing list, stored as given rather than copied; its size is the item count, and positions
     * index into it directly.
     */
    private final List<GoPayChatUser> users;

    public ContactListAdapter4(List<GoPayChatUser> list) {
        Intrinsics.checkParameterIsNotNull(list, "userList");
        this.users = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // The cast passes a null holder through, so a null holder skips binding entirely instead
        // of failing here.
        if (contactHolder != null) {
            GoPayChatUser user = this.users.get(position);
            Intrinsics.checkParameterIsNotNull(user, "item");
            View itemView = contactHolder.itemView;
            TextView nameView = (TextView) itemView.findViewById(R.id.contactName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.contactName");
            TextView numberView = (TextView) itemView.findViewById(R.id.contactNumber);
            Intrinsics.checkExpressionValueIsNotNull(numberView, "itemView.contactNumber");
            AvatarView avatarView = (AvatarView) itemView.findViewById(R.id.contactImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.contactImage");
            GoPayUiUtils.bindChatParticipant(nameView, numberView, user.getName(), avatarView, user.getNumber(), user.getImage(), user.getCurrentUser());
            TextView amountView = (TextView) contactHolder.itemView.findViewById(R.id.txt_amount);
            Intrinsics.checkExpressionValueIsNotNull(amountView, "itemView.txt_amount");
            // This adapter never shows an amount, so every bind hides the amount field of the
            // shared row layout.
            amountView.setVisibility(View.GONE);
            // The divider appears only between rows: with 3 users, positions 0 and 1 show it and
            // position 2 hides it. Both branches set visibility because a recycled holder may
            // carry the other state.
            if (contactHolder.getAdapterPosition() == this.getItemCount() - 1) {
                View dividerItemView = contactHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(dividerItemView, "itemView");
                View divider = dividerItemView.findViewById(R.id.divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.divider");
                ViewUtils.hide(divider);
            } else {
                View dividerItemView = contactHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(dividerItemView, "itemView");
                View divider = dividerItemView.findViewById(R.id.divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.divider");
                ViewUtils.show(divider);
            }
        } 
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent != null ? parent.getContext() : null;
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        View view = LayoutInflater.from(context).inflate(2131493480, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ted_users, parent, false)");
        return new ContactViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }
}
