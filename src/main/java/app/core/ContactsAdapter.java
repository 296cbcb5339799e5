/*
 * Binds a list of recent contacts into RecyclerView rows, one RecentContactViewHolder per row.
 * onCreateViewHolder inflates the row layout and hands each holder the listener given to the
 * constructor. onBindViewHolder takes the item at the row position from the inherited items list
 * and passes it to bindContact. bindContact fills the name text and the avatar, and sets a click
 * handler that reports the bound contact to the shared listener with the source tag "Recent".
 * Holders are reused, so every bind rewrites the text, the avatar and the click handler of the
 * row.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class ContactsAdapter extends BaseRecyclerAdapter {
    /**
     * Shared by every holder this adapter creates; it is set once in the constructor, which
     * rejects null.
     */
    private final ContactSelectListener itemClickListener;

    public interface ContactSelectListener {
        void onContactClick(GoPayContact goPayContact, String source);
    }

    public static final class RecentContactViewHolder extends BaseViewHolder {
        final ContactSelectListener itemClickListener;

        public RecentContactViewHolder(View view, ContactSelectListener contactSelectListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            Intrinsics.checkParameterIsNotNull(contactSelectListener, "itemClickListener");
            this.itemClickListener = contactSelectListener;
        }

        @Override
        public final void bind(Object t) {
            // Routes the generic bind from BaseViewHolder to bindContact; an item that is not a
            // GoPayContact throws ClassCastException here.
            bindContact((GoPayContact) t);
        }

        public final void bindContact(GoPayContact goPayContact) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.transferBottomSheetRecentContactName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetRecentContactName");
            // A null contact leaves the name text empty instead of failing.
            textView.setText(goPayContact != null ? goPayContact.name : null);
            final RecentContactViewHolder recentContactViewHolder = this;
            // Replaced on every bind so that a reused row reports the contact it now shows, not
            // the one it showed before.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    recentContactViewHolder.itemClickListener.onContactClick(goPayContact, "Recent");
                }
            });
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            HeaderAvatarView headerAvatarView = (HeaderAvatarView) view2.findViewById(com.obrivia.app.R.id.transferBottomSheetRecentContactAvtar);
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            Context context = view3.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // Both the colour here and the image below are derived from the contact name via
            // RegexUtil, with null passed when there is no contact.
            headerAvatarView.setPaintColor(RegexUtil.avatarColor(context, goPayContact != null ? goPayContact.name : null));
            View view4 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            HeaderAvatarView headerAvatarView2 = (HeaderAvatarView) view4.findViewById(com.obrivia.app.R.id.transferBottomSheetRecentContactAvtar);
            View view5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
            Context context2 = view5.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "itemView.context");
            headerAvatarView2.setImageResource(RegexUtil.avatarImage(context2, goPayContact != null ? goPayContact.name : null));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecentContactViewHolder recentContactViewHolder = (RecentContactViewHolder) viewHolder;
        if (recentContactViewHolder != null) {
            List<Object> list = this.items;
            // A null items list binds null, which bindContact shows as an empty name; an item that
            // is not a GoPayContact makes the cast throw.
            recentContactViewHolder.bindContact((GoPayContact) (list != null ? list.get(i) : null));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to itself; passing the parent
        // still lets the row's layout params be resolved.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(2131493638, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…t_contact, parent, false)");
        return new RecentContactViewHolder(inflate, this.itemClickListener);
    }

    public ContactsAdapter(ContactSelectListener contactSelectListener) {
        Intrinsics.checkParameterIsNotNull(contactSelectListener, "itemClickListener");
        this.itemClickListener = contactSelectListener;
    }
}
