/*
 * Backs a list of selected group members shown as chips. members is the data source, and addMember
 * and removeMember change it and send the matching insert or remove notification. Each bound row
 * shows the contact's name and avatar and forwards clicks to the listener given at construction.
 * Edits made directly to the public members list send no notification, so the two methods keep the
 * view in step with the data.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectedMemberAdapter extends RecyclerView.Adapter {
    public final List<ContactDetailsForList> members = new ArrayList();
    private final Function1<ContactDetailsForList, Unit> clickListener;

    public SelectedMemberAdapter(Function1<? super ContactDetailsForList, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        // The cast only narrows the wildcard type; the function is only ever called with
        // ContactDetailsForList values.
        this.clickListener = (Function1<ContactDetailsForList, Unit>) clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The item layout must
        // contain textview_member_name and image_avatar, which onBindViewHolder looks up.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_create_group_selected_member_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new MemberViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast assumes the holder was made by onCreateViewHolder; the check after it reports a
        // null holder by name.
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(memberViewHolder, "holder");
        ContactDetailsForList contactDetailsForList = this.members.get(i);
        Function1<ContactDetailsForList, Unit> listener = this.clickListener;
        Intrinsics.checkParameterIsNotNull(contactDetailsForList, "contactDetailsForList");
        Intrinsics.checkParameterIsNotNull(listener, "clickListener");
        // The name and avatar views are looked up again on every bind rather than cached in the
        // holder.
        TextView textView = (TextView) memberViewHolder.itemView.findViewById(com.obrivia.app.R.id.textview_member_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.textview_member_name");
        textView.setText(contactDetailsForList.name);
        AvatarView2 avatarView2 = (AvatarView2) memberViewHolder.itemView.findViewById(com.obrivia.app.R.id.image_avatar);
        avatarView2.setAvatar(contactDetailsForList.name, contactDetailsForList.photoUri);
        // A new listener is set on each bind, so a recycled row reports the contact it now shows
        // and not one it showed before.
        memberViewHolder.itemView.setOnClickListener(new MemberClickListener(listener, contactDetailsForList));
    }

    /** Appends the contact as the last chip. */
    public final void addMember(ContactDetailsForList contactDetailsForList) {
        Intrinsics.checkParameterIsNotNull(contactDetailsForList, "contactDetailsForList");
        this.members.add(contactDetailsForList);
        // After the add, the new item sits at size minus 1; for example, a third member is
        // announced at position 2.
        notifyItemInserted(this.members.size() - 1);
    }

    public final void removeMember(ContactDetailsForList contactDetailsForList) {
        Intrinsics.checkParameterIsNotNull(contactDetailsForList, "contactDetailsForList");
        // Linear search for the position of the first member equal to the argument.
        Iterator it = this.members.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual((ContactDetailsForList) it.next(), contactDetailsForList)) {
                break;
            } else {
                i++;
            }
        }
        // If no member matches, i is -1 and remove(-1) throws IndexOutOfBoundsException, so the
        // contact must be in the list. When duplicates exist, only the first equal entry is
        // removed.
        this.members.remove(i);
        notifyItemRemoved(i);
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView.
         */
        final View itemView;

        public MemberViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.itemView = view;
        }
    }
}
