/*
 * Shows a list of ConversationsUser contacts in a RecyclerView and marks the current search text
 * in each row. onCreateViewHolder inflates a row and wraps it in a ContactViewHolder that shares
 * the adapter's click listener. onBindViewHolder takes the item at the position from the inherited
 * items list and hands it to that holder's bind. bind reads the adapter's searchQuery on every
 * call, so a new query only appears in rows bound after it is set. Clicking a bound row passes its
 * user to ContactClickListener.onContactClick.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.List;

public final class ContactListAdapter3 extends BaseRecyclerAdapter {
    private final ContactClickListener listener;
    /**
     * Text passed to highlightQuery for names and numbers; it starts as the empty string, and the
     * view holders only read it.
     */
    String searchQuery;

    public ContactListAdapter3(ContactClickListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.searchQuery = "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The resource id is used as it stands, and the row is not attached to the parent because
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493639, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…tact_list, parent, false)");
        return new ContactViewHolder(inflate, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on holders coming from onCreateViewHolder; when the inherited items list
        // is null the holder is bound to null, which bind handles as a row without a user.
        BaseRecyclerAdapter.BaseViewHolder viewHolder = (BaseRecyclerAdapter.BaseViewHolder) holder;
        if (viewHolder != null) {
            List list = items;
            viewHolder.bind(list != null ? list.get(position) : null);
        }
    }

    public final class ContactViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        /**
         * Reference to the outer adapter, so that bind reads the searchQuery current at bind time
         * rather than the one at creation.
         */
        private ContactListAdapter3 adapter;
        final ContactClickListener listener;

        public ContactViewHolder(View itemView, ContactClickListener listener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.adapter = ContactListAdapter3.this;
            this.listener = listener;
        }

        /**
         * Fills the name line, number line and avatar from the user and accepts a null item at
         * each step. Both branches set the number line's visibility explicitly because a recycled
         * row may still carry the state of the user it showed before. Example: a user named "Ann"
         * with query "an" gets highlightQuery("Ann", "an", colour) on the name line, and the
         * formatted number, checked against the formatted query, on a visible number line.
         */
        @Override
        public final void bind(Object item) {
            Uri uri = null;
            final ConversationsUser user = (ConversationsUser) item;
            CharSequence userName = user != null ? user.userName : null;
            if (userName == null || userName.length() == 0) {
                // Without a name the phone number takes the name line and the number line is hidden.
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetContactListItemName");
                // String.valueOf turns a missing user or number into the text "null" before
                // formatting. The query goes through the same formatter so both strings reach
                // highlightQuery in one format.
                String formatPhoneNumber = AppUtils.formatPhoneNumber(String.valueOf(user != null ? user.phoneNumber : null));
                String formattedQuery = AppUtils.formatPhoneNumber(this.adapter.searchQuery);
                View view2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                textView.setText(RegexUtil.highlightQuery(formatPhoneNumber, formattedQuery, ColorResolver.getColor(view2.getContext(), 2131100121)));
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView textView2 = (TextView) view.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.transferBottomSheetContactListItemNumber");
                textView2.setText("");
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                textView = (TextView) view.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.transferBottomSheetContactListItemNumber");
                textView.setVisibility(View.GONE);
            } else {
                View view3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                TextView textView3 = (TextView) view3.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemName);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.transferBottomSheetContactListItemName");
                String name;
                CharSequence spannableStringBuilder;
                // These null checks repeat the branch test; on this path the user and a non-empty
                // name are present, so highlightQuery always receives the name.
                if (user != null && (name = user.userName) != null) {
                    String searchQuery = this.adapter.searchQuery;
                    View itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    spannableStringBuilder = RegexUtil.highlightQuery(name, searchQuery, ColorResolver.getColor(itemView.getContext(), 2131100121));
                } else {
                    spannableStringBuilder = null;
                }
                textView3.setText(spannableStringBuilder);
                View itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                TextView textView4 = (TextView) itemView2.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemNumber);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.transferBottomSheetContactListItemNumber");
                String formatPhoneNumber2 = AppUtils.formatPhoneNumber(String.valueOf(user != null ? user.phoneNumber : null));
                String formattedQuery2 = AppUtils.formatPhoneNumber(this.adapter.searchQuery);
                View view4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                textView4.setText(RegexUtil.highlightQuery(formatPhoneNumber2, formattedQuery2, ColorResolver.getColor(view4.getContext(), 2131100121)));
                textView4.setVisibility(View.VISIBLE);
            }
            // The avatar gets the raw name, which may be null or empty, and gets a Uri only when
            // the user has an avatarImage string; otherwise uri keeps the null it was given at the
            // start of bind.
            CharSequence str2 = user != null ? user.userName : null;
            if (user != null) {
                String avatarImage = user.avatarImage;
                if (avatarImage != null) {
                    uri = Uri.parse(avatarImage);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
                }
            }
            View view5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
            AvatarView avatarView = (AvatarView) view5.findViewById(com.obrivia.app.R.id.transferBottomSheetContactListItemImage);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.transferBottomSheetContactListItemImage");
            GoPayUiUtils.loadAvatar(str2, uri, avatarView);
            // The listener is attached only for a real user and captures that user, so a click
            // reports the item this row was last bound to.
            if (user != null) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        listener.onContactClick(user);
                    }
                });
            }
        }
    }
}
