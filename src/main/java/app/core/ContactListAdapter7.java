/*
 * Feeds a RecyclerView with contacts, each paired with a flag that marks it as selected. Callers
 * replace the whole list and the current search query through updateContacts or its two wrappers,
 * or swap a single entry with updateSelectedItemIfAvailable. onBindViewHolder then reads the list
 * and query to fill each row's name, phone, avatar and checkmark, highlighting query matches. A
 * tap on a row hands that row's pair to the click listener given at construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ContactListAdapter7 extends RecyclerView.Adapter<ContactListAdapter7.ContactViewHolder> {
    /**
     * The adapter owns this list: updates clear and refill this same list instead of keeping the
     * caller's, and the second element of each pair picks the checkmark icon.
     */
    public List<Pair<ContactDetailsForList, Boolean>> contacts;
    /**
     * Holds the query shown highlighted in rows; it stays empty until a search update sets it.
     */
    public String searchString;
    private final Function1<Pair<ContactDetailsForList, Boolean>, Unit> clickListener;

    @Override
    public final void onBindViewHolder(ContactListAdapter7.ContactViewHolder holder, int position) {
        ContactListAdapter7.ContactViewHolder viewHolder = holder;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // The query and pair are read at bind time, so each bind reflects the most recent update
        // call.
        String query = this.searchString;
        Pair pair = this.contacts.get(position);
        Function1<Pair<ContactDetailsForList, Boolean>, Unit> listener = this.clickListener;
        Intrinsics.checkParameterIsNotNull(query, "searchString");
        Intrinsics.checkParameterIsNotNull(pair, "contactDetails");
        Intrinsics.checkParameterIsNotNull(listener, "clickListener");
        String name = ((ContactDetailsForList) pair.getFirst()).name;
        if (name != null) {
            // The name is matched ignoring case; a null name skips this block and clears the name
            // text.
            if (StringUtils.contains(name, query, true)) {
                TextView textView = (TextView) viewHolder.view.findViewById(com.obrivia.app.R.id.text_contact_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.text_contact_name");
                textView.setText(viewHolder.highlightMatch(name, query));
            } else {
                TextView textView = (TextView) viewHolder.view.findViewById(com.obrivia.app.R.id.text_contact_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.text_contact_name");
                textView.setText(name);
            }
        } else {
            TextView textView = (TextView) viewHolder.view.findViewById(com.obrivia.app.R.id.text_contact_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.text_contact_name");
            textView.setText("");
        }
        // The phone check passes false where the name check passes true, while highlightMatch
        // itself searches ignoring case. Unlike the name view, the phone view is null-checked
        // before use.
        if (StringUtils.contains(((ContactDetailsForList) pair.getFirst()).devicePhoneNumber, query, false)) {
            TextView textView = (TextView) viewHolder.view.findViewById(com.obrivia.app.R.id.text_contact_phone);
            if (textView != null) {
                textView.setText(viewHolder.highlightMatch(((ContactDetailsForList) pair.getFirst()).devicePhoneNumber, query));
            }
        } else {
            TextView textView = (TextView) viewHolder.view.findViewById(com.obrivia.app.R.id.text_contact_phone);
            if (textView != null) {
                textView.setText(((ContactDetailsForList) pair.getFirst()).devicePhoneNumber);
            }
        }
        AvatarView2 avatarView = (AvatarView2) viewHolder.view.findViewById(com.obrivia.app.R.id.image_contact_photo);
        if (avatarView != null) {
            // The avatar gets the raw name, which may be null, together with the photo URI.
            avatarView.setAvatar(((ContactDetailsForList) pair.getFirst()).name, ((ContactDetailsForList) pair.getFirst()).photoUri);
        }
        // Unboxing the selection flag means the pair's second element must not be null.
        if (((Boolean) pair.getSecond()).booleanValue()) {
            ((ImageView) viewHolder.view.findViewById(com.obrivia.app.R.id.image_checkmark)).setImageDrawable(DrawableUtils.getDrawable(viewHolder.view.getContext(), com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_checkmark_selected));
        } else {
            ((ImageView) viewHolder.view.findViewById(com.obrivia.app.R.id.image_checkmark)).setImageDrawable(DrawableUtils.getDrawable(viewHolder.view.getContext(), com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_checkmark_unselected));
        }
        // A fresh listener is set on every bind and captures this position's pair, so a recycled
        // row view reports the item it currently shows, not one it showed before.
        viewHolder.view.setOnClickListener(new ContactPairClickListener(listener, pair));
    }

    @Override
    public final ContactListAdapter7.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_create_group_list_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ContactViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public ContactListAdapter7(Function1<? super Pair<ContactDetailsForList, Boolean>, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        // The listener only ever receives pairs, so narrowing its declared type lets it be stored
        // with the exact type the bind code uses.
        this.clickListener = (Function1<Pair<ContactDetailsForList, Boolean>, Unit>) clickListener;
        this.contacts = new ArrayList<>();
        this.searchString = "";
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    /**
     * Replaces the query and the contents together and rebinds every row, since
     * notifyDataSetChanged gives no finer change information. The entries are copied in, so later
     * edits to the passed list do not show up.
     */
    public final void updateContacts(String searchString, List<Pair<ContactDetailsForList, Boolean>> list) {
        Intrinsics.checkParameterIsNotNull(searchString, "searchString");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.searchString = searchString;
        this.contacts.clear();
        this.contacts.addAll(list);
        this.notifyDataSetChanged();
    }

    /** Shows the whole list with no query. */
    public final void updateContactList(List<Pair<ContactDetailsForList, Boolean>> list) {
        updateContacts("", list);
    }

    /** Shows the contacts matching the query, highlighting it. */
    public final void updateSearchResults(String searchString, List<Pair<ContactDetailsForList, Boolean>> list) {
        updateContacts(searchString, list);
    }

    /** Replaces the shown entry equal to oldItem, if any, with newItem and rebinds that row. */
    public final void updateSelectedItemIfAvailable(Pair<ContactDetailsForList, Boolean> oldItem, Pair<ContactDetailsForList, Boolean> newItem) {
        // indexOf relies on Pair equality, so oldItem must match both the contact and its current
        // flag; to tick contact c, pass (c, false) and (c, true). Only the first equal entry is
        // replaced, and nothing happens when none is found.
        int index = this.contacts.indexOf(oldItem);
        if (index >= 0) {
            this.contacts.set(index, newItem);
            notifyItemChanged(index);
        }
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        final View view;

        public ContactViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }

        // Colours the first case-insensitive occurrence of the query in the text.
        final Spannable highlightMatch(String text, String query) {
            // For the text "Anna" and the query "nn", start is 1 and end is 3, so characters 1 and
            // 2 are coloured. When nothing is found, start is -1 and the text is returned
            // unstyled.
            int start = StringUtils.findIndex(text, query, 0, true);
            int end = query.length() + start;
            Spannable spanString = Spannable.Factory.getInstance().newSpannable(text);
            if (start == -1 || end == -1) {
                Intrinsics.checkExpressionValueIsNotNull(spanString, "spanString");
            } else {
                spanString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(this.view.getContext(), com.obvaria.app.kilatrewrite.R.color.conversations_contacts_search_highlight_color)), start, end, 33);
                Intrinsics.checkExpressionValueIsNotNull(spanString, "spanString");
            }
            return spanString;
        }
    }
}
