/*
 * Shows contacts in a RecyclerView and highlights the part of each name and phone number that
 * matches searchString. setContacts replaces the list and asks for a full rebind. onBindViewHolder
 * then sets the name, phone, avatar and click handler on each row, and clicks go to the
 * ContactClickListener given to the constructor. searchString is a public field that is read only
 * at bind time, so a change shows up only after the rows are bound again.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsAdapter2 extends RecyclerView.Adapter {
    public String searchString;
    /**
     * Starts as an empty list, so getItemCount is 0 until setContacts fills it.
     */
    public List<ContactDetailsForList> contacts;
    private final ContactClickListener clickListener;

    /**
     * Holds only the inflated row root; child views are looked up by id on every bind.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        final View rootView;

        public ContactViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    @Override
    public final int getItemCount() {
        return contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        // Any holder not made by onCreateViewHolder would fail this cast; a null holder skips the
        // whole bind.
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        if (holder != null) {
            String search = this.searchString;
            ContactDetailsForList contact = this.contacts.get(n);
            ContactClickListener listener = this.clickListener;
            // These checks throw if the search string, the contact or the listener is null, before
            // any view is touched.
            Intrinsics.checkParameterIsNotNull(search, "searchString");
            Intrinsics.checkParameterIsNotNull(contact, "contactDetails");
            Intrinsics.checkParameterIsNotNull(listener, "clickListener");
            String name = contact.name;
            // A null name clears the name view, so a recycled row does not keep the name it last
            // showed.
            if (name != null) {
                // Name matches ignore case; the first match is highlighted
                if (StringUtils.contains(name, search, true)) {
                    // Worked example: name "Anna Lee" and search "lee" give start 5 and end 8, so
                    // "Lee" is coloured.
                    int start = StringUtils.findIndex(name, search, 0, true);
                    int end = start + search.length();
                    if (start == -1 || end == -1) {
                        return;
                    }
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(name);
                    View itemView;
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread
                    // to text typed at either edge; a missing root passes a null context to the
                    // colour lookup.
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor((itemView = holder.rootView) != null ? itemView.getContext() : null,
                            com.obvaria.app.kilatrewrite.R.color.conversations_contacts_search_highlight_color)), start, end,
                            33);
                    View nameRoot = holder.rootView;
                    if (nameRoot != null) {
                        TextView nameView = (TextView) nameRoot.findViewById(com.obrivia.app.R.id.text_contact_name);
                        if (nameView != null) {
                            nameView.setText(spannable);
                        }
                    }
                } else {
                    View nameRoot = holder.rootView;
                    if (nameRoot != null) {
                        TextView nameView = (TextView) nameRoot.findViewById(com.obrivia.app.R.id.text_contact_name);
                        if (nameView != null) {
                            // Plain text replaces any highlighted span that a recycled row still
                            // shows.
                            nameView.setText(name);
                        }
                    }
                }
            } else {
                View nameRoot = holder.rootView;
                if (nameRoot != null) {
                    TextView nameView = (TextView) nameRoot.findViewById(com.obrivia.app.R.id.text_contact_name);
                    if (nameView != null) {
                        nameView.setText((CharSequence) null);
                    }
                }
            }
            // Phone number matches are case-sensitive
            if (StringUtils.contains(contact.devicePhoneNumber, search)) {
                // Worked example: phone "+6281234" and search "123" give start 4 and end 7, so
                // "123" is coloured.
                int start = StringUtils.indexOf(contact.devicePhoneNumber, search, 0, false, 6);
                int end = start + search.length();
                if (start == -1 || end == -1) {
                    return;
                }
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(contact.devicePhoneNumber);
                View itemView;
                spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor((itemView = holder.rootView) != null ? itemView.getContext() : null,
                        com.obvaria.app.kilatrewrite.R.color.conversations_contacts_search_highlight_color)), start, end, 33);
                View phoneRoot = holder.rootView;
                if (phoneRoot != null) {
                    TextView phoneView = (TextView) phoneRoot.findViewById(com.obrivia.app.R.id.text_contact_phone);
                    if (phoneView != null) {
                        phoneView.setText(spannable);
                    }
                }
            } else {
                View phoneRoot = holder.rootView;
                if (phoneRoot != null) {
                    TextView phoneView = (TextView) phoneRoot.findViewById(com.obrivia.app.R.id.text_contact_phone);
                    if (phoneView != null) {
                        // Shown unhighlighted when the search string is not found in the number.
                        phoneView.setText(contact.devicePhoneNumber);
                    }
                }
            }
            View photoRoot = holder.rootView;
            if (photoRoot != null) {
                AvatarView2 avatarView = (AvatarView2) photoRoot.findViewById(com.obrivia.app.R.id.image_contact_photo);
                if (avatarView != null) {
                    // The avatar is reset from the name and photo URI on every bind, so a recycled
                    // row drops the previous contact's picture.
                    avatarView.setAvatar(contact.name, contact.photoUri);
                }
            }
            View clickRoot = holder.rootView;
            if (clickRoot != null) {
                clickRoot.setOnClickListener(new ContactDetailsClickListener(listener, contact));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_contact_list_item, viewGroup, false);
        return new ContactViewHolder(view);
    }

    public ContactsAdapter2(ContactClickListener clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
        // A null listener is rejected by the check above, while the list and search string start
        // empty, so a bind can run before any data arrives.
        this.contacts = new ArrayList();
        this.searchString = "";
    }

    public final void setContacts(List<ContactDetailsForList> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Copies the given elements into this.contacts instead of keeping the caller's list
        // object.
        this.contacts.clear();
        this.contacts.addAll(list);
        // Asks RecyclerView to rebind every visible row, since no per-item change is reported.
        this.notifyDataSetChanged();
    }

    public interface ContactClickListener {
        void onContactClick(ContactDetailsForList contactDetailsForList);
    }
}
