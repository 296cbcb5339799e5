/*
 * Shows chat users as selectable rows in a contact picker. Rows are bound from the base adapter's
 * items list. Each row shows name, number and avatar, a splitting-bill label shown only for the
 * current user, and a check icon that follows the selected flag. A tap flips the flag, redraws the
 * whole list, and then reports the user to the listener, so the listener sees the flag already
 * changed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.gopay.chat.model.GoPayChatUser;

import java.util.List;

public final class ContactListAdapter extends BaseRecyclerAdapter {

    /**
     * Told of every toggle; the constructor rejects null.
     */
    final ChatUserListener listener;
    String searchQuery = "";

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder != null) {
            List currentItems = items;
            // A null items list binds null, which the view holder skips, leaving whatever the row
            // showed before.
            viewHolder.bind(currentItems != null ? currentItems.get(position) : null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(2131493640, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026selection, parent, false)");
        return new ContactListAdapter.ContactViewHolder(view);
    }

    /**
     * An inner class, so a row can reach the adapter's listener and notifyDataSetChanged.
     */
    public final class ContactViewHolder extends BaseViewHolder {
        @Override
        public void bind(Object item) {
            // An item that is not a chat user throws ClassCastException; a null item leaves the
            // row untouched.
            final GoPayChatUser it = (GoPayChatUser) item;
            if (it != null) {
                TextView itemName = (TextView) ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemName);
                Intrinsics.checkExpressionValueIsNotNull(itemName, "itemView.transferBottomSheetContactListItemName");
                TextView itemNumber = (TextView) ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(itemNumber, "itemView.transferBottomSheetContactListItemNumber");
                AvatarView itemImage = (AvatarView) ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemImage);
                Intrinsics.checkExpressionValueIsNotNull(itemImage, "itemView.transferBottomSheetContactListItemImage");
                // One shared helper fills name, number and avatar, and also receives the
                // current-user flag.
                GoPayUiUtils.bindChatParticipant(itemName, itemNumber, it.getName(), itemImage, it.getNumber(), it.getImage(), it.getCurrentUser());
                // Rows are recycled, so the label is set in both branches; otherwise a reused
                // current-user row would keep showing it for someone else.
                if (it.getCurrentUser()) {
                    TextView txtSplittingBill = (TextView) ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.txtSplittingBill);
                    Intrinsics.checkExpressionValueIsNotNull(txtSplittingBill, "itemView.txtSplittingBill");
                    ViewUtils.show(txtSplittingBill);
                } else {
                    TextView txtSplittingBill = (TextView) ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.txtSplittingBill);
                    Intrinsics.checkExpressionValueIsNotNull(txtSplittingBill, "itemView.txtSplittingBill");
                    ViewUtils.hide(txtSplittingBill);
                }

                AppImageView selectedImage = (AppImageView)ContactViewHolder.this.itemView.findViewById(com.obrivia.app.R.id.imageSelectUser);
                // The icon is set on every bind, for the same recycling reason as the label above.
                selectedImage.setImageResource(it.getSelected() ? com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_check : com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_uncheck);

                // The listener is rebound on each bind, so a tap acts on the user now shown in
                // this row, not on an earlier occupant.
                ContactViewHolder.this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        it.setSelected(!it.getSelected()); // make change on the ui
                        notifyDataSetChanged(); // notify this to change ui
                        listener.onUserSelected(it); // report the change to the listener
                    }
                });
            }

        }

        public ContactViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
    public ContactListAdapter(ChatUserListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }
}
